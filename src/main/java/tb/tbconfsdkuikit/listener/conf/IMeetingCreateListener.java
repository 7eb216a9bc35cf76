/*
 * Callback through which the outcome of a meeting creation is delivered, as an error code, message
 * and meeting JSON.
 */
package tb.tbconfsdkuikit.listener.conf;

/**
 * Result of createMeeting: errcode 0 on success, and json_cmd_conf_info holds the new meeting
 * (meetingId, meetingPassword, ...).
 */
public interface IMeetingCreateListener {
    boolean TbConfNotification_OnMeetingCreated(long errcode, String errMsg, String json_cmd_conf_info);
}
