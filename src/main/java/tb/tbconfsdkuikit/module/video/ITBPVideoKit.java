package tb.tbconfsdkuikit.module.video;

import android.view.ViewGroup;

import tb.tbconfsdkuikit.listener.video.ITBPLocalVideoStateListener;
import tb.tbconfsdkuikit.listener.video.ITBPRemoteVideoStateListener;

/**
 * 视频模块的对外接口
 */
public interface ITBPVideoKit {
    /**
     * 设置视频view的父容器，比如initView 中的findViewById 的父ViewGroup
     * @param parent
     */
    void setVideoParent(ViewGroup parent);

    /**
     * 设置远端视频状态监听
     * @param listener
     */
    void setRemoteVideoStateListener(ITBPRemoteVideoStateListener listener);

    /**
     * 设置 本地视频状态监听
     * @param listener
     */
    void setLocalVideoStateListener(ITBPLocalVideoStateListener listener);

    /**
     * 判断视频 输入设备 状态
     * @return
     */
    boolean isVideoInputDevice();

    /**
     * 开启视频
     */
    void openVideo();

    /**
     * 关闭视频
     */
    void closeVideo();

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * 设置视频配置文件
     * @param profile
     */
    void setVideoProfile(int profile);

    /**
     * Takes a JSON object. Only splitVideoCount (int) and defaultShowLocalVideo (boolean) are
     * read, and other keys are skipped. Must not be null.
     */
    void configVideoModule(String config);
}
