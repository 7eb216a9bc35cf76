/*
 * Callback for the meeting-first-ready notification, returning a boolean to its caller.
 */
package tb.tbconfsdkuikit.listener.conf;

public interface IMeetingFirstReadyListener {
    boolean TbConfNotification_OnMeetingFirstReady();
}
