/*
 * Drives the live pull screen by picking a start state from the live item's type and whether the
 * user is an assistant, then either starting the IJK player on the item's pull URL, running a
 * start countdown, or showing a tip whose click generates or publishes the recorded video. Player
 * callbacks and LiveStreamEvent bus messages both update a shared status value, a prepared flag
 * and a one-second elapsed-time counter. Bottom controls show only in portrait after playback is
 * prepared and hide themselves after two seconds. onSave and onCreate round-trip the view model,
 * and onDestroyView releases the player, bus registration and subscriptions.
 */
package com.velrivo.live.modules.live.live.pull;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live.modules.live.live.LiveStreamContract;
import com.velrivo.live.modules.live.live.chat.ChatRoomOperation;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.event.live.LiveStreamEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live.widget.views.live.LiveCountDown;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView;

public class LivePullPresenter extends Presenter<LivePullFragment> implements LivePullContract.Presenter {

    /**
     * Serializable screen state bound into the layout; restored from the bundle onSave writes.
     */
    private LivePullViewModel livePullViewModel;
    private IjkVideoView livePullVideoView;
    /**
     * The hosting activity cast to LiveStreamContract.View, used for orientation checks and screen
     * switching, so the activity must implement that interface.
     */
    public LiveStreamContract.View father;
    private LiveItemViewModel liveItemViewModel;
    private ProgressAnimAlert progressAnimAlert;
    private Subscription http;
    /**
     * Same fragment as getView(), kept from onCreate.
     */
    public LivePullContract.View view;
    private Subscription countDown;
    /**
     * Elapsed seconds shown as the duration; never reset here, so it keeps counting across
     * buffering stops.
     */
    private long currentTime;
    private Subscription timer;
    private boolean isBottomShow;
    /**
     * Set when playback is prepared or rendering resumes; gates showBottom and tells the info
     * listener whether a buffering start needs a reconnect.
     */
    private boolean prepared;

    /**
     * Counts from the chat room refresh event, passed to share; both stay null until the first
     * such event, and share passes them on as null.
     */
    private String praiseCount;
    private String viewCount;

    @Override
    protected void onCreate(@NonNull LivePullFragment view, Bundle savedState) {
        // The key matches the one onSave writes; a fresh model is used on first creation.
        if (savedState != null) {
            livePullViewModel = (LivePullViewModel) savedState.getSerializable("livePullPresenter");
        } else {
            livePullViewModel = new LivePullViewModel();
        }
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        super.onCreate(view, savedState);
        this.view = view;

    }

    @Override
    protected void onCreateView(@NonNull LivePullFragment view) {
        super.onCreateView(view);
        livePullVideoView = view.getLivePullVideoView();
        // The activity must implement both LiveStreamContract.View and ILiveContract.View, or
        // these casts throw.
        father = (LiveStreamContract.View) getView().getActivity();
        liveItemViewModel = ((ILiveContract.View) getView().getActivity()).getLiveItemViewModel();
        initView(AppHelper.getInstance().isAssistant());
        view.setViewModel(livePullViewModel);
    }

    private void initView(boolean isAssistant) {
        // Only assistants play the stream during live or paused states; others see a tip, and the
        // create button's background is cleared in the states where tipClick takes no action.
        switch (liveItemViewModel.getLiveType()) {
            case L.STATUS_PREVIEW_LIVE:
                //等待开始
                livePreView();
                showCoverImage();
                break;
            case L.STATUS_LIVE_LIVE:
                //直播中
                if (isAssistant) {
                    initVideoView();
                } else {
                    livePullViewModel.setTipText(getView().getString(R.string.live_stream_status_continue));
                    getView().binding.createButton.setBackground(null);
                    showCoverImage();
                }
                break;
            case L.STATUS_PAUSE_LIVE:
                //直播暂停
                livePause(isAssistant);
                showCoverImage();
                break;
            case L.STATUS_GENERATING_LIVE:
                //正在生成
                livePullViewModel.setTipText(getView().getString(R.string.live_stream_status_generating));
                getView().binding.createButton.setBackground(null);
                break;
            // Complete, error and end states set tip text that tipClick later turns into publish
            // or generate actions.
            case L.STATUS_COMPLETE_LIVE:
                livePullViewModel.setTipText(getView().getString(R.string.live_stream_status_publish));
                break;
            case L.STATUS_ERROR_LIVE:
                livePullViewModel.setTipText(getView().getString(R.string.live_stream_status_generate));
                break;
            case L.STATUS_END_LIVE:
                //直播结束
                liveEnd();
                break;
            default:
                break;
        }
    }

