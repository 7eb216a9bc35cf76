/*
 * Collects the constants shared by the conference-control code: string keys naming configuration
 * or message nodes, byte weights for ranking users, int bit masks for global controls, user
 * operations, user permissions and conference operations, codes for views and split-screen
 * layouts, and numbered control commands. Every field is public static final with a constant
 * initializer, so Java copies its value into each class that reads it; after changing a value,
 * recompile those classes too. The class has no methods and no mutable state, so there is no call
 * order to keep.
 */
package renmelio.core.confcontrol.confcotrlmacro;

/**
 * Holds only constants; nothing in it needs an instance.
 */
public class ITBConfMarcs {
    /**
     * Each key is an exact, case-sensitive string, and the Java name does not always spell the
     * value: NODE_DURATION is "meetingDuration" and NODE_DOC_SHARE_HIGH_FIDELITY_MODEL is
     * "highFidelityModule". Search for the string as well as the constant before renaming either.
     */
    public final static String NODE_TALK_MODE = "talkMode";
    public final static String NODE_MEETINGID = "meetingId";
    public final static String NODE_SITENAME = "siteName";
    public final static String NODE_USERNAME = "userName";
    public final static String NODE_CLASS_TYPE = "classType";
    public final static String NODE_USERTYPE = "userType";
    public final static String NODE_DISPLAYNAME = "displayName";
    public final static String NODE_APPKEY = "appKey";
    public final static String NODE_APPPWD = "appPwd";
    public final static String NODE_USERPWD = "userPwd";
    public final static String NODE_HEADPORTRAIT = "headPortrait";
    public final static String NODE_MEETINGPWD = "meetingPassword";
    public final static String NODE_MEETINGHOSTPWD = "meetingHostPwd";
    public final static String NODE_MEETINGTOPIC = "meetingTopic";
    public final static String NODE_MEETINGSTARTTIME = "meetingStartTime";
    public final static String NODE_MODULE = "module";
    public final static String NODE_DURATION = "meetingDuration";
    public final static String NODE_HAS_HOST = "hasHost";
    public final static String NODE_SHOW_DISPLAYNAME = "showDisplayname";
    /**
     * This value is lowercase with an underscore, unlike the camelCase keys around it; a different
     * spelling is a different key, so keep it exactly as written.
     */
    public final static String NODE_CREATECONFDISPLAYNAME = "createconf_displayname";
    public final static String NODE_HOST_DISPLAYNAME = "hostDisplayname";
    public final static String NODE_PULL_URL = "pullStreamUrl";
    public final static String NODE_VIDEO_VERSION = "sdkVideoVersion";
    /**
     * Upstream and downstream counters come as three parallel keys each, with the same suffix
     * after "up" or "down".
     */
    public final static String NODE_MEETING_UP_STATIC_COUNT = "upStaticCount";
    public final static String NODE_MEETING_UP_DROP_STATIC_COUNT = "upDropStaticCount";
    public final static String NODE_MEETING_UP_CONTINOUS_NO_DROP_STATICS_COUNT = "upContinousNoDropStaticsCount";
    public final static String NODE_MEETING_DOWN_STATIC_COUNT = "downStaticCount";
    public final static String NODE_MEETING_DOWN_DROP_STATIC_COUNT = "downDropStaticCount";
    public final static String NODE_MEETING_DOWN_CONTINOUS_NO_DROP_STATICS_COUNT = "downContinousNoDropStaticsCount";
    public final static String NODE_MEETING_STEP_BITRATE = "stepBitrate";
    /**
     * The five scheduling keys share the "scheduled" prefix in their values, while only their Java
     * names carry MEETING.
     */
    public final static String NODE_MEETING_SCHEDULED_STARTTIME = "scheduledStartTime";
    public final static String NODE_MEETING_SCHEDULED_ALLOW_STARTTIME = "scheduledAllowStartTime";
    public final static String NODE_MEETING_SCHEDULED_FORCE_ENDTIME = "scheduledForceEndTime";
    public final static String NODE_MEETING_SCHEDULED_ENDTIME = "scheduledEndTime";
    public final static String NODE_MEETING_SCHEDULED_ALERT_TIME = "scheduledAlertTime";
    public final static String NODE_DOC_SHARE_HIGH_FIDELITY_MODEL = "highFidelityModule";
    public final static String NODE_DOC_SHARE_SPEED_MODEL = "speedModule";
    public final static String NODE_DOC_SHARE_LIST_ALL_URL = "docShareListUrl";
    public final static String NODE_DOC_SHARE_LIST_SECOND_URL = "fileListUri";
    public final static String NODE_AUTOADJUSTVIDEOBITRATE = "autoAdjustVideoBitrate";
    public final static String NODE_SHOW_INVITED_VIEW = "showInvitedView";

