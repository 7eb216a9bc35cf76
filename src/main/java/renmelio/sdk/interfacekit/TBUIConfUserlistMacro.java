/*
 * Int message types 0 to 3 from the user list, raised when audio or video devices are lacking or
 * when audio or video channel limits are exceeded.
 */
package renmelio.sdk.interfacekit;

public class TBUIConfUserlistMacro {
    // 音频设备不足
    public final static int EUSERLIST_MSGTYPE_NO_AUDIO_DEVICE       = 0;
    
    // 视频设备不足
    public final static int EUSERLIST_MSGTYPE_NO_VIDEO_DEVICE       = 1;
    
    // 超过最大音频通道数
    public final static int EUSERLIST_MSGTYPE_SUPER_MAX_AUDIO_CHANNEL = 2;
    
    // 超过最大视频通道数
    public final static int EUSERLIST_MSGTYPE_SUPER_MAX_VIDEO_CHANNEL = 3;
}
