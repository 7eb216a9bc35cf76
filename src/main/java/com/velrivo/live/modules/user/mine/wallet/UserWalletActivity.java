/*
 * Shows the wallet balances. onCreate registers with EventBus, asks the presenter for commission
 * data and wires two layouts' clicks to presenter actions. notifyCommission formats the amounts
 * and rebroadcasts the data as a WalletDataEvent. A RefreshDataEvent from the withdrawal screens
 * makes it request the data again.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.os.Bundle;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.UserCommissionDTO;
import com.velrivo.live.databinding.ActivityUserWalletBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包界面
 */

@RequiresPresenter(UserWalletPresenter.class)
public class UserWalletActivity extends LiveBaseActivity<UserWalletPresenter, ActivityUserWalletBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so refresh events reach only a live
        // activity.
        EventBus.getDefault().register(this);
        setBindingView(R.layout.activity_user_wallet);
        getMainToolBar().title.set("账户余额");

        getPresenter().requestCommission();

        initClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initClick() {
        // throttleFirst drops clicks within one second of the last accepted one, so a double tap
        // fires once.
        RxView.clicks(dataBinding.fetchMoneyLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().fetchMoney());

        RxView.clicks(dataBinding.fetchDetailLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().fetchDetail());
    }

    public void notifyCommission(UserCommissionDTO info) {
        // "#0.00" always gives two decimals and at least one integer digit, without grouping: 5
        // becomes "5.00", 0.5 becomes "0.50", 1234.5 becomes "1234.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        dataBinding.tvMoneyNumber.setText(df.format(info.getTotalBalance()));
        // The available and withdrawn amounts get a yuan suffix; the total does not.
        dataBinding.canFetchNumber.setText(df.format(info.getBalance()).concat("元"));
        dataBinding.haveFetchNumber.setText(df.format(info.getTotalTrans()).concat("元"));
        // Subscribers receive the same DTO after every load, including refreshes.
        EventBus.getDefault().post(new WalletDataEvent().setInfo(info));
    }

    /**
     * Any RefreshDataEvent, such as the one posted after a withdrawal, triggers a fresh request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDataEvent event) {
        getPresenter().requestCommission();
    }


    /**
     * 提现后刷新 数据
     */
    public static class RefreshDataEvent {

    }

    /**
     * Carries the latest UserCommissionDTO; setInfo returns this so the event can be built and
     * posted in one expression.
     */
    public static class WalletDataEvent {

        UserCommissionDTO info;

        public UserCommissionDTO getInfo() {
            return info;
        }

        public WalletDataEvent setInfo(UserCommissionDTO info) {
            this.info = info;
            return this;
        }
    }

}
