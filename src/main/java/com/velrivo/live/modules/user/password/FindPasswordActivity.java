/*
 * Screen for resetting a forgotten password. It binds a FindPasswordModel to the layout and wires
 * the send-code, check-code and submit buttons to handlers from FindPasswordPresenter. Each button
 * accepts at most one click per second. The presenter reports code checks back through
 * checkCodeResult, which shows or hides the password section.
 */
package com.velrivo.live.modules.user.password;

import android.os.Bundle;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityFindPasswordBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.concurrent.TimeUnit;

@RequiresPresenter(FindPasswordPresenter.class)
public class FindPasswordActivity extends LiveBaseActivity<FindPasswordPresenter, ActivityFindPasswordBinding> implements FindPasswordContract.View {

    FindPasswordModel findPasswordModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingView(R.layout.activity_find_password);
        getMainToolBar().title.set("找回密码");
        // The model must be bound before initClick, because each handler captures this same
        // instance and reads the user's input from it.
        findPasswordModel = new FindPasswordModel();
        dataBinding.setItem(findPasswordModel);
        LogUtil.e("code="+dataBinding.editCode.getText().toString());
        initClick();
    }

    private void initClick() {
        // throttleFirst passes the first click and drops further clicks within the following
        // second, so a double tap sends one request.
        RxView.clicks(dataBinding.btnCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().getCode(findPasswordModel,dataBinding.btnCode));

        RxView.clicks(dataBinding.btnCheckCode).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().nextClick(findPasswordModel));

        RxView.clicks(dataBinding.btnSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().submitNewPassword(findPasswordModel));
    }

    @Override
    public void checkCodeResult(boolean result) {
        // A failed check, also reported after a failed reset, clears the code and password so the
        // user starts over.
        if(!result){
            dataBinding.editCode.setText("");
            dataBinding.editPassword.setText("");
        }
        findPasswordModel.setShowPasswordLayout(result);
        // Rebinds all expressions so the layout reflects the new show-password flag.
        dataBinding.invalidateAll();
    }
}
