/*
 * Loads the user's commission balance and controls access to the withdrawal screen with a
 * bank-card check. requestCommission fetches the commission, caches it in commissionDTO and hands
 * it to the view. fetchMoney and fetchDetail return click handlers that read that cache to pass a
 * "balance" extra. fetchMoney branches on two flags: the first click runs isBindCard(), whose
 * success or error callback marks the check done and calls fetchMoney again. That second call then
 * opens DrawMoneyActivity or offers to bind a card. Each request shows a ProgressAnimAlert, is
 * cancelled when the alert is dismissed, and is registered in the view's subscriptions.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.content.Intent;
import android.view.View;

import com.velrivo.live.data.remote.dto.user.UserCommissionDTO;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import rx.Subscription;
import rx.functions.Action1;

public class UserWalletPresenter extends Presenter<UserWalletActivity> {

    /**
     * Last successful commission response; null until requestCommission succeeds, and read by both
     * click handlers for the balance.
     */
    private UserCommissionDTO commissionDTO;
    /**
     * Result of the last successful card check; stays false if the check fails, so the bind-card
     * dialog is shown.
     */
    private boolean isBindCard;
    /**
     * True once a card check has finished, whether it succeeded or failed; while false, a click
     * starts a new check instead of acting.
     */
    private boolean haveCheckBindCard;

    public void requestCommission() {
        final ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();
        Subscription http = UserHttpMethods.getMyCommission().subscribe(
                new Action1<HttpResult<UserCommissionDTO>>() {
                    @Override
                    public void call(HttpResult<UserCommissionDTO> userCommissionDTOHttpResult) {
                        getView().hideDialog(progressAnimAlert);
                        if (userCommissionDTOHttpResult.isResult()) {
                            commissionDTO = userCommissionDTOHttpResult.getData();
                            getView().notifyCommission(commissionDTO);
                        }
                    }
                },new HttpErrorAction1(true,true,progressAnimAlert));
        // Dismissing the progress alert unsubscribes the request, so the response callback never
        // runs against a closed dialog.
        progressAnimAlert.cancelHttpWhenDismiss(http);
        // Adding the request to the view's subscriptions ties its lifetime to the activity.
        getView().getSubscriptions().add(http);
    }

    public Action1<Void> fetchMoney() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first click after creation, or after returning from binding, goes to the
                // network; the other branches run only after isBindCard has set both flags.
                if (!haveCheckBindCard) {
                    isBindCard();
                }else if(isBindCard){
                    // commissionDTO is only set once requestCommission has succeeded, so the
                    // click does nothing until then.
                    if (commissionDTO == null) {
                        return;
                    }
                    Intent intent = new Intent(getView(),DrawMoneyActivity.class);
                    intent.putExtra("balance",commissionDTO.getBalance());
                    getView().startActivity(intent);
                }else{
                    new CustomDialog()
                            .getDialogViewModel()
                            .setTips("当前无银行卡，请绑定银行卡后使用")
                            .setLeft("取消")
                            .setRight("绑定银行卡")
                            .setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clearing the flag makes the next withdraw click check again,
                                    // so a card bound on the next screen is picked up.
                                    haveCheckBindCard = false;
                                    getView().startActivity(new Intent(getView(),BindBankcardActivity.class));
                                }
                            }).show(getView().getSupportFragmentManager(), "binkCard");
                }
            }
        };
    }

    private void isBindCard(){
        final ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();
        Subscription http = UserHttpMethods.isBindCard().subscribe(new Action1<HttpResult<Boolean>>() {
            @Override
            public void call(HttpResult<Boolean> result) {
                getView().hideDialog(progressAnimAlert);
                LogUtil.e("tag2result="+result);
                if(result.isResult()){
                    // On a false result isBindCard keeps its previous value.
                    isBindCard = result.getData();
                }
                // The flag is set before the re-call so fetchMoney takes the bound or unbound
                // branch instead of starting another check.
                haveCheckBindCard =true;
                fetchMoney().call(null);
            }
        },new HttpErrorAction1(true,true,progressAnimAlert)
                .setAction(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network error the check also counts as done, so the re-call shows
                        // the bind dialog unless an earlier check had found a card.
                        haveCheckBindCard =true;
                        LogUtil.e("tag2haveCheckBindCard="+haveCheckBindCard);
                        fetchMoney().call(null);
                    }
                }));
        progressAnimAlert.cancelHttpWhenDismiss(http);
        getView().getSubscriptions().add(http);
    }

    public Action1<Void> fetchDetail() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getView(), DrawMoneyListActivity.class);
                // The list opens without a balance until requestCommission has succeeded.
                if (commissionDTO != null) {
                    intent.putExtra("balance", commissionDTO.getBalance());
                }
                getView().startActivity(intent);
            }
        };
    }

}
