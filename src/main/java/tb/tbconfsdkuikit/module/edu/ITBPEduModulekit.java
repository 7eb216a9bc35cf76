package tb.tbconfsdkuikit.module.edu;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 教育模块交互kit
 */
public interface ITBPEduModulekit {
    /**
     * 设置水印图片
     * @param sourceImage 水印图片
     * @param imageLocation 水印图片位于视频帧的位置
     *
     * @return  成功返回true，失败返回false.
     */
    boolean addWaterMark(Bitmap sourceImage, Rect imageLocation);

    /**
     * 设置课堂状态
     * @param nNewClassStatus 新的状态
     *
     * @return SDK返回的结果码
     */
    int setClassStatus(int nNewClassStatus);

    /**
     * 配置直播
     * @param strNewCDNConfig 新的配置
     * @return true:表示成功
     */
    boolean configLiveStreams(String strNewCDNConfig);

}
