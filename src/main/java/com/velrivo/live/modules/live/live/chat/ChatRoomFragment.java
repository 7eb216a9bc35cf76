/*
 * Shows a live chat room as a scrolling message list, with a pull-down that fetches history and a
 * question panel the presenter can switch in. Message state lives in the ChatRoomOperation object,
 * and this fragment hands it the adapter, the list view and the refresh view. A primary instance
 * initialises the operation for the chat room id and joins or leaves the room on resume and pause.
 * A copy instance (isCopyOne) only attaches its views to the operation. Clicks on the input areas
 * and buttons are throttled and passed to handlers that the presenter builds.
 */
package com.velrivo.live.modules.live.live.chat;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.AnswerInfoDTO;
import com.velrivo.live.data.remote.dto.live.QuestionInfoDTO;
import com.velrivo.live.databinding.FragmentChatRoomBinding;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live.utils.springview.widget.LoadMoreHeader;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.widget.fullListView.NestFullListViewAdapter;
import com.velrivo.live.widget.fullListView.NestFullViewHolder;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RequiresPresenter(ChatRoomPresenter.class)
public class ChatRoomFragment extends LiveFragment<ChatRoomPresenter> implements ChatRoomContract.View {
    /**
     * Style code read from the arguments or the saved state; 1 holds only until onCreateView reads
     * the real value.
     */
    private int fragmentStyle = 1;
    FragmentChatRoomBinding dataBinding;
    private FragmentStyleModel fragmentStyleModel;
    /**
     * When true, the fragment attaches with addToChatRoom instead of initialising the operation,
     * and it skips the join and exit calls in onResume and onPause.
     */
    boolean isCopyOne;
    private String chatroomId;
    LiveChatAdapter chatRoomAdapter;
    /**
     * Set from chatRoomOperation.getDatas() and given to the adapter; a copy instance uses its
     * size to scroll to the last message.
     */
    private List<ChatRoomMessage> list;
    /**
     * Taken from the static getInstance; the refresh listener also calls getInstance to load
     * history.
     */
    private final ChatRoomOperation chatRoomOperation = ChatRoomOperation.getInstance();
    /**
     * Rows for the question panel; showQuestLayout clears and refills it on every call.
     */
    private final List<AnswerInfoDTO> questAnswerList = new ArrayList<>();

