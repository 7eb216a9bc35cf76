/*
 * Declares the two halves of the live push screen, each extending the shared live contract. The
 * Presenter declares actions for video setup, pushing, pausing, closing, zoom and camera flip. The
 * View hands back preview sizes, the surface view and encoder settings, and receives time, network
 * speed and scale tip updates.
 */
package com.velrivo.live.modules.live.live.push;

import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.view.NeteaseSurfaceView;
import com.velrivo.live.modules.live.live.ILiveContract;

public interface LivePushContract {
    interface Presenter extends ILiveContract.Presenter {
        void initVideo();

        void closeLive();

        void startLivePush();

        void pauseLive();

        void paramSet();

        void zoomCamera(double length);

        void reversal();

        void closeClick();
    }

    interface View extends ILiveContract.View {
        int[] getWidthHeight();

        NeteaseSurfaceView getVideoView();

        void setResolution(lsMediaCapture.LSLiveStreamingParaCtx.LSVideoParaCtx mLSLiveStreamingParaCtx);

        void setPreviewSize(int width, int height);

        /**
         * Returns the concrete presenter class rather than the Presenter interface.
         */
        LivePushPresenter getcurPresenter();

        void setCurrentNetworkInfo(int speed);

        void setCurrentTime(String currentTime);

        void zoomCamera(double length);

        void showScaleTip(boolean result);

        String getResolution();
    }
}
