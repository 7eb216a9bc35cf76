/*
 * Runs the withdrawal form. getMyBankCard loads the user's bound cards and keeps the first as
 * infoDTO, whose phone number receives the SMS code. btnCodeClick validates in a fixed order
 * (cooldown, phone, amount, balance), then sends the SMS and starts a 60-step countdown that keeps
 * the button disabled; isGetCode blocks repeat requests until it completes. fetchMoney submits the
 * typed amount and code with a timestamp and an MD5 sign, then shows a success dialog and posts a
 * wallet refresh event. The code button cannot pass its checks until getMyBankCard has succeeded.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.view.View;

import com.velrivo.live.data.remote.dto.AbNormalDTO;
import com.velrivo.live.data.remote.dto.user.BindingCardInfoDTO;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.rx.RxCountDown;
import com.velrivo.live.utils.util.MD5Utils;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DrawMoneyPresenter extends Presenter<DrawMoneyActivity> {

    /**
     * First bound card from getMyBankCard; null until it loads or if the list comes back empty, in
     * which case the code button refuses.
     */
    BindingCardInfoDTO infoDTO;


    /**
     * True from sending a code until the countdown completes.
     */
    private boolean isGetCode;


    public Action1<Void> btnCodeClick() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Checks run in this order and only the first failing one shows its toast; e.g. an
                // amount of "9.5" is rejected as under 10 even when the balance is 100.
                if (isGetCode) {
                    ToastUtil.toast("请稍后重试获取验证码");
                } else if (infoDTO == null || !QUtil.isMobileNO(infoDTO.getMobilePhone())) {
                    ToastUtil.toast("请输入合法的手机号码");
                } else if (parseAmount(getView().dataBinding.etFetchNumber.getText().toString()) < 10) {
                    ToastUtil.toast("提现金额不少于10元");
                } else if (getView().balance < 10) {
                    ToastUtil.toast("当前可提取余额小于10元");
                } else {

                    // Reached only after infoDTO is known to be non-null, which sendMsg relies on.
                    sendMsg();

                    getView().dataBinding.btnGetCode.setEnabled(false);
                    isGetCode = true;
                    // Each onNext shows the emitted value as "Ns" and keeps the button disabled;
                    // onCompleted restores the label, re-enables the button and clears isGetCode.
                    Subscription cd = RxCountDown.countdown(60)
                            .observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(new Subscriber<Integer>() {
                                        @Override
                                        public void onCompleted() {
                                            getView().dataBinding.btnGetCode.setText("获取验证码");
                                            getView().dataBinding.btnGetCode.setEnabled(true);
                                            isGetCode = false;
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Integer integer) {
                                            getView().dataBinding.btnGetCode.setText(String.valueOf(integer) + "s");
                                            getView().dataBinding.btnGetCode.setEnabled(false);
                                        }
                                    });

                    // Collected with the view's other subscriptions.
                    getView().getSubscriptions().add(cd);
                }
            }
        };

    }

    /**
     * 无法解析的金额按 0 处理
     */
    private static double parseAmount(String text) {
        // Text such as "" or "abc" makes parseDouble throw NumberFormatException, which becomes 0
        // and then fails the 10-yuan check instead of crashing.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取提现银行卡信息
     */
    public void getMyBankCard() {
        ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();

        Subscription subscription = UserHttpMethods.getMyBankcard()
                .subscribe(new Action1<HttpResult<List<BindingCardInfoDTO>>>() {
                    @Override
                    public void call(HttpResult<List<BindingCardInfoDTO>> listHttpResult) {
                        // Requires both a successful result and a non-empty list; otherwise
                        // infoDTO keeps its previous value.
                        if (listHttpResult.isResult() && !listHttpResult.getData().isEmpty()) {
                            infoDTO = listHttpResult.getData().get(0);
                            getView().refreshInfo(infoDTO);
                        }
                        getView().hideDialog(progressAnimAlert);
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));

        progressAnimAlert.cancelHttpWhenDismiss(subscription);
        getView().addSubscription(subscription);
    }


    /**
     * 发送短信
     */
    public void sendMsg() {
        ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();

        // Read once, so the toast masks the same number the code was sent to.
        String phoneNumber = infoDTO.getMobilePhone();
        Subscription subscription = UserHttpMethods.sendMsg(phoneNumber, 2).subscribe(new Action1<AbNormalDTO>() {
            @Override
            public void call(AbNormalDTO abNormalDTO) {
                if (abNormalDTO.isResult()) {
                    // The toast shows the number with digits replaced by asterisks through QUtil.
                    String number = QUtil.replaceNumberByAsterisk(phoneNumber);
                    ToastUtil.toast("已向手机号" + number + "发送短信验证码，请注意查收");
                }
                getView().hideDialog(progressAnimAlert);
            }
        }, new HttpErrorAction1(true, true, progressAnimAlert));

        progressAnimAlert.cancelHttpWhenDismiss(subscription);

        getView().addSubscription(subscription);
    }


    /**
     * 提现
     * 提现金额和验证码
     */
    public Action1<Void> fetchMoney() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
                progressAnimAlert.show();

                // The same timestamp goes into the sign and is also sent as its own parameter, so
                // both must come from this single read.
                long sendDate = System.currentTimeMillis();
                String key = "YOUR_SIGN_KEY";

                // sign is the MD5 of key followed by the decimal digits of sendDate.
                String sign = MD5Utils.md5Digest(key + sendDate);

                // The amount and code are sent as the raw field text.
                Subscription subscription = UserHttpMethods.drawMoney(getView().dataBinding.etFetchNumber.getText().toString(), sendDate, sign, getView().dataBinding.etCode.getText().toString()).subscribe(new Action1<AbNormalDTO>() {
                    @Override
                    public void call(AbNormalDTO abNormalDTO) {
                        if (abNormalDTO.isResult()) {
                            // The dialog's confirm button finishes the screen; the balance update
                            // and refresh event below run immediately, without waiting for it.
                            new CustomDialog().getDialogViewModel().setTips("提交申请成功").setRight("确定").setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getView().finish();
                                }
                            }).show(getView().getSupportFragmentManager(), "dialog");
                            //提现回调成功，更新余额
                            getView().onDrawMoneySuccess();

                            // UserWalletActivity requests its commission data again when it
                            // receives this event.
                            EventBus.getDefault().post(new UserWalletActivity.RefreshDataEvent());
                        }

                        getView().hideDialog(progressAnimAlert);
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));

                progressAnimAlert.cancelHttpWhenDismiss(subscription);
                getView().addSubscription(subscription);
            }
        };
    }
}