    private void livePreView() {
        livePullViewModel.status.set(2);
        // Seconds until the start time, truncated; e.g. a start 90,500 ms away gives 90, and a
        // start already past is clamped to 0.
        long startTime = (liveItemViewModel.getStartTimeView() - System.currentTimeMillis()) / 1000;
        if (startTime < 0) {
            startTime = 0;
        }
        // When the countdown finishes, only an assistant moves to status 0 and starts the player;
        // others stay on the countdown state.
        view.setLiveCountDown(startTime, new LiveCountDown.LiveCountDownListener() {
            @Override
            public void finish() {
                if (AppHelper.getInstance().isAssistant()) {
                    livePullViewModel.status.set(0);
                    initVideoView();
                }
            }
        }, liveItemViewModel.getImageUrl());
    }

    /**
     * Re-reads the item from the activity and rebuilds the countdown only when the type equals 1;
     * the cover image is refreshed either way.
     */
    public void freshData() {
        liveItemViewModel = ((ILiveContract.View) getView().getActivity()).getLiveItemViewModel();
        if(liveItemViewModel.getLiveType()==1){
            livePreView();
        }
        showCoverImage();
    }

    /**
     * Falls back to a fixed default image when the item has no image URL.
     */
    private void showCoverImage(){
        if (liveItemViewModel.getImageUrl() != null) {
            view.setLiveCoverImage(liveItemViewModel.getImageUrl());
        } else {
            view.setLiveCoverImage("http://res.example/web/res/img/live/doc_default.png");
        }
    }

    private void livePause(boolean isAssistant) {
        if (isAssistant) {
            livePullViewModel.status.set(0);
            initVideoView();
        } else {
            livePullViewModel.setTipText(getView().getString(R.string.live_stream_status_pause));
            getView().binding.createButton.setBackground(null);
        }
    }

    private void liveEnd() {
        livePullViewModel.setTipText(getView().getString(R.string.live_stream_status_generate));
    }