    public final static byte VIDEO_CHANEL_ID = 1; // ④通道号：1字节
    /**
     * The permission and device weights are 0, so they add nothing when weights are summed.
     */
    public final static byte USER_WEIGHT_PUB_PERMISSION_A = 0; //⑤自己权限
    public final static byte USER_WEIGHT_PUB_PERMISSION_V = 0; //⑥自己权限
    /**
     * Java does byte arithmetic in int, so adding weights gives an int. Host, presenter, both
     * enabled flags and hand-up give 100+80+5+5+10 = 200, which is above the byte maximum of 127
     * and becomes -56 if cast back to byte.
     */
    public final static byte USER_WEIGHT_PUB_HOST = (byte) 100;//⑦会议主持人
    public final static byte USER_WEIGHT_PUB_PRESENTER = (byte) 80;//⑧会议演讲人
    public final static byte USER_WEIGHT_PUB_HAS_AUDIO = 0; //⑨是否有音频设备
    public final static byte USER_WEIGHT_PUB_HAS_VIDEO = 0;//是否有视频设备
    public final static byte USER_WEIGHT_PUB_VIDEO_ENABLED = 5;//会议中是否正在使用视频
    public final static byte USER_WEIGHT_PUB_AUDIO_ENABLED = 5;//会议中是否正在使用音频
    public final static byte USER_WEIGHT_PUB_HANDUP = 10;//用户是否举手；

    /**
     * Each global control flag is a separate bit from 0x1 to 0x10, so several fit in one int and
     * can be tested one at a time; lock plus record is 0x1 | 0x2 = 0x3.
     */
    public final static int TB_GLOBAL_CTRL_LOCK_MTG = 0x00000001; // 锁定会议
    public final static int TB_GLOBAL_CTRL_PERMISSION_RECORD_MTG = 0x00000002; // 立即录制权限
    public final static int TB_GLOBAL_CTRL_PERMISSION_FILETRANS = 0x00000004; // 文件传送权限
    public final static int TB_GLOBAL_CTRL_PERMISSION_NOTUSEVOIP = 0x00000008; // 语音组件接入方式
    public final static int TB_GLOBAL_CTRL_PERMISSION_AUDIOTALKMODE = 0x00000010; // 发言方式

    /**
     * Each user operation is a single bit, from bit 0 (TALKING, value 1) up to bit 16
     * (AUDIO_RECORD, 65536). Declaration order does not follow bit order, and no constant here
     * uses bit 15. Enabling both audio and video is 32 | 64 = 96, and (flags &
     * TB_USER_OPERATION_VIDEO_ENABLED) != 0 tests the video bit.
     */
    public final static int TB_USER_OPERATION_TALKING = 1;
    public final static int TB_USER_OPERATION_AUDIO_REJECT = 1 << 1; //拒绝音频请求
    public final static int TB_USER_OPERATION_VIDEO_REJECT = 1 << 2;// 拒绝视频请求
    public final static int TB_USER_OPERATION_AUIDO_REQ_HOST_ACCEPT = 1 << 3;//申请打开语音,主持人接受
    public final static int TB_USER_OPERATION_VIDEO_REQ_HOST_ACCEPT = 1 << 4;//申请打开视频,主持人接受
    public final static int TB_USER_OPERATION_AUDIO_ENABLED = 1 << 5;// 打开语音
    public final static int TB_USER_OPERATION_VIDEO_ENABLED = 1 << 6;//打开视频
    public final static int TB_USER_OPERATION_BYSTANDER_UPGRADE = 1 << 7;//设置旁听升级获取权限请求
    /**
     * In each audio/video pair of operations the audio bit is one below the video bit: reject 1/2,
     * request 3/4, enabled 5/6, send-reject 9/10, and forced 11/12, even though video is declared
     * first here.
     */
    public final static int TB_USER_OPERATION_VIDEO_FORCE_ENABLED = 1 << 12;//强制打开视频
    public final static int TB_USER_OPERATION_AUDIO_FORCE_ENABLED = 1 << 11;//强制打开音频
    public final static int TB_USER_OPERATION_ANNOTATE_PEN = 1 << 13;//标注编辑画笔
    public final static int TB_USER_OPERATION_ANNOTATE_RUBBER = 1 << 14;//标注橡皮擦
    public final static int TB_USER_OPERATION_AUDIO_SEND_REJECT = 1 << 9; // 静音
    public final static int TB_USER_OPERATION_VIDEO_SEND_REJECT = 1 << 10;//关摄像头
    public final static int TB_USER_OPERATION_AUDIO_PERMISSION = 1 << 8;//授权或取消授权发言
    public final static int TB_USER_OPERATION_AUDIO_RECORD = 1 << 16;//录音


