/*
 * Runs the broadcaster side of a live stream. It picks a camera preview size, configures and
 * starts an lsMediaCapture streaming session, and reacts to the session's callback messages.
 * Control runs onCreate, then onCreateView, then initVideo, which sizes the preview, builds the
 * capture object, calls paramSet, starts the preview and initialises the stream; a six-tick
 * countdown then starts the push. handleMessage receives session events: bad-network codes tear
 * the session down through releaseRes, and the following stop-finished event schedules a retry
 * that runs initVideo again. The shared flags initFinish, isLivePushOn, isReturnList and
 * is_MSG_BAD_NETWORK_DETECT decide whether a stop opens the finish screen, just closes, or
 * reconnects.
 */
package com.velrivo.live.modules.live.live.push;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.netease.LSMediaCapture.Statistics;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.create.CreateLiveActivity;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.modules.live.live.finish.LiveFinishActivity;
import com.velrivo.live.utils.Config;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.event.live.LivingEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.manager.ActivityManager;
import com.velrivo.live.utils.rx.RxCountDown;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.TimeUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class LivePushPresenter extends Presenter<LivePushActivity> implements LivePushContract.Presenter, lsMessageHandler {
    /**
     * Active capture session. It is null before initVideo and after releaseRes, and many methods
     * test for null to mean there is no session.
     */
    private lsMediaCapture mLSMediaCapture;
    private LivePushContract.View mView;
    /**
     * Broadcast data restored from saved state or the launching intent. It supplies the push URL,
     * the ids for the pause request and the data for the finish screen.
     */
    private LiveItemViewModel liveItemViewModel;
    private lsMediaCapture.LSLiveStreamingParaCtx mLSLiveStreamingParaCtx;
    private LiveCloseTipDialog liveCloseTipDialog;
    /**
     * True while encoding is pushing. pauseLive acts only when it is true and resumeLive only when
     * it is false, so repeated calls do nothing.
     */
    private boolean isLivePushOn;
    private Subscription countDown;
    /**
     * Elapsed pushing seconds, added to on each timer tick and never reset here, so after a
     * reconnect the count carries on.
     */
    private long currentTime;
    /**
     * Set by the result of initLiveStream and by some callbacks. It is also forced true before
     * some releases so that resFinished will close the screen.
     */
    private boolean initFinish;
    /**
     * Either 0 or 1; passed to startVideoPreview so that a rebuilt session reopens the camera last
     * chosen by reversal.
     */
    private int cameraPosition = 0;
    private ProgressAnimAlert progressAnimAlert;
    /**
     * Network-error dialog, kept so that a successful start or a statistics message can dismiss
     * it.
     */
    private CustomDialog netWorkTip;
    private boolean hasNetwork = true;
    /**
     * Set by the bad-network codes so that the stop-finished message caused by the teardown
     * triggers netWorkRetry.
     */
    private boolean is_MSG_BAD_NETWORK_DETECT;

    private boolean WYnetworkCallBack;
    /**
     * When false, a completed stop opens the finish screen; when true, it only finishes the
     * activity. closeLive sets it false, and the pause and exit paths set it true.
     */
    private boolean isReturnList = true;
    /**
     * Two-slot buffer of totalRealSendBitRate samples, where -1 marks an empty slot.
     */
    private int[] networkSpeed = {-1, -1};
    /**
     * Stays true when a camera size was chosen. When false, initVideo and paramSet fall back to
     * the view's width and height.
     */
    private boolean accquirePreviewSize = true;
    private int realPreViewWidth, realPreViewHeight;
    /**
     * Camera held open only briefly, to query its supported preview sizes.
     */
    private Camera mCamera;

    @Override
    protected void onCreate(@NonNull LivePushActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
        EventBus.getDefault().register(this);
        mView = view;
        if (savedState != null) {
            liveItemViewModel = (LiveItemViewModel) savedState.getSerializable("viewModel");
        } else {
            liveItemViewModel = (LiveItemViewModel) getView().getIntent().getSerializableExtra("liveItemViewModel");
        }
    }

    /**
     * Suspends pushing through pauseLive rather than releasing the session, so resumeLive can
     * later restart encoding on the same capture object.
     */
    public void onstop() {
        pauseLive();
    }

    @Override
    protected void onCreateView(@NonNull LivePushActivity view) {
        super.onCreateView(view);
        // Without broadcast data there is no push URL, so the screen closes before any capture
        // object is built.
        if (liveItemViewModel == null) {
            ToastUtil.toast(R.string.data_error);
            getView().finish();
            return;
        }
        getView().setLiveItemViewModel(liveItemViewModel);
        initVideo();
    }

    @Override
    public void initVideo() {
        LogUtil.e("Resolution: " + mView.getResolution());
        // Must run before the parameters are built, because it sets realPreViewWidth,
        // realPreViewHeight and accquirePreviewSize, which are read just below and again in
        // paramSet.
        initVideoPreviewAndEncodeSize();
        lsMediaCapture.LsMediaCapturePara lsMediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        lsMediaCapturePara.Context = getView().getApplicationContext();
        lsMediaCapturePara.lsMessageHandler = this;
        if (!accquirePreviewSize) {
            lsMediaCapturePara.videoPreviewWidth = mView.getWidthHeight()[0];
            lsMediaCapturePara.videoPreviewHeight = mView.getWidthHeight()[1];
        } else {
            lsMediaCapturePara.videoPreviewWidth = realPreViewWidth;
            lsMediaCapturePara.videoPreviewHeight = realPreViewHeight;
        }
        lsMediaCapturePara.useFilter = false;
        lsMediaCapturePara.logLevel = lsLogUtil.LogLevel.INFO;
        lsMediaCapturePara.uploadLog = true;
        mLSMediaCapture = new lsMediaCapture(lsMediaCapturePara, liveItemViewModel.getLivePushUrl());
        // paramSet creates inner-class instances on mLSMediaCapture, so the required order is:
        // construct, configure, start preview, initialise.
        paramSet();
        mLSMediaCapture.startVideoPreview(mView.getVideoView(), cameraPosition);
        initFinish = mLSMediaCapture.initLiveStream(mLSLiveStreamingParaCtx);
        LogUtil.e("initFinish : " + initFinish + "\nLive PULL url  " + liveItemViewModel.getLivePullUrl());
        if (initFinish) {
            // The interval emits 0 to 5, which map(5 - n) turns into 5,4,3,2,1,0 over about five
            // seconds; take(6) ends the stream after the 0.
            getView().addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long increaseTime) {
                            return 5 - increaseTime.intValue();
                        }
                    })
                    .take(6)
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            getView().setCountDown(integer);
                            // The push starts on the tick showing 1, not on 0. The scale tip
                            // appears only the first time, which Config records.
                            if (integer == 1) {
                                if (!Config.getLiveScaleTip()) {
                                    Config.saveLiveScaleTip();
                                    mView.showScaleTip(true);
                                }
                                startLivePush();
                            }
                        }
                    }));
        } else {
            LogUtil.e("初始化失败");
            // On init failure the half-built session is released. The bad-network flag is cleared
            // so that any resulting stop message does not schedule a retry, and -2 is sent to the
            // network indicator.
            initFinish = false;
            releaseRes();
            is_MSG_BAD_NETWORK_DETECT = false;
            mView.setCurrentNetworkInfo(-2);
            if (netWorkTip != null)
                netWorkTip.dismissAllowingStateLoss();

        }
    }

    /**
     * Chooses a back-camera preview size for the resolution label. An exact match wins. Otherwise
     * it takes the size at least as large in both dimensions with the smallest summed difference.
     * Example for SD: if 960x540 is absent and 1280x720 (difference 320+180=500) and 1920x1080
     * (1500) are present, it picks 1280x720. If no size qualifies or the query throws,
     * accquirePreviewSize becomes false.
     */
    private void initVideoPreviewAndEncodeSize() {
        try {
            int encW, encH;
            switch (mView.getResolution()) {
                case "HD":
                    encW = 1280;
                    encH = 720;
                    break;
                case "SD":
                    encW = 960;
                    encH = 540;
                    break;
                case "LD":
                // Any unrecognised label falls through to the LD size, 320x180.
                default:
                    encW = 320;
                    encH = 180;
                    break;
            }
            // Always queries camera 0, whatever cameraPosition is, by briefly opening and
            // releasing that camera.
            List<Camera.Size> backCameraSupportSize = getCameraSupportSize(0);
            // Because step 2 uses strict less-than, the first candidate with the minimum
            // difference wins, so the reversed order decides ties.
            Collections.reverse(backCameraSupportSize);
            if (!backCameraSupportSize.isEmpty()) {
                for (Camera.Size size : backCameraSupportSize) {
                }
            }
            boolean isMatched = false;

            //Step 1: exact match with the encode size
            if (!backCameraSupportSize.isEmpty()) {
                for (Camera.Size size : backCameraSupportSize) {
                    if (size.width == encW && size.height == encH) {
                        realPreViewWidth = size.width;
                        realPreViewHeight = size.height;
                        isMatched = true;
                        break;
                    }
                }
            }

            if (isMatched)
                return;

            //Step 2: closest size not smaller than the encode size
            if (!backCameraSupportSize.isEmpty()) {
                int min = Integer.MAX_VALUE;
                int thisMin;
                int index = -1;
                for (int i = 0; i < backCameraSupportSize.size(); i++) {
                    if (backCameraSupportSize.get(i).width >= encW && backCameraSupportSize.get(i).height >= encH) {
                        thisMin = Math.abs(backCameraSupportSize.get(i).width - encW) + Math.abs(backCameraSupportSize.get(i).height - encH);
                        if (thisMin < min) {
                            min = thisMin;
                            index = i;
                        }
                    }
                }
                // index stays -1 when every supported size is smaller than the encode size in at
                // least one dimension.
                if (index != -1) {
                    realPreViewWidth = backCameraSupportSize.get(index).width;
                    realPreViewHeight = backCameraSupportSize.get(index).height;
                } else {
                    accquirePreviewSize = false;
                }

                LogUtil.e("2017/6/5 " + realPreViewWidth + "," + realPreViewHeight);

            }
        } catch (Exception e) {
            LogUtil.e("backCameraSupportSize 获取失败");
            accquirePreviewSize = false;
        }
    }

    @Override
    public void paramSet() {
        mLSLiveStreamingParaCtx = mLSMediaCapture.new LSLiveStreamingParaCtx();
        mLSLiveStreamingParaCtx.eHaraWareEncType = mLSLiveStreamingParaCtx.new HardWareEncEnable();
        mLSLiveStreamingParaCtx.eOutFormatType = mLSLiveStreamingParaCtx.new OutputFormatType();
        mLSLiveStreamingParaCtx.eOutStreamType = mLSLiveStreamingParaCtx.new OutputStreamType();
        mLSLiveStreamingParaCtx.sLSAudioParaCtx = mLSLiveStreamingParaCtx.new LSAudioParaCtx();
        mLSLiveStreamingParaCtx.sLSAudioParaCtx.codec = mLSLiveStreamingParaCtx.sLSAudioParaCtx.new LSAudioCodecType();
        mLSLiveStreamingParaCtx.sLSVideoParaCtx = mLSLiveStreamingParaCtx.new LSVideoParaCtx();
        mLSLiveStreamingParaCtx.sLSVideoParaCtx.codec = mLSLiveStreamingParaCtx.sLSVideoParaCtx.new LSVideoCodecType();
        mLSLiveStreamingParaCtx.sLSVideoParaCtx.cameraPosition = mLSLiveStreamingParaCtx.sLSVideoParaCtx.new CameraPosition();
        mLSLiveStreamingParaCtx.sLSQoSParaCtx = mLSLiveStreamingParaCtx.new LSQoSParaCtx();
        mLSLiveStreamingParaCtx.sLSVideoParaCtx.cameraPosition.cameraPosition = 0;
        mLSLiveStreamingParaCtx.eOutStreamType.outputStreamType = 2;
        mLSLiveStreamingParaCtx.eOutFormatType.outputFormatType = 1;

        mLSLiveStreamingParaCtx.sLSAudioParaCtx.samplerate = 44100;
        mLSLiveStreamingParaCtx.sLSAudioParaCtx.bitrate = 64000;
        mLSLiveStreamingParaCtx.sLSAudioParaCtx.frameSize = 2048;
        mLSLiveStreamingParaCtx.sLSAudioParaCtx.audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
        mLSLiveStreamingParaCtx.sLSAudioParaCtx.channelConfig = AudioFormat.CHANNEL_IN_MONO;
        mLSLiveStreamingParaCtx.sLSAudioParaCtx.codec.audioCODECType = 0;
        mLSLiveStreamingParaCtx.eHaraWareEncType.hardWareEncEnable = false;
        mLSLiveStreamingParaCtx.sLSQoSParaCtx.qosType = 0;

        // The video context is handed to the view, and the preview size given to the view is
        // chosen by the same rule initVideo used for the capture parameters, so the two agree.
        mView.setResolution(mLSLiveStreamingParaCtx.sLSVideoParaCtx);
        if (!accquirePreviewSize) {
            mView.setPreviewSize(mView.getWidthHeight()[0], mView.getWidthHeight()[1]);
        } else {
            mView.setPreviewSize(realPreViewWidth, realPreViewHeight);
        }

    }

    @Override
    public void startLivePush() {
        if (mLSMediaCapture != null && initFinish) {
            mLSMediaCapture.startLiveStreaming();
            isLivePushOn = true;
        }
    }

    @Override
    public void reversal() {
        mLSMediaCapture.switchCamera();
        if (cameraPosition == 0) {
            cameraPosition = 1;
        } else {
            cameraPosition = 0;
        }
    }

    @Override
    public void closeClick() {
        if (liveCloseTipDialog == null) {
            liveCloseTipDialog = new LiveCloseTipDialog();
            liveCloseTipDialog.setPauseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    liveCloseTipDialog.dismissAllowingStateLoss();
                    progressAnimAlert = new ProgressAnimAlert(getView(), App.getLiveApplicationContext().getString(R.string.live_stream_pausing));
                    progressAnimAlert.show();
                    // The server pause request runs first. Only on success is the timer stopped
                    // and the session released, with initFinish forced true and isReturnList true
                    // so that the resulting stop message just finishes this screen. Then the
                    // create and stream activities are closed as well.
                    pauseLiveRequest(new Action1<HttpResult<Object>>() {
                        @Override
                        public void call(HttpResult<Object> objectHttpResult) {
                            isReturnList = true;
                            EventBus.getDefault().post(new ClassChangedEvent(2));
                            stopCountDown();
                            initFinish = true;
                            releaseRes();
                            ActivityManager.getInstance().killActivityByClassName(CreateLiveActivity.class);
                            ActivityManager.getInstance().killActivityByClassName(LiveStreamActivity.class);
                        }
                    });
                }
            }).setStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    liveCloseTipDialog.dismissAllowingStateLoss();
                    // Stop ends the broadcast through closeLive, which may open the finish screen.
                    closeLive();
                }
            }).setContinueListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resumeLive();
                    liveCloseTipDialog.dismissAllowingStateLoss();
                }
            });
            liveCloseTipDialog.show(getView().getSupportFragmentManager(), "closeTag");
        } else {
            // Re-adds the existing dialog with commitAllowingStateLoss so the tap still works
            // after state has been saved.
            if (!liveCloseTipDialog.isAdded() && !liveCloseTipDialog.isVisible()) {
                FragmentTransaction ts = getView().getSupportFragmentManager().beginTransaction();
                ts.add(liveCloseTipDialog, "closeTag");
                ts.commitAllowingStateLoss();
                ts.show(liveCloseTipDialog);
            }
        }
    }

    @Override
    public void closeLive() {
        if (mLSMediaCapture == null) {
            Intent intent = new Intent(getView(), LiveFinishActivity.class);
            intent.putExtra("liveItemViewModel", liveItemViewModel);
            intent.putExtra("playTimes", currentTime);
            intent.putExtra("watch", getView().liveLandScapeFragment.getOnlineCount());
            intent.putExtra("praise", getView().liveLandScapeFragment.getPraiseCount());
            getView().startActivity(intent);
            getView().finish();
        } else {
            isReturnList = false;
            progressAnimAlert = new ProgressAnimAlert(getView(), App.getLiveApplicationContext().getString(R.string.live_stream_finishing));
            progressAnimAlert.show();
            stopCountDown();
            releaseRes();
        }
    }

    @Override
    protected void onSave(Bundle state) {
        state.putSerializable("viewModel", liveItemViewModel);
        super.onSave(state);
    }

    @Override
    public void pauseLive() {
        if (mLSMediaCapture != null && isLivePushOn) {
            mLSMediaCapture.backgroundVideoEncode();
            mLSMediaCapture.backgroundAudioEncode();
            isLivePushOn = false;
            getView().setPauseStatus(true);
            stopCountDown();

        }
    }

    @Override
    public void zoomCamera(double length) {
        boolean value;
        if (length > 0) {
            value = true;
        } else {
            value = false;
        }
        mLSMediaCapture.setCameraZoomPara(value);
    }

    /**
     * Sends both ids and the elapsed seconds as a string. The caller supplies the success action;
     * errors go to HttpErrorAction1 along with the current progress dialog.
     */
    private void pauseLiveRequest(final Action1<HttpResult<Object>> action) {
        LiveHttpMethods.pauseLive(liveItemViewModel.getLiveVideoId(), liveItemViewModel.getWyLiveVideoId(), String.valueOf(currentTime))
                .subscribe(action, new HttpErrorAction1(true, true, progressAnimAlert));
    }

    /**
     * Mirror of pauseLive. Encoders return to the foreground, and the timer restarts from the kept
     * currentTime.
     */
    public void resumeLive() {
        if (!isLivePushOn && mLSMediaCapture != null) {
            ToastUtil.toast(R.string.live_stream_already_start);
            mLSMediaCapture.resumeVideoEncode();
            mLSMediaCapture.resumeAudioEncode();
            getView().setPauseStatus(false);
            startCountDown();
            isLivePushOn = true;
        }
    }

    /**
     * Stops any earlier timer first so that two never run at once and count double. The first tick
     * comes after one second; each tick adds a second and shows it converted to milliseconds, for
     * example 75 becomes 75000.
     */
    private void startCountDown() {
        stopCountDown();
        countDown = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                currentTime++;
                getView().setCurrentTime(TimeUtil.stringForTime(currentTime * 1000));
            }
        });
    }

    private void stopCountDown() {
        if (countDown != null) {
            countDown.unsubscribe();
        }
    }

    @Override
    public void handleMessage(int what, Object obj) {
        if (what == 0) {// 初始化失败
            // Init failure leaves exiting as the only choice, through a dialog that cannot be
            // dismissed by tapping outside.
            initFinish = false;
            if (netWorkTip != null)
                netWorkTip.dismissAllowingStateLoss();
            new CustomDialog().getDialogViewModel()
                    .setTitle("初始化失败")
                    .setRight("退出直播")
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getView().finish();
                        }
                    }).setCancelOutside(false)
                    .show(getView().getSupportFragmentManager(), "initError");

        } else if (what == 24) { // MSG_START_LIVESTREAMING_FINISHED: 开始推流成功。
            if (netWorkTip != null)
                netWorkTip.dismissAllowingStateLoss();
            // The elapsed timer starts only here, so currentTime counts confirmed pushing time.
            // netWorkTip is nulled after dismissal so that later statistics messages do not
            // dismiss it again.
            startCountDown();
            initFinish = true;
            isLivePushOn = true;
            WYnetworkCallBack = false;
            netWorkTip = null;
            is_MSG_BAD_NETWORK_DETECT = false;
            LogUtil.e("20170302 MSG_START_LIVESTREAMING_FINISHED initFinish" + initFinish);
        } else if (what == 25) { // MSG_STOP_LIVESTREAMING_FINISHED: 结束直播
            resFinished();
        } else if (what == 11) {
            WYnetworkCallBack = true;// 上报停止判断为断网
            isLivePushOn = false;
            hasNetwork = true;
        } else if (what == 7) {
            // Code 7 shows a non-cancelable dialog with a camera-open error text; its only button
            // closes the screen.
            new CustomDialog().getDialogViewModel()
                    .setRight("确定")
                    .setTips(getView().getResources().getString(R.string.live_stream_error_camera_open_error))
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getView().finish();
                        }
                    })
                    .show(getView().getSupportFragmentManager(), "error")
                    .setCancelable(false);
            LogUtil.e("20170302 initFinish" + initFinish);

        } else if (what == 23) {
            // Code 23 only marks init as done.
            initFinish = true;
        } else if (what == 35) {
            // Code 35 carries a Statistics object.
            showPushInfo(obj);

        } else if (what == 8) {
            LogUtil.e(what + ", MSG_BAD_NETWORK_DETECT");
            is_MSG_BAD_NETWORK_DETECT = true;

            // Codes 8 and 36 take the same path. The flag is set before netWorkError so that the
            // stop-finished message caused by its release leads to a retry.
            netWorkError();

        } else if (what == 36) {
            is_MSG_BAD_NETWORK_DETECT = true;
            LogUtil.e(what + ", MSG_BAD_NETWORK_DETECT");
            netWorkError();

        }
    }

    /**
     * The indicator shows the sum of two consecutive send-rate samples. Example: samples 300 and
     * 500 fill both slots; the next sample, 400, displays 800 and keeps 400 as the first of the
     * next pair. If dismissing the tip throws, the statistics are skipped.
     */
    private void showPushInfo(Object obj) {
        try {
            if (netWorkTip != null && initFinish)
                netWorkTip.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Statistics data = (Statistics) obj;
        Bundle bundle = new Bundle();
        bundle.putInt("FR", data.videoEncodeFrameRate);
        bundle.putInt("VBR", data.videoEncodeBitRate);
        bundle.putInt("ABR", data.audioEncodeBitRate);
        bundle.putInt("TBR", data.totalRealSendBitRate);

        if (networkSpeed[0] == -1)
            networkSpeed[0] = data.totalRealSendBitRate;
        else if (networkSpeed[1] == -1)
            networkSpeed[1] = data.totalRealSendBitRate;
        else {
            int totalSpeed = networkSpeed[0] + networkSpeed[1];
            mView.setCurrentNetworkInfo(totalSpeed);
            networkSpeed[0] = data.totalRealSendBitRate;
            networkSpeed[1] = -1;
        }

    }

    /**
     * Handles the stop-finished event for every stop path. After a bad-network stop it schedules a
     * retry, and initFinish is false, so the screen stays open. The closeLive path opens the
     * finish screen; pause and exit, which forced initFinish true with isReturnList true, only
     * finish. Resetting initFinish prevents a later stop from navigating again.
     */
    private void resFinished() {
        LogUtil.e("20170302 MSG_STOP_LIVESTREAMING_FINISHED" + is_MSG_BAD_NETWORK_DETECT);
        if (is_MSG_BAD_NETWORK_DETECT) {
            netWorkRetry();
        }
        if (progressAnimAlert != null)
            progressAnimAlert.dismiss();
        if (initFinish && !isReturnList) {
            // 退出直播页面
            Intent intent = new Intent(getView(), LiveFinishActivity.class);
            intent.putExtra("liveItemViewModel", liveItemViewModel);
            intent.putExtra("playTimes", currentTime);
            intent.putExtra("watch", getView().liveLandScapeFragment.getOnlineCount());
            intent.putExtra("praise", getView().liveLandScapeFragment.getPraiseCount());
            getView().startActivity(intent);
            getView().finish();
        } else if (initFinish) {
            getView().finish();
        }
        LogUtil.e("20170302 MSG_STOP_LIVESTREAMING_FINISHED initFinish" + initFinish);
        initFinish = false;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLivingEvent(LivingEvent livingEvent) {
        if (livingEvent.isNetworkUsable() && !hasNetwork) {
            LogUtil.e("receiveLivingEvent : 重连");
        } else if (!livingEvent.isNetworkUsable() && WYnetworkCallBack && hasNetwork) {
            LogUtil.e("receiveLivingEvent : 出错");
        }
    }

    /**
     * Clearing initFinish before the release means resFinished will not close the screen.
     * releaseRes produces the stop message that, with the bad-network flag, triggers netWorkRetry.
     * The indicator shows -1 and the dialog is kept for later dismissal.
     */
    private void netWorkError() {
        LogUtil.e("提示网络情况出错");
        stopCountDown();
        hasNetwork = false;
        initFinish = false;
        releaseRes();
        mView.setCurrentNetworkInfo(-1);
        netWorkTip = showDialog();
    }

    /**
     * When the countdown emits 0, the flags are reset and initVideo rebuilds the session with the
     * same push URL. A failed rebuild shows -2 without scheduling another retry.
     */
    private void netWorkRetry() {
        synchronized (this) {
            LogUtil.e("提示重连中");
            getView().addSubscription(RxCountDown.countdown(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            LogUtil.e("20170302" + " " + integer);
                            if (integer == 0) {
                                hasNetwork = true;
                                WYnetworkCallBack = false;
                                initVideo();
                            }
                        }
                    }));
            }

    }

    /**
     * Teardown order: stop streaming, stop and destroy the preview, uninitialise, drop the
     * handler, then null the field so other methods see no session. Exceptions are printed, not
     * rethrown.
     */
    private void releaseRes() {
        if (mLSMediaCapture != null) {
            try {
                mLSMediaCapture.stopLiveStreaming();
                mLSMediaCapture.stopVideoPreview();
                mLSMediaCapture.destroyVideoPreview();
                mLSMediaCapture.uninitLsMediaCapture(false);
                mLSMediaCapture.releaseMessageHandler();
                mLSMediaCapture = null;
                isLivePushOn = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        stopCountDown();
        releaseRes();
        LogUtil.e(this.getClass().getName() + ":onDestroy");
        super.onDestroy();
    }

    /**
     * Shown by netWorkError. The exit action is routed through a one-item Observable so it runs on
     * the main thread. With initFinish false and no session it just finishes. With a rebuilt
     * session it sets the flags so the coming stop message finishes the screen, then releases it
     * and shows progress. With initFinish true it finishes.
     */
    public CustomDialog showDialog() {
        return new CustomDialog()
                .getDialogViewModel()
                .setTitle("网络异常")
                .setTips("请检查网络连接，\n网络恢复后，直播自动继续")
                .setRight("退出直播")
                .setRightTextColor(R.color.text_gray_9B9B9B)
                .setTips2("网络等待中...")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                subscriber.onNext(true);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (!initFinish) {
                                            if (mLSMediaCapture == null) {
                                                getView().finish();
                                            } else {
                                                is_MSG_BAD_NETWORK_DETECT = false;
                                                isReturnList = true;
                                                initFinish = true;
                                                releaseRes();
                                                progressAnimAlert = new ProgressAnimAlert(getView(), App.getLiveApplicationContext().getString(R.string.live_stream_exiting));
                                                progressAnimAlert.show();
                                            }

                                        } else {
                                            getView().finish();
                                        }
                                    }
                                });
                    }
                })
                .setCancelOutside(false)
                .show(getView().getSupportFragmentManager(), "dialog");
    }

    /**
     * Opens the camera on a new thread and blocks the caller until that thread releases the
     * semaphore. The release sits in finally, so a failed open also wakes the caller. A
     * RuntimeException from Camera.open is stored in the array instead of propagating, so callers
     * see failure only as mCamera not being set.
     */
    public void openCamera(final int cameraID) {
        final Semaphore lock = new Semaphore(0);
        final RuntimeException[] exception = new RuntimeException[1];
        Thread mCameraThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCamera = Camera.open(cameraID);
                } catch (RuntimeException e) {
                    exception[0] = e;
                } finally {
                    lock.release();
                }
            }
        });
        mCameraThread.start();
        lock.acquireUninterruptibly();
    }

    /**
     * Reconnects to regain the camera lock; failures are only printed.
     */
    public void lockCamera() {
        try {
            mCamera.reconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the callback and stops the preview before releasing. Nulling mCamera lets
     * getCameraSupportSize's next open be checked the same way.
     */
    public void releaseCamera() {
        if (mCamera != null) {
            lockCamera();
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


    /**
     * Opens, reads and releases the camera. It returns an empty list when the open failed, so
     * callers can iterate without a null check. initVideoPreviewAndEncodeSize reverses the list it
     * gets back.
     */
    public List<Camera.Size> getCameraSupportSize(int cameraID) {

        List<Camera.Size> size;
        openCamera(cameraID);
        if (mCamera != null) {
            Camera.Parameters param = mCamera.getParameters();
            size = param.getSupportedPreviewSizes();
            releaseCamera();
        } else {
            size = new ArrayList<>();
        }
        return size;
    }
}
