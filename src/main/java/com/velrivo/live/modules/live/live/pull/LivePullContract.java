/*
 * Defines the two sides of the live pull screen: the View exposes the player widget and setters
 * for duration, bottom controls, countdown and cover images, while the Presenter receives user
 * actions such as retry, screen switch, touch, share and tip clicks.
 */
package com.velrivo.live.modules.live.live.pull;

import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;
import com.velrivo.live.widget.views.live.LiveCountDown;

import tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView;

public interface LivePullContract {

    interface View extends ILiveBaseView {

        IjkVideoView getLivePullVideoView();

        void setDuration(long time);

        void setViewModel(LivePullViewModel livePullViewModel);

        void setBottomVisible(int visible);

        /**
         * Despite the parameter name, callers pass a visibility value such as View.VISIBLE or
         * View.GONE.
         */
        void setOtherButtonVisible(int gone);

        void setLiveCountDown(long countDownTime, LiveCountDown.LiveCountDownListener liveCountDownListener, String liveImage);

        void setImageCover(String image);

        void setLiveCoverImage(String url);

    }

    interface Presenter extends ILiveBasePresenter {

        //初始化播放器
        void initVideoView();

        //切换横竖屏
        void screenSwitch();

        //重试按钮
        void retry();

        void showBottom();

        void hideBottom();

        void touch();

        void back();

        void share();

        void tipClick();
    }
}