    /**
     * Each permission value is a single bit between 0x1 and 0x200; a user who may send both audio
     * and video holds 0x1 | 0x2 = 0x3.
     */
    public static final int TB_USER_PERMISSION_SENDAUDIO = 0x00000001; //发送音频权限
    public static final int TB_USER_PERMISSION_SENDVIDEO = 0x00000002; //发送视频权限
    public static final int TB_USER_PERMISSION_ANNOTATION = 0x00000004; //标注编辑权限
    public static final int TB_USER_PERMISSION_SENDIM_BROADCAST = 0x00000008; //广播聊天（发送广播聊天消息）
    public static final int TB_USER_PERMISSION_SENDIM_P2P = 0x00000010;//点对点聊天
    public static final int TB_USER_PERMISSION_RECORD_CLIENT = 0x00000040;//客户端本地录制
    public static final int TB_USER_PERMISSION_RECVAUDIO = 0x00000080;//接收音频权限
    public static final int TB_USER_PERMISSION_INIT_MUTE = 0x00000080;//入会自动静音
    public static final int TB_USER_PERMISSION_INIT_BLIND = 0x00000100;//入会自动屏蔽
    public static final int TB_USER_PERMISSION_PRIVATE_CHAT = 0x00000100;//私聊
    /**
     * 0x20 fills the position between 0x10 and 0x40 above, though it is declared after 0x100.
     */
    public static final int TB_USER_PERMISSION_FILETRANSFER = 0x00000020;//文件传输
    /**
     * 0x200 is bit 9, the highest permission bit in this set.
     */
    public static final int TB_USER_PERMISSION_AUDIO_MODE = 0x00000200;        //语音会议模式


    /**
     * NULL is 0, the empty set; the codes 1 to 32 are single bits 0 to 5, so a view combining
     * local video and whiteboard is 1 | 4 = 5.
     */
    public static final int TB_USER_DATA_NULL = 0;
    public static final int TB_USER_DATA_LOCAL_VIDEO = 1;
    public static final int TB_USER_DATA_REMOTE_VIDEO = 2;
    public static final int TB_USER_DATA_WB = 4;
    public static final int TB_USER_DATA_DS = 8;
    public static final int TB_USER_DATA_AS = 16;
    /**
     * ALL is its own bit 8 (256), not the OR of the smaller codes, which would be 1|2|4|8|16|32 =
     * 63; SHOW_LOCAL_VIDEO is bit 9 (512).
     */
    public static final int TB_USER_DATA_ALL = 256;//所有可通用的界面
    public static final int TB_USER_DATA_SHOW_LOCAL_VIDEO = 512;//显示本地视频
    /**
     * Declared last, yet 32 is bit 5, directly above AS at 16.
     */
    public static final int TB_USER_DATA_VIDEO_SACNER = 32;//摄像头界面



