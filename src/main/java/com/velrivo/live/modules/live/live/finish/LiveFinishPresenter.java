/*
 * Drives the finish screen. stopLive sends the stop request while a progress dialog is shown and
 * hands a successful result back to LiveFinishActivity. shareLiveResult builds the click handler
 * that screenshots the summary and opens a share dialog. Both paths reach the screen through
 * getView(), so they need the presenter to be attached to its activity. The request subscription
 * is kept in a field so that onDestroy can cancel it.
 */
package com.velrivo.live.modules.live.live.finish;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.velrivo.live.data.remote.dto.live.StopLiveDTO;
import com.velrivo.live.databinding.ActivityLiveFinishBinding;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.create.CreateLiveActivity;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.manager.ActivityManager;
import com.velrivo.live.utils.manager.ShareManager;
import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live.widget.dialog.ShareBoardDialogFragment;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Live结束
 */

public class LiveFinishPresenter extends Presenter<LiveFinishActivity> implements LiveFinishContract.Presenter {
    /**
     * This holds the pending stop request. It is cancelled and cleared in onDestroy so that a late
     * reply is not delivered after the presenter is destroyed.
     */
    private Subscription http;
    private ShareBoardDialogFragment shareBoardDialogFragment;

    @Override
    protected void onCreate(@NonNull LiveFinishActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
    }

    @Override
    protected void start() {
        super.start();
    }

    @Override
    protected void onCreateView(@NonNull LiveFinishActivity view) {
        super.onCreateView(view);
    }

    @Override
    public void stopLive(Map<String, String> params) {
        // The dialog stays up until the reply arrives. On a request error it is handed to
        // HttpErrorAction1, together with the two flags, instead.
        final ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();

        http = LiveHttpMethods.stopLive(params).subscribe(new Action1<HttpResult<StopLiveDTO>>() {
            @Override
            public void call(HttpResult<StopLiveDTO> updateLiveVideoInfoDTOHttpResult) {
                final ProgressAnimAlert animAlert = progressAnimAlert;
                getView().hideDialog(animAlert);
                LogUtil.e("20161222 : "+updateLiveVideoInfoDTOHttpResult.toString());
                // Only a successful result updates the screen and posts ClassChangedEvent(2) on
                // the default EventBus. A failed result just toasts the server message.
                if (updateLiveVideoInfoDTOHttpResult.isResult()) {
                    getView().showLiveResult(updateLiveVideoInfoDTOHttpResult.getData());
                    EventBus.getDefault().post(new ClassChangedEvent(2));
                } else {
                    ToastUtil.toast(updateLiveVideoInfoDTOHttpResult.getMsg());
                }
                // The create and streaming screens are closed whether or not the stop succeeded,
                // so navigating back from here cannot return to the live.
                ActivityManager.getInstance().killActivityByClassName(CreateLiveActivity.class);
                ActivityManager.getInstance().killActivityByClassName(LiveStreamActivity.class);
            }
        }, new HttpErrorAction1(true, true, progressAnimAlert));
    }

    //点击分享按钮之后
    public Action1<Void> shareLiveResult(final ActivityLiveFinishBinding dataBinding) {
        // Each click builds a fresh chain. It hides the title, close and share views on the main
        // thread, then waits 20 ms so the hidden state can be drawn. It captures the root view on
        // an io thread and restores the views on the main thread. It saves the bitmap on an io
        // thread, then opens the share dialog on the main thread.
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        //隐藏不需要的view
                        setViewVisiblility(View.INVISIBLE);
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                })
                        .delay(20, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())  //此控制 onNext 运行的线程
                        .observeOn(Schedulers.io())    //此控制的是 map 的事件所在的线程的线程在屏幕上截图
                        .map(new Func1<Void, Bitmap>() {
                            @Override
                            public Bitmap call(Void aVoid) {
                                // A null capture is only logged and passed on. saveBitmap2Local
                                // then produces the path, and an empty path ends in the failure
                                // toast.
                                final Bitmap bitmap = ImageUtil.captureViewImage(dataBinding.root);
                                if (bitmap == null) {
                                    LogUtil.e("bitmap==null");
                                }
                                return bitmap;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())//下个事件所在的线程为主线程
                        .map(new Func1<Bitmap, Bitmap>() {
                            @Override
                            public Bitmap call(Bitmap bitmap) {
                                //主线程，开启View
                                setViewVisiblility(View.VISIBLE);
                                // The views are restored right after capture and before the slower
                                // save, so the screen looks normal again while the file is
                                // written.
                                return bitmap;
                            }
                        })
                        .observeOn(Schedulers.io())
                        .map(new Func1<Bitmap, String>() {
                            @Override
                            public String call(Bitmap bitmap) {
                                final String path = ImageUtil.saveBitmap2Local(bitmap);
                                LogUtil.e("path=" + path);
                                return path;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread()) //下一个结果回发在主线程
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                                // onCompleted and onError both restore the views as well. This
                                // covers a chain that ends before the restore step ran.
                                setViewVisiblility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.toast("截图失败");
                                setViewVisiblility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(String path) {
                                LogUtil.e("path=" + path);
                                if (!TextUtils.isEmpty(path)) {
                                    // The dialog receives the local image path with the image
                                    // share type, plus the live id of the item passed in by the
                                    // activity.
                                    Bundle bundle=new Bundle();
                                    bundle.putString("liveId",getView().liveItemViewModel.getLiveVideoId());
                                    bundle.putInt("type",ShareManager.SHARE_TYPE_IMAGE);
                                    bundle.putString("imageUrl",path);
                                    bundle.putInt("imageType",ShareManager.IMAGE_TYPE_LOCAL);
                                    bundle.putBoolean("showImage",false);
                                    shareBoardDialogFragment=new ShareBoardDialogFragment();
                                    shareBoardDialogFragment.setArguments(bundle);
                                    shareBoardDialogFragment.show(getView().getSupportFragmentManager(), "share");
                                }else {
                                    // An empty path is treated like a failure, so the user sees
                                    // the same screenshot-failed toast.
                                    onError(new Throwable());
                                }
                            }
                        });

            }
        };
    }
    /**
     * Toggles the three controls that must stay out of the screenshot. It reaches them through the
     * attached activity's binding.
     */
    private void setViewVisiblility(int vis){
        getView().dataBinding.title.setVisibility(vis);
        getView().dataBinding.close.setVisibility(vis);
        getView().dataBinding.shareBtn.setVisibility(vis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (http != null) {
            http.unsubscribe();
            http = null;
        }
    }
}
