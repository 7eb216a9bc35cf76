/*
 * Callback for a meeting join result, carrying an error code, a message and a rejoin flag.
 */
package tb.tbconfsdkuikit.listener.conf;

public interface IMeetingJoinListener {
    boolean TbConfNotification_OnMeetingJoined(long errcode, String errMsg, boolean bReJoin);
}
