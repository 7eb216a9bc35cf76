/*
 * Plays an on-demand video inside the live-stream screen, with episode buttons, definition
 * switching, touch gestures for seek, volume and brightness, and a moving watermark. It asks the
 * presenter for episodes in onCreate, and the presenter answers through the VideoPlayContract.View
 * methods. notifyVideoObject fills the model and requests a play URL for the current definition,
 * and notifyVideoPlayUrl loads that URL and wires the player listeners. mVideoModel is the state
 * bound to the layout, and click handlers, player callbacks and presenter callbacks all read and
 * write it. One main-thread Handler runs the one-second progress tick, the five-second auto-hide
 * of the controls and the watermark start.
 */
package com.velrivo.live.modules.live.live.play;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.VideoDTO;
import com.velrivo.live.databinding.FragmentVideoPlayBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.modules.live.live.chat.ChatRoomOperation;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.manager.ShareManager;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.dialog.ShareBoardDialogFragment;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@RequiresPresenter(VideoPlayPresenter.class)
public class VideoPlayFragment extends LiveFragment<VideoPlayPresenter> implements VideoPlayContract.View {

    /**
     * Comes from the saved bundle or from the host activity. It supplies the video id for the
     * episode request and every field used by share().
     */
    private LiveItemViewModel liveItemViewModel;
    private static final int CHANGE_PROGRESS_BAR = 1;
    private static final int SHOW_OR_HIDE = 2;
    private static final int WATERMARK_ANIM = 10;
    private FragmentVideoPlayBinding mDataBinding;
    /**
     * Bound to the layout once in initData. notifyVideoObject replaces this object on the first
     * response and binds the new one.
     */
    private VideoModel mVideoModel = new VideoModel();
    private AudioManager mAudioManager;
    /**
     * Drag distance in pixels, taken from 18dp in initData. A move must pass it on an axis to
     * count as a gesture, and a release within it counts as a tap.
     */
    private int threshold;
    /**
     * Screen size in pixels, used to turn drag distances into seek time, volume steps and
     * brightness steps.
     */
    private float width;
    private float height;
    /**
     * Set by forward and backward while dragging and cleared by seekVideo on release, so the
     * player seeks at most once for each drag.
     */
    private boolean isSeekVideo;
    /**
     * Target position in ms, taken from the player on ACTION_DOWN and moved by each horizontal
     * drag step.
     */
    private int seekToTime;
    private static final int HIDE_TIME = 5000;
    private VolumeController volumeController;
    /**
     * Brightness read once in initData and restored in onPause, so gesture changes do not outlast
     * the screen.
     */
    private int originalLight;
    /**
     * Last playback position recorded by the progress tick. onPrepared seeks to it when it is
     * non-zero, so a reloaded stream resumes there, and release() sets it back to 0.
     */
    private int mCurrentTime;
    /**
     * False until the first notifyVideoObject call. That call replaces the model; later calls only
     * merge new data into it.
     */
    private boolean initedModel;
    /**
     * Set from chat-room refresh events and used in the share description. They stay null until
     * the first such event arrives.
     */
    private String praiseCount;
    private String viewCount;
    /**
     * Rebuilt on each WATERMARK_ANIM message. onResume and onPause start and end its animator.
     */
    private WatermarkAnimatorHelper waterHelper;

