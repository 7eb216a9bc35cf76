/*
 * Gives each conference feature or limit its own bit in a long mask, so many switches fit in one
 * long: OR sets them and AND with a constant tests one. The long shift matters, because for an int
 * Java masks the shift count to five bits, so 1<<32 would be 1 again and collide with
 * modshow_create_tab, while 1L<<32 is 4294967296. Likewise 1L<<31 is 2147483648, but int 1<<31 is
 * negative. Declaration order doesn't follow bit order.
 */
package renmelio.core.confcontrol.confcotrlmacro;

/**
 * Holds only constants and no state.
 */
public class TBModule {

    /**
     * 1l and 1L are the same long literal. The highest bit used here is 62; 1L<<63 would be
     * Long.MIN_VALUE, the sign bit, and would make a mask negative.
     */
    public final static long module_lockScreen = 1l << 61;		//锁定终端屏幕
    /**
     * Sets no bit, so OR-ing it into a mask leaves the mask unchanged and AND-ing any mask with it
     * gives 0.
     */
    public final static long  module_frame										=	0L ;		//框架
    /**
     * Bit 0, value 1, the lowest position.
     */
    public final static long  modshow_create_tab								=	(1L<<0) ;	//显示创建标签页按钮
    public final static long  modshow_posmain									=	(1L<<1) ;	//是否显示主视频在中间


    public final static long  module_surv										=	(1L<<21) ;	//视频会议监控(主视频)
    public final static long  module_videoscanner								=	(1L<<7) ;	//资料共享(摄像头)



    /**
     * Limits are flagged by one bit each like features; the constant is a bit, not a bandwidth
     * amount, so 1L<<32 is 4294967296 whatever the real bandwidth.
     */
    public final static long  module_maxUpSpeed									=	(1L<<32) ;	//最大上行带宽
    public final static long  module_maxDownSpeed								=	(1L<<33) ;	//最大下行带宽




    public final static long  module_videoRoundRobin							=	(1L<<22) ;	//音视频轮询
    public final static long  module_videoSourceNumber							=	(1L<<23) ;	//视频采图源数量


    public final static long  module_handClap									=	(1L<<27) ;	//允许主持人通过鼓掌邀请参会人员发言


    public final static long  module_meetinginfo									=	(1L<<17) ;	//会议资料共享


    /* 会议模块 */
    public final static long  module_hasClientMeetingRecord						=	(1L<<26) ;	//录制服务器类型视频显示在终端会议中录制选项


    public final static long  module_video										=	(1L<<10) ;	//资料共享(主视频)
    public final static long  module_videoDelayms								=	(1L<<45);	//视频时延
    public final static long  module_videoBroadcastNum							=	(1L<<42);	//视频广播数

    public final static long  module_videoOutputSize							=	(1L<<43);	//视频输出尺寸

    public final static long  module_webserviceOnce								=	(1L<<39) ;	//webservice只加载一次

    public final static long  module_desktopshare									=	(1L<<9) ;	//桌面共享
    public final static long  module_whileboard									=	(1L<<12);	//白板
    /**
     * Bit 62 is 4611686018427387904, still positive; module_serverDocShare on the next line is a
     * different bit, 58, so the two masks never match each other.
     */
    public final static long  module_serverDocumentSharing						=	(1L<<62) ;	//服务器类型资料共享
    public final static long  module_serverDocShare						        =	(1L<<58) ;	//服务器类型资料共享
    public final static long  module_mutimedia									=	(1L<<13) ;	//多媒体
    public final static long  module_appshare									=	(1L<<15);	//应用程序共享
    public final static long  module_chat										=	(1L<<8) ;	//聊天
    public final static long  module_mutil_video									=	(1L<<54) ;	//多流视频


    public final static long  module_ds									         =	(1L<<16) ;	//数据桌面

    public final static long  module_docshare									=	(1L<<14) ;	//文档共享
    public final static long  module_filetrans									=	(1L<<18) ;	//文件传输
    public final static long  module_siteMaxUserNumber							=	(1L<<35) ;	//站点最大参会人数
    public final static long  module_qa											=	(1L<<20) ;	//问答

    public final static long  module_quiz										=	(1L<<60) ;	//答题



    /* 终端接入 */
    public final static long  module_pstn										=	(1L<<24) ;	//pstn

    public final static long  module_callTeleboard								=	(1L<<28) ;	//视频会议外接远程提示宝


    public final static long  module_callPhoneClient								=	(1L<<30) ;	//终端接入会议


    public final static long  module_statistic									=	(1L<<49);	//统计


    public final static long  module_emailNotice 								=	(1L<<41);   //邮件

    public final static long  module_smsNotice									=	(1L<<40);	//短信
    public final static long  module_callRoll									=	(1L<<50);	//要求尽快接入会议
    public final static long  module_docType										=	(1L<<53) ;	//document类型
    public final static long  module_userlistShowMode                             =   (1L<<57) ;//显示所有用户


    public final static long  module_confSynchr									=	(1L<<56) ;	//会议同步

    public final static long  module_callSipH323Terminal							=	(1L<<29) ;	//SIP、h323终端（物理层）

    public final static long  module_siteMaxConfNum								=	(1L<<34) ;	// 站点最大召开会议数

    public final static long  module_confMaxUserNumber							=	(1L<<37) ;	// 单个会议最大参会人数

    public final static long  module_confMaxByStander							=	(1L<<38) ;	// 单个会议最大打开权限人数
    public final static long  module_siteMaxByStander							=	(1L<<36) ;	// 站点最大打开权限人数

    public final static long  module_webIM										=   (1L<<59);// webIM
    public final static long  module_audio										=	(1L<<11);	//语音
    public final static long  module_audioDelayms								=   (1L<<47);	//语音时延
    public final static long  module_vote								        =   (1L<<19);	//投票
    public final static long  module_deskMonitor								    =  (1L<<48);	//电子看板
    public final static long  module_getPreseter                                 =	(1L<<55);	// 获取演讲人

    public final static long  module_class_exercise                               = (1L<<51);// 互动授课练习功能

    /**
     * No constant in this class uses bits 2 to 6, 25, 44, 52 or 63.
     */
    public final static long   module_audioBroadcastNum							=	(1L<<46);	//单流音频 广播数

    // 使用 long 移位，只设置第31位
    public final static long  module_AnnotationViewer                             =   (1L<<31);// 标注(白板上)


}
