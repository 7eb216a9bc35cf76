/*
 * Builds the landscape overlay for a live push. It hosts a chat panel and a lazily created
 * document panel as child fragments, and it forwards its buttons to LiveLandScapePresenter through
 * RxView click streams. Praise count, online count, time and network state come from the
 * presenter's view model. It listens on EventBus from onCreate to onDestroy for live-data refresh
 * events. The two factories decide whether the chat is a copy and whether pinch scaling zooms the
 * host's camera.
 */
package com.velrivo.live.modules.live.live.landscape;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentLiveLandscapeBinding;
import com.velrivo.live.modules.live.live.chat.ChatRoomFragment;
import com.velrivo.live.modules.live.live.chat.ChatRoomOperation;
import com.velrivo.live.modules.live.live.document.DocumentFragment;
import com.velrivo.live.modules.live.live.push.LivePushActivity;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.views.live.VerticalScrollView;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(LiveLandScapePresenter.class)
public class LiveLandScapeFragment extends LiveFragment<LiveLandScapePresenter> implements
        LandScapeContract.View {
    /**
     * This is set in onCreateView, so setViewModel, setNetworkInfo and initClick only work once
     * the view has been inflated.
     */
    FragmentLiveLandscapeBinding binding;
    private ChatRoomFragment chatRoomFragment;
    private DocumentFragment documentFragment;

    /**
     * In these arguments, isCopy true is passed on to the chat fragment and isNeedScale false
     * turns pinch zoom off.
     */
    public static LiveLandScapeFragment newInstance() {
        final LiveLandScapeFragment fragment = new LiveLandScapeFragment();
        final Bundle data = new Bundle();
        data.putBoolean("isCopy", true);
        data.putBoolean("isNeedScale", false);
        fragment.setArguments(data);
        return fragment;

    }

    /**
     * The arguments are the opposite of newInstance: the chat is not a copy and pinch scaling is
     * on.
     */
    public static LiveLandScapeFragment newInstanceWithNoCopy() {
        final LiveLandScapeFragment fragment = new LiveLandScapeFragment();
        final Bundle data = new Bundle();
        data.putBoolean("isCopy", false);
        data.putBoolean("isNeedScale", true);
        fragment.setArguments(data);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers here and unregisters in onDestroy. It therefore receives events
        // for its whole lifetime, even while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentLiveLandscapeBinding.inflate(inflater, container, false);

        binding.setPresenter(getPresenter());
        // initClick and initView both look up views inside binding, so they must run after
        // inflation.
        initClick();
        initView();
        binding.container.setOnScaleListener(new VerticalScrollView.OnScaleListener() {
            @Override
            public void onScale(double zoom) {
                // Zoom only works when the host is LivePushActivity. Any other host makes the cast
                // throw, and that exception is caught and printed.
                try {
                    ((LivePushActivity) getActivity()).zoomCamera(zoom);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return binding.getRoot();
    }

    private void initView() {
        // The chat panel is 280 dp wide and the SYSTEM_SCREEN_WIDTH value minus 70 dp tall. It
        // sits below the praise row, aligned with the start of the member row, with a 30 dp top
        // margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewUtil.convertDpToPixel(280),
                ViewUtil.SYSTEM_SCREEN_WIDTH - ViewUtil.convertDpToPixel(70));
        layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.member_layout);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.praise_layout);
        layoutParams.setMargins(0, ViewUtil.convertDpToPixel(30), 0, 0);
        binding.getRoot().findViewById(R.id.chat_container).setLayoutParams(layoutParams);

        try {
            // After a restore, chat_container may already hold a fragment. If that fragment is not
            // a ChatRoomFragment, the cast fails and every child fragment is removed so that a
            // fresh chat can be added.
            chatRoomFragment = (ChatRoomFragment) getChildFragmentManager().findFragmentById(R.id.chat_container);
        } catch (ClassCastException e) {
            //获取类型错误
            chatRoomFragment = null;
            if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
                //不为空，先移除fragment
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    transaction.remove(f);
                }
                transaction.commitAllowingStateLoss();
            }
        }
        // A restored ChatRoomFragment is reused. Only a missing one is created, with mode 2 and
        // the isCopy argument.
        if (chatRoomFragment == null) {
            //为空才去创建
            chatRoomFragment = ChatRoomFragment.newInstance(2, getArguments().getBoolean("isCopy"));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.chat_container, chatRoomFragment);
            transaction.commitAllowingStateLoss();
        }
        // A missing argument defaults to true, so a fragment built without either factory allows
        // scaling.
        boolean isNeedScale = getArguments().getBoolean("isNeedScale", true);
        binding.container.setNeedScale(isNeedScale);
    }


    private void initClick() {
        // All seven bindings share one try, so an exception on one button leaves every button
        // after it unbound. A 0-second throttle lets every click through. Camera switching passes
        // only one click per 2 seconds.
        try {
            RxView.clicks(binding.getRoot().findViewById(R.id.live_landscape_doc_button))
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().documentClick());
            RxView.clicks(binding.getRoot().findViewById(R.id.live_landscape_question_button))
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().questionClick());
            RxView.clicks(binding.getRoot().findViewById(R.id.live_landscape_chat_button))
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().chatClick());
            RxView.clicks(binding.getRoot().findViewById(R.id.live_landscape_switch_front_button))
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(getPresenter().reversalClick());
            RxView.clicks(binding.getRoot().findViewById(R.id.live_landscape_share_button))
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().shareClick());
            RxView.clicks(binding.getRoot().findViewById(R.id.live_landscape_close_button))
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().closeClick());
            RxView.clicks(binding.getRoot().findViewById(R.id.live_landscape_scale_button))
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(getPresenter().scaleClick());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setViewModel(LiveLandScapeViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(ChatRoomOperation.ShowEvent showEvent) {
        // Only the refresh_live_data order is handled. It stores the event's praise and online
        // counts in the view model as strings, which getPraiseCount and getOnlineCount read back.
        if ("refresh_live_data".equals(showEvent.order)) {
            getPresenter().getLiveLandScapeViewModel().praiseNum.set(String.valueOf(showEvent.praiseCount));
            getPresenter().getLiveLandScapeViewModel().onLineNum.set(String.valueOf(showEvent.onlineCount));
        }
    }

    public String getPraiseCount() {
        return getPresenter().getLiveLandScapeViewModel().praiseNum.get();
    }

    public String getOnlineCount() {
        return getPresenter().getLiveLandScapeViewModel().onLineNum.get();
    }

    @Override
    public void chatChanged() {
        // This relies on chatRoomFragment having been set in initView. The document panel is
        // hidden only if it was ever created.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (documentFragment != null) {
            transaction.hide(documentFragment);
        }
        transaction.show(chatRoomFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void questionChanged() {

    }

    @Override
    public void documentChanged() {


        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // The document panel is created and added on the first switch only. Later switches just
        // toggle which panel is visible.
        if (documentFragment == null) {
            documentFragment = DocumentFragment.newInstance(2);
            transaction.replace(R.id.document_container, documentFragment);
        }
        transaction.hide(chatRoomFragment);
        transaction.show(documentFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setCurrentTime(final String currentTime) {
        try {
            // The view model update is posted to the UI thread, so callers may report the time
            // from another thread. If the fragment is detached, getActivity returns null and the
            // resulting exception is caught.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPresenter().getLiveLandScapeViewModel().currentTime.set(currentTime);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void chatHide() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // chatHide and documentHide skip panels that were never created, but they still commit a
        // transaction, which may then be empty.
        if (chatRoomFragment != null) {
            transaction.hide(chatRoomFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void documentHide() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (documentFragment != null) {
            transaction.hide(documentFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setNetworkInfo(int status, String text) {
        try {
            // status is used as an image resource id for the network icon, and text becomes the
            // network label in the view model.
            getPresenter().getLiveLandScapeViewModel().currentNetwork.set(text);
            ((ImageView) binding.getRoot().findViewById(R.id.network_status)).setImageResource(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setLivePushPauseStatus(boolean result) {
        getPresenter().getLiveLandScapeViewModel().isPause.set(result);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
