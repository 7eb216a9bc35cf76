/*
 * Hosts the camera side of a live broadcast and acts as the view for LivePushPresenter. Once
 * setLiveItemViewModel receives the live item, the activity reads the chosen resolution from the
 * intent, derives the camera preview size and places a LiveLandScapeFragment in the container. The
 * contract methods expose the preview size, surface view and encoder settings to the presenter.
 * setResolution also fills speedLimit, which colours the network indicator in that fragment; until
 * it runs, both limits are zero. Back presses, pause icon taps and onStop are all forwarded to the
 * presenter.
 */
package com.velrivo.live.modules.live.live.push;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;

import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.view.NeteaseSurfaceView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityLivePushBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.live.landscape.LiveLandScapeFragment;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.manager.ShareManager;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ShareBoardDialogFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

@RequiresPresenter(LivePushPresenter.class)
public class LivePushActivity extends LiveBaseActivity<LivePushPresenter, ActivityLivePushBinding> implements LivePushContract.View {

    /**
     * Null until setLiveItemViewModel is called; share and getLiveItemViewModel read it.
     */
    private LiveItemViewModel liveItemViewModel;

    // 设置视频的宽、高
    private int mVideoPreviewWidth, mVideoPreviewHeight;
    /**
     * Replaced in initView by the intent's VideoResolution extra. "SD" and "HD" select presets,
     * and any other value falls back to the smallest one.
     */
    private String mVideoResolution = "SD";
    /**
     * Lower and upper speed thresholds, set per resolution in setResolution and compared against
     * reported speeds in setCurrentNetworkInfo.
     */
    private int[] speedLimit = new int[2];

