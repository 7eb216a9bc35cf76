/*
 * Defines the two sides of the live-push screen. The view exposes containers for video, slides and
 * the slide list, and switches the screen between normal and full-screen states. The presenter
 * receives lifecycle calls, user actions and layout choices.
 */
package com.velrivo.live.modules.live.live.tbpush;

import android.view.ViewGroup;

import com.velrivo.live.modules.live.live.ILiveContract;

public interface TBLivePushContract {
    interface Presenter extends ILiveContract.Presenter {

        void startShowInternetMsg();

        void closeLive();

        void pauseLive();

        void resumeLive();

        void switchCamera();

        void docListShow();

        void docListDis();

        // 选择流的布局
        void setLiveStreamsLayout(int liveLayout);

        // 点击退出房间
        void closeClick();

        // 离开房间
        void leaveLive();

        void DocScreenChanged();

        void liveVideoScreenChanged();

        void cleanScreen();
    }

    interface View extends ILiveContract.View {
        // 视频容器
        ViewGroup getVideoContainer();

        // PPT容器
        ViewGroup getDocContainer();

        // 共享幻灯片列表容器
        ViewGroup getShareDocListContainer();

        void localVideoOpen(boolean open);

        void localAudioOpen(boolean open);

        // 选择直播流的风格
        void selectStreamStyle();

        /**
         * result tells success, and error is a code that the view turns into a message; the view
         * closes itself on failure.
         */
        void startLiveResult(boolean result, long error);

        void stopLiveResult(boolean result, long error);

        /**
         * Returns the concrete presenter type rather than the interface.
         */
        TBLivePushPresenter getcurPresenter();

        // 是否显示PPT全屏的按钮
        void setDocFullScreenButton(boolean mIsShow);

        // 设置网络状态
        // speed>=0 网速状态(K/s)
        // speed< 0 : -1表示正在连接中 -2 表示连接断开
        void setCurrentNetworkInfo(int speed, int netSpeedType);

        // 设置当前时间
        void setCurrentTime(String currentTime);

        // 直播视频全屏状态
        void liveVideoFullScreen();

        // 直播视频退出全屏状态
        void liveVideoScreen();

        // 直播幻灯片全屏状态
        void liveDocFullScreen();

        // 直播幻灯片普通状态
        void liveDocScreen();

        /**
         * Hands the view the observable model that it binds to its layout.
         */
        void setViewModel(TBLivePushModel viewModel);

        void showCleanButton(boolean show);

        /**
         * May be null when the screen was opened without a resolution.
         */
        String getResolution();

        void animationView(boolean isDoc);

        void showOutlayoutViewAnimation();

        void docListLeaveAnimation();

        void docListEnterAnimation();
    }
}
