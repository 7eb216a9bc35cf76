/*
 * Hosts the live stream player screen by inflating a data-bound layout, handing the presenter to
 * the binding, and implementing the pull View by writing into binding widgets. Player sizing
 * switches between a 200dp-high portrait strip and a full-screen landscape area, driven by the
 * activity's orientation as reported through the presenter. A child landscape fragment lives in a
 * container sized for the rotated screen and receives the same elapsed-time text as the portrait
 * label. Each View method reads binding, so none may run before onCreateView.
 */
package com.velrivo.live.modules.live.live.pull;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentLivePullBinding;
import com.velrivo.live.modules.live.live.landscape.LiveLandScapeFragment;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.TimeUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.views.live.LiveCountDown;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView;

@RequiresPresenter(LivePullPresenter.class)
public class LivePullFragment extends LiveFragment<LivePullPresenter> implements LivePullContract.View {

    /**
     * Stores the path in the arguments bundle under "pullStreamPath"; the presenter takes its play
     * URL from the activity's item view model instead.
     */
    public static LivePullFragment newInstance(String pullStreamPath) {
        LivePullFragment fragment = new LivePullFragment();
        Bundle data = new Bundle();
        data.putString("pullStreamPath", pullStreamPath);
        fragment.setArguments(data);
        return fragment;
    }

    FragmentLivePullBinding binding;

    LiveLandScapeFragment liveLandScapeFragment;

    /**
     * Reuses a landscape fragment already in the container, as after recreation, so a second one
     * is not stacked on top. If the container holds a fragment of another class the cast fails,
     * every child fragment is removed, and a fresh landscape fragment is put in;
     * commitAllowingStateLoss lets this run even after state has been saved.
     */
    private void initFragment() {
        try {
            liveLandScapeFragment = (LiveLandScapeFragment) getChildFragmentManager().
                    findFragmentById(R.id.landscape_fragment_container);
        } catch (ClassCastException e) {
            liveLandScapeFragment = null;
            if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    transaction.remove(f);
                }
                transaction.commitAllowingStateLoss();
            }
        }
        if (liveLandScapeFragment == null) {
            liveLandScapeFragment = LiveLandScapeFragment.newInstance();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.landscape_fragment_container, liveLandScapeFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLivePullBinding.inflate(inflater, container, false);
        binding.setPresenter(getPresenter());
        // Needs the binding inflated above, since it resizes binding views; the screen starts in
        // portrait sizing.
        setStatusLayout(false);
        // The landscape container takes its width from the screen height and its height from the
        // screen width, so it already fits the rotated screen.
        ViewGroup.LayoutParams layout = binding.landscapeFragmentContainer.getLayoutParams();
        layout.height = ViewUtil.SYSTEM_SCREEN_WIDTH;
        layout.width = ViewUtil.SYSTEM_SCREEN_HEIGHT;
        binding.landscapeFragmentContainer.setLayoutParams(layout);
        // Runs after the binding exists; setDuration later relies on liveLandScapeFragment being
        // set here.
        initFragment();
        return binding.getRoot();
    }


    @Override
    public tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView getLivePullVideoView() {
        return binding.pullVideoView;
    }

    @Override
    public void setDuration(long time) {
        // time is in whole seconds; multiplying by 1000 gives the milliseconds stringForTime
        // takes, e.g. 75 becomes 75000.
        binding.liveDuration.setText(TimeUtil.stringForTime(time * 1000));
        liveLandScapeFragment.setCurrentTime(TimeUtil.stringForTime(time * 1000));

    }

    @Override
    public void setViewModel(LivePullViewModel livePullViewModel) {
        binding.setViewModel(livePullViewModel);
    }

    @Override
    public void setBottomVisible(int visible) {
        binding.controller.setVisibility(visible);
    }

    @Override
    public void setOtherButtonVisible(int visible) {
        binding.back.setVisibility(visible);
        binding.share.setVisibility(visible);

    }

    @Override
    public void setLiveCountDown(long countDownTime, LiveCountDown.LiveCountDownListener liveCountDownListener, String liveImage) {
        // Hands the remaining seconds and the finish listener to the countdown widget.
        binding.liveStreamCountDownView.setRemainingTime(countDownTime, liveCountDownListener);
    }

    @Override
    public void setImageCover(String image) {
        // Sizes the background to the full screen width and the same 200dp height as the portrait
        // player before showing it.
        ViewGroup.LayoutParams ly = binding.liveStreamBackground.getLayoutParams();
        ly.width = ViewUtil.SYSTEM_SCREEN_WIDTH;
        ly.height = ViewUtil.convertDpToPixel(200);
        binding.liveStreamBackground.setLayoutParams(ly);
        binding.liveStreamBackground.setVisibility(View.VISIBLE);
        binding.liveStreamBackground.setImageUrl(image);
    }

    @Override
    public void setLiveCoverImage(String url) {
        binding.liveCover.setImageUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // Orientation is read from the hosting activity through the presenter rather than from
        // newConfig. Entering landscape hides the bottom controls, flags the view model so bound
        // views can react, and resizes the player; portrait only clears the flag and restores the
        // 200dp layout.
        if (getPresenter().father.isLandscape()) {
            LogUtil.e("LivePullFragment : onConfigurationChanged  true ");
            getPresenter().hideBottom();
            binding.getViewModel().isLandScape.set(true);
            binding.pullVideoView.setVideoViewFitParent();
            setStatusLayout(true);

        } else {
            LogUtil.e("LivePullFragment : onConfigurationChanged  false ");
            binding.getViewModel().isLandScape.set(false);
            setStatusLayout(false);
        }

    }

    /**
     * Sizes the status container and the player together: portrait uses full width by 200dp,
     * landscape hides the controller and swaps the two screen dimensions. The status container's
     * params are set back explicitly, while the player's params object is edited in place before
     * setVideoViewFitParent runs.
     */
    private void setStatusLayout(boolean isLandscape) {
        ViewGroup.LayoutParams params = binding.statusContainer.getLayoutParams();
        ViewGroup.LayoutParams videoParams = binding.pullVideoView.getLayoutParams();
        if (!isLandscape) {
            params.width = ViewUtil.SYSTEM_SCREEN_WIDTH;
            params.height = ViewUtil.convertDpToPixel(200);
            videoParams.width = ViewUtil.SYSTEM_SCREEN_WIDTH;
            videoParams.height = ViewUtil.convertDpToPixel(200);
        } else {
            binding.controller.setVisibility(View.GONE);
            params.width = ViewUtil.SYSTEM_SCREEN_HEIGHT;
            params.height = ViewUtil.SYSTEM_SCREEN_WIDTH;
            videoParams.width = ViewUtil.SYSTEM_SCREEN_HEIGHT;
            videoParams.height = ViewUtil.SYSTEM_SCREEN_WIDTH;
        }
        binding.statusContainer.setLayoutParams(params);
        binding.pullVideoView.setVideoViewFitParent();
    }


    @Override
    public void onDestroy() {
        // Releases the countdown widget before the fragment is torn down.
        binding.liveStreamCountDownView.release();
        super.onDestroy();

    }
}
