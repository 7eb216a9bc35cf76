/*
 * Holds the registration state and the network calls for both pages. A single RegisterViewModel,
 * created when the view is created, is filled by the page bindings. next() checks the organisation
 * fields, getCode() requests an SMS code and starts a countdown on the button, and register()
 * checks the user fields before it posts the whole model. One progress dialog and one subscription
 * field are shared by getCode() and register(). Closing the dialog cancels whichever request is
 * pending.
 */
package com.velrivo.live.modules.user.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.AbNormalDTO;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.modules.user.register.fragment.RegisterDialogFragment;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.manager.ActivityManager;
import com.velrivo.live.utils.rx.RxCountDown;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class RegisterPresenter extends Presenter<RegisterActivity> implements RegisterContract.Presenter  {
    /**
     * Stays null until onCreateView runs, so getViewModel() returns null before that.
     */
    private RegisterViewModel registerViewModel;
    /**
     * Holds the most recent request, either the code request or the register request; the dialog's
     * dismiss listener unsubscribes it.
     */
    private Subscription http;
    /**
     * Created on first use and reused afterwards, so its text is the one from whichever call
     * created it first.
     */
    private ProgressAnimAlert progressAnimAlert;

    @Override
    public RegisterViewModel getViewModel() {
        return registerViewModel;
    }

    @Override
    public void next() {
        // Checks run in order and only the first failure is shown. For example, a blank name and a
        // blank obb produce only the name error.
        if (StrUtil.isBlank(registerViewModel.getOrgName())) {
            ToastUtil.toast(R.string.error_register_org_name,Gravity.BOTTOM);
        } else if (StrUtil.isBlank(registerViewModel.getOrgObb())) {
            ToastUtil.toast(R.string.error_register_org_obb,Gravity.BOTTOM);
        } else if (StrUtil.isBlank(registerViewModel.getOrgClassfy()) || "行业分类".equals(registerViewModel.getOrgClassfy())) {
            ToastUtil.toast(R.string.error_register_org_classfy,Gravity.BOTTOM);
        } else {
            getView().next();
        }
    }

    @Override
    public void getCode(String phone,View button) {
        // The check reads the phone stored in the view model, while the request below sends the
        // phone argument.
        if (!QUtil.isMobileNO(registerViewModel.getPhone())) {
            Toast.makeText(getView(), getView().getText(R.string.error_register_user_phone), Toast.LENGTH_SHORT).show();
        } else {
            LogUtil.e("RegisterPresenter method: getCode");
            if (progressAnimAlert == null) {
                progressAnimAlert = new ProgressAnimAlert(getView(), "正在获取中...");
            }
            if (!progressAnimAlert.isShowing()) {
                progressAnimAlert.show();
            }
            // The listener is set again on every call, so dismissing the dialog by any path
            // unsubscribes the current request.
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    http.unsubscribe();
                }
            });
            http = UserHttpMethods.getCode(phone, "REGISTER").subscribe(new Action1<AbNormalDTO>() {
                @Override
                public void call(final AbNormalDTO getCodeDTO) {
                    if (getCodeDTO.isResult()) {
                        ToastUtil.toast(R.string.getCode_success);

                        // Emits the remaining count from 180 on the main thread. Each tick shows
                        // the number on the button and keeps it disabled; on completion the label
                        // is restored and the button is enabled again.
                        RxCountDown.countdown(180)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Integer>() {
                                               @Override
                                               public void call(Integer integer) {
                                                   ((Button)button).setText(String.valueOf(integer));
                                                   button.setEnabled(false);
                                               }
                                           }, new HttpErrorAction1(true, true),
                                        new Action0() {
                                            @Override
                                            public void call() {
                                                ((Button)button).setText(App.getLiveApplicationContext().getText(R.string.register_verify));
                                                button.setEnabled(true);
                                            }
                                        });
                        if (progressAnimAlert.isShowing()) {
                            progressAnimAlert.dismiss();
                        }
                    } else {
                        // When the server reports failure, its message is shown as is.
                        Toast.makeText(getView(), getCodeDTO.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new HttpErrorAction1(true, true, progressAnimAlert));
        }
    }

    @Override
    public void showChoiceDialog() {
    }

    @Override
    public boolean verifyCode(String result) {
        return false;
    }

    private boolean checkPassword(String password) {
        // Accepts 6 to 16 characters inclusive after a non-blank check. For example, "abc12" (5)
        // fails, "abc123" (6) passes and 17 characters fail.
        return !(StrUtil.isBlank(password)) && password.length() >= 6 && password.length() <= 16;
    }

    @Override
    public void register() {
        // Same first-failure-only order as next(): name, phone, password, then code.
        if (StrUtil.isBlank(registerViewModel.getName())) {
            Toast.makeText(getView(), getView().getText(R.string.error_register_user_name), Toast.LENGTH_SHORT).show();
        } else if (!QUtil.isMobileNO(registerViewModel.getPhone())) {
            Toast.makeText(getView(), getView().getText(R.string.error_register_user_phone), Toast.LENGTH_SHORT).show();
        } else if (!checkPassword(registerViewModel.getPassword())) {
            Toast.makeText(getView(), getView().getText(R.string.error_register_user_password), Toast.LENGTH_SHORT).show();
        } else if (StrUtil.isBlank(registerViewModel.getCode())) {
            Toast.makeText(getView(), getView().getText(R.string.error_register_user_code), Toast.LENGTH_SHORT).show();
        } else {
            LogUtil.e("RegisterPresenter method: register");
            if (progressAnimAlert == null) {
                progressAnimAlert = new ProgressAnimAlert(getView(), "正在登录中...");
            }
            if (!progressAnimAlert.isShowing()) {
                progressAnimAlert.show();
            }
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    http.unsubscribe();
                }
            });
            http = UserHttpMethods.register(registerViewModel)
                    .subscribe(new Action1<HttpResult<UserDTO>>() {
                                   @Override
                                   public void call(HttpResult<UserDTO> userDTOHttpResult) {
                                       progressAnimAlert.dismiss();
                                       // CLEAR_TOP is combined with the activity manager's kill
                                       // below so that Home is left as the remaining screen after
                                       // a successful registration.
                                       getView().startActivity(new Intent(getView(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                       ActivityManager.getInstance().killAllActivity();// 销毁所有Activity
                                       LogUtil.e(userDTOHttpResult.toString());
                                   }
                               }, new HttpErrorAction1(true, true,progressAnimAlert)
                    );
            // Adding the request to the activity's subscriptions ties its lifetime to the activity
            // as well as to the dialog.
            getView().getSubscriptions().add(http);
        }
    }

    @Override
    public RegisterPresenter getPresenter(){
        return this;
    }

    @Override
    protected void onCreate(@NonNull RegisterActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
    }

    @Override
    protected void onCreateView(@NonNull RegisterActivity view) {
        super.onCreateView(view);
        // A new model per view creation, so page bindings must read it through getViewModel()
        // after this point.
        registerViewModel = new RegisterViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static cache makes the next classification dialog fetch the hierarchy
        // again, instead of reusing data from an earlier registration.
        RegisterDialogFragment.hierarchyCache = null;
    }
}
