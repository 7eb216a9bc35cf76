/*
 * Callbacks for video requests the host rejected, subscription results, sending state, host
 * polling, bitrate changes in either direction, and a user's video name changing.
 */
package renmelio.core.listener;

import com.tb.conf.api.struct.CTBUserEx;

public interface ITBVideoModuleListener {
    boolean TbConfSink_OnMyVideoReqRejectByHost(byte byDevType, int nChannel, int nMax);

    boolean TbConfMobileMediaEv_OnRecvSubVideoResult(short uid, int nChannelId, byte devType, int result);

    boolean TbConfMobileMediaEv_OnVideoSend(short uid, int nChannelId, boolean bSendData);

    boolean TbConfMobileMediaEv_OnHostVideoPollStatus(boolean bBegin);

    /**
     * The downstream change reports a bitrate, a resolution string and a screen mode; the upstream
     * one reports a bitrate and a frame size.
     */
    boolean TbConfMobileMediaEv_OnCheckDownBitrateChange(int nNewBitRate, String resolution, int nScreenMode);

    boolean TbConfMobileMediaEv_OnCheckUpBitrateChange(int nBitrate, int nWidth, int nHeight);

    boolean OnUserVideoNameChanged(CTBUserEx user, int channel_id);
}