    // 三联视频窗
    public static final short TB_SPLIT_SCREEN_THREE = 1;
    // 会议资料为重点频窗
    public static final short TB_SPLIT_SCREEN_CONF_INFO = 2;
    //数据辅流（WB+DS+AS）为重点频窗
    public static final short TB_SPLIT_SCREEN_ONE_SHARE_DATA = 3;
    // 全屏
    public static final short TB_SPLIT_SCREEN_IN_SCREEN = 4;
    // 本地视频全屏
    public static final short TB_SPLIT_SCREEN_ONE_LOCAL_VIDEO = 5;
    // 对端视频全屏
    public static final short TB_SPLIT_SCREEN_ONE_REMOTE_VIDEO = 6;
    // 两画面_主流辅流
    public static final short TB_SPLIT_SCREEN_TWO_LOCAL_VIDEO_AND_DATA = 7;
    // 两画面_主流辅流
    public static final short TB_SPLIT_SCREEN_TWO_REMOTE_VIDEO_AND_DATA = 8;
    // 两画面_主流和辅流（辅流暂不计算比例），不显示本地视频
    public static final short TB_SPLIT_SCREEN_TWO_LOCAL_VIDEO_AND_DATA_AND_HIDE_LOCAL = 9;
    // 三联视频窗，不显示本地视频
    public static final short TB_SPLIT_SCREEN_THREE_AND_HIDE_LOCAL = 10;
    // 辅流()全屏（展示辅流时还是只用全屏，但是不显示本地视频）
    public static final short TB_SPLIT_SCREEN_IN_SCREEN_AND_HIDE_LOCAL = 11;
    // 两画面_主流和辅流展示资料为重点频窗（辅流暂不计算比例），主持人没有视频时放大
    public static final short TB_SPLIT_SCREEN_TWO_LOCAL_VIDEO_CONF_DATA_ZOOM_IN = 12;
    // 两画面_主流和辅流展示资料为重点频窗（辅流暂不计算比例），对端视频开启时
    public static final short TB_SPLIT_SCREEN_TWO_REMOTE_VIDEO_CONF_DATA_ZOOM_IN = 13;
    // 三画面_展示资料为重点频窗放大
    public static final short TB_SPLIT_SCREEN_THREE_CONF_DATA_ZOOM_IN = 14;
    // 三画面_展示资料为重点频窗放大，不显示本地视频
    public static final short TB_SPLIT_SCREEN_THREE_HIDE_LOCAL_CONF_DATA_ZOOM_IN = 15;
    // 全屏（本地视频）上面两个小看板
    public static final short TB_SPLIT_SCREEN_ONE_LOCAL_VIDEO_HIDE_LOCAL = 16;
    // 两画面主流(本地＋对端视频)和辅流(辅流)
    public static final short TB_SPLIT_SCREEN_TWO_LOCAL_VIDEO_AND_DATA_AND_HIDE_LOCAL_OPEN_CAMERA = 17;
    // 三画面(本地＋对端视频+辅流)，不显示本地视频+打开摄像头
    public static final short TB_SPLIT_SCREEN_THREE_AND_HIDE_LOCAL_OPEN_CAMERA = 18;
    // 全屏(本地视频)上面两个小看板+打开摄像头
    public static final short TB_SPLIT_SCREEN_ONE_LOCAL_VIDEO_HIDE_LOCAL_OPEN_CAMERA = 19;
    // 全屏（辅流()+%）,不显示本地视频开启摄像头
    public static final short TB_SPLIT_SCREEN_IN_SCREEN_AND_HIDE_LOCAL_OPEN_CAMERA = 20;
    // 两画面 会议资料和视频
    public static final short TB_SPLIT_SCREEN_TWO_CONFDATA_AND_SIS_VIDEO = 21;
    // 两画面 本地视频居中，默认显示对端视频
    public static final short TB_SPLIT_SCREEN_TWO_LOCAL_VIDEO_SHOW_CENTER_DEFAULT_REMOTE_VIDEO = 22;
    // 全屏（辅流()+对端视频自己视频）（辅流暂不计算比例）,不显示本地视频开启摄像头
    public static final short TB_SPLIT_SCREEN_IN_SCREEN_AND_LOACAL_VIDEO_SHOW_IN_BOTTOM_RIGHT_CORNER = 23;
    // 全屏（辅流，本地视频默认大窗，对端视频在左下角小窗）（本地视频没有打开的状态时）,不显示本地视频
    public static final short TB_SPLIT_SCREEN_TWO_DATA_AND_LOCAL_VIDEO_SHOW_CENTER_DEFAULT_REMOTE_VIDEO = 24;
    // 两画面主流(本地＋对端视频)和辅流(辅流)，本地放大带边框+打开摄像头
    public static final short TB_SPLIT_SCREEN_TWO_LOCAL_VIDEO_AND_DATA_AND_HIDE_LOCAL_OPEN_CAMERA_CONF_DATA_ZOOM_IN = 25;
    // 两画面主流(对端视频)和辅流，对端放大
    public static final short TB_SPLIT_SCREEN_TWO_REMOTE_VIDEO_AND_DATA_REMOTE_ZOOM_IN = 27;
    // 两画面主流(本地＋对端视频)和辅流(辅流)本地放大+打开摄像头
    public static final short TB_SPLIT_SCREEN_TWO_LOCAL_VIDEO_AND_DATA_LOCAL_ZOOM_IN = 30;
    // 三画面(本地＋对端视频+辅流)，对端小窗放大+不显示本地视频
    public static final short TB_SPLIT_SCREEN_THREE_AND_HIDE_LOCAL_REMOTE_ZOOM_IN = 28;
    // 三画面(本地＋对端视频+辅流)，对端小窗放大+不显示本地视频+打开摄像头
    public static final short TB_SPLIT_SCREEN_THREE_AND_HIDE_LOCAL_OPEN_CAMERA_REMOTE_ZOOM_IN = 29;
    // 三画面(本地＋对端视频+辅流)，视频放大
    public static final short TB_SPLIT_SCREEN_THREE_VIDEO_ZOOM_IN = 31;
    // 全屏（辅流-全屏），对端视频小窗，本地视频全屏
    public static final short TB_SPLIT_SCREEN_TWO_DATA_AND_LOCAL_VIDEO_SHOW_CENTER_DEFAULT_REMOTE_VIDEO_LOCAL_ZOOM_IN = 32;
    //三画面 远端全屏+打开摄像头(不显示本地视频)
    public static final short TB_SPLIT_SCREEN_THREE_REMOTE_ZOOM_IN = 33;
    //两画面 辅流+视频竖屏
    public static final short TB_SPLIT_SCREEN_VERTICAL_TWO_SCREEN = 34;
    //单画面 竖屏
    public static final short TB_SPLIT_SCREEN_VERTICAL_ONE_SCREEN = 35;
    // 全屏放大
    public static final short TB_SPLIT_SCREEN_IN_SCREEN_ZOOM_IN = 36;

