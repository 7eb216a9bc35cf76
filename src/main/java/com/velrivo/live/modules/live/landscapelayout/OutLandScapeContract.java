/*
 * Declares the view and presenter contract for the landscape live overlay. The view receives a
 * view model, the clock text and the network state, and the presenter supplies click actions for
 * push style, close, camera reversal and share.
 */
package com.velrivo.live.modules.live.landscapelayout;

import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live.utils.base.ILiveBaseView;

import rx.functions.Action1;

public class OutLandScapeContract {

    interface View extends ILiveBaseView {
        void setViewModel(OutLandScapeViewModel viewModel);
        void setCurrentTime(String currentTime);
        void setNetworkInfo(int networkStatus, String speed);
    }

    interface Presenter extends ILiveContract.Presenter {
        Action1 livePushStyleClick();

        Action1 closeClick();

        Action1 reversalClick();

        Action1 shareClick();
    }
}
