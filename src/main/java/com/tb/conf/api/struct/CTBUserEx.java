/*
 * Extends a member with a list of video devices, one entry per channel, each carrying its own
 * status bits. The entries are found, counted and changed by nChannelId and by device type.
 * AddVideo keeps channels unique by updating an existing entry instead of appending a second one.
 */
package com.tb.conf.api.struct;

import java.util.ArrayList;
import java.util.List;

/** A member with its video devices and, for a PC user, the phone line bound to it. */
public class CTBUserEx extends CTBUser {
    // video status bits, per device
    public static final int VIDEO_HAS_DEVICE = 0x20;
    public static final int VIDEO_REQ = 0x100;
    public static final int VIDEO_ENABLED = 0x200;
    /** Device type of a camera. */
    public static final byte DEV_TYPE_USB = 0;

    public CTBUserEx objBindPstn;
    public List<Video> videos = new ArrayList<Video>();

    public static class Video {
        public byte devType;
        public int nChannelId;
        public int status;
    }

    public Video findVideo(int nChannel) {
        for (Video v : videos) {
            if (v.nChannelId == nChannel) {
                return v;
            }
        }
        return null;
    }

    public void AddVideo(byte devType, int nChannel, int videoStatus, String videoName) {
        // An existing channel is updated in place and keeps its list position; only a new channel
        // is appended.
        Video v = findVideo(nChannel);
        if (v == null) {
            v = new Video();
            v.nChannelId = nChannel;
            videos.add(v);
        }
        v.devType = devType;
        v.status = videoStatus;
    }

    public void RemoveVideo(int nChannel) {
        Video v = findVideo(nChannel);
        if (v != null) {
            videos.remove(v);
        }
    }

    public void ModifyVideoStatus(int nChannel, int remove, int add) {
        Video v = findVideo(nChannel);
        if (v != null) {
            v.status = (v.status & ~remove) | add;
        }
    }

    public int GetVideoStatus(int nChannel) {
        Video v = findVideo(nChannel);
        // An unknown channel reads as 0, which cannot be told apart from a known channel with no
        // bits set.
        return v == null ? 0 : v.status;
    }

    public boolean IsVideoEnabled_USB() {
        return _count(DEV_TYPE_USB, VIDEO_ENABLED) > 0;
    }

    public boolean IsVideoReq_USB() {
        return _count(DEV_TYPE_USB, VIDEO_REQ) > 0;
    }

    public int GetTotalVideoEnabledCount() {
        return _count(-1, VIDEO_ENABLED);
    }

    public int GetTotalVideoReqCount() {
        return _count(-1, VIDEO_REQ);
    }

    public int GetVideoHasDevCount() {
        return _count(-1, VIDEO_HAS_DEVICE);
    }

    public boolean HasVideoTotal() {
        // Counts entries whatever their status, so a channel whose bits are all clear still makes
        // this true.
        return !videos.isEmpty();
    }

    private int _count(int devType, int bit) {
        int n = 0;
        for (Video v : videos) {
            // A negative devType matches every device. With one USB and one non-USB channel both
            // carrying VIDEO_REQ, _count(-1, VIDEO_REQ) returns 2 while _count(DEV_TYPE_USB,
            // VIDEO_REQ) returns 1.
            if ((devType < 0 || v.devType == devType) && (v.status & bit) != 0) {
                n++;
            }
        }
        return n;
    }
}
