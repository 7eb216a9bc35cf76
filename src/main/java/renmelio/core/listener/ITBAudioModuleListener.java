/*
 * Callbacks for the record port, audio requests the host rejected, and a user's audio status
 * changing.
 */
package renmelio.core.listener;

public interface ITBAudioModuleListener {
    boolean TbConfSink_OnMeetingRecordAudioPort(int nPort);

    boolean TbConfSink_OnMyAudioReqRejectByHost(int nMax);

    boolean TbConfMobileMediaEv_OnConfAudioStatusChanged(short uid, boolean bEnabled);
}
