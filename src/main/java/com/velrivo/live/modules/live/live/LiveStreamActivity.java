/*
 * Hosts a live session, with a player area on top and LiveDetailFragment below, and takes the live
 * item from the intent or from saved state. A replay gets a VideoPlayFragment as player, and any
 * other live a LivePullFragment. A landscape flag hides the detail pane and status bar and
 * stretches the player, and back press returns to portrait before closing. It also builds share
 * arguments for ShareBoardDialogFragment and, after the edit screen returns, hands the new item to
 * the detail and pull fragments.
 */
package com.velrivo.live.modules.live.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityLiveSteamBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.live.play.VideoPlayFragment;
import com.velrivo.live.modules.live.live.pull.LivePullFragment;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.manager.ShareManager;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.dialog.ShareBoardDialogFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

@SuppressWarnings({"ResourceType", "unchecked"})
@RequiresPresenter(LiveStreamPresenter.class)
public class LiveStreamActivity extends LiveBaseActivity<LiveStreamPresenter, ActivityLiveSteamBinding>
        implements LiveStreamContract.View {
    // Read by onBackPressed and, through isLandscape, by LiveDetailFragment.
    private boolean isLandscape;    // 是否是横屏模式;

    public LiveItemViewModel liveItemViewModel;


    // Last requested orientation, changed together with isLandscape.
    private int ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;   //默认为竖屏

    public LiveDetailFragment liveDetailFragment;
    public LivePullFragment livePullFragment;
    public VideoPlayFragment videoPlayFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh start reads the item from the intent; a recreation reads the copy written in
        // onSaveInstanceState.
        if (getIntent() != null && savedInstanceState == null) {
            liveItemViewModel = (LiveItemViewModel) getIntent().getSerializableExtra("liveItemViewModel");
        } else {
            liveItemViewModel = (LiveItemViewModel) savedInstanceState.getSerializable("liveItemViewModel");
        }

        setBindingView(R.layout.activity_live_steam);

        FragmentTransaction transaction;
        // After a restore, the container may hold a fragment of another class. The cast failure is
        // caught and every existing fragment is removed, so the block below rebuilds both panes.
        try {
            liveDetailFragment = (LiveDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        } catch (ClassCastException e) {
            liveDetailFragment = null;
            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    transaction.remove(f);
                }
                transaction.commitAllowingStateLoss();
            }
        }

        // Both panes are created only when no detail fragment was found. On a normal restore the
        // fragment manager keeps the old ones, and livePullFragment and videoPlayFragment stay
        // null.
        if (liveDetailFragment == null) {
            liveDetailFragment = LiveDetailFragment.newInstance();

            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, liveDetailFragment);

            // A replay gets the video player, sized to the 200 dp portrait height right away; any
            // other type gets the pull player with no arguments.
            if (liveItemViewModel.getLiveType() == L.STATUS_PREBACK_LIVE) {//回放
                videoPlayFragment = VideoPlayFragment.newInstance();
                changeVideoPlayFragmentToProtrait();
                transaction.replace(R.id.fragment_player_container, videoPlayFragment);

            } else {
                livePullFragment = LivePullFragment.newInstance(null);
                transaction.replace(R.id.fragment_player_container, livePullFragment);
            }

            transaction.commitAllowingStateLoss();
        }
        LogUtil.e("LiveStreamActivity : onCreate3");
    }

    // The status bar and detail pane are hidden before the player container is stretched to full
    // size and landscape is requested.
    public void toLandscape() {
        hideStatusBar();
        isLandscape = true;
        dataBinding.fragmentContainer.setVisibility(View.GONE);
        this.ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        changeVideoPlayFragmentToLandScape();
        setRequestedOrientation(this.ORIENTATION);
    }

    // Reverses toLandscape: the status bar and detail pane return, the player goes back to 200 dp
    // tall, and the video player's icon is reset.
    public void toProtrait() {
        showStatusBar();
        isLandscape = false;
        dataBinding.fragmentContainer.setVisibility(View.VISIBLE);
        this.ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        changeVideoPlayFragmentToProtrait();

        setRequestedOrientation(this.ORIENTATION);
    }

    public void changeVideoPlayFragmentToProtrait() {
        ViewGroup.LayoutParams layoutParams = dataBinding.fragmentPlayerContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 200 dp is converted to pixels for the current density.
        layoutParams.height = ViewUtil.convertDpToPixel(200);
        dataBinding.fragmentPlayerContainer.setLayoutParams(layoutParams);

        if (videoPlayFragment != null) {
            videoPlayFragment.setScreenPlusIcon();
        }
    }

    public void changeVideoPlayFragmentToLandScape() {
        ViewGroup.LayoutParams layoutParams = dataBinding.fragmentPlayerContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dataBinding.fragmentPlayerContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void switchScreen() {
        // Chooses the opposite of the current mode; both target methods also set the flag
        // themselves.
        if (isLandscape) {
            isLandscape = false;
            toProtrait();
        } else {
            isLandscape = true;
            toLandscape();
        }
    }

    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    @Override
    public LiveItemViewModel getLiveItemViewModel() {
        return liveItemViewModel;
    }

    @Override
    public void share(String viewCount, String praiseCount) {
        // With a QR URL the share is an image of that code. Otherwise it is a web page with the
        // cover image, title, a description built from the anchor name and the passed view and
        // praise counts, and a URL made of HttpService.BASE_URL plus a path ending in the live id.
        // Orientation is added only in landscape.
        Bundle data = new Bundle();
        data.putString("liveId", liveItemViewModel.getLiveVideoId());
        LogUtil.e("20161219 : " + liveItemViewModel.getLiveVideoId() + "------------- " + liveItemViewModel.getQrUrl());
        if (liveItemViewModel.getQrUrl() != null) {
            data.putInt("type", ShareManager.SHARE_TYPE_IMAGE);
            data.putString("imageUrl", liveItemViewModel.getQrUrl());
        } else {
            data.putInt("type", ShareManager.SHARE_TYPE_WEBPAGE);
            data.putString("imageUrl", liveItemViewModel.getImageUrl());
            data.putString("title", liveItemViewModel.getTitle());
            data.putString("describe", getString(R.string.live_share_text, liveItemViewModel.getAnchor(), viewCount, praiseCount));
            data.putString("url", HttpService.BASE_URL + "school/videoLive/liveStart/" + liveItemViewModel.getLiveVideoId());
        }

        if (isLandscape()) {
            data.putInt("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The dialog is newly built on each call, so isAdded is false here and the dialog is shown
        // every time.
        ShareBoardDialogFragment shareBoardDialogFragment = new ShareBoardDialogFragment();
        shareBoardDialogFragment.setArguments(data);
        if (!shareBoardDialogFragment.isAdded()) {
            shareBoardDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    private void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clearing FLAG_FULLSCREEN with and-not leaves the other window flags as they were.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    private void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving the item lets onCreate restore it after the activity is recreated.
        outState.putSerializable("liveItemViewModel", liveItemViewModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the edit started from LiveDetailFragment, and only result 2 carries a
        // changed item. The field must be replaced first, because referView reads it back through
        // getLiveItemViewModel.
        if (requestCode == 1 && resultCode == 2) {
            liveItemViewModel = (LiveItemViewModel) data.getSerializableExtra("liveItemViewModel");

            if (liveDetailFragment != null) {
                liveDetailFragment.referView();
            }
            if (livePullFragment != null) {
                livePullFragment.getPresenter().freshData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.e("onBackPressed " + isLandscape);
        // In landscape, back first returns to portrait, and only a second press finishes.
        if (isLandscape) {
            switchScreen();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        liveItemViewModel = (LiveItemViewModel) getIntent().getSerializableExtra("liveItemViewModel");
    }
}
