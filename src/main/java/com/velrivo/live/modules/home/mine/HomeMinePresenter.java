/*
 * Drives the personal page: navigation actions start activities from the fragment, and the rest of
 * the work flows through RxJava requests and EventBus events. The presenter is registered on the
 * default EventBus from onCreate until onDestroy. Each onCreateView requests the reward tag again,
 * which decides whether the account area shows. Image error events either mark the avatar as
 * broken, so the next onResume opens the profile screen with an error extra, or carry a new avatar
 * URL, which is shown and then downloaded, blurred and set as the page background.
 */
package com.velrivo.live.modules.home.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrivo.live.App;
import com.velrivo.live.AppHelper;
import com.velrivo.live.UserInfo;
import com.velrivo.live.data.remote.dto.home.ClassItemDTO;
import com.velrivo.live.data.remote.request.User;
import com.velrivo.live.modules.home.HomeHttpMethods;
import com.velrivo.live.modules.home.mine.dialog.ChangeClassDialogFragment;
import com.velrivo.live.modules.user.mine.UserProfileActivity;
import com.velrivo.live.modules.user.mine.assistant.AssistantSettingActivity;
import com.velrivo.live.modules.user.mine.setting.SettingActivity;
import com.velrivo.live.modules.user.mine.wallet.UserWalletActivity;
import com.velrivo.live.utils.event.ImageErrorHandleEvent;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.rx.RxFileDownload;
import com.velrivo.live.utils.util.BlurImage;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class HomeMinePresenter extends Presenter<HomeMineFragment> implements HomeMineContract.Presenter{

    /**
     * The only reward-tag request kept, so that a repeated call can cancel the earlier request
     * first.
     */
    private Subscription s;

    @Override
    protected void onCreate(@NonNull HomeMineFragment view, Bundle savedState) {
        super.onCreate(view, savedState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handler below receives
        // events only during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreateView(@NonNull HomeMineFragment view) {
        super.onCreateView(view);
        LogUtil.e("HomeMinePresenter onCreateView");
        // Runs on every view creation, so returning to the page rechecks whether the reward area
        // should show.
        getRewardTag();
    }

    @Override
    public void setting() {
        Intent intent = new Intent(getView().getContext(), SettingActivity.class);
        getView().startActivity(intent);

    }

    @Override
    public void changeClass() {
        // The dialog is shown without waiting for this request; the list is delivered later only
        // as a sticky ClassChangedEvent.
        getClassList();


        new ChangeClassDialogFragment().show(getView().getChildFragmentManager(), "changeClass");

    }

    @Override
    public void assistantSetting() {
        Intent intent = new Intent(getView().getContext(), AssistantSettingActivity.class);
        getView().startActivity(intent);

    }

    @Override
    public void getClassList() {
        HomeHttpMethods.queryClassList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HttpResult<List<ClassItemDTO>>>() {
            @Override
            public void call(HttpResult<List<ClassItemDTO>> listHttpResult) {
                LogUtil.e("HomeMinePresenter onNext : " + listHttpResult.toString());
                // Sticky, so a subscriber that registers after this response arrives still
                // receives the latest list.
                EventBus.getDefault().postSticky(new ClassChangedEvent(listHttpResult.getData()));
            }
        }, new HttpErrorAction1(true, true));
    }

    @Override
    public void userProfile() {
        Intent intent = new Intent(getView().getContext(), UserProfileActivity.class);
        getView().startActivity(intent);
    }

    @Override
    public void userWallet() {
        Intent intent = new Intent(getView().getContext(), UserWalletActivity.class);
        getView().startActivity(intent);
    }

    @Override
    public void getRewardTag() {
        // Cancels an unfinished earlier request so that only the latest response can change the
        // view.
        if(s != null && !s.isUnsubscribed()){
            s.unsubscribe();
        }
        s = HomeHttpMethods.getRewardTag().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<HttpResult<Object>>() {
                        @Override
                        public void call(HttpResult<Object> objectHttpResult) {
                            LogUtil.e("HomeMine", "是否需要显示我的钱包:" + (null == objectHttpResult ? "获取失败" : objectHttpResult.toString()));
                            ToastUtil.toastDebug(objectHttpResult == null ? "接口调用失败" : "result = " + objectHttpResult.isResult());
                            // Only a successful result changes the view: the reward area then
                            // shows only for a lecturer, and a missing user hides it. A false or
                            // null result leaves the visibility as it was.
                            if (objectHttpResult != null && objectHttpResult.isResult()){
                                UserInfo userInfo = AppHelper.getInstance().getUserInfo();
                                getView().showRewardView(userInfo != null && userInfo.getUserType() == User.USER_TYPE_LECTURER);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures are only reported in debug toasts and logs, and the
                            // visibility stays unchanged.
                            ToastUtil.toastDebug("接口调用失败");
                            LogUtil.e("HomeMine", "是否需要显示报错:" + throwable.getMessage());
                        }
                    });
    }

    /**
     * Set by a type 1 image error event and consumed by onResume, so the redirect waits until the
     * page resumes.
     */
    private boolean isErrorAvatar;

    @Override
    protected void onResume() {
        super.onResume();
        if (isErrorAvatar) {
            // Cleared before the activity starts, so each error event opens the profile at most
            // once.
            isErrorAvatar = false;
            Intent intent = new Intent(getView().getContext(), UserProfileActivity.class);
            intent.putExtra("error", 1);
            getView().startActivity(intent);
        }
    }

    @Subscribe
    public void userProfileEvent(ImageErrorHandleEvent userProfileEvent) {
        // Type 1 counts only when att1 contains user_profile, type 3 carries a new avatar URL in
        // att1, and type 4 cancels a pending redirect; other types are ignored.
        if (userProfileEvent.getType() == 1 && userProfileEvent.getAtt1().contains("user_profile")) {
            isErrorAvatar = true;
        } else if (userProfileEvent.getType() == 3){
            if (!TextUtils.isEmpty(userProfileEvent.getAtt1())){
                // The avatar is set from att1, but the blur below downloads the URL stored in the
                // user info.
                getView().setAvatar(userProfileEvent.getAtt1());
                try {
                    // The download goes to a fixed file name in the cache directory, and the blur
                    // result is observed on the main thread because it updates a view.
                    RxFileDownload.download(AppHelper.getInstance().getUserInfo().getAvatar(), App.getLiveApplicationContext().getCacheDir() + File.separator + "avatar_blur.velrivo_live", true)
                            .subscribe(new Action1<Bitmap>() {
                                @Override
                                public void call(final Bitmap bitmap) {
                                    try {
                                        BlurImage.rxBlur(App.getLiveApplicationContext(), bitmap).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<Bitmap>() {
                                                               @Override
                                                               public void call(Bitmap bitmap) {
                                                                   getView().setImageBlur(bitmap);
                                                               }
                                                           },
                                                        new Action1<Throwable>() {
                                                            @Override
                                                            public void call(Throwable throwable) {

                                                            }
                                                        },
                                                        new Action0() {
                                                            @Override
                                                            public void call() {
                                                                // The downloaded bitmap is recycled only after the
                                                                // blurred copy has been delivered. After a blur
                                                                // error this completion action does not run, so the
                                                                // bitmap is not recycled.
                                                                bitmap.recycle();
                                                            }
                                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (userProfileEvent.getType() == 4) {
            // Clears a redirect set by a type 1 event before onResume can act on it.
            isErrorAvatar = false;
        }
    }
}
