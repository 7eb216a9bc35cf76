/*
 * Declares the landscape live screen. The view switches between chat and document panels and shows
 * the time and network state. The presenter supplies one Action1 click handler per control, which
 * LiveLandScapeFragment subscribes to its buttons.
 */
package com.velrivo.live.modules.live.live.landscape;

import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

import rx.functions.Action1;

public interface LandScapeContract {
    interface View extends ILiveBaseView {
        void chatChanged();

        void questionChanged();

        void documentChanged();

        void setCurrentTime(String currentTime);

        void chatHide();

        void documentHide();

        void setNetworkInfo(int status, String text);
    }


    interface Presenter extends ILiveBasePresenter {
        Action1 documentClick();

        Action1 questionClick();

        Action1 chatClick();

        Action1 reversalClick();

        Action1 shareClick();

        Action1 closeClick();

        Action1 scaleClick();

        Action1 startLive();
    }
}
