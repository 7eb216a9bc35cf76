/*
 * Draws the landscape overlay shown during a live push. The presenter owns an
 * OutLandScapeViewModel and gives it to this fragment, which binds it to the layout. Counters
 * arrive as EventBus ShowEvents, for which the fragment is registered from onCreate until
 * onDestroy; each event updates the view model and the tip view. Button clicks are turned into
 * RxView streams and forwarded to the presenter's actions. The host calls setters that toggle
 * full-screen flags, camera icon visibility, clock, network status and the push-style label. A
 * ChatRoomFragment is hosted as a child in chat_containerss.
 */
package com.velrivo.live.modules.live.landscapelayout;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentOutLandScapeBinding;
import com.velrivo.live.modules.live.live.chat.ChatRoomFragment;
import com.velrivo.live.modules.live.live.chat.ChatRoomOperation;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(OutLandScapePresenter.class)
public class OutLandScapeFragment extends LiveFragment<OutLandScapePresenter> implements OutLandScapeContract.View {
    FragmentOutLandScapeBinding dataBinding;

    private ChatRoomFragment chatRoomFragment;

    /**
     * Each refresh event inserts three new entries at indices 0 to 2. The list therefore grows by
     * three per event, with the latest praise, online and reward values at its head.
     */
    private List<String> tips = new ArrayList<>();

    public static OutLandScapeFragment newInstance() {
        OutLandScapeFragment fragment = new OutLandScapeFragment();
        Bundle data = new Bundle();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = FragmentOutLandScapeBinding.inflate(inflater, container, false);
        // The presenter is bound before the click wiring, which calls getPresenter for each
        // button's action.
        dataBinding.setViewPresenter(getPresenter());
        initClick();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        try {
            // Reuses a chat fragment already in the container, for example one restored by the
            // child FragmentManager.
            chatRoomFragment = (ChatRoomFragment) getChildFragmentManager().findFragmentById(R.id.chat_containerss);
        } catch (ClassCastException e) {
            // The container held a fragment of another type. Every child fragment is removed so
            // that a fresh chat fragment can be added below.
            chatRoomFragment = null;
            if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (Fragment f : getChildFragmentManager().getFragments()) transaction.remove(f);
                transaction.commitAllowingStateLoss();
            }
        }
        if (chatRoomFragment == null) {
            chatRoomFragment = ChatRoomFragment.newInstance(2, false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.chat_containerss, chatRoomFragment);
            // commitAllowingStateLoss lets the commit go through even if the fragment's state has
            // already been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(ChatRoomOperation.ShowEvent showEvent) {
        // Only the refresh_live_data order is handled. Other ShowEvent orders are ignored by this
        // fragment.
        if ("refresh_live_data".equals(showEvent.order)) {
            getPresenter().getOutLandScapeViewModel().praiseNum.set(String.valueOf(showEvent.praiseCount));
            getPresenter().getOutLandScapeViewModel().onLineNum.set(String.valueOf(showEvent.onlineCount));
            getPresenter().getOutLandScapeViewModel().rewardAmount.set(String.valueOf(showEvent.rewardAmount));
            tips.add(0, String.valueOf(showEvent.praiseCount));
            tips.add(1, String.valueOf(showEvent.onlineCount));
            tips.add(2, String.valueOf(showEvent.rewardAmount));
            dataBinding.tipView.setTipList(tips);
        }
    }

    /**
     * This and the next two getters return null until the first refresh event, because the view
     * model fields start empty.
     */
    public String getPraiseCount() {
        return getPresenter().getOutLandScapeViewModel().praiseNum.get();
    }

    public String getOnlineCount() {
        return getPresenter().getOutLandScapeViewModel().onLineNum.get();
    }

    public String getRewardAmount() {
        return getPresenter().getOutLandScapeViewModel().rewardAmount.get();
    }

    /**
     * throttleFirst(0) lets every click through, while the push-style button drops repeat taps
     * within one second. If one binding throws, the catch ends the method, so buttons after it
     * stay unwired.
     */
    private void initClick() {
        try {
            //切换前置/后置摄像头按钮
            RxView.clicks(dataBinding.getRoot().findViewById(R.id.live_camera_icon)).throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().reversalClick());

            //切换直播流
            RxView.clicks(dataBinding.getRoot().findViewById(R.id.live_push_style_button)).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(getPresenter().livePushStyleClick());

            //分享
            RxView.clicks(dataBinding.getRoot().findViewById(R.id.live_landscape_share_button)).throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().shareClick());
            //关闭直播
            RxView.clicks(dataBinding.getRoot().findViewById(R.id.live_landscape_close_button)).throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().closeClick());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setViewModel(OutLandScapeViewModel model) {
        // Called from the presenter's onCreateView. The setters below that use
        // dataBinding.getViewModel() depend on this having run first.
        dataBinding.setViewModel(model);
    }


    public void setIsScreenFull(boolean isScreenFull) {
        dataBinding.getViewModel().isFullScreen.set(isScreenFull);
    }

    public void setIsLiveVideoScreenFull(boolean isFull) {
        dataBinding.getViewModel().isLiveVideoFullScreen.set(isFull);
    }


    public void setIsShowCameraIcon(boolean isShowCameraIcon) {
        if (isShowCameraIcon) {
            dataBinding.liveCameraIcon.setVisibility(View.VISIBLE);
        } else {
            dataBinding.liveCameraIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCurrentTime(final String currentTime) {
        try {
            // Posts the update to the UI thread so callers on other threads can set the clock. If
            // getActivity() is null, the call throws and the exception is only printed.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPresenter().getOutLandScapeViewModel().currentTime.set(currentTime);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNetworkInfo(int networkStatus, String speed) {
        try {
            // networkStatus is used directly as a drawable resource id for the status icon. Any
            // failure here is swallowed without logging.
            getPresenter().getOutLandScapeViewModel().currentNetwork.set(speed);
            ((ImageView) dataBinding.getRoot().findViewById(R.id.network_status)).setImageResource(networkStatus);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Maps the layout index 0 to 9 onto a button label. For example, 2 shows "P6". Any other value
     * leaves the current label unchanged.
     */
    public void setPText(int liveLayout){
        switch (liveLayout) {
            case 0:
                dataBinding.livePushStyleButton.setText("P10");
                break;
            case 1:
                dataBinding.livePushStyleButton.setText("P9");
                break;
            case 2:
                dataBinding.livePushStyleButton.setText("P6");
                break;
            case 3:
                dataBinding.livePushStyleButton.setText("P8");
                break;
            case 4:
                dataBinding.livePushStyleButton.setText("P7");
                break;
            case 5:
                dataBinding.livePushStyleButton.setText("P5");
                break;
            case 6:
                dataBinding.livePushStyleButton.setText("P4");
                break;
            case 7:
                dataBinding.livePushStyleButton.setText("P1");
                break;
            case 8:
                dataBinding.livePushStyleButton.setText("P3");
                break;
            case 9:
                dataBinding.livePushStyleButton.setText("P2");
                break;
        }
    }
}
