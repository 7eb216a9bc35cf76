/*
 * Login screen bound to activity_login, driven by LoginPresenter through LoginContract.View.
 * onCreate sets up the binding and the status-bar spacing, then fetches hierarchy data in advance
 * for the registration dialog. Navigation comes in two forms: startActivity(Class) finishes this
 * screen, so back does not return to it, while startActivityNoFinish keeps it on the stack. The
 * presenter's view model is attached to the layout through setViewModel.
 */
package com.velrivo.live.modules.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.HierarchyDataDTO;
import com.velrivo.live.databinding.ActivityLoginBinding;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.modules.user.register.fragment.RegisterDialogFragment;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.KeyBoardUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.List;

import rx.functions.Action1;

@RequiresPresenter(LoginPresenter.class)
public class LoginActivity extends LiveBaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first and setBindingView after it; dataBinding is only used once
        // that call has returned.
        super.onCreate(savedInstanceState);
        statusBar_Visable();
        setBindingView(R.layout.activity_login);
        dataBinding.usernameInputEt.clearFocus();
        dataBinding.passwordInputEt.clearFocus();
        // When up19() is true, the loginStatusBar view is given the system status bar height, so
        // the content below it starts under the bar.
        if (up19()) {
            ViewGroup.LayoutParams lp = dataBinding.loginStatusBar.getLayoutParams();
            lp.height = ViewUtil.SYSTEM_STATUS_HEIGHT;
            dataBinding.loginStatusBar.setLayoutParams(lp);
        }
        // Fetches hierarchy data ahead of time into the static RegisterDialogFragment.hierarchyCache.
        // A failure is only logged, and the field keeps whatever it held before.
        UserHttpMethods.getHierarchyData().subscribe(new Action1<HttpResult<List<HierarchyDataDTO>>>() {
            @Override
            public void call(HttpResult<List<HierarchyDataDTO>> listHttpResult) {
                RegisterDialogFragment.hierarchyCache = listHttpResult;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e(throwable.getMessage());
            }
        });
    }

    @Override
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        finish();
    }

    @Override
    public void startActivityNoFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    @Override
    public void showLoginProgress() {

    }

    @Override
    public void hideLoginProgress() {

    }

    @Override
    public void hideKeyBoard(View view) {
        // The view argument is ignored and the keyboard is hidden for this activity, which is why
        // the presenter passes null.
        KeyBoardUtil.hideKeyBoard(this);
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        dataBinding.setLoginvm(viewModel);
    }

    @Override
    public void changeRoleTextColor() {
        // 0xFFFFFFFF is opaque white in ARGB; the presenter calls this whenever a role has been
        // set.
        dataBinding.typeText.setTextColor(0XFFFFFFFF);
    }
}
