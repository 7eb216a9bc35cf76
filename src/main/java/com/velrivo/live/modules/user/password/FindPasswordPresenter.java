/*
 * Runs the password-reset flow through UserHttpMethods; every request is tagged with CODE_MODULE.
 * getCode validates the phone, requests a verification code and, on success, counts down on the
 * button. nextClick validates the phone and code, then calls checkCode, reporting success through
 * checkCodeResult(true). submitNewPassword checks the password length and calls resetPassword; it
 * finishes the activity on success and reports checkCodeResult(false) on error. getCode and
 * submitNewPassword share the loading alert and the http field, so dismissing the alert
 * unsubscribes whichever request http holds at that moment; nextClick uses its own local alert.
 */
package com.velrivo.live.modules.user.password;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Toast;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.AbNormalDTO;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.rx.RxCountDown;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FindPasswordPresenter extends Presenter<FindPasswordActivity> implements
        FindPasswordContract.Presenter {
    /**
     * The most recent request started by getCode or submitNewPassword; each new request overwrites
     * it.
     */
    private Subscription http;
    /**
     * Created on first use and shared by getCode and submitNewPassword.
     */
    private ProgressAnimAlert loading;
    /**
     * Module tag sent with every code request, code check and reset, so the server matches the
     * code to this flow.
     */
    public static final String CODE_MODULE = "FORGET_PWD_LIVE";

    @Override
    public Action1<Void> nextClick(final FindPasswordModel findPasswordModel) {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final String phone = findPasswordModel.getPhoneNumber();
                // Checks run in order, and only the first failing one shows a toast.
                if (!QUtil.isMobileNO(phone)) {
                    ToastUtil.toast("请输入合法的手机号");
                } else if (StrUtil.isBlank(findPasswordModel.code)) {
                    ToastUtil.toast("请输入验证码");
                } else {
                    final ProgressAnimAlert loading = new ProgressAnimAlert(getView());
                    loading.show();
                    LogUtil.e("code="+findPasswordModel.code);
                    Subscription request = UserHttpMethods.checkCode(phone, CODE_MODULE, findPasswordModel.code)
                            .subscribe(new Action1<AbNormalDTO>() {
                                @Override
                                public void call(AbNormalDTO abNormalDTO) {
                                    // On a false result the view is left unchanged, and only the
                                    // dialog is hidden.
                                    if (abNormalDTO.isResult()) {
                                        getView().checkCodeResult(true);
                                    }
                                    getView().hideDialog(loading);
                                }
                            }, new HttpErrorAction1(true, true, loading));
                    getView().addSubscription(request);
                }
            }
        };
    }


    @Override
    public Action1<Void> getCode(final FindPasswordModel findPasswordModel, final Button button) {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String phone = findPasswordModel.getPhoneNumber();
                if (!QUtil.isMobileNO(phone)) {
                    ToastUtil.toast("请输入正确的手机号");
                } else {
                    // Reuses the shared alert so repeated taps do not stack dialogs.
                    if(loading==null){
                        loading = new ProgressAnimAlert(getView());
                    }
                    loading.show();
                    // The dismiss listener is replaced on each call; it unsubscribes whatever http
                    // holds when the dismiss happens.
                    loading.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            http.unsubscribe();
                        }
                    });

                    http = UserHttpMethods.getCode(phone, CODE_MODULE).subscribe(
                            new Action1<AbNormalDTO>() {
                                @Override
                                public void call(AbNormalDTO abNormalDTO) {
                                    if (abNormalDTO.isResult()) {
                                        getView().hideDialog(loading);
                                        ToastUtil.toast("已发送验证码，请查收");

                                        // The countdown starts only after a successful send, and
                                        // it runs on the main thread because it changes the
                                        // button.
                                        RxCountDown.countdown(60)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<Integer>() {
                                                    @Override
                                                    public void onCompleted() {
                                                        button.setText("验证");
                                                        button.setEnabled(true);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                    }

                                                    @Override
                                                    public void onNext(Integer integer) {
                                                        // An emitted 5 becomes "5s"; the button stays
                                                        // disabled until onCompleted restores the label.
                                                        button.setText(String.valueOf(integer).concat("s"));
                                                        button.setEnabled(false);
                                                    }
                                                });
                                    }
                                }
                            },new HttpErrorAction1(true, true, loading));
                    getView().addSubscription(http);
                }
            }
        };
    }

    private boolean checkPassword(String password) {
        // Accepts lengths 6 through 16: "abcde" fails, "abcdef" passes, a 17-character string
        // fails, and blank input fails.
        if (!StrUtil.isBlank(password) && password.length() >= 6 && password.length() <= 16) {
            return true;
        }
        return false;
    }


    @Override
    public Action1<Void> submitNewPassword(final FindPasswordModel findPasswordModel) {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!checkPassword(findPasswordModel.newPassword)) {
                    Toast.makeText(getView(), getView().getText(R.string.error_register_user_password), Toast.LENGTH_SHORT).show();
                }else{
                    if(loading==null){
                        loading = new ProgressAnimAlert(getView());
                    }
                    loading.show();
                    loading.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            http.unsubscribe();
                        }
                    });
                    LogUtil.e("phone="+findPasswordModel.phoneNumber+" code="+findPasswordModel.code);
                    // Sends the phone, the new password and the code entered earlier; the server
                    // checks the code again here.
                    http = UserHttpMethods.resetPassword(findPasswordModel.phoneNumber,findPasswordModel.newPassword, findPasswordModel.code,CODE_MODULE)
                            .subscribe(new Action1<AbNormalDTO>() {
                                @Override
                                public void call(AbNormalDTO abNormalDTO) {
                                    ToastUtil.toast("重置密码成功");
                                    getView().hideDialog(loading);
                                    getView().finish();
                                }
                            },new HttpErrorAction1(true,true,loading).setAction(new Action1() {
                                @Override
                                public void call(Object o) {
                                    getView().checkCodeResult(false);
                                }
                            }));
                    // Registered with the view so an unfinished reset is cancelled along with the
                    // activity.
                    getView().addSubscription(http);
                }
            }
        };
    }

}
