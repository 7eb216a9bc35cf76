/*
 * Callback for leaving a meeting, carrying an error code, a message and a rejoin flag.
 */
package tb.tbconfsdkuikit.listener.conf;

public interface IMeetingLeftListener {
    boolean TbConfNotification_OnMeetingLeft(long errcode, String errMsg, boolean bReJoin);
}
