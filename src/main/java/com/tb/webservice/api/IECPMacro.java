/*
 * Gathers string constants for calling a SOAP-style web service: the operation names, and the
 * parameter keys that each operation's request carries. Every member is implicitly public static
 * final, so callers read them without an instance. Several key strings recur under different
 * constant names, such as userName in the login, creation, listing, joining and virtual-room
 * groups.
 */
package com.tb.webservice.api;

public interface IECPMacro {
    /**
     * The standard SOAP encoding namespace URI, a fixed value that does not point at this service.
     */
    public static final String NAMESPACE = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String SYSTEM_CODE = "YOUR_SYSTEM_CODE";


    // 登录接口名的常量
    public static final String METHOD_NAME_LOGIN = "mobileUserLoginIn";
    // 获取虚拟房间列表
    public static final String METHOD_NAME_GET_VIRTUALROOM_LIST = "VirtualRoomList";
    // 创建会议
    public static final String METHOD_NAME_CREATECONFERENCE = "createConference";
    // 获取会议列表
    public static final String METHOD_NAME_GETSITECONFERENCEGLIST = "getSiteConferencegList";
    // 获取会场权限
    public static final String METHOD_NAME_SITE_CONTROL = "getSitePermission";
    // 加入会议
    public static final String METHOD_NAME_JOINCONFERENCE = "joinConference";
    // 加入虚拟室
    public static final String METHOD_NAME_JOIN_VIRTUALROOM = "joinVirtualRoom";
    public static final String BASE_KEY_1 = "key";

    public static final String BASE_PARAM_SITEKEY = "siteKey";
    public static final String BASE_PARAM_SITEURL = "siteUrl";
    public static final String BASE_PARAM_SITEPWD = "sitePwd";
    public static final String BASE_PARAM_OPTION_1 = "option";
    // 登陆参数
    public static final String LOGIN_PARAM_2_USERNAME = "userName";
    /**
     * Login sends its password under password, while the listing and virtual-room groups use
     * userPwd, so these constants are not interchangeable.
     */
    public static final String LOGIN_PARAM_3_PWD = "password";
    /**
     * The key sent is the bare string type.
     */
    public static final String LOGIN_PARAM_4_DEVOCE_TYPE = "type";
    // createConference 参数
    public static final String CREATECONFERENCE_PARAM_3_USERNAME = "userName";
    /**
     * Creation and joining send userDisplayName and meetingPwd as identical strings, though each
     * operation keeps its own constants.
     */
    public static final String CREATECONFERENCE_PARAM_4_USERDISPLAYNAME = "userDisplayName";
    public static final String CREATECONFERENCE_PARAM_5_MEETINGTOPIC = "meetingTopic";
    public static final String CREATECONFERENCE_PARAM_6_MEETINGPWD = "meetingPwd";
    // getSiteConferencegList 参数
    public static final String GETSITECONFERENCEGLIT_PARAM_2_USERNAME = "userName";
    public static final String GETSITECONFERENCEGLIT_PARAM_3_USERPWD = "userPwd";
    public static final String GETSITECONFERENCEGLIT_PARAM_4_MEETINGTYPE = "meetingType";
    // 加入会议
    public static final String JOINMOBLIECONFERENCE_PARAM_2_USERNAME = "userName";
    /**
     * Joining names the meeting by meetingId, and no other group here sends that key.
     */
    public static final String JOINMOBLIECONFERENCE_PARAM_3_MEETINGID = "meetingId";
    public static final String JOINMOBLIECONFERENCE_PARAM_4_MEETINGPWD = "meetingPwd";
    public static final String JOINMOBLIECONFERENCE_PARAM_5_USERDISPLAYNAME = "userDisplayName";
    // 加入虚拟室参数
    public static final String JOIN_VIRTUALROOM_PARAM_1_VRID = "vRoomId";
    /**
     * Virtual-room joining sends both the room password vRoomPwd and the user's own userPwd, so
     * one request carries two separate passwords.
     */
    public static final String JOIN_VIRTUALROOM_PARAM_2_VRPWD = "vRoomPwd";
    public static final String JOIN_VIRTUALROOM_PARAM_3_USERNAME = "userName";
    public static final String JOIN_VIRTUALROOM_PARAM_4_USERPWD = "userPwd";
    public static final String JOIN_VIRTUALROOM_PARAM_5_USERDISPLAYNAME = "userDisplayName";
    public static final String EDU_CODE = "YOUR_EDU_CODE";
    /**
     * 会议详情
     */
    public static final String METHOD_MEETINGINFO = "getMeetingInfo";
    /**
     * 开始会议
     */
    public static final String BIT_STREAM_RECORD = "execution";

    public static final String EDU_CODE_ERROR = "YOUR_EDU_CODE_ERROR";
    /**
     * 用户注册的方法名
     */
    public static final String METHOD_NAME_USER_REGISTER = "userRegister";
    /**
     * 编号
     */
    public final static String EDU_REQUEST_NO = "requestNo";
    /**
     * 请求指令
     */
    public final static String EDU_REQUEST_CONTENT = "requestContent";
    /**
     * 响应参数类型
     */
    public final static String EDU_RETURN_FORMAT = "format";
    /**
     * Shares the EDU_ prefix with the requestNo, requestContent and format keys above, but it
     * names an operation rather than a parameter.
     */
    public final static String EDU_METHOD_NAME_TBREQUEST = "tbRequest";
    public final static String EDU_CHECK_WEBSERVICE_CODE = "code";

}
