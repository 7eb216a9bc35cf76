/*
 * Fetches the withdrawal list for DrawMoneyListActivity. getDrawMoneyList creates a progress
 * dialog only on the first load and passes a successful result to the view's notifyList. On an
 * error code, it asks HttpErrorAction1 to switch the fragment's default layout to the matching
 * state. The alert is kept in a field so the success path, the error handler and the cancel link
 * all use the same one.
 */
package com.velrivo.live.modules.user.mine.wallet;

import com.velrivo.live.data.remote.dto.user.DrawMoneyListDTO;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 提现 列表页
 */
public class DrawMoneyListPresenter extends Presenter<DrawMoneyListActivity> {


    /**
     * Kept between calls; assigned only when isRefresh is false, so a refresh reuses whatever
     * alert the first load created.
     */
    ProgressAnimAlert progressAnimAlert;

    /**
     * 提现列表
     *
     * @param isRefresh
     */
    public void getDrawMoneyList(boolean isRefresh) {
        // The dialog is created only for the initial load.
        if (!isRefresh) {
            progressAnimAlert = new ProgressAnimAlert(getView());
            progressAnimAlert.show();
        }

        Subscription subscription = UserHttpMethods.getDrawMoneyList()
                .subscribe(new Action1<HttpResult<List<DrawMoneyListDTO>>>() {
                    @Override
                    public void call(HttpResult<List<DrawMoneyListDTO>> listHttpResult) {
                        // A failed result leaves the list unchanged; the dialog is still hidden
                        // below.
                        if (listHttpResult.isResult()) {
                            LogUtil.e("size=" + listHttpResult.getData().size());
                            getView().notifyList(listHttpResult.getData());
                        }
                        getView().hideDialog(progressAnimAlert);
                    }
                }, new HttpErrorAction1(false, false, progressAnimAlert).setErrorCodeAction(new Action1<Integer>() {
                    @Override
                    public void call(Integer code) {
                        // mFragment is null before initFragment runs, so the state update is
                        // skipped then.
                        if (getView().mFragment != null)
                            HttpErrorAction1.setDefaultFrameLayoutState(getView().mFragment.getDefaultFrameLayout(), code);
                    }
                }));

        // Dismissing the alert cancels this request.
        progressAnimAlert.cancelHttpWhenDismiss(subscription);

        getView().addSubscription(subscription);
    }


}
