/*
 * Runs the broadcaster's live-push screen in full screen with the display kept on, and rearranges
 * the video, slide and slide-list views on the presenter's requests. The layout binding is set in
 * onCreate. A later call to setLiveItemViewModel runs initView, which puts an OutLandScapeFragment
 * in place and starts the presenter's network updates. startLiveResult then restores the user's
 * saved stream layout and sends it back to the presenter. Lifecycle callbacks and the back key go
 * to the presenter as pause, resume and close calls. Many methods use outLandScapeFragment and
 * tbLivePushModel, so both must be set before those callbacks arrive.
 */
package com.velrivo.live.modules.live.live.tbpush;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.UserInfo;
import com.velrivo.live.databinding.ActivityTbLivePushBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.landscapelayout.OutLandScapeFragment;
import com.velrivo.live.modules.live.live.outputstyle.LiveOutputStyleView;
import com.velrivo.live.tinker.util.SampleApplicationContext;
import com.velrivo.live.utils.Config;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.manager.ShareManager;
import com.velrivo.live.utils.util.ErrorMessageUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live.widget.dialog.ShareBoardDialogFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.List;

@RequiresPresenter(TBLivePushPresenter.class)
public class TBLivePushActivity extends LiveBaseActivity<TBLivePushPresenter, ActivityTbLivePushBinding>
        implements TBLivePushContract.View, LiveOutputStyleView.SelectLiveLayoutListener {

    /**
     * The live room this screen pushes; share and getLiveItemViewModel read it without a null
     * check.
     */
    private LiveItemViewModel liveItemViewModel;
    /**
     * Bound to the layout in setViewModel; setLiveStreamsLayout writes its layoutStyle and
     * selectStreamStyle reads it.
     */
    private TBLivePushModel tbLivePushModel;
    /**
     * Overlay fragment that receives network, time, layout-text and full-screen flags; it is null
     * until initView runs.
     */
    public OutLandScapeFragment outLandScapeFragment;
    // 视频分辨率
    private String mVideoResolution = "SD";
    /**
     * Created and shown in initView, and closed by startLiveResult or onPause.
     */
    private ProgressAnimAlert progressAnimAlert;
    /**
     * Key prefix for the saved layout style; a null or empty id turns off both saving and
     * restoring.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the user id before the layout is bound, so it is ready when a start result
        // arrives.
        getUserInfo();
        statusBar_Visable();
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setBindingView(R.layout.activity_tb_live_push);
    }

    /**
     * Assumes AppHelper holds a logged-in user; a null user would throw here.
     */
    private void getUserInfo() {
        UserInfo userInfo = AppHelper.getInstance().getUserInfo();
        userId = userInfo.getUserId();
    }

    /**
     * A null model shows a data-error toast and finishes the activity; otherwise the view setup
     * runs.
     */
    public void setLiveItemViewModel(LiveItemViewModel liveItemViewModel) {
        this.liveItemViewModel = liveItemViewModel;
        if (liveItemViewModel == null) {
            ToastUtil.toast(R.string.data_error);
            finish();
        }
        // 初始化
        initView();
    }

    @Override
    public void setViewModel(TBLivePushModel viewModel) {
        this.tbLivePushModel = viewModel;
        dataBinding.setViewModel(this.tbLivePushModel);
    }

    /**
     * Shows the progress dialog and reads the "VideoResolution" intent extra. If the extra is
     * absent, getStringExtra returns null and replaces the "SD" default. It then makes sure the
     * overlay fragment exists before network updates start.
     */
    private void initView() {

        progressAnimAlert = new ProgressAnimAlert(this);
        progressAnimAlert.show();
        //获取传递过来的分辨率
        mVideoResolution = getIntent().getStringExtra("VideoResolution");

        try {
            // After a restore, the fragment in this container can be of another type; the cast
            // then throws and is handled below.
            outLandScapeFragment = (OutLandScapeFragment) getSupportFragmentManager().findFragmentById(R.id.live_out_layout_view);
        } catch (ClassCastException e) {
            outLandScapeFragment = null;
            //类型不符时，删除原有的fragment
            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (Fragment f : fragmentList) {
                    transaction.remove(f);
                }
                transaction.commitAllowingStateLoss();
            }
        }

        // Reached when no fragment was found or the cast failed; replace swaps out anything still
        // in the container.
        if (outLandScapeFragment == null) {
            outLandScapeFragment = OutLandScapeFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.live_out_layout_view, outLandScapeFragment);
            transaction.commitAllowingStateLoss();
        }
        // Runs last because the network and time updates write into outLandScapeFragment.
        getPresenter().startShowInternetMsg();
    }

    @Override
    public TBLivePushPresenter getcurPresenter() {
        return getPresenter();
    }

    @Override
    public LiveItemViewModel getLiveItemViewModel() {
        return liveItemViewModel;
    }

    // 视频容器
    @Override
    public android.view.ViewGroup getVideoContainer() {
        return dataBinding.liveVideoView;
    }

    // PPT容器
    @Override
    public android.view.ViewGroup getDocContainer() {
        return dataBinding.mainView;
    }

    // 共享幻灯片列表容器
    @Override
    public android.view.ViewGroup getShareDocListContainer() {
        return dataBinding.docRecyclerListView;
    }

    /**
     * Depends on initView having created progressAnimAlert, which is dismissed first whatever the
     * result.
     */
    @Override
    public void startLiveResult(boolean result, long error) {
        progressAnimAlert.dismiss();

        if (result) {
            // Style 2 is the default. Config returns -1 when nothing is stored, so for user "u1" a
            // missing "u1_live_style" entry also gives 2.
            int liveViewStyle = 2;
            if (!StrUtil.isEmpty(userId)) {
                liveViewStyle = Config.getLiveStyle(userId.concat("_live_style"));
                if (liveViewStyle == -1) {
                    liveViewStyle = 2;
                }
            }
            // Also saves the style again and updates the presenter, model and overlay text.
            setLiveStreamsLayout(liveViewStyle);
        } else {
            // A failed start shows the mapped error text, if any, and always closes the screen.
            String message = ErrorMessageUtil.leaveClassMessage(error);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }


    /**
     * The screen closes whether stopping succeeded or not; an error toast appears only on failure
     * and only when the mapped message is non-empty.
     */
    @Override
    public void stopLiveResult(boolean result, long error) {
        if (!result) {
            String message = ErrorMessageUtil.leaveClassMessage(error);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }


    @Override
    public void localVideoOpen(boolean open) {

    }

    @Override
    public void localAudioOpen(boolean open) {
    }

    /**
     * Opens the layout picker with the current style, read from the model, as its "layoutStyle"
     * argument. This activity is registered as the picker's listener, so the choice comes back
     * here.
     */
    @Override
    public void selectStreamStyle() {

        LiveOutputStyleView selectOutputLayout = new LiveOutputStyleView();
        selectOutputLayout.setSelectLiveLayoutListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("layoutStyle", tbLivePushModel.layoutStyle.get());
        selectOutputLayout.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adding without a container id gives a UI-less fragment under the tag
        // "selectOutputLayoutDialog". Committing with state loss allowed avoids an exception if
        // state was already saved.
        fragmentTransaction.add(selectOutputLayout, "selectOutputLayoutDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Keeps four copies of the style in step: the presenter's stream layout, the bound model, the
     * overlay label and the per-user stored value.
     */
    @Override
    public void setLiveStreamsLayout(int liveLayout) {
        getcurPresenter().setLiveStreamsLayout(liveLayout);
        tbLivePushModel.layoutStyle.set(liveLayout);
        outLandScapeFragment.setPText(liveLayout);
        if (!StrUtil.isEmpty(userId)) {
            Config.saveLiveStyle(userId.concat("_live_style"), liveLayout);
        }
    }

    /**
     * netSpeedType picks a speed band, and the speed's place in that band picks the icon colour.
     * For type 0 (125–250 K/s), 110 shows red, 200 shows yellow and 300 shows green. For type 1
     * (100–187), 110 shows yellow.
     */
    @Override
    public void setCurrentNetworkInfo(int speed, int netSpeedType) {

        int maxSpeed;
        int minSpeed;
        // Any type other than 0 or 1 uses the lowest band, 62–125.
        if (netSpeedType == 0) {
            maxSpeed = 250;
            minSpeed = 125;
        } else if (netSpeedType == 1) {
            maxSpeed = 187;
            minSpeed = 100;
        } else {
            maxSpeed = 125;
            minSpeed = 62;
        }
        // Negative codes are checked before the band: -1 means connecting and -2 means
        // disconnected, and both use the no-network icon.
        if (speed == -1) {
            outLandScapeFragment.setNetworkInfo(R.mipmap.no_network, getString(R.string.live_stream_connecting));
        } else if (speed == -2) {
            outLandScapeFragment.setNetworkInfo(R.mipmap.no_network, getString(R.string.live_stream_break));
        } else if (speed < minSpeed)
            outLandScapeFragment.setNetworkInfo(R.mipmap.red, speed + "K/s");
        else if (speed > maxSpeed)
            outLandScapeFragment.setNetworkInfo(R.mipmap.green, speed + "K/s");
        else
            outLandScapeFragment.setNetworkInfo(R.mipmap.yellow, speed + "K/s");

    }

    @Override
    public void setCurrentTime(String currentTime) {
        outLandScapeFragment.setCurrentTime(currentTime);
    }

    /**
     * Returns the value read in initView, which may be null if the intent lacked the extra.
     */
    @Override
    public String getResolution() {
        return mVideoResolution;
    }

    @Override
    public void setDocFullScreenButton(boolean mIsShow) {
        if (mIsShow)
            dataBinding.docFullScreenBtn.setVisibility(View.VISIBLE);
        else
            dataBinding.docFullScreenBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the share-board arguments from the live room. Enter and order counts appear only in
     * the web-page description.
     */
    @Override
    public void share(String enterCount, String orderCount) {
        Bundle data = new Bundle();
        data.putString("liveId", liveItemViewModel.getLiveVideoId());
        // A QR image, when present, is shared as an image only, so title, description and url are
        // left out.
        if (liveItemViewModel.getQrUrl() != null) {
            data.putInt("type", ShareManager.SHARE_TYPE_IMAGE);
            data.putString("imageUrl", liveItemViewModel.getQrUrl());

        } else {
            data.putInt("type", ShareManager.SHARE_TYPE_WEBPAGE);
            data.putString("imageUrl", liveItemViewModel.getImageUrl());//列表图
            data.putString("title", liveItemViewModel.getTitle());
            data.putString("describe", getString(R.string.live_share_text, liveItemViewModel.getAnchor(), enterCount, orderCount));
            // The page url is the service base url with the live video id appended to the
            // liveStart path.
            data.putString("url", HttpService.BASE_URL + "school/videoLive/liveStart/" + liveItemViewModel.getLiveVideoId());
        }
        data.putInt("orientation", 0);

        ShareBoardDialogFragment shareBoardDialogFragment = new ShareBoardDialogFragment();
        shareBoardDialogFragment.setArguments(data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(shareBoardDialogFragment, "shareDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Does not call super, so the presenter alone decides when and how the screen closes.
     */
    @Override
    public void onBackPressed() {
        //退出直播//
        getPresenter().closeClick();
    }

    /**
     * Pauses the push before the activity stops, and onResume resumes it.
     */
    @Override
    protected void onStop() {
        getPresenter().pauseLive();
        super.onStop();
    }

    /**
     * Also runs on first start, after super has completed the resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().resumeLive();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Closes a still-showing progress dialog so it does not stay attached to a paused window.
     */
    @Override
    protected void onPause() {
        if (progressAnimAlert != null && progressAnimAlert.isShowing()) {
            progressAnimAlert.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stretches the video to fill the parent and hides the slide, list, scale and camera controls.
     * It shows the button that switches back, then sets the overlay's full-screen and
     * video-full-screen flags.
     */
    @Override
    public void liveVideoFullScreen() {
        //是直播视频全屏状态
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dataBinding.liveVideoViewLayout.setLayoutParams(params);
        dataBinding.mainView.setVisibility(View.GONE);
        dataBinding.docRecyclerListView.setVisibility(View.INVISIBLE);
        dataBinding.liveVideoScaleButton.setVisibility(View.INVISIBLE);
        dataBinding.docFullScreenBtn.setVisibility(View.VISIBLE);
        dataBinding.switchCamera.setVisibility(View.INVISIBLE);
        outLandScapeFragment.setIsScreenFull(true); //设置全屏标志
        outLandScapeFragment.setIsLiveVideoScreenFull(true);
        outLandScapeFragment.setIsShowCameraIcon(true);
    }

    /**
     * Restores the 246×138 dp small video window and the controls that liveVideoFullScreen hid;
     * 246 dp is also the list's left margin used elsewhere when the overlay is visible.
     */
    @Override
    public void liveVideoScreen() {
        //直播视频普通状态
        int width = ViewUtil.convertDpToPixel(246);
        int height = ViewUtil.convertDpToPixel(138);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        dataBinding.liveVideoViewLayout.setLayoutParams(params);
        dataBinding.mainView.setVisibility(View.VISIBLE);
        dataBinding.docRecyclerListView.setVisibility(View.VISIBLE);
        dataBinding.liveVideoScaleButton.setVisibility(View.VISIBLE);
        dataBinding.switchCamera.setVisibility(View.VISIBLE);
        outLandScapeFragment.setIsScreenFull(false); //取消设置全屏标志
        outLandScapeFragment.setIsLiveVideoScreenFull(false);
        outLandScapeFragment.setIsShowCameraIcon(false);

    }

    /**
     * Hides the video window, left panel and top background. It drops the slide view's bottom
     * margin from 86 dp to 0 and moves the slide list 46 dp in from the left, then shows its hide
     * button.
     */
    @Override
    public void liveDocFullScreen() {

        dataBinding.liveVideoViewLayout.setVisibility(View.GONE);
        dataBinding.leftView.setVisibility(View.GONE);
        dataBinding.topBackgroundView.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dataBinding.mainView.getLayoutParams();
        layoutParams.bottomMargin = ViewUtil.convertDpToPixel(0);
        dataBinding.mainView.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dataBinding.docRecyclerListView.getLayoutParams();
        params.leftMargin = ViewUtil.convertDpToPixel(46);
        dataBinding.docRecyclerListView.setLayoutParams(params);
        outLandScapeFragment.setIsScreenFull(true); //设置全屏标志
        outLandScapeFragment.setIsShowCameraIcon(false);
        dataBinding.docListDisBtn.setVisibility(View.VISIBLE);


    }

    /**
     * Reverses liveDocFullScreen: it sets the bottom margin back to 86 dp and the list margin to
     * 0, shows the list, and hides both list toggle buttons.
     */
    @Override
    public void liveDocScreen() {

        dataBinding.liveVideoViewLayout.setVisibility(View.VISIBLE);
        dataBinding.leftView.setVisibility(View.VISIBLE);
        dataBinding.topBackgroundView.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dataBinding.mainView.getLayoutParams();
        layoutParams.bottomMargin = ViewUtil.convertDpToPixel(86);
        dataBinding.mainView.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dataBinding.docRecyclerListView.getLayoutParams();
        params.leftMargin = ViewUtil.convertDpToPixel(0);
        dataBinding.docRecyclerListView.setLayoutParams(params);

        dataBinding.docRecyclerListView.setVisibility(View.VISIBLE);
        dataBinding.docListDisBtn.setVisibility(View.GONE);
        dataBinding.docListShowBtn.setVisibility(View.GONE);
        outLandScapeFragment.setIsScreenFull(false); //取消全屏标志
        outLandScapeFragment.setIsShowCameraIcon(false);
    }

    @Override
    public void showCleanButton(boolean show) {
        if (show) {
            dataBinding.cleanScreen.setVisibility(View.VISIBLE);
        } else {
            dataBinding.cleanScreen.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the overlay: a visible overlay slides out at the bottom, and a hidden one slides in
     * from the top. In slide mode, a visible list shifts to a 46 dp margin and shows its hide
     * button as the overlay leaves.
     */
    @Override
    public void animationView(boolean isDoc) {
        if (dataBinding.liveOutLayoutView.getVisibility() == View.VISIBLE) {
            Animation animat = AnimationUtils.loadAnimation(SampleApplicationContext.context,
                    R.anim.outlayout_leave_from_bottom);
            if (isDoc) {
                if (dataBinding.docRecyclerListView.getVisibility() == View.VISIBLE) {
                    dataBinding.docListDisBtn.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dataBinding.docRecyclerListView.getLayoutParams();
                    params.leftMargin = ViewUtil.convertDpToPixel(46);
                    dataBinding.docRecyclerListView.setLayoutParams(params);
                }
            }

            // The overlay is set GONE only when the animation ends, so it stays visible while it
            // slides out.
            animat.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dataBinding.liveOutLayoutView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            dataBinding.liveOutLayoutView.startAnimation(animat);
        } else {
            // When bringing the overlay back, a shown hide button is hidden and the list moves to
            // a 246 dp margin, clear of the overlay.
            if (dataBinding.docListDisBtn.getVisibility() == View.VISIBLE) {
                dataBinding.docListDisBtn.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dataBinding.docRecyclerListView.getLayoutParams();
                params.leftMargin = ViewUtil.convertDpToPixel(246);
                dataBinding.docRecyclerListView.setLayoutParams(params);
            }
            dataBinding.liveOutLayoutView.setVisibility(View.VISIBLE);

            // Stops any animation still attached before the entry animation starts.
            dataBinding.liveOutLayoutView.clearAnimation();
            Animation animat = AnimationUtils.loadAnimation(
                    SampleApplicationContext.context, R.anim.outlayout_entry_from_top);
            dataBinding.liveOutLayoutView.startAnimation(animat);
        }
    }

    /**
     * Shows the overlay only if it is hidden, and hides both list toggle buttons because the
     * overlay takes their place.
     */
    @Override
    public void showOutlayoutViewAnimation() {
        if (dataBinding.liveOutLayoutView.getVisibility() != View.VISIBLE) {
            dataBinding.liveOutLayoutView.setVisibility(View.VISIBLE);

            dataBinding.liveOutLayoutView.clearAnimation();
            Animation animat = AnimationUtils.loadAnimation(
                    SampleApplicationContext.context, R.anim.outlayout_entry_from_top);
            dataBinding.liveOutLayoutView.startAnimation(animat);
            if (dataBinding.docListDisBtn.getVisibility() == View.VISIBLE || dataBinding.docListShowBtn.getVisibility() == View.VISIBLE) {
                dataBinding.docListShowBtn.setVisibility(View.GONE);
                dataBinding.docListDisBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list is set GONE and the show button appears only when the slide-out animation ends, so
     * the list stays visible while it leaves.
     */
    @Override
    public void docListLeaveAnimation() {
        Animation animat = AnimationUtils.loadAnimation(SampleApplicationContext.context,
                R.anim.outlayout_leave_from_right);
        animat.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.docRecyclerListView.setVisibility(View.GONE);
                dataBinding.docListDisBtn.setVisibility(View.GONE);
                dataBinding.docListShowBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        dataBinding.docRecyclerListView.startAnimation(animat);

    }

    /**
     * The list's left margin depends on the overlay. With the overlay visible, it uses 246 dp and
     * no hide button; without it, 52 dp with the hide button. The list is set visible before the
     * slide-in starts.
     */
    @Override
    public void docListEnterAnimation() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dataBinding.docRecyclerListView.getLayoutParams();
        if (dataBinding.liveOutLayoutView.getVisibility() == View.VISIBLE) {
            params.leftMargin = ViewUtil.convertDpToPixel(246);
            dataBinding.docListDisBtn.setVisibility(View.GONE);
        } else {
            params.leftMargin = ViewUtil.convertDpToPixel(52);
            dataBinding.docListDisBtn.setVisibility(View.VISIBLE);
        }
        dataBinding.docRecyclerListView.setLayoutParams(params);
        dataBinding.docListShowBtn.setVisibility(View.GONE);
        dataBinding.docRecyclerListView.setVisibility(View.VISIBLE);
        dataBinding.docRecyclerListView.clearAnimation();
        Animation animat = AnimationUtils.loadAnimation(
                SampleApplicationContext.context, R.anim.outlayout_entry_from_right);
        dataBinding.docRecyclerListView.startAnimation(animat);
    }


}