    /**
     * Stores both values in the arguments bundle, which onCreateView reads on a first creation;
     * the chat room id is not passed here but fetched from the host activity.
     */
    public static ChatRoomFragment newInstance(int fragmentStyle, boolean isCopyOne) {
        ChatRoomFragment chatRoomFragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentStyle", fragmentStyle);
        bundle.putBoolean("isCopyOne", isCopyOne);
        chatRoomFragment.setArguments(bundle);
        return chatRoomFragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the operation's message data once this fragment's views are torn down.
        chatRoomOperation.clearMessageData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the primary instance leaves the room when paused, so pausing a copy does not change
        // room membership.
        if (!isCopyOne) {
            LogUtil.e(getClass().getName() + "20161214 : onPause" + fragmentStyle);
            chatRoomOperation.existChatRoom();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rejoins on every resume, pairing with the exit in onPause; a copy never joins.
        if (!isCopyOne) {
            LogUtil.e(getClass().getName() + "20161214 : onResume" + fragmentStyle);
            chatRoomOperation.joinChatRoom();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the three values that onCreateView reads back, so a recreated fragment keeps its
        // chat room id without casting the activity again.
        outState.putBoolean("isCopyOne",isCopyOne);
        outState.putString("chatroomId",chatroomId);
        outState.putInt("fragmentStyle",fragmentStyle);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no saved state, the values come from the arguments and the activity, which must
        // implement ILiveContract.View or the cast throws ClassCastException; after recreation
        // they come from onSaveInstanceState.
        if (null == savedInstanceState) {
            isCopyOne = getArguments().getBoolean("isCopyOne");
            chatroomId = ((ILiveContract.View) getActivity()).getLiveItemViewModel().getChatroomId();
            fragmentStyle = getArguments().getInt("fragmentStyle");
        } else {
            isCopyOne = savedInstanceState.getBoolean("isCopyOne");
            chatroomId = savedInstanceState.getString("chatroomId");
            fragmentStyle = savedInstanceState.getInt("fragmentStyle");
        }

        fragmentStyleModel = new FragmentStyleModel(fragmentStyle);
        dataBinding = FragmentChatRoomBinding.inflate(inflater, container, false);
        dataBinding.setViewModel(fragmentStyleModel);
        // Must run after chatroomId is set, because each click handler is built once, here, with
        // the id passed in.
        initClick();
        list = chatRoomOperation.getDatas();
        // Only the top edge can be pulled, and the header follows the drag; a release calls
        // onRefresh, which asks the operation for older messages.
        dataBinding.refreshView.setGive(SpringView.Give.TOP);
        dataBinding.refreshView.setType(SpringView.Type.FOLLOW);
        dataBinding.refreshView.setHeader(new LoadMoreHeader());
        dataBinding.refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                ChatRoomOperation.getInstance().getHistoryMessage();
            }
            @Override
            public void onLoadmore() {
                LogUtil.e("");
            }
        });
        chatRoomAdapter = new LiveChatAdapter(getActivity(), list, fragmentStyleModel, getPresenter());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        dataBinding.recyclerView.setAdapter(chatRoomAdapter);
        // A copy hooks its adapter and views into the running operation and then scrolls to the
        // newest message. The scroll is posted so it runs after the list has been laid out with
        // the adapter; with 30 messages, for example, it scrolls to position 29.
        if (isCopyOne){
            chatRoomOperation.addToChatRoom(chatRoomAdapter, dataBinding.recyclerView, dataBinding.refreshView);
            dataBinding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    dataBinding.recyclerView.scrollToPosition(list.size()-1);
                }
            });

        }else{
            // The primary instance starts the operation for this chat room id with its own adapter
            // and views.
            chatRoomOperation.initChatRoomOperation(chatroomId, chatRoomAdapter, dataBinding.recyclerView, dataBinding.refreshView);
        }
        LogUtil.e("onConfigurationChanged  onCreateView");
        return dataBinding.getRoot();
    }

    private void initClick() {
        // throttleFirst lets the first click through and drops further clicks for the next second,
        // so a double tap fires the handler only once.
        RxView.clicks(dataBinding.chatLayout)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(getPresenter().chatClick(getFragmentManager(), chatroomId, false));
        // The emoji icon uses the same handler as the chat areas, but with isEmojiInput set to
        // true.
        RxView.clicks(dataBinding.ivEmojiInput)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(getPresenter().chatClick(getFragmentManager(), chatroomId, true));
        RxView.clicks(dataBinding.chatLayout2)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(getPresenter().chatClick(getFragmentManager(), chatroomId, false));
        RxView.clicks(dataBinding.closeQuest)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(getPresenter().closeQuestClick());
        RxView.clicks(dataBinding.iconShare)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(getPresenter().shareClick());

    }

    @Override
    public void showQuestLayout() {
        // Hides the chat area and the list and shows the question panel, bound to a new
        // QuestionInfoDTO with three new AnswerInfoDTO rows.
        dataBinding.chatFrameLayout.setVisibility(View.GONE);
        dataBinding.refreshView.setVisibility(View.GONE);
        dataBinding.questLayout.setVisibility(View.VISIBLE);

        QuestionInfoDTO questionInfo = new QuestionInfoDTO();
        dataBinding.setItem(questionInfo);
        // Clearing first keeps the panel at three rows across repeated calls, since the list field
        // outlives each call.
        questAnswerList.clear();
        questAnswerList.add(new AnswerInfoDTO());
        questAnswerList.add(new AnswerInfoDTO());
        questAnswerList.add(new AnswerInfoDTO());
        // A new adapter is built on every call; each row inflates item_quest_child through data
        // binding.
        NestFullListViewAdapter questAnswerAdapter = new NestFullListViewAdapter<AnswerInfoDTO>(getActivity(), R.layout.item_quest_child, questAnswerList) {
            @Override
            public NestFullViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                ViewDataBinding itemDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_quest_child, parent, false);
                return new NestFullViewHolder(itemDataBinding);
            }

            @Override
            public void onBind(int pos, AnswerInfoDTO answerInfo, NestFullViewHolder holder) {
                // binding variable ids: 43 is the answer item, 102 is the style view model
                holder.getDataBinding().setVariable(43, answerInfo);
                LogUtil.e("info name="+answerInfo.getName());
                holder.getDataBinding().setVariable(102, fragmentStyleModel);
                // Applies the bindings now rather than on the next frame, so each row shows its
                // answer and style as soon as it is bound.
                holder.getDataBinding().executePendingBindings();
            }
        };
        dataBinding.itemAnswer.setAdapter(questAnswerAdapter);
    }

    @Override
    public void closeQuestLayout() {
        // Reverses the visibility changes made by showQuestLayout; the question adapter and its
        // rows stay in place until the next showQuestLayout.
        dataBinding.chatFrameLayout.setVisibility(View.VISIBLE);
        dataBinding.refreshView.setVisibility(View.VISIBLE);
        dataBinding.questLayout.setVisibility(View.GONE);
    }
}
