/*
 * Carries capture settings for one video source; the constructor presets a 640 by 480 size with
 * mode 4 and SrcCodec 0, and any public field can be changed afterwards.
 */
package com.tb.conf.api.struct.video;

/**
 * @Description: 视频源相关配置
 */

public class VideoSrcConfigure {
    /**
     * 用于指示是否需要采集数据和编码数据,定义如下： 1:捕获数据、编码数据 2:捕获数据、不编码数据 3:不捕获数据、编码数据 4:不捕获数据、不编码数据（即采用第三方设备）
     */
    public int UserDataCS;
    /**
     * 视频捕获宽度
     */
    public int nWidth;
    /**
     * 视频捕获高度
     */
    public int nHeight;
    /**
     * 视频原始数据编码类型，即SrcCodec等于0时表示采集原始数据，否则为编码数据(用于第三方采集编码后的数据)
     */
    public int SrcCodec;

    public VideoSrcConfigure() {
        UserDataCS = 4;
        nWidth = 640;
        nHeight = 480;
        SrcCodec = 0;
    }
}