    public static VideoPlayFragment newInstance() {
        VideoPlayFragment fragment = new VideoPlayFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the item comes from onSaveInstanceState. Otherwise the host activity
        // must implement ILiveContract.View or the cast fails.
        if (savedInstanceState != null) {
            liveItemViewModel = (LiveItemViewModel) savedInstanceState.getSerializable("item");
        } else {
            liveItemViewModel = ((ILiveContract.View) getActivity()).getLiveItemViewModel();
        }
        try {
            String videoId = null;
            if (liveItemViewModel != null) {
                videoId = liveItemViewModel.getLiveVideoId();
            }
            // Episodes are only requested when a video id exists. With no item or no id, the
            // player never receives a URL.
            if (videoId != null)
                getPresenter().requestEpisodes(videoId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = FragmentVideoPlayBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroy, so showMessage receives events only while
        // the fragment exists.
        EventBus.getDefault().register(this);
        // initClick runs before initData, but none of its handlers run until a click, and by then
        // initData has bound mVideoModel.
        initClick();
        initData();
        mDataBinding.setPresenter(getPresenter());
        return mDataBinding.getRoot();
    }

    @Override
    public void addEpisodes(final int position) {
        // Builds one 45dp grid cell with 8dp padding around a button. modifyEpisodeStatus later
        // relies on this wrapper-then-button structure, finding the button at child 0.
        LinearLayout linearLayout = new LinearLayout(getActivity());
        GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
        layoutParams1.width = ViewUtil.convertDpToPixel(45);
        layoutParams1.height = ViewUtil.convertDpToPixel(45);
        linearLayout.setLayoutParams(layoutParams1);
        int pad = ViewUtil.convertDpToPixel(8);
        linearLayout.setPadding(pad, pad, pad, pad);
        Button button = new Button(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Positions are zero-based and labels one-based: position 0 shows "1" and starts with the
        // selected background.
        button.setText(String.valueOf(position + 1));
        button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        button.setTextColor(Color.WHITE);
        button.setPadding(1, 1, 1, 1);
        button.setLayoutParams(layoutParams);
        if (position == 0) {
            button.setBackground(getResources().getDrawable(R.drawable.episode_button_choice));
        } else {
            button.setBackground(getResources().getDrawable(R.drawable.episode_button_default));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the controls first, which also closes the episodes panel if it is open,
                // then asks the presenter to switch.
                showOrHide();
                getPresenter().choiceEpisode(position);
            }
        });
        linearLayout.addView(button);
        mDataBinding.episodesList.addView(linearLayout);
    }

    @Override
    public void modifyEpisodeStatus(int position, boolean isClick) {
        try {
            // Position indexes episodesList children in the order addEpisodes added them. An index
            // with no child throws, and the catch below only prints it.
            if (isClick) {
                ((LinearLayout) mDataBinding.episodesList.getChildAt(position)).getChildAt(0).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.episode_button_choice));
                // Only the selected episode updates the label on the choice button, again shown as
                // position + 1.
                mDataBinding.choiceEpisodes.setText(String.valueOf(position + 1));
            } else {
                ((LinearLayout) mDataBinding.episodesList.getChildAt(position)).getChildAt(0).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.episode_button_default));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void release() {
        // Drops the pending progress tick, auto-hide and watermark messages. Playback started
        // later must restart them, as onPrepared does.
        mHandler.removeCallbacksAndMessages(null);
        mVideoModel.setShowSpeed(true);
        // Zeroed so the next onPrepared starts at the beginning instead of seeking to the old
        // position.
        mCurrentTime = 0;
        mDataBinding.videoView.release(true);
    }

    private void initData() {
        threshold = ViewUtil.convertDpToPixel(18);
        volumeController = new VolumeController(getActivity());
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        width = ViewUtil.SYSTEM_SCREEN_WIDTH;
        height = ViewUtil.SYSTEM_SCREEN_HEIGHT;
        // Captured before any brightness gesture runs, so onPause can restore the value the screen
        // had on entry.
        originalLight = LightnessController.getLightness(getActivity());
        mDataBinding.setItem(mVideoModel);
    }

