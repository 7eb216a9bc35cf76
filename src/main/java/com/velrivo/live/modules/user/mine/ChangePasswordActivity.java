/*
 * Lets the user change their password from three text fields, with the toolbar's right text acting
 * as the save button. A tap first runs local validation in check, then shows a progress dialog and
 * sends the old and new passwords through UserHttpMethods.changePassword. On a successful reply
 * the new password is handed to AppHelper and the screen closes. A failed reply shows a toast, and
 * request errors go to HttpErrorAction1.
 */
package com.velrivo.live.modules.user.mine;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.AbNormalDTO;
import com.velrivo.live.databinding.ActivityChangePasswordBinding;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;

import rx.Subscription;
import rx.functions.Action1;

public class ChangePasswordActivity extends LiveBaseActivity {
    ActivityChangePasswordBinding databinding;
    ProgressAnimAlert progressAnimAlert;
    Subscription request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        set_dataBinding(databinding);
        initView();

    }

    private void initView() {
        getMainToolBar().title.set(getResources().getString(R.string.modify_password));
        getMainToolBar().rightTextString.set(getResources().getString(R.string.save));
        getMainToolBar().rightTextVisible.set(true);
        getMainToolBar().rightTextEnable.set(true);
        getMainToolBar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override
            public void back() {
            }

            @Override
            public void rightText() {
                // Nothing is sent unless check passes, and check shows its own toast when it
                // fails.
                if (check(databinding.oldPassword.getText().toString(), databinding.newPassword.getText().toString(), databinding.confirmNewPassword.getText().toString())) {

                    if (progressAnimAlert == null) {
                        progressAnimAlert = new ProgressAnimAlert(ChangePasswordActivity.this);
                    }
                    progressAnimAlert.show();
                    // Dismissing the progress dialog cancels the request in flight, so a reply
                    // arriving afterwards is not delivered to the callbacks below.
                    progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            request.unsubscribe();
                        }
                    });
                    request = UserHttpMethods.changePassword(databinding.oldPassword.getText().toString(), databinding.newPassword.getText().toString())
                            .subscribe(new Action1<AbNormalDTO>() {
                                @Override
                                public void call(AbNormalDTO abNormalDTO) {
                                    LogUtil.e("changePassword: " + abNormalDTO.toString());
                                    hideDialog(progressAnimAlert);
                                    if (abNormalDTO.isSuccess()) {
                                        ToastUtil.toast(R.string.change_password_success);
                                        // The stored password is updated only when the server
                                        // reports success, and before finish closes the screen.
                                        AppHelper.getInstance().changePassword(databinding.newPassword.getText().toString());
                                        finish();
                                    } else {
                                        ToastUtil.toast(R.string.change_password_failed);
                                    }
                                }
                            }, new HttpErrorAction1(true, true, progressAnimAlert));

                    // Hands the subscription to the base activity's addSubscription, while request
                    // still keeps it for the dismiss listener.
                    addSubscription(request);

                }
            }

            @Override
            public void rightImage() {

            }
        });
        databinding.setToolbar(getMainToolBar());
    }

    /**
     * Returns true only when all three fields are non-empty and the new password equals its
     * confirmation. For example, "abc", "x1", "x1" passes, while "abc", "x1", "x2" shows a
     * mismatch toast. An empty field is reported before any mismatch, and the old password is
     * never compared with the new one.
     */
    private boolean check(String oldPassword, String newPassword, String confirmNewPassword) {
        if (oldPassword.length() > 0 && newPassword.length() > 0 && confirmNewPassword.length() > 0) {
            if (newPassword.equals(confirmNewPassword)) {
                return true;
            } else {
                ToastUtil.toast(R.string.error_new_password_not_match);
            }
        } else {
            ToastUtil.toast(R.string.error_passwrod_incomplete);
        }
        return false;
    }
}