    @Override
    public void initVideoView() {
        // The URL is read on each call, so retry and reconnect pick up a changed item; each call
        // sets the path again and replaces all four listeners.
        String pullStreamPath = liveItemViewModel.getLivePullUrl();

        livePullVideoView.setEncrypt("ENCRYPT_KEY_PLACEHOLDER", 0);
        livePullVideoView.setVideoPath(pullStreamPath);
        livePullVideoView.requestFocus();
        livePullVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Playback and the elapsed counter start only once the player reports it is
                // prepared.
                livePullViewModel.status.set(-1);
                livePullVideoView.start();
                prepared = true;
                startCountDown();
            }
        });
        livePullVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Returning true reports the error as handled; the status 1 and the error tip take
                // over the display.
                prepared = false;
                stopCountDown();
                livePullViewModel.status.set(1);
                showErrorTip();
                return true;
            }
        });

        livePullVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
                // buffering before the stream was ever prepared: reconnect
                if (!prepared && what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    initVideoView();
                }

                // This runs after any reconnect above, so a buffering start always drops the
                // status to 0 and pauses the counter; buffering end or first rendering resumes
                // both and marks playback prepared.
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    livePullViewModel.status.set(0);
                    stopCountDown();
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END || what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    prepared = true;
                    startCountDown();
                    livePullViewModel.status.set(-1);
                }
                return false;
            }
        });

        livePullVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Completion clears prepared, so showBottom stops showing controls, and stops the
                // counter at its last value.
                prepared = false;
                livePullViewModel.setTipText("直播已结束");
                stopCountDown();
            }
        });
    }

    @Override
    public void screenSwitch() {
        father.switchScreen();
    }

    @Override
    public void retry() {
        // Resets the status to 0, the same value used while buffering, before reopening the
        // stream.
        livePullViewModel.status.set(0);
        initVideoView();
    }

    @Override
    public void showBottom() {

        // Ignored in landscape or before playback is prepared. The two-second timer is kept so
        // touch can cancel it before toggling.
        if (!father.isLandscape() && prepared) {
            view.setBottomVisible(View.VISIBLE);
            view.setOtherButtonVisible(View.VISIBLE);
            isBottomShow = true;
            timer = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    hideBottom();
                }
            });
        }
    }

    @Override
    public void hideBottom() {
        view.setBottomVisible(View.GONE);
        view.setOtherButtonVisible(View.GONE);
        isBottomShow = false;
    }

    @Override
    public void touch() {
        // Only in portrait. Cancels any pending auto-hide first; before showBottom has ever run,
        // timer is null and the resulting exception is caught and printed, so the toggle still
        // happens.
        if(!father.isLandscape()){
            try {
                timer.unsubscribe();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!isBottomShow) {
                showBottom();
            } else {
                hideBottom();
            }
        }
    }

    @Override
    public void back() {
        getView().getActivity().finish();
    }

    @Override
    public void share() {
        ((ILiveContract.View) getView().getActivity()).share(viewCount, praiseCount);
    }

    @Override
    public void tipClick() {

        // Paused streams react only for assistants, who restart the player; end and error states
        // generate the video, complete publishes it, and any other type does nothing.
        if (liveItemViewModel.getLiveType() != L.STATUS_PAUSE_LIVE || AppHelper.getInstance().isAssistant()) {
            if (liveItemViewModel.getLiveType() == L.STATUS_PAUSE_LIVE && AppHelper.getInstance().isAssistant()) {
                //直播暂停 用户是助手
                livePullViewModel.status.set(0);
                initVideoView();
            } else if (liveItemViewModel.getLiveType() == L.STATUS_END_LIVE) {
                generateVideo();
            } else if (liveItemViewModel.getLiveType() == L.STATUS_COMPLETE_LIVE) {
                publishVideo();
            } else if (liveItemViewModel.getLiveType() == L.STATUS_ERROR_LIVE) {
                generateVideo();
            } else if (liveItemViewModel.getLiveType() == L.STATUS_LIVE_LIVE && !AppHelper.getInstance().isAssistant()) {
                //此种情况过滤,没有触发动作
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // livePullVideoView stays null until onCreateView assigns it, hence the checks here and in
        // onResume.
        if (livePullVideoView != null) {
            livePullVideoView.pause();
        }
        LogUtil.e("LivePullPresenter :  onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (livePullVideoView != null) {
            livePullVideoView.start();
        }
        LogUtil.e("LivePullPresenter : onResume");
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();

        // Releases the player, then drops the bus registration and any pending request or counter
        // subscription.
        livePullVideoView.release(true);
        EventBus.getDefault().unregister(this);
        if (http != null) {
            http.unsubscribe();
            http = null;
        }
        if (countDown != null) {
            countDown.unsubscribe();
            countDown = null;

        }
        LogUtil.e("LivePullPresenter : onDestroyView");
    }

    /**
     * Without a threadMode this runs on the posting thread, so the view model updates happen
     * wherever the event was posted.
     */
    @Subscribe
    public void event(LiveStreamEvent event) {
        // Bus event types mirror the player listeners: 2 like onPrepared without starting
        // playback, 7 like completion, 8 like buffering start, 9 like buffering end, 10 like an
        // error, and 11 reopens the stream through retry.
        switch (event.get_type()) {
            case 2:
                livePullViewModel.status.set(-1);
                prepared = true;
                startCountDown();
                break;
            case 7:
                //直播结束了
                prepared = false;
                livePullViewModel.setTipText("直播已结束");
                stopCountDown();
                break;
            case 8:
                livePullViewModel.status.set(0);
                stopCountDown();
                break;
            case 9:
                prepared = true;
                startCountDown();
                livePullViewModel.status.set(-1);
                break;
            case 10:
                prepared = false;
                stopCountDown();
                livePullViewModel.status.set(1);
                showErrorTip();
                break;
            case 11:
                retry();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(ChatRoomOperation.ShowEvent showEvent) {
        // Only the refresh_live_data order updates the cached counts.
        if ("refresh_live_data".equals(showEvent.order)) {
            praiseCount = String.valueOf(showEvent.praiseCount);
            viewCount = String.valueOf(showEvent.onlineCount);
        }
    }

    private void showErrorTip() {

        // Other live types leave the error tip unchanged.
        if (liveItemViewModel.getLiveType() == L.STATUS_LIVE_LIVE) {
            //直播中连容错都没有了，就是异常了
            getView().binding.setLiveErrorTip(getView().getString(R.string.live_stream_status_error_tip));
        } else if (liveItemViewModel.getLiveType() == L.STATUS_PAUSE_LIVE) {
            getView().binding.setLiveErrorTip(getView().getString(R.string.live_stream_status_paused));
        } else if (liveItemViewModel.getLiveType() == L.STATUS_PREVIEW_LIVE) {
            getView().binding.setLiveErrorTip(getView().getString(R.string.live_stream_status_not_start));
        }
    }

    private void generateVideo() {

        // The dialog is created once and shared with publishVideo; dismissing it, from the
        // callback or by the user, unsubscribes the current request.
        if (progressAnimAlert == null) {
            progressAnimAlert = new ProgressAnimAlert(getView().getActivity());
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    http.unsubscribe();
                }
            });
        }
        progressAnimAlert.show();
        // The success toast is shown for any reply; only a true result posts ClassChangedEvent(2)
        // with intAtt1 set to 1 and closes the activity. Errors go to HttpErrorAction1 together
        // with the dialog.
        http = LiveHttpMethods.generateVideo(liveItemViewModel.getLiveVideoId(), liveItemViewModel.getWyLiveVideoId()).
                subscribe(new Action1<HttpResult<Object>>() {
                              @Override
                              public void call(HttpResult<Object> objectHttpResult) {
                                  progressAnimAlert.dismiss();
                                  ToastUtil.toast(R.string.live_stream_status_operation_generate_success);
                                  if (objectHttpResult.isResult()){
                                      ClassChangedEvent event = new ClassChangedEvent(2);
                                      event.setIntAtt1(1);
                                      EventBus.getDefault().post(event);
                                      getView().getActivity().finish();
                                  }
                              }
                          }
                        , new HttpErrorAction1(true, true, progressAnimAlert));
    }

    private void publishVideo() {

        if (progressAnimAlert == null) {
            progressAnimAlert = new ProgressAnimAlert(getView().getActivity());
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    http.unsubscribe();
                }
            });
        }
        progressAnimAlert.show();

        // Same flow as generateVideo with the publish request and toast.
        http = LiveHttpMethods.publishVideo(liveItemViewModel.getLiveVideoId(), liveItemViewModel.getWyLiveVideoId()).
                subscribe(new Action1<HttpResult<Object>>() {
                              @Override
                              public void call(HttpResult<Object> objectHttpResult) {
                                  progressAnimAlert.dismiss();
                                  ToastUtil.toast(R.string.live_stream_status_operation_publish_success);
                                  if (objectHttpResult.isResult()){
                                      ClassChangedEvent event = new ClassChangedEvent(2);
                                      event.setIntAtt1(1);
                                      EventBus.getDefault().post(event);
                                      getView().getActivity().finish();
                                  }
                              }
                          }
                        , new HttpErrorAction1(true, true, progressAnimAlert));
    }

    private void startCountDown() {
        // Stopping first keeps a single interval feeding currentTime. Each tick adds one second
        // and pushes it to the view on the main thread, e.g. 30 seconds played, a buffering stop,
        // then resuming shows 31 on the next tick.
        stopCountDown();
        countDown = Observable.interval(1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                currentTime += 1;
                getView().setDuration(currentTime);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void stopCountDown() {
        // The reference is kept after unsubscribing; RxJava's unsubscribe is idempotent, so
        // repeated stops are harmless.
        if (countDown != null) {
            countDown.unsubscribe();
        }
    }

    @Override
    protected void onSave(Bundle state) {
        // Saved under the key onCreate reads back, which requires the view model to be
        // Serializable.
        state.putSerializable("livePullPresenter", livePullViewModel);
        super.onSave(state);
    }

}
