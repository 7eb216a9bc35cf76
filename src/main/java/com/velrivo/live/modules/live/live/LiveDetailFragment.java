/*
 * Fragment under the player that shows the live title and counters, a chat tab and, unless the
 * live is a replay, a document tab. It reads the live item from its host activity, which must
 * implement the ILiveContract view, and copies the fields it needs into a LiveStreamViewModel
 * bound to the layout. That model is then updated from EventBus refresh events and from praise
 * clicks sent through the chat room. Buttons let the host edit the live or start streaming;
 * starting calls the server and then opens one of two push activities.
 */
package com.velrivo.live.modules.live.live;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.AppHelper;
import com.velrivo.live.databinding.FragmentLiveDetailBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.create.CreateLiveActivity;
import com.velrivo.live.modules.live.live.chat.ChatRoomFragment;
import com.velrivo.live.modules.live.live.chat.ChatRoomMessage;
import com.velrivo.live.modules.live.live.chat.ChatRoomOperation;
import com.velrivo.live.modules.live.live.document.DocumentFragment;
import com.velrivo.live.modules.live.live.push.LivePushActivity;
import com.velrivo.live.modules.live.live.student.StudentFragment;
import com.velrivo.live.modules.live.live.tbpush.TBLivePushActivity;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.GoodView;
import com.velrivo.live.widget.adapter.home.ViewPagerAdapter;
import com.velrivo.live_framework.base.bijection.LiveFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class LiveDetailFragment extends LiveFragment {
    FragmentLiveDetailBinding dataBinding;
    String chatroomId;
    ViewPagerAdapter adapter;
    ArrayList<Fragment> fragments;
    /**
     * Child tabs, replaced on each initViewPager call; documentFragment is assigned only when the
     * live is not a replay.
     */
    ChatRoomFragment chatRoomFragment;
    StudentFragment studentFragment;
    DocumentFragment documentFragment;

    private LiveItemViewModel liveItemViewModel;
    /**
     * Created in onCreateView, so referView, which writes into it, has to run after the view
     * exists.
     */
    private LiveStreamViewModel liveStreamViewModel;
    private GoodView mGoodView;
    public static LiveDetailFragment newInstance() {
        return new LiveDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime so showMessage gets refresh events; paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-reads the live item from the host after it changed, pushes the chat room id and title
     * into the existing model, then rebuilds the tabs. Live type is not copied again, so whether
     * the document tab appears still follows the type set in onCreateView.
     */
    public void referView() {
        liveItemViewModel = ((ILiveContract.View) getActivity()).getLiveItemViewModel();
        chatroomId = liveItemViewModel.getChatroomId();
        liveStreamViewModel.setChatroomId(chatroomId);
        liveStreamViewModel.setTitle(liveItemViewModel.getTitle());
        // Rebinding the item is what makes the layout show the new title and id, since those
        // setters do not notify.
        if (dataBinding != null) {
            dataBinding.setItem(liveStreamViewModel);
        }
        initViewPager();
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This local shadows the field, which is only assigned in referView.
        LiveItemViewModel liveItemViewModel = ((ILiveContract.View) getActivity()).getLiveItemViewModel();
        chatroomId = liveItemViewModel.getChatroomId();

        liveStreamViewModel = new LiveStreamViewModel();
        liveStreamViewModel.setChatroomId(chatroomId);
        liveStreamViewModel.setTitle(liveItemViewModel.getTitle());
        // Live type must be set before initViewPager, because it decides there whether the
        // document tab is created.
        liveStreamViewModel.setLiveType(liveItemViewModel.getLiveType());

        dataBinding = FragmentLiveDetailBinding.inflate(inflater, container, false);
        dataBinding.setItem(liveStreamViewModel);

        //实例化点赞动画类
        mGoodView = new GoodView(getActivity());
        initViewPager();

        initClick();

        return dataBinding.getRoot();
    }

    /**
     * Builds a new fragment list and adapter each call. The titles array must match the list in
     * length: one title for a replay with chat only, two for chat plus document.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        // Style 1, the value FragmentStyleModel reads as vertical, is passed to every tab.
        int fragmentStyle = 1;

        // 聊天
        chatRoomFragment = ChatRoomFragment.newInstance(fragmentStyle,false);
        fragments.add(chatRoomFragment);

        adapter = new ViewPagerAdapter(getFragmentManager(),fragments);

        // 回放直播，隐藏文档Tab
        if (liveStreamViewModel.isPrebackLive()) {
            adapter.setTitles(new String[]{"互动"});
        } else {
            adapter.setTitles(new String[]{"互动", "文档"});

            documentFragment = DocumentFragment.newInstance(fragmentStyle);
            fragments.add(documentFragment);
        }

        // A limit of 3 exceeds the at most two tabs, so no tab page is torn down when swiping.
        dataBinding.liveViewPager.setOffscreenPageLimit(3);
        dataBinding.liveViewPager.setAdapter(adapter);
        dataBinding.pagerIndicator.setupWithViewPager(dataBinding.liveViewPager);
    }

    /**
     * Only logs what the host reports; the cast means the host must implement
     * LiveStreamContract.View here, not just ILiveContract.View.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (((LiveStreamContract.View) getActivity()).isLandscape()) {
            LogUtil.e("LiveDetailFragment : onConfigurationChanged  true ");
        } else {
            LogUtil.e("LiveDetailFragment : onConfigurationChanged  false ");
        }
    }

    private void initClick() {
        // throttleFirst lets the first click of each one-second window through and drops the rest,
        // so at most one praise message goes out per second.
        RxView.clicks(dataBinding.livePraiseNumber).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends a type-3 message to this chat room. The counter rises and the +1
                        // animation shows only when the server result succeeds, so a failed send
                        // leaves the count unchanged.
                        ChatRoomOperation.getInstance().sendMessage(ChatRoomMessage.creatMsg(
                                3, "点赞了", chatroomId), new Action1<HttpResult<ChatRoomMessage>>() {
                            @Override
                            public void call(HttpResult<ChatRoomMessage> chatRoomMessageHttpResult) {
                                if (chatRoomMessageHttpResult.isResult()) {
                                    liveStreamViewModel.setThumbNum(liveStreamViewModel.getThumbNum() + 1);
                                    mGoodView.setText("+1");
                                    mGoodView.show(dataBinding.livePraiseNumber);
                                }
                            }
                        });
                    }
                });

        dataBinding.editLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CreateLiveActivity.class);
                intent.putExtra("liveItemViewModel", ((ILiveContract.View) getActivity()).getLiveItemViewModel());
                // Request code 1 is what the host's onActivityResult waits for; a result code of 2
                // there makes it reload the item and call referView.
                intent.putExtra("liveStatus", 1);
                getActivity().startActivityForResult(intent, 1);
            }
        });

        dataBinding.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLive();
            }
        });
    }

    /**
     * Does nothing for an assistant. Otherwise it asks the server to start the live. On success,
     * an item with a meeting id opens TBLivePushActivity and any other item opens
     * LivePushActivity; a failed result shows the server message.
     */
    private void startLive() {
        final LiveItemViewModel liveItemViewModel = ((ILiveContract.View) getActivity()).getLiveItemViewModel();

        if (!AppHelper.getInstance().isAssistant()) {
            LiveHttpMethods.startLive(liveItemViewModel.getLiveVideoId(),
                    liveItemViewModel.getWyLiveVideoId(), null).subscribe(new Action1<HttpResult<Object>>() {
                @Override
                public void call(HttpResult<Object> objectHttpResult) {
                    if (objectHttpResult.isResult()) {
                        // A meeting id counts as absent when it is null, empty or the literal text
                        // "null".
                        if (liveItemViewModel.getMeetingId() != null && !liveItemViewModel.getMeetingId().equals("")
                                && !liveItemViewModel.getMeetingId().equals("null")) {
                            Intent intent = new Intent(getActivity(), TBLivePushActivity.class);
                            intent.putExtra("liveItemViewModel", liveItemViewModel);
                            intent.putExtra("VideoResolution", liveItemViewModel.getVideoResolution());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LivePushActivity.class);
                            intent.putExtra("liveItemViewModel", liveItemViewModel);
                            intent.putExtra("VideoResolution", liveItemViewModel.getVideoResolution());
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.toast(objectHttpResult.getMsg());
                    }
                }
            }, new HttpErrorAction1(true, true));
        }
    }

    /**
     * Runs on the main thread because it sets bound properties. Only the refresh_live_data order
     * is handled, and the praise count from the event overwrites any local +1 added by clicks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(ChatRoomOperation.ShowEvent showEvent) {
        if ("refresh_live_data".equals(showEvent.order)) {
            liveStreamViewModel.setOnlineNum(showEvent.onlineCount);
            liveStreamViewModel.setThumbNum(showEvent.praiseCount);
        }
    }
}