    /**
     * 控制命令
     */
    public static final int SWSTP_UNKOWN = 0;
    /**
     * Command codes are consecutive ints, not single bits, so one value names one command and they
     * cannot be OR-combined: 1 | 2 gives 3, which is already VIDEO_ALLOW. From 1 to 14 each allow
     * code is odd and its forbid code is the next even number.
     */
    public static final int SWSTP_REMOTE_AUDIO_ALLOW = 1; // 音频权限
    public static final int SWSTP_REMOTE_AUDIO_FORBID = 2; // 音频权限
    public static final int SWSTP_REMOTE_VIDEO_ALLOW = 3; // 视频权限
    public static final int SWSTP_REMOTE_VIDEO_FORBID = 4; // 视频权限
    public static final int SWSTP_REMOTE_FILETRANS_ALLOW = 5; // 文件传输权限
    public static final int SWSTP_REMOTE_FILETRANS_FORBID = 6; // 文件传输权限
    public static final int SWSTP_REMOTE_IMSEND_ALLOW = 7;//允许发送聊天
    public static final int SWSTP_REMOTE_IMSEND_FORBID = 8;//禁止发送聊天
    public static final int SWSTP_REMOTE_MTGRECORD_ALLOW = 9;//录制
    public static final int SWSTP_REMOTE_MTGRECORD_FORBID = 10;//禁止录制
    public static final int SWSTP_REQ_AUDIO_ALLOW = 11;//请求语音
    public static final int SWSTP_REQ_AUDIO_FORBID = 12;//取消语音
    public static final int SWSTP_REQ_VIDEO_ALLOW = 13;//请求视频
    public static final int SWSTP_REQ_VIDEO_FORBID = 14;//取消视频
    public static final int SWSTP_ASSIGN_HOST = 15; //授权主持人
    public static final int SWSTP_ASSIGN_PRESENTER = 16; //授权演讲人
    public static final int SWSTP_HOSTCTRLVIDEO_SUBSCRIBE = 17; // 订阅某人
    public static final int SWSTP_HOSTCTRLVIDEO_UNSUBSCRIBE = 18; // 取消订阅某人
    public static final int SWSTP_KICKOUT = 19; // 踢出会议
    public static final int SWSTP_HOST_HANDCLAP = 20; // 允许发言
    public static final int SWSTP_FILE_TRANSFER_ADD = 21; // 添加文件
    public static final int SWSTP_FILE_TRANSFER_DEL = 22; // 删除文件
    public static final int SWSTP_ECP_PSTN_STATE_CHANGE = 23; // ecp的pstn状态改变
    public static final int SWSTP_REMOTE_UPGRADE_INTERACTIVE = 24; // 升级交互者通知(by服务器)
    public static final int SWSTP_REMOTE_DEGRADE_BYSTANDER = 25; //被降级旁听通知(by服务器)
    public static final int SWSTP_REQ_UPGRADE_INTERACTIVE = 26; //主动申请变为交互用户的请求(by客户端)
    public static final int SWSTP_REMOTE_SET_ASSISTANT = 27; //设置辅助主持人(by主持人)
    public static final int SWSTP_REMOTE_UNSET_ASSISTANT = 28; //取消辅助主持人(by主持人)
    public static final int SWSTP_EDU_ALERT_HALFHEARTED = 29; //答题弹框，通知学生认真听讲 (by服务器)
    /**
     * Later pairs flip that parity: annotation 30/31, private chat 40/41 and audio mode 42/43 put
     * allow on the even value, so the matching forbid code cannot be found by parity alone.
     */
    public static final int SWSTP_REMOTE_ANNOTATION_ALLOW = 30; //允许标注编辑通知
    public static final int SWSTP_REMOTE_ANNOTATION_FORBID = 31; //禁止标注编辑通知
    public static final int SWSTP_HOST_MODIFY_DISPLAY_NAME = 32;//可修改用户名。
    public static final int SWSTP_REMOVE_BIND = 33;//解除绑定。
    public static final int SWSTP_FILE_TRANSFER_CLOSE_TAB = 34;//文件传输页面关闭
    public static final int SWSTP_QA_ANSWER_QUESTION = 35;//参加会议中——>答题（答题）
    public static final int SWSTP_READY_TO_SPEAK_PROMPT = 36; //“准备发言提示宝”变为“关闭”状态。
    /**
     * 51 stands apart from the run 0 to 36; no code here takes 37 to 39 or 44 to 50. Reusing a
     * listed value for a new command would make two commands indistinguishable.
     */
    public static final int SWSTP_AUDIO_DISABLE = 51;//被主持人静音。

