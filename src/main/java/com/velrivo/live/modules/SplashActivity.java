/*
 * Shows the splash layout and then picks the next screen. Without saved account details, or when
 * the user-exit flag is set, it opens the login screen after 2500 ms. With saved details it logs
 * in with them and, on success, fetches the live type before opening the home screen. Every
 * navigation goes through the private startActivity, which skips starting anything once onPause
 * has run and always finishes this activity; finish cancels the pending login request.
 */
package com.velrivo.live.modules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.UserInfo;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.modules.home.HomeActivity;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.modules.user.login.LoginActivity;
import com.velrivo.live.utils.Config;
import com.velrivo.live.utils.base.QActivityExternal;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.RxObservableUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class SplashActivity extends QActivityExternal {

    /**
     * Wait in milliseconds before loginApp's fallback opens the login screen.
     */
    public static final int DELAY_TIME = 3000;
    private static final int GO_LOGIN = 1002;
    /**
     * Delay applied to the GO_LOGIN emission in init.
     */
    private static final long SPLASH_DELAY_MILLIS = 2500;
    /*登录操作订阅*/
    Subscription request;
    /*获取直播类型订阅*/
    Subscription getLiveType;
    /**
     * 是否需要启动下一个界面
     */
    private boolean needStartActivity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar(false);

        super.onCreate(savedInstanceState);
        // When an existing task is brought to the front, this activity finishes at once instead of
        // running the splash flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        init();
        AppHelper.getInstance().patchInstall();

    }

    private void init() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // The OnSubscribe runs as soon as subscribe is called, so loginApp starts right
                // away and only the GO_LOGIN value waits SPLASH_DELAY_MILLIS. The saved-details
                // branch emits nothing, so the subscriber below never opens the login screen for
                // that case.
                if (Config.getUserIsExit(SplashActivity.this))
                    subscriber.onNext(GO_LOGIN);
                else if (AppHelper.getInstance().haveNameAndPassword()) {
                    LogUtil.e("loginApp");
                    loginApp();
                } else {
                    subscriber.onNext(GO_LOGIN);
                }
                subscriber.onCompleted();
            }
        }).delay(SPLASH_DELAY_MILLIS, TimeUnit.MILLISECONDS).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == GO_LOGIN) {
                    startActivity(LoginActivity.class);
                }
            }
        });

    }

    /**
     * 使用保存的账号自动登录
     */
    private void loginApp() {
        UserInfo user = AppHelper.getInstance().getUserInfo();
        long startTime = System.currentTimeMillis();
        LogUtil.e("username : " + user.getAccount() + ", userType :" + user.getUserType() + " ,classId :" + user.getClassId() + ", ");
        // 调用登录接口
        request = UserHttpMethods.login(user.getAccount(), user.getPassword(), user.getUserType(), user.getClassId()).delay(((System.currentTimeMillis() - startTime) > 2000) ? 0 : (System.currentTimeMillis() - startTime), TimeUnit.MILLISECONDS).subscribe(new Action1<HttpResult<UserDTO>>() {
                    @Override
                    public void call(HttpResult<UserDTO> userDTOHttpResult) {
                        // A result with isResult false triggers nothing here, leaving navigation
                        // to the error action or the DELAY_TIME wait below.
                        if (userDTOHttpResult.isResult()) {
                            getLiveType();
                        }
                    }
                },
                // 操作出错，直接进入登录界面
                new HttpErrorAction1(true, true).setAction(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        startActivity(LoginActivity.class);
                    }
                }));

        // Opens the login screen after DELAY_TIME milliseconds regardless of the login outcome,
        // through the same needStartActivity guard as the other paths.
        RxObservableUtil.getWaitObservable(DELAY_TIME).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                LogUtil.e("SplashTag", "\u5ef6\u8fdf3\u79d2\u540e\u8fdb\u5165\u767b\u9646\u754c\u9762");
                startActivity(LoginActivity.class);
            }
        });
    }

    /**
     * 获取直播类型
     */
    private void getLiveType() {
        // Drops any earlier live type request so only one is outstanding and an older response
        // cannot navigate.
        if (getLiveType != null && !getLiveType.isUnsubscribed()) {
            getLiveType.unsubscribe();
            LogUtil.e("SplashTag", "\u83b7\u53d6\u76f4\u64ad\u7c7b\u578b\u89e3\u9664\u8ba2\u9605");
        }

        // 获取直播类型
        getLiveType = UserHttpMethods.getLiveType()
                .subscribe(new Action1<HttpResult<Integer>>() {
                               @Override
                               public void call(HttpResult<Integer> integerHttpResult) {
                                   if (integerHttpResult.isResult()) {
                                       // The live type is stored before the home screen opens, so
                                       // it is already set when HomeActivity starts.
                                       AppHelper.getInstance().setLiveType(integerHttpResult.getData());
                                       startActivity(HomeActivity.class);
                                   }
                               }
                           }, new HttpErrorAction1(true, true).setAction(new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   startActivity(LoginActivity.class);
                               }
                           })
                );
    }


    /**
     * 结束时取消登录请求
     */
    @Override
    public void finish() {
        // Unsubscribing stops the login callbacks from calling getLiveType or navigating once this
        // activity is finishing.
        if (request != null) {
            request.unsubscribe();
        }
        super.finish();
    }

    /**
     * 闪屏未结束就离开页面时，不再启动下一个界面
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Set false here and never set true again in this class, so any later navigation call only
        // finishes the activity.
        needStartActivity = false;
    }

    private void startActivity(Class<?> T) {
        if (needStartActivity) {
            startActivity(new Intent(this, T));
        }
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
