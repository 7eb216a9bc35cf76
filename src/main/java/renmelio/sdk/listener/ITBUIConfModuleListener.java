package renmelio.sdk.listener;

import com.tb.conf.api.struct.CTBUserEx;

/**
 * Meeting and user lifecycle callbacks; user events carry the full CTBUserEx.
 */
public interface ITBUIConfModuleListener {
    /**
     * 用户加入
     *
     * @param user
     * @return
     */
    boolean TbConfNotification_OnUserJoin(CTBUserEx user);

    /**
     * 用户离开
     *
     * @param user
     * @return
     */
    boolean TbConfNotification_OnUserLeft(CTBUserEx user);

    /**
     * 用户类型变化
     *
     * @param user
     * @return
     */
    boolean TbConfNotification_OnUserUpdate(CTBUserEx user);


    /**
     * 会议创建
     *
     * @param room_guid 会议id
     * @param room_name 会议topic
     * @param room_info 会议信息
     * @return
     */
    boolean TbConfNotification_OnMeetingCreated(long room_guid, String room_name, String room_info);

    /**
     * 收到会议信息
     *
     * @param room_info
     * @return
     */
    boolean TbConfNotification_OnMeetingInfo(String room_info);


    /**
     * 第一次加入会议
     *
     * @return
     */
    boolean TbConfNotification_OnMeetingFirstReady();

    /**
     * 加入会议
     *
     * @param room_guid 会议guid
     * @param roomTopic 会议topic
     * @param is_ok     是否加入成功
     * @return
     */
    boolean TbConfNotification_OnMeetingJoined(long room_guid, String roomTopic, boolean is_ok);

    /**
     * 离开会议
     *
     * @param room_guid
     * @param reason
     * @param bool
     * @return
     */
    boolean TbConfNotification_OnMeetingLeft(long room_guid, String reason, boolean bool);
}