    /**
     * Declared before 40 and 41 though numbered higher; the order of these lines carries no
     * meaning.
     */
    public static final int SWSTP_REMOTE_AUDIOMODE_ALLOW = 42;
    public static final int SWSTP_REMOTE_AUDIOMODE_FORBID = 43;
    public static final int SWSTP_REMOTE_PRIVATECHAT_ALLOW = 40;//私聊权限打开
    public static final int SWSTP_REMOTE_PRIVATECHAT_FORBID = 41;//私聊权限关闭


    /**
     * Only video versions 1 and 3 are named; no constant here stands for 2.
     */
    public static final int ESDK_VIDEO_VERSION_1 = 1;
    public static final int ESDK_VIDEO_VERSION_3 = 3;
    /**
     * Conference operation flags use bits 0 to 7 and bit 10, leaving bits 8 and 9 unused here;
     * HOST (bit 5) and PRESNTER (bit 4) are declared out of order. A host who is also presenter
     * has 32 | 16 = 48.
     */
    public static final int CONF_OPERATION_SEND_VIDEO = 1 << 0; // 发视频
    public static final int CONF_OPERATION_CONF_SYNCHR = 1 << 1; // 会议同步
    public static final int CONF_OPERATION_SEND_AUDIO = 1 << 2; // 发送音频
    public static final int CONF_OPERATION_PLAY_VIDEO = 1 << 3; // 播卡视频
    public static final int CONF_OPERATION_HOST_VIDEO_POLL = 1 << 10; // 主持人的视频轮播
    public static final int CONF_OPERATION_HOST = 1 << 5; // 是否主持人
    public static final int CONF_OPERATION_PRESNTER = 1 << 4; // 是否演讲人
    public static final int CONF_OPERATION_RECEIVE_REMOTE_VIDEO = 1 << 6; // 接受对端视频
    public static final int CONF_OPERATION_HIDE_LOCAL_VIDEO = 1 << 7; // 不显示本地视频
}