    private void initClick() {
        // Each throttled handler takes the first click and ignores more within one second.
        RxView.clicks(mDataBinding.playBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // While in the error state neither branch runs, so the button does nothing
                        // until a retry clears the error.
                        if (mVideoModel.isPlaying() && !mVideoModel.isError()) {
                            mVideoModel.setPlaying(false);
                            mDataBinding.videoView.pause();
                        } else if (!mVideoModel.isError()) {
                            mVideoModel.setPlaying(true);
                            // Clearing the handler before scheduling avoids a second progress
                            // loop. It also cancels any pending auto-hide and watermark message.
                            mHandler.removeCallbacksAndMessages(null);
                            mHandler.sendEmptyMessageDelayed(CHANGE_PROGRESS_BAR, 1000);
                            mDataBinding.videoView.start();
                        }
                        // Forces the binding to refresh at once, so the button reflects the new
                        // playing flag.
                        mDataBinding.invalidateAll();
                    }
                });
        RxView.clicks(mDataBinding.videoSrcHd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // All three definition buttons follow the same steps: record the choice,
                        // show the loading indicator, request a URL for it and toggle the
                        // controls. The new URL reaches the player through notifyVideoPlayUrl.
                        mVideoModel.setDefinition("hd");
                        mVideoModel.setShowSpeed(true);
                        getPresenter().requestVideoDefinition(mVideoModel.getDefinition());
                        showOrHide();
                    }
                });
        RxView.clicks(mDataBinding.videoSrcSd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mVideoModel.setDefinition("sd");
                        mVideoModel.setShowSpeed(true);
                        getPresenter().requestVideoDefinition(mVideoModel.getDefinition());
                        showOrHide();
                    }
                });
        RxView.clicks(mDataBinding.videoSrcLd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mVideoModel.setDefinition("ld");
                        mVideoModel.setShowSpeed(true);
                        getPresenter().requestVideoDefinition(mVideoModel.getDefinition());
                        showOrHide();
                    }
                });
        RxView.clicks(mDataBinding.playScreen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // In landscape, hideSrcUi resets the flags and icon before the activity
                        // rotates back to portrait. In portrait, the landscape flag and icon are
                        // set before rotating.
                        if (mVideoModel.getLandScape()) {
                            hideSrcUi();
                            ((LiveStreamActivity) getActivity()).toProtrait();
                        } else {
                            mVideoModel.setLandScape(true);
                            mDataBinding.playScreen.setImageResource(R.mipmap.video_screen);
                            ((LiveStreamActivity) getActivity()).toLandscape();
                        }

                    }
                });
        RxView.clicks(mDataBinding.videoBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Back in landscape only leaves full screen. In portrait it closes the
                        // activity.
                        if (mVideoModel.getLandScape()) {
                            hideSrcUi();
                            ((LiveStreamActivity) getActivity()).toProtrait();
                        } else {
                            getActivity().finish();
                        }
                    }
                });
        RxView.clicks(mDataBinding.videoSrcText)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Toggles the definition picker. Unlike the other controls it does not
                        // touch the auto-hide timer.
                        if (mVideoModel.getShowSrcLayout()) {
                            mVideoModel.setShowSrcLayout(false);
                        } else {
                            mVideoModel.setShowSrcLayout(true);
                        }
                    }
                });
        RxView.clicks(mDataBinding.choiceEpisodes)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Hides the top and bottom controls when they are showing before the
                        // episodes panel flips state.
                        if (mDataBinding.topLayout.getVisibility() == View.VISIBLE) {
                            showOrHide();
                        }
                        if (mVideoModel.isShowEpisodesLayout()) {
                            mVideoModel.setShowEpisodesLayout(false);
                        } else {
                            mVideoModel.setShowEpisodesLayout(true);
                        }
                    }
                });
        RxView.clicks(mDataBinding.playErrorText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getPresenter().retry();
                    }
                });
        // Seekbar drags are handled separately from the gesture seek in mTouchListener.
        mDataBinding.seekbar.setOnSeekBarChangeListener(mSeekBarChangeListener);

    }

    /**
     * Returns the model to portrait state and closes the definition picker. It does not rotate the
     * activity itself.
     */
    private void hideSrcUi() {
        mVideoModel.setLandScape(false);
        mVideoModel.setShowSrcLayout(false);
        mDataBinding.playScreen.setImageResource(R.mipmap.video_magnify);
    }

    @Override
    public void notifyVideoObject(HttpResult<VideoDTO> objectHttpResult) {
        //点播
        if (!initedModel) {
            // The first response builds a new model, so the layout must be bound to it again.
            // Binding keeps the old object otherwise.
            mVideoModel = VideoModel.resolve(objectHttpResult.getData());
            Log.e("2017/7/20 0020", "notifyVideoObject(VideoPlayFragment.java:325)-->>" + AppHelper.getInstance().getUserInfo().getUniqueCode());
            // The watermark text is the logged-in user's unique code from AppHelper.
            mDataBinding.tvWatermark.setText(AppHelper.getInstance().getUserInfo().getUniqueCode());
            mDataBinding.setItem(mVideoModel);
            initedModel = true;
        } else {
            mVideoModel.resolveOther(objectHttpResult.getData());
        }
        // Each response, first or later, requests a play URL for the model's current definition.
        getPresenter().requestVideoDefinition(mVideoModel.getDefinition());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Schedules a watermark restart after rotation so the animation uses the new screen
        // orientation.
        mHandler.sendEmptyMessageAtTime(WATERMARK_ANIM,500);
    }

    @Override
    public void getDataError() {
        // Marks the model as failed and hides the loading indicator. invalidateAll pushes the
        // change to the layout at once.
        mVideoModel.setError(true);
        mVideoModel.setShowSpeed(false);
        mDataBinding.invalidateAll();
    }

    @Override
    public void notifyVideoPlayUrl(String url,int isEncrypt,String keyStr) {
        LogUtil.e("Tobin", "加密:"+isEncrypt+"=="+url);
        // Encryption settings are applied before the path is set, so the player opens the URL with
        // them.
        mDataBinding.videoView.setEncrypt(keyStr,isEncrypt);
        mDataBinding.videoView.setVideoPath(url);
        mDataBinding.videoView.requestFocus();
        // The listeners are set again for each new URL, replacing the previous ones.
        mDataBinding.videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                Log.e("2017/7/19 0019", "onPrepared(VideoPlayFragment.java:326)-->> current :  " + mCurrentTime);
                // The watermark starts 300 ms after preparation, and the control bars auto-hide
                // after HIDE_TIME, 5000 ms.
                mHandler.sendEmptyMessageDelayed(WATERMARK_ANIM,300);
                mDataBinding.videoView.start();
                mVideoModel.setPlaying(true);
                // A non-zero mCurrentTime means an earlier stream was playing. After a definition
                // switch, for example, playback resumes near the old position.
                if (mCurrentTime != 0){
                    mDataBinding.videoView.seekTo(mCurrentTime);
                }
                mHandler.removeCallbacks(hideRunnable);
                mHandler.postDelayed(hideRunnable, HIDE_TIME);
                // Starts the one-second progress loop in mHandler. The total time label uses the
                // duration the prepared player reports.
                mHandler.sendEmptyMessageDelayed(CHANGE_PROGRESS_BAR, 1000);
                mDataBinding.totalTime.setText(formatTime(iMediaPlayer.getDuration()));
            }
        });

        mDataBinding.videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                // These info codes only switch the loading indicator on or off; any other code
                // leaves it as it is.
                if (i == 701) {
                    //缓冲中
                    mVideoModel.setShowSpeed(true);
                } else if (i == 702 || i == 3) {
                    //不在缓冲中
                    mVideoModel.setShowSpeed(false);
                }
                return false;
            }
        });
        mDataBinding.videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                //视频播放异常
                mVideoModel.setError(true);
                mVideoModel.setShowSpeed(false);
                mVideoModel.setPlaying(false);
                return false;
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                //播放完成回调
                mVideoModel.setPlaying(false);
                // On completion the presenter decides what plays next.
                getPresenter().playNext();
            }
        });
        mDataBinding.videoView.setOnTouchListener(mTouchListener);
    }

    @Override
    public void notifyInternetSpeed(String message) {
        mVideoModel.setNetworkSpeed(message);
    }

    @Override
    public void notifyRetry() {
        // Puts the model back into a loading state, not playing, with the buffering text, so the
        // player can load again.
        mVideoModel.setError(false);
        mVideoModel.setPlaying(false);
        mVideoModel.setShowSpeed(true);
        mVideoModel.setNetworkSpeed("缓冲中...");
    }

    /**
     * Coordinates come from getX and getY, so they are relative to the video view. The last-motion
     * values move only after a step passes the threshold, so small moves add up until one axis
     * crosses it.
     */
    private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        float mLastMotionY;
        float mLastMotionX;
        int startX;
        int startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float rawX = event.getX();
            float rawY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = rawX;
                    mLastMotionY = rawY;
                    startX = (int) rawX;
                    startY = (int) rawY;
                    // The gesture seek starts from where the player is when the finger lands.
                    seekToTime = mDataBinding.videoView.getCurrentPosition();
                    break;
                case MotionEvent.ACTION_UP:
                    // Compares the release point with the touch-down point. A release within
                    // threshold on both axes is a tap and toggles the controls.
                    boolean check = (Math.abs(rawX - startX) > threshold || Math.abs(rawY - startY) > threshold);
                    mLastMotionX = 0;
                    mLastMotionY = 0;
                    startX = 0;
                    if (!check) {
                        showOrHide();
                    }
                    // Runs on every release but seeks only if a horizontal drag set isSeekVideo.
                    seekVideo();
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean changeVoice = false;
                    float detlaX = rawX - mLastMotionX;//X轴距离
                    float detlaY = rawY - mLastMotionY;//Y轴距离
                    float absDetlaX = Math.abs(detlaX);
                    float absDetlaY = Math.abs(detlaY);

                    // Chooses the gesture from the step since the last handled move. With
                    // threshold 18, a step of dx 30 and dy 40 is vertical because 30 < 40, while
                    // dx 30 and dy 10 is horizontal. If neither axis passes, the event is consumed
                    // and the last position is kept.
                    if (absDetlaX > threshold && absDetlaY > threshold) {
                        if (absDetlaX < absDetlaY) {
                            changeVoice = true;
                        }
                    } else if (absDetlaX < threshold && absDetlaY > threshold) {
                        changeVoice = true;
                    } else if (absDetlaX > threshold && absDetlaY < threshold) {
                        changeVoice = false;
                    } else {
                        return true;
                    }

                    //改变
                    changVoice(rawX, detlaX, detlaY, absDetlaX, absDetlaY, changeVoice);

                    mLastMotionX = rawX;
                    mLastMotionY = rawY;
                    break;
            }
            return true;
        }
    };

    private void changVoice(float rawX, float detlaX, float detlaY, float absDetlaX, float absDetlaY, boolean changeVoice) {
        if (changeVoice) {
            // For vertical drags, the left half of the view changes brightness and the right half
            // changes volume. A downward drag (positive delta) lowers the value and an upward drag
            // raises it.
            if (rawX < width / 2f) {
                if (detlaY > 0) {
                    lightDown(absDetlaY);

                } else if (detlaY < 0) {
                    lightUp(absDetlaY);
                }
            } else {
                if (detlaY > 0) {
                    volumeDown(absDetlaY);

                } else if (detlaY < 0) {
                    volumeUp(absDetlaY);
                }
            }
        } else {
            // Horizontal drags move the seek target: rightward forward and leftward backward.
            if (detlaX > 0) {
                forward(absDetlaX);
            } else if (detlaX < 0) {
                backward(absDetlaX);
            }
        }
    }

    private void seekVideo() {
        if (isSeekVideo) {
            mDataBinding.videoView.seekTo(seekToTime);
            isSeekVideo = false;
        }
    }

    private void backward(float delataX) {
        // Maps the drag fraction of screen width onto the duration. 90 px on a 1080 px screen with
        // a 600000 ms video gives 50000 ms back, so a target of 120000 becomes 70000 and the
        // progress becomes 70000 * 100 / 600000 = 11.
        int backwardTime = (int) (delataX / width * mDataBinding.videoView.getDuration());
        // The seekbar and time label update during the drag, but the player only seeks on release.
        seekToTime -= backwardTime;
        seekToTime = (int) checkTimeValue(seekToTime);
        isSeekVideo = true;
        mDataBinding.seekbar.setProgress(seekToTime * 100 / mDataBinding.videoView.getDuration());
        mDataBinding.playTime.setText(formatTime(seekToTime));
    }

    private void forward(float delataX) {
        // Same mapping as backward. checkTimeValue keeps the result within 0 and the duration, so
        // a drag past either end stops there.
        int forwardTime = (int) (delataX / width * mDataBinding.videoView.getDuration());
        seekToTime += forwardTime;
        seekToTime = (int) checkTimeValue(seekToTime);
        isSeekVideo = true;
        // seekToTime * 100 stays within int only for positions under about 21474836 ms.
        mDataBinding.seekbar.setProgress(seekToTime * 100 / mDataBinding.videoView.getDuration());
        mDataBinding.playTime.setText(formatTime(seekToTime));

    }

    private void volumeDown(float delatY) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // One full screen height equals three times the stream's volume range. 100 px on a 1920 px
        // screen with max 15 gives int(2.34) = 2 steps, so 7 becomes 5 and the indicator shows 5 *
        // 100 / 15 = 33.
        int down = (int) (delatY / height * max * 3);
        // The result is clamped at 0 here and at max in volumeUp. Flag 0 sets the level without
        // the system volume UI.
        int transformatVolume = Math.max(current - down, 0);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, transformatVolume, 0);
        volumeController.show(transformatVolume * 100 / max);

    }

    private void volumeUp(float delatY) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int up = (int) (delatY / height * max * 3);
        int transformatVolume = Math.min(current + up, max);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, transformatVolume, 0);
        volumeController.show(transformatVolume * 100 / max);

    }

    private void lightDown(float delatY) {
        // Uses the same triple scale on a 0 to 255 range: 100 px on a 1920 px screen gives
        // int(39.8) = 39. The new value is not clamped here, so LightnessController gets whatever
        // the subtraction or addition produces.
        int down = (int) (delatY / height * 255 * 3);
        int transformatLight = LightnessController.getLightness(getActivity()) - down;
        LightnessController.setLightness(getActivity(), transformatLight);
    }

    private void lightUp(float delatY) {
        int up = (int) (delatY / height * 255 * 3);
        int transformatLight = LightnessController.getLightness(getActivity()) + up;
        LightnessController.setLightness(getActivity(), transformatLight);

    }

    /**
     * Posted HIDE_TIME after the controls appear. When it runs it calls showOrHide, which toggles
     * the controls.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            showOrHide();
        }
    };

    /**
     * Any toggle first closes the episodes panel. Hiding cancels the pending auto-hide and closes
     * the definition picker; showing re-arms the 5000 ms auto-hide.
     */
    private void showOrHide() {
        if (mDataBinding.videoEpisodes.getVisibility() == View.VISIBLE) {
            mVideoModel.setShowEpisodesLayout(false);
        }
        if (mDataBinding.topLayout.getVisibility() == View.VISIBLE) {
            mDataBinding.topLayout.setVisibility(View.GONE);
            if (hideRunnable != null) {
                mHandler.removeCallbacks(hideRunnable);
            }
            mDataBinding.bottomLayout.setVisibility(View.GONE);
            if (mDataBinding.videoSrcLayout.getVisibility() == View.VISIBLE) {
                mDataBinding.videoSrcLayout.setVisibility(View.GONE);
            }
        } else {
            mDataBinding.topLayout.setVisibility(View.VISIBLE);
            mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
            if (hideRunnable != null) {
                mHandler.removeCallbacks(hideRunnable);
            }
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
        }


    }

    /**
     * Runs on the thread that created the fragment, so every handler branch may touch views.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGE_PROGRESS_BAR:
                    // The loop only reschedules itself while the player reports a position above
                    // 0. At 0 it resets the display and stops until onPrepared or the play button
                    // restarts it.
                    if (mDataBinding.videoView.getCurrentPosition() > 0) {
                        mDataBinding.playTime.setText(formatTime(mDataBinding.videoView.getCurrentPosition()));
                        mCurrentTime = mDataBinding.videoView.getCurrentPosition();
                        Log.e("2017/7/19 0019", "handleMessage(VideoPlayFragment.java:606)-->>" + mCurrentTime);

                        // Skipped while the user holds the seekbar, so the tick does not fight the
                        // drag. At 45000 ms of 180000 ms the progress is 25.
                        if (!mDataBinding.seekbar.isPressed()) {
                            int progress = mCurrentTime * 100 / mDataBinding.videoView.getDuration();
                            mDataBinding.seekbar.setProgress(progress);
                        }
                        // At or past the end the display and mCurrentTime reset to 0, so a later
                        // onPrepared does not seek to the end.
                        if (mDataBinding.videoView.getCurrentPosition() >= mDataBinding.videoView.getDuration()) {
                            mDataBinding.playTime.setText("00:00");
                            mDataBinding.seekbar.setProgress(0);
                            mCurrentTime = 0;
                        }
                        //设置缓冲
                        mDataBinding.seekbar.setSecondaryProgress(mDataBinding.videoView.getBufferPercentage());
                        sendEmptyMessageDelayed(CHANGE_PROGRESS_BAR, 1000);
                    } else {
                        mDataBinding.playTime.setText("00:00");
                        mDataBinding.seekbar.setProgress(0);
                    }
                    mDataBinding.seekbar.setSecondaryProgress(mDataBinding.videoView.getBufferPercentage());
                    break;
                case SHOW_OR_HIDE:
                    showOrHide();
                    break;
                case WATERMARK_ANIM:
                    Log.e("2017/7/20 0020", "handleMessage(VideoPlayFragment.java:674)-->>显示水印");
                    // Only a watermark that is INVISIBLE is made visible; other states are left
                    // alone.
                    if (mDataBinding.tvWatermark.getVisibility() == View.INVISIBLE) {
                        mDataBinding.tvWatermark.setVisibility(View.VISIBLE);
                    }
                    waterHelper = new WatermarkAnimatorHelper();
                    // In landscape the stored screen height and width are passed in swapped order.
                    // In portrait the area is the screen width by 200dp.
                    if (((LiveStreamActivity)getActivity()).isLandscape()){
                        waterHelper.startAnimator(mDataBinding.tvWatermark, ViewUtil.SYSTEM_SCREEN_HEIGHT, ViewUtil.SYSTEM_SCREEN_WIDTH);
                    }else {
                        waterHelper.startAnimator(mDataBinding.tvWatermark, ViewUtil.SYSTEM_SCREEN_WIDTH, ViewUtil.convertDpToPixel(200));
                    }
                    break;
            }
        }
    };

    /**
     * 时间计算的代码
     */
    private String formatTime(long timeTemp) {
        // shifts the epoch to 00:00 for a UTC+8 default time zone
        long timeData = checkTimeValue(timeTemp) + 57600000;
        SimpleDateFormat formatter;
        if (timeTemp >= 1000 * 60 * 60) {
            formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        } else {
            formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
        }
        String str = formatter.format(new Date(timeData));
        return str;
    }

    /**
     * Clamps a time to the range 0 to duration: -3000 becomes 0, and 700000 becomes 600000 for a
     * 600000 ms video.
     */
    private long checkTimeValue(long time) {
        if (time <= 0) {
            // 将负数归零
            time = 0;
        } else if (time > mDataBinding.videoView.getDuration()) {
            // 跳转过大的值调整为视频末尾
            time = mDataBinding.videoView.getDuration();
        }
        return time;
    }

    /****
     * 操控seekbar的时候，让视频跳转的代码
     ****/
    private void onSeekProgressChange(boolean fromUser, int progress) {
        if (fromUser) {
            int time = mDataBinding.videoView.getDuration() * progress / 100;
            mDataBinding.videoView.seekTo(time);
        }
    }

    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Re-arms the auto-hide after the drag and seeks to the released position.
            // onStartTrackingTouch cancels it, so the controls stay visible while dragging.
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
            onSeekProgressChange(true, seekBar.getProgress());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mHandler.removeCallbacks(hideRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            LogUtil.e("");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the watermark animation that onPause ended, if one was ever created.
        if (waterHelper != null && waterHelper.valueAnimator != null ){
            waterHelper.valueAnimator.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the brightness captured in initData, undoing any gesture changes while away.
        LightnessController.setLightness(getActivity(), originalLight);
        if (mDataBinding.videoView != null) {
            mDataBinding.videoView.pause();
            // Clears the playing flag so the play button resumes instead of pausing when the user
            // returns.
            mVideoModel.setPlaying(false);
        }
        if (waterHelper != null && waterHelper.valueAnimator != null ){
            waterHelper.valueAnimator.end();
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in onCreateView. Handler messages are cleared before the player
        // is released, so no tick touches a stopped player.
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(0);
        mHandler.removeCallbacksAndMessages(null);
        if (mDataBinding.videoView != null) {
            mDataBinding.videoView.stopPlayback();
            mDataBinding.videoView.release(true);
        }
        super.onDestroy();
    }

    public void share() {
        Bundle args = new Bundle();
        // With a QR image URL the share is an image; otherwise it is a web page with title,
        // description and a link built from the base URL and the video id.
        args.putString("liveId", liveItemViewModel.getLiveVideoId());
        LogUtil.e("20161219 : " + liveItemViewModel.getLiveVideoId() + "------------- " + liveItemViewModel.getQrUrl());
        if (liveItemViewModel.getQrUrl() != null) {
            args.putInt("type", ShareManager.SHARE_TYPE_IMAGE);
            args.putString("imageUrl", liveItemViewModel.getQrUrl());
        } else {
            args.putInt("type", ShareManager.SHARE_TYPE_WEBPAGE);
            args.putString("imageUrl", liveItemViewModel.getImageUrl());
            args.putString("title", liveItemViewModel.getTitle());
            // viewCount and praiseCount come from the last chat-room refresh event and are null
            // until one has arrived.
            args.putString("describe", getString(R.string.live_share_text,
                    liveItemViewModel.getAnchor(), viewCount, praiseCount));
            args.putString("url", HttpService.BASE_URL + "school/videoLive/liveStart/" + liveItemViewModel.getLiveVideoId());
            LogUtil.e("201704071417 :" + (getActivity() != null)+", " + ((LiveStreamActivity) getActivity()).isLandscape());
        }

        // Orientation 0 is used in landscape and 1 otherwise, both in the arguments and on the
        // dialog itself.
        if (getActivity() != null && ((LiveStreamActivity) getActivity()).isLandscape()) {
            args.putInt("orientation", 0);
        }
        ShareBoardDialogFragment shareBoardDialogFragment = new ShareBoardDialogFragment();
        shareBoardDialogFragment.setArguments(args);
        if (getActivity() != null && ((LiveStreamActivity) getActivity()).isLandscape()) {
            shareBoardDialogFragment.setOrientation(0);
        } else {
            shareBoardDialogFragment.setOrientation(1);
        }
        shareBoardDialogFragment.show(getChildFragmentManager(), "");
    }

    public void setScreenPlusIcon() {
        // Guards against calls before onCreateView, when no binding exists yet.
        if (mDataBinding != null) {
            hideSrcUi();
        }
    }

    /**
     * Delivered on the main thread. Only refresh_live_data events update the counts used by
     * share().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(ChatRoomOperation.ShowEvent event) {
        if ("refresh_live_data".equals(event.order)) {
            praiseCount = String.valueOf(event.praiseCount);
            viewCount = String.valueOf(event.onlineCount);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the item so onCreate can restore it without asking the activity.
        outState.putSerializable("item", liveItemViewModel);
        super.onSaveInstanceState(outState);
    }

}
