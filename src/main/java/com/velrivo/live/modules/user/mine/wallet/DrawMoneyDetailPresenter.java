/*
 * Loads one withdrawal's progress and drives the detail screen's action button. getDrawProgress
 * shows a progress dialog, fetches the transaction by id, caches the card and transaction on the
 * presenter, and hands both to the view's refreshInfo. The dialog is tied to the request, so
 * dismissing it cancels the call. btnResultClick returns a click handler that branches on the
 * button's current text, so a click does nothing unless that text matches one of its two labels.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.content.Intent;
import android.net.Uri;

import com.velrivo.live.data.remote.dto.user.BindingCardInfoDTO;
import com.velrivo.live.data.remote.dto.user.DrawMoneyProgressDTO;
import com.velrivo.live.data.remote.dto.user.TransactInfoDTO;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.event.FinishOneActivityEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 提现 详情页
 */
public class DrawMoneyDetailPresenter extends Presenter<DrawMoneyDetailActivity> {

    /**
     * Number dialed by the contact-support branch; used only in the tel: URI below.
     */
    private static final String telPhone = "4000000000";
    /**
     * Cached from the latest successful progress response; stays null until one arrives.
     */
    BindingCardInfoDTO bankcardInfo;
    TransactInfoDTO transactInfoDTO;

    /**
     * 提现进度
     *
     * @param transactId
     */
    public void getDrawProgress(String transactId) {
        // A new alert is created per call and passed both to the success path and to
        // HttpErrorAction1, so it is hidden whether the request succeeds or fails.
        ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();

        Subscription subscription = UserHttpMethods.getDrawMoneyProgress(transactId)
                .subscribe(new Action1<HttpResult<DrawMoneyProgressDTO>>() {
                    @Override
                    public void call(HttpResult<DrawMoneyProgressDTO> drawMoneyProgressDTOHttpResult) {
                        // On a failed result the view is left unchanged, but the dialog is still
                        // hidden below.
                        if (drawMoneyProgressDTOHttpResult.isResult()) {
                            bankcardInfo = drawMoneyProgressDTOHttpResult.getData().getMyCard();
                            transactInfoDTO = drawMoneyProgressDTOHttpResult.getData().getTransact();
                            getView().refreshInfo(bankcardInfo, transactInfoDTO);
                        }
                        getView().hideDialog(progressAnimAlert);
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));

        // Linked after subscribe so there is a subscription to cancel; dismissing the alert early
        // cancels the request.
        progressAnimAlert.cancelHttpWhenDismiss(subscription);
        getView().addSubscription(subscription);
    }


    public Action1<Void> btnResultClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The action is chosen by the label text, not by stored state; any label other
                // than the two compared below makes the click a no-op.
                String result = getView().dataBinding.btnResult.getText().toString();
                if ("重新提现".equals(result)) {
                    // Retry path: opens a new withdrawal screen with the view's balance, posts
                    // events so the list screen closes itself and the wallet reloads, then
                    // finishes this screen.
                    Intent intent = new Intent(getView(), DrawMoneyActivity.class);
                    intent.putExtra("balance", getView().getBalance());
                    getView().startActivity(intent);
                    //销毁 查看明细 activity
                    EventBus.getDefault().post(new FinishOneActivityEvent("DrawMoneyListActivity"));
                    //转账成功 刷新钱包
                    EventBus.getDefault().post(new UserWalletActivity.RefreshDataEvent());

                    getView().finish();
                } else if ("联系客服".equals(result)) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent localIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + telPhone));
                    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getView().startActivity(localIntent);
                }
            }
        };
    }

}
