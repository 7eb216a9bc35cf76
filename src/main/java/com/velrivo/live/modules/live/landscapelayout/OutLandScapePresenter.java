/*
 * Holds the single view model for the landscape overlay and hands it to the fragment when its view
 * is created. Each click action casts the fragment's host activity to TBLivePushContract.View and
 * forwards the click to it or to its current presenter. The host activity must therefore implement
 * that interface, or a click ends in a ClassCastException.
 */
package com.velrivo.live.modules.live.landscapelayout;

import android.support.annotation.NonNull;

import com.velrivo.live.modules.live.live.tbpush.TBLivePushContract;
import com.velrivo.live_framework.base.bijection.Presenter;

import rx.functions.Action1;

public class OutLandScapePresenter extends Presenter<OutLandScapeFragment> implements OutLandScapeContract.Presenter {
    private final OutLandScapeViewModel outLandScapeViewModel = new OutLandScapeViewModel();

    @Override
    protected void onCreateView(@NonNull OutLandScapeFragment view) {
        super.onCreateView(view);
        // Binds the view model to the fragment's layout. The fragment's setters that read the view
        // model back from the binding need this to have happened first.
        getView().setViewModel(outLandScapeViewModel);
    }

    @Override
    public Action1 livePushStyleClick() {
        return new Action1() {
            @Override
            public void call(Object o) {
                ((TBLivePushContract.View) getView().getActivity()).selectStreamStyle();
            }
        };
    }

    @Override
    public Action1 closeClick() {
        return new Action1() {
            @Override
            public void call(Object o) {
                ((TBLivePushContract.View) getView().getActivity()).getcurPresenter().closeClick();
            }
        };
    }

    @Override
    public Action1 reversalClick() {
        return new Action1() {
            @Override
            public void call(Object o) {
                ((TBLivePushContract.View) getView().getActivity()).getcurPresenter().switchCamera();
            }
        };
    }

    @Override
    public Action1 shareClick() {
        return new Action1() {
            @Override
            public void call(Object o) {
                ((TBLivePushContract.View) getView().getActivity()).share(outLandScapeViewModel.onLineNum.get(), outLandScapeViewModel.praiseNum.get());
            }
        };
    }

    public OutLandScapeViewModel getOutLandScapeViewModel() {
        return outLandScapeViewModel;
    }
}
