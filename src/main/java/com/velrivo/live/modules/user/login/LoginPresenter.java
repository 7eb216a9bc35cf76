/*
 * Drives the login screen: it fills the view model from stored user info, checks and sends the
 * login request, then fetches the live type before opening the home screen. login and getLiveType
 * run one after the other under a single progress alert. The alert's dismiss listener cancels both
 * requests, and getLiveType's success dismisses the alert on the way to HomeActivity. choiceType
 * opens ChoiceDialogFragment with the current type and turns the returned label back into a
 * numeric type in loginViewModel. register and forgetPwd open other screens and leave the login
 * screen in place.
 */
package com.velrivo.live.modules.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.velrivo.live.App;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.UserInfo;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.modules.user.password.FindPasswordActivity;
import com.velrivo.live.modules.user.register.RegisterActivity;
import com.velrivo.live.utils.Config;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter extends Presenter<LoginActivity> implements LoginContract.Presenter {

    /**
     * Unsubscribed as a whole by cancelRequest; once unsubscribed, a CompositeSubscription also
     * unsubscribes anything added to it later.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Kept as fields so that the progress alert's dismiss listener can cancel the login call and
     * the live-type call started after it.
     */
    private Subscription request;
    private Subscription getLiveType;
    private ProgressAnimAlert progressAnimAlert;

    @Override
    protected void onCreate(@NonNull LoginActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
        mSubscriptions = new CompositeSubscription();
    }

    private LoginViewModel loginViewModel;

    @Override
    protected void onCreateView(@NonNull LoginActivity view) {
        super.onCreateView(view);
        loginViewModel = new LoginViewModel();
        getView().setViewModel(loginViewModel);
        // Reads the stored UserInfo on an io thread and fills the form on the main thread. When
        // none is stored, the subscriber is unsubscribed without emitting, so the form stays
        // empty. The subscription is added to the view.
        getView().addSubscription(Observable.create(new Observable.OnSubscribe<UserInfo>() {
            @Override
            public void call(Subscriber<? super UserInfo> subscriber) {
                UserInfo user = AppHelper.getInstance().getUserInfo();
                if (user != null) {
                    LogUtil.e("2016118" + user.toString());
                    subscriber.onNext(user);
                } else {
                    subscriber.unsubscribe();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserInfo>() {
            @Override
            public void call(UserInfo userInfo) {
                loginViewModel.setUserType(userInfo.getUserType());
                loginViewModel.setUsername(userInfo.getAccount());
                loginViewModel.setClassId(userInfo.getClassId());
                loginViewModel.setPassword(userInfo.getPassword());
                // A restored user type gets the same role text color as a type picked in
                // choiceType.
                getView().changeRoleTextColor();
            }
        }));
    }

    @Override
    public void cancelRequest() {
        mSubscriptions.unsubscribe();
    }

    @Override
    public void register() {
        getView().startActivityNoFinish(RegisterActivity.class);
    }

    public void hideKeyBoard(View view) {
        getView().hideKeyBoard(null);
    }

    @Override
    public void forgetPwd() {
        // This passes an Intent, so it calls Activity.startActivity(Intent) and not the Class
        // overload; the login screen stays open underneath.
        getView().startActivity(new Intent(getView(), FindPasswordActivity.class));
    }

    @Override
    public void login(String userName, String pwd, final int userType, String classId) {
        getView().hideKeyBoard(null);
        LogUtil.e("username : " + userName + ", userType :" + userType + " ,classId :" + classId + ", ");

        // When check fails it has already shown the reason, and no request is sent.
        if (check(userName, pwd, userType)) {
            // The alert is built once and reused across attempts; each attempt sets a new dismiss
            // listener, replacing the previous one.
            if (progressAnimAlert == null) {
                progressAnimAlert = new ProgressAnimAlert(getView(), "正在登录中...");
            }
            if (!progressAnimAlert.isShowing()) {
                progressAnimAlert.show();
            }
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing the alert, whether by the user or by getLiveType's success path,
                    // cancels the login request and, if it has started, the live-type request.
                    request.unsubscribe();
                    if (getLiveType != null) {
                        getLiveType.unsubscribe();
                    }
                }
            });
            request = UserHttpMethods.login(userName, pwd, userType, null).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                }
            }).subscribe(new Action1<HttpResult<UserDTO>>() {
                @Override
                public void call(HttpResult<UserDTO> userDTOHttpResult) {
                    LogUtil.e("20161111" + userDTOHttpResult.toString());
                    // Only a result flagged by isResult moves on: the saved exit flag is cleared
                    // and the live type is fetched; for any other result this callback does
                    // nothing.
                    if (userDTOHttpResult.isResult()) {
                        Config.saveUserIsExit(getView(), false);
                        getLiveType();
                    }
                }
            }, new HttpErrorAction1(true, true, progressAnimAlert));
            getView().addSubscription(request);
        }
    }

    private void getLiveType() {
        getLiveType = UserHttpMethods.getLiveType().subscribe(new Action1<HttpResult<Integer>>() {
            @Override
            public void call(HttpResult<Integer> integerHttpResult) {
                // On success the live type is stored in AppHelper before leaving. The alert is
                // then dismissed, and HomeActivity is started through the Class overload, which
                // finishes the login screen.
                if (integerHttpResult.isResult()) {
                    AppHelper.getInstance().setLiveType(integerHttpResult.getData());
                    progressAnimAlert.dismiss();
                    getView().startActivity(HomeActivity.class);
                }
            }
        }, new HttpErrorAction1(true, true, progressAnimAlert));
    }

    @Override
    public void choiceType() {
        hideKeyBoard(null);
        ChoiceDialogFragment choiceDialogFragment = new ChoiceDialogFragment();
        // Arguments are passed only for a chosen type, so an unset type (0) opens the dialog with
        // the notSet label.
        if (loginViewModel != null && loginViewModel.getUserType() != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("userType", loginViewModel.getUserType());
            choiceDialogFragment.setArguments(bundle);
        }
        //dialog回调
        choiceDialogFragment.setCompleteLisenter(new LiveBaseDialogFragment.IDialogComplete() {
            @Override
            public void complete(Object obj) {
                // Maps the returned label back to a code: teacher gives 5, lecturer 2 and
                // assistant 10. Any other label, such as notSet, leaves the type unchanged. obj
                // has to be non-null because toString is called on it.
                String name = obj.toString();
                if (name.equals(App.getLiveApplicationContext().getResources().getString(R.string.teacher))) {
                    loginViewModel.setUserType(5);
                    getView().changeRoleTextColor();
                } else if (name.equals(App.getLiveApplicationContext().getResources().getString(R.string.lecturer))) {
                    loginViewModel.setUserType(2);
                    getView().changeRoleTextColor();
                } else if (name.equals(App.getLiveApplicationContext().getResources().getString(R.string.assistant))) {
                    loginViewModel.setUserType(10);
                    getView().changeRoleTextColor();
                }
            }
        });
        choiceDialogFragment.show(getView().getSupportFragmentManager(), "");
    }

    /**
     * 判断账号和密码不为空 userTyep不为默认值
     *
     * @param userName
     * @param pwd
     * @param userType
     * @return
     */
    private boolean check(String userName, String pwd, int userType) {
        // Shows only the first problem, checked in the order name, password, type; for example, an
        // empty name with type 0 shows just the name message. The return line checks all three
        // again and is true only when every one passes.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.toast(R.string.error_login_user_name, Gravity.BOTTOM);
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.toast(R.string.error_login_user_password, Gravity.BOTTOM);
        } else if (userType == 0) {
            ToastUtil.toast(R.string.error_login_user_type, Gravity.BOTTOM);
        }
        return userType != 0 && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, requests a garbage collection and a run of pending finalizers;
        // the VM treats both as hints.
        System.gc();
        System.runFinalization();
    }
}