    /**
     * Receives the elapsed time and the network indicator updates, so it must be created by
     * initContainer before those calls arrive.
     */
    public LiveLandScapeFragment liveLandScapeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        statusBar_Visable();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBindingView(R.layout.activity_live_push);
    }

    /**
     * Entry point for building the screen. With a null item it shows a data error toast and calls
     * finish, which does not return from this method, so initView still runs afterwards.
     */
    public void setLiveItemViewModel(LiveItemViewModel liveItemViewModel) {
        this.liveItemViewModel = liveItemViewModel;
        if (liveItemViewModel == null) {
            ToastUtil.toast(R.string.data_error);
            finish();
        }
        initView();
    }

    private void initView() {
        mVideoResolution = getIntent().getStringExtra("VideoResolution");
        // This must follow the read above, because the preview size switches on mVideoResolution.
        setPreviewSize();
        initContainer();
        findViewById(R.id.live_pause_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the pause icon asks the presenter to resume the stream.
                getPresenter().resumeLive();
            }
        });
    }

    private void initContainer() {
        // Reuses a fragment that is already in the container, such as one the fragment manager
        // restored after the activity was recreated.
        try {
            liveLandScapeFragment = (LiveLandScapeFragment) getSupportFragmentManager().findFragmentById(R.id.live_push_container);
        } catch (ClassCastException e) {
            liveLandScapeFragment = null;
            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    transaction.remove(f);
                }
                // commitAllowingStateLoss lets the removal go through even after the activity's
                // state has been saved.
                transaction.commitAllowingStateLoss();
            }
        }

        if (liveLandScapeFragment == null) {
            // Reached when no fragment was found or the old one was discarded; creates a new
            // fragment and installs it in the container.
            liveLandScapeFragment = LiveLandScapeFragment.newInstanceWithNoCopy();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.live_push_container, liveLandScapeFragment);
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * 根据设置的图像分辨率来设置摄像头预览分辨率
     */
    private void setPreviewSize() {
        // Picks the camera capture size for each resolution. For example, "HD" gives 1280x720, and
        // anything other than "SD" or "HD" gives 320x240.
        switch (mVideoResolution) {
            case "SD":
                mVideoPreviewWidth = 640;
                mVideoPreviewHeight = 480;
                break;
            case "HD":
                mVideoPreviewWidth = 1280;
                mVideoPreviewHeight = 720;
                break;
            default:
                mVideoPreviewWidth = 320;
                mVideoPreviewHeight = 240;
                break;
        }
    }


    @Override
    public int[] getWidthHeight() {
        // Returns a new array on each call, holding the width and then the height chosen by
        // setPreviewSize().
        return new int[]{mVideoPreviewWidth, mVideoPreviewHeight};
    }

    @Override
    public NeteaseSurfaceView getVideoView() {
        return dataBinding.livePushVideo;
    }

    @Override
    public void setResolution(lsMediaCapture.LSLiveStreamingParaCtx.LSVideoParaCtx mLSLiveStreamingParaCtx) {
        LogUtil.e(this.mVideoResolution);
        switch (this.mVideoResolution) {
            case "SD":
                mLSLiveStreamingParaCtx.fps = 20;
                mLSLiveStreamingParaCtx.bitrate = 600 * 1000;
                mLSLiveStreamingParaCtx.width = 960;
                mLSLiveStreamingParaCtx.height = 540;
                speedLimit[0] = 800;
                speedLimit[1] = 1500;
                break;
            case "HD":
                mLSLiveStreamingParaCtx.fps = 30;
                mLSLiveStreamingParaCtx.bitrate = 1500 * 1000;
                mLSLiveStreamingParaCtx.width = 1280;
                mLSLiveStreamingParaCtx.height = 720;
                speedLimit[0] = 1000;
                speedLimit[1] = 2000;
                break;
            default:
                mLSLiveStreamingParaCtx.fps = 15;
                mLSLiveStreamingParaCtx.bitrate = 250 * 1000;
                mLSLiveStreamingParaCtx.width = 320;
                mLSLiveStreamingParaCtx.height = 180;
                speedLimit[0] = 500;
                speedLimit[1] = 1000;
                break;
        }
    }

    @Override
    public void setPreviewSize(int width, int height) {
        dataBinding.livePushVideo.setPreviewSize(width, height);
    }

    @Override
    public LivePushPresenter getcurPresenter() {
        return getPresenter();
    }

    @Override
    public void setCurrentTime(String currentTime) {
        // Depends on initContainer having already created the fragment.
        liveLandScapeFragment.setCurrentTime(currentTime);
    }

    @Override
    public void setCurrentNetworkInfo(int speed) {
        LogUtil.e("Dev", "网速:" + speed);
        // A speed of -1 shows the connecting message and -2 the break message, both with the
        // no-network icon. Other speeds are banded by speedLimit, and a value equal to a limit
        // falls into yellow. With the HD limits of 1000 and 2000, a speed of 1600 is yellow and is
        // shown as 1600/8 = 200 K/s, using integer division.
        if (speed == -1) {
            liveLandScapeFragment.setNetworkInfo(R.mipmap.no_network, this.getString(R.string.live_stream_connecting));
        } else if (speed == -2) {
            liveLandScapeFragment.setNetworkInfo(R.mipmap.no_network, this.getString(R.string.live_stream_break));
        } else if (speed < speedLimit[0]) {
            liveLandScapeFragment.setNetworkInfo(R.mipmap.red, speed / 8 + "K/s");
        } else if (speed > speedLimit[1]) {
            liveLandScapeFragment.setNetworkInfo(R.mipmap.green, speed / 8 + "K/s");
        } else {
            liveLandScapeFragment.setNetworkInfo(R.mipmap.yellow, speed / 8 + "K/s");
        }
    }

    @Override
    public void zoomCamera(double length) {
        // Delegates to the same presenter that getcurPresenter returns.
        getcurPresenter().zoomCamera(length);
    }

    @Override
    public void showScaleTip(boolean show) {
        // Only showing is handled here; passing false leaves the layout unchanged, and the tip
        // hides itself when its image is tapped.
        if (show) {
            dataBinding.scaleTipLayout.setVisibility(View.VISIBLE);
            dataBinding.scaleTipImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBinding.scaleTipLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public String getResolution() {
        return mVideoResolution;
    }


    @Override
    protected void onDestroy() {
        // Hides the video surface before the base class tears the activity down.
        dataBinding.livePushVideo.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public LiveItemViewModel getLiveItemViewModel() {
        return liveItemViewModel;
    }


    @Override
    public void share(String viewCount, String praiseCount) {
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveItemViewModel.getLiveVideoId());
        LogUtil.e("20161219 LivePushActivity: " + liveItemViewModel.getLiveVideoId() + "------------- " + liveItemViewModel.getQrUrl());
        if (liveItemViewModel.getQrUrl() != null) {//分享二维码
            bundle.putInt("type", ShareManager.SHARE_TYPE_IMAGE);
            bundle.putString("imageUrl", liveItemViewModel.getQrUrl());
        } else {//分享直播间
            bundle.putInt("type", ShareManager.SHARE_TYPE_WEBPAGE);
            bundle.putString("imageUrl", liveItemViewModel.getImageUrl());
            bundle.putString("title", liveItemViewModel.getTitle());
            bundle.putString("describe", getString(R.string.live_share_text, liveItemViewModel.getAnchor(), viewCount, praiseCount));
            bundle.putString("url", HttpService.BASE_URL + "school/videoLive/liveStart/" + liveItemViewModel.getLiveVideoId());
        }
        bundle.putInt("orientation", 0);
        ShareBoardDialogFragment shareBoardDialogFragment = new ShareBoardDialogFragment();
        shareBoardDialogFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added without a container id, so the fragment appears only as a dialog, tagged
        // "shareDialog".
        fragmentTransaction.add(shareBoardDialogFragment, "shareDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Zero hides the countdown view; any other value, negative ones included, is shown as text.
     */
    public void setCountDown(int countDown) {
        if (countDown == 0) {
            dataBinding.count.setVisibility(View.GONE);
        } else {
            dataBinding.count.setVisibility(View.VISIBLE);
            dataBinding.count.setText(String.valueOf(countDown));
        }
    }

    /**
     * true shows the pause icon, whose click resumes the stream through the presenter.
     */
    public void setPauseStatus(boolean result) {
        if (result) {
            dataBinding.livePauseIcon.setVisibility(View.VISIBLE);
        } else {
            dataBinding.livePauseIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not run the default finish; it is handed to the presenter's closeClick
        // instead.
        getPresenter().closeClick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Notifies the presenter after the base class has completed its own stop handling.
        getPresenter().onstop();
    }
}
