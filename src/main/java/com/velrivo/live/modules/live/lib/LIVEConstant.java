/*
 * Holds integer codes shared across the live module for stream transport, a QoS switch, which
 * tracks a stream carries, camera position and orientation, and audio and video codecs. Each group
 * restarts its numbering at 0, so a value only has meaning together with the group a caller reads
 * it from.
 */
package com.velrivo.live.modules.live.lib;

public class LIVEConstant {

    public static final int FLV = 0;
    public static final int RTMP = 1;

    public static final int CloseQoS = 1;
    public static final int OpenQoS = 0;

    /********************别改**************************/
    /**
     * HAVE_AUDIO Audio流, HAVE_VIDEO Video流,HAVE_AV Audio和Video流
     * CloseQoS 1
     */
    public final static int HAVE_AUDIO = 0;
    public final static int HAVE_VIDEO = 1;
    public final static int HAVE_AV = 2;

    public static final int CAMERA_POSITION_BACK = 0;
    public static final int CAMERA_POSITION_FRONT = 1;

    public static final int CAMERA_ORIENTATION_PORTRAIT = 0; //竖屏
    public static final int CAMERA_ORIENTATION_LANDSCAPE = 1;
    public static final int CAMERA_ORIENTATION_PORTRAIT_UPSIDEDOWN = 2; //颠倒图像
    public static final int CAMERA_ORIENTATION_LANDSCAPE_LEFTSIDERIGHT = 3; //左右
    /*************************************************/
    // audio
    public final static int LS_AUDIO_CODEC_AAC =           0x00;
    public final static int LS_AUDIO_CODEC_SPEEX =         0x01;
    public final static int LS_AUDIO_CODEC_MP3 =           0x02;
    public final static int LS_AUDIO_CODEC_G711A =         0x03;
    public final static int LS_AUDIO_CODEC_G711U =         0x04;
    /**
     * Quality levels form their own 0/1 scale, so 0 here means low quality and has nothing to do
     * with AAC or AVC in the codec groups.
     */
    public final static int LS_AUDIO_STREAMING_LOW_QUALITY = 0;
    public final static int LS_AUDIO_STREAMING_HIGH_QUALITY = 1;

    // video
    public final static int LS_VIDEO_CODEC_AVC =           0x00;
    public final static int LS_VIDEO_CODEC_VP9 =           0x01;
    public final static int LS_VIDEO_CODEC_H265 =          0x02;
}
