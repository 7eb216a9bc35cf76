/*
 * Holds one conference member's identity and state. Status, permission and weight are read as bit
 * sets through the Is/Has accessors, and each accessor tests one mask against its field. Client
 * type, by contrast, is a single value compared for equality, so an unknown type makes every
 * client test false. ModifyStatus is the only method that changes state; all the others are pure
 * reads.
 */
package com.tb.conf.api.struct;

/**
 * A conference member as the engine reports it. status and permission are bit sets; see the
 * constants below.
 */
public class CTBUser {
    // status bits
    public static final int STATUS_AUDIO_ENABLED = 0x1;
    public static final int STATUS_AUDIO_REQ = 0x2;
    public static final int STATUS_HANDUP = 0x4;
    public static final int STATUS_BYSTANDER = 0x8;
    public static final int STATUS_MIC_DEVICE = 0x10;
    public static final int STATUS_PSTN_AUDIO_MODE = 0x20;
    public static final int STATUS_SPEAKER_DEVICE = 0x80000;
    // permission bits
    public static final int PERMISSION_SEND_AUDIO = 0x1;
    public static final int PERMISSION_SEND_VIDEO = 0x2;
    public static final int PERMISSION_ANNOTATION = 0x4;
    // weight bits
    public static final int WEIGHT_ASSISTANT = 0x4;
    // client types
    public static final short CLIENT_WINDOWS = 1;
    public static final short CLIENT_PSTN = 2;
    public static final short CLIENT_MOBILE = 3;
    public static final short CLIENT_IM = 4;

    public short uid;
    public String name;
    public String szRegUsername;
    public short wClientType;
    public String strHeadPortrait;
    public int permission;
    public byte weight;
    public int status;
    public int sortWeight;
    public int nHandupTimestamp;
    public int nRegId;
    public int nLevel;
    public byte byteInviteFlag;

    public boolean IsAudioEnabled() {
        return (status & STATUS_AUDIO_ENABLED) != 0;
    }

    public boolean IsAudioReq() {
        return (status & STATUS_AUDIO_REQ) != 0;
    }

    public boolean HasAudio() {
        return (status & STATUS_MIC_DEVICE) != 0;
    }

    public boolean IsHandup() {
        return (status & STATUS_HANDUP) != 0;
    }

    public boolean IsBystander() {
        return (status & STATUS_BYSTANDER) != 0;
    }

    public boolean IsUsePstnAudioMode() {
        return (status & STATUS_PSTN_AUDIO_MODE) != 0;
    }

    public boolean HasPermissionSendAudio() {
        return (permission & PERMISSION_SEND_AUDIO) != 0;
    }

    public boolean HasPermissionSendVideo() {
        return (permission & PERMISSION_SEND_VIDEO) != 0;
    }

    public boolean HasPermissionAnnotation() {
        return (permission & PERMISSION_ANNOTATION) != 0;
    }

    public boolean IsAssistant() {
        // weight is a byte widened to int before the mask; sign extension only touches bits above
        // bit 7, so the 0x4 test is unaffected.
        return (weight & WEIGHT_ASSISTANT) != 0;
    }

    public boolean IsWindowsClient() {
        return wClientType == CLIENT_WINDOWS;
    }

    public boolean IsPstnUser() {
        return wClientType == CLIENT_PSTN;
    }

    public boolean IsMobileClient() {
        return wClientType == CLIENT_MOBILE;
    }

    public boolean IsClientTypeUseIM() {
        return wClientType == CLIENT_IM;
    }

    /** Clears the bits in remove, then sets the bits in add. */
    public void ModifyStatus(int remove, int add) {
        // Clearing comes first, so a bit named in both masks ends up set. Example: status 0x5
        // (audio enabled, hand up) with remove STATUS_HANDUP and add STATUS_AUDIO_REQ gives (0x5 &
        // ~0x4) | 0x2 = 0x3.
        status = (status & ~remove) | add;
    }
}
