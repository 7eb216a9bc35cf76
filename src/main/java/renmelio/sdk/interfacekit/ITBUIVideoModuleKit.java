/*
 * Contract for the video part of the SDK. It covers configuring the source and capture, turning
 * the local camera on and off, and placing local and remote views into parents the caller gives.
 * It also controls playback of each remote stream, identified by uid and channel id. Most view and
 * per-stream calls return an int status.
 */
package renmelio.sdk.interfacekit;

import android.view.ViewGroup;

import renmelio.sdk.listener.ITBUIVideoModuleListener;

public interface ITBUIVideoModuleKit {
    void setTBUIVideoListener(ITBUIVideoModuleListener listener);

    void setVideoSrcConfig(int enumResoType);

    void setVideoCaptureConfig(int enumResoType, int enumBitrateType);

    void setVideoModuleConfig(String strConfigs);

    /** true stops the camera, false requests it. */
    void videoInputDevice(boolean mute);

    /** true when the local camera is not sending. */
    boolean isVideoInputDevice();

    void switchCamera();

    int bindLocalVideoView(ViewGroup renderView);

    int unbindLocalVideoView();

    int bindVideoView(short uid, int channelId, ViewGroup view);

    int unbindVideoView(short uid, int channelId);

    int playVideo(short uid, int channelId);

    int stopVideo(short uid, int channelId);

    int setScaleType(short uid, int channelId, int scaleType);

    int resumeVideo(short uid, int channelId);

    int pauseVideo(short uid, int channelId);

    void setVideoSplitMode(int videoSplitMode);
}
