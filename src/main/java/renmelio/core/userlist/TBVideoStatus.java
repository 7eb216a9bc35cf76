/*
 * Integer video codes returned by videoStatus, with 0 for a user without video.
 * forbid_and_disabled_single is 3 and forbid_and_enabled_single is 4, the reverse of the audio
 * blocks' order.
 */
package renmelio.core.userlist;

public class TBVideoStatus {
    public static final int VideoStatus_blank = 0; // 未开启摄像头或已离开
    public static final int VideoStatus_enabled_single = 1; // 已开启，可以切换（只支持一个设备）
    public static final int VideoStatus_disabled_single = 2;  // 已关闭（只支持一个设备）
    public static final int VideoStatus_forbid_and_disabled_single = 3; // 禁止视频中（只支持一个设备）
    public static final int VideoStatus_forbid_and_enabled_single = 4; // 禁止视频中 但 已开启（只支持一个设备）
    public static final int VideoStatus_enabled_multi = 5;  // 已开启，可以切换（已开启摄像头的设备（包括电脑和移动设备））（支持多个设备）
    public static final int VideoStatus_req=6;//视频已邀请
}
