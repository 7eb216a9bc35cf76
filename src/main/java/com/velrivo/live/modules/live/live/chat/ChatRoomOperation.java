/*
 * Keeps the shared list of chat messages that one or more chat RecyclerViews display, polls the
 * server for new messages every REFRESH_TIME ms and loads older history pages on request. Poll and
 * history results are processed as TaskQueue tasks. New messages are merged into receiveList,
 * filtered against what is already shown, and then released one at a time by the showMessage
 * runnable. Each released batch is posted as a ShowEvent, and the main-thread subscriber applies
 * it to datas and refreshes every registered adapter. The expected order is initChatRoomOperation,
 * then addToChatRoom for any extra views, then joinChatRoom to register and start polling,
 * existChatRoom to stop, and clearMessageData to drop all views and messages.
 */
package com.velrivo.live.modules.live.live.chat;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.data.remote.dto.live.ChatRoomMessageDTO;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.live.document.DocumentFragment;
import com.velrivo.live.utils.event.live.LivingEvent;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.TaskQueue;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class ChatRoomOperation {
	/**
	 * Delay in ms between two polls, and also the time window that a large backlog of queued
	 * messages is spread over.
	 */
	public static final int REFRESH_TIME = 5000;
	public static final int CLEAR_PAGE = 5;
	public static final int DEFAULT_SHOW_TIME = 20;
	public static final int MESSAGE_LIMIT = 400;
	public static final int PAGE_SIZE = 20;
	public static final String TAG = "ChatRoomOperation";
	public static final String SHOW_TAG = "showTask";
	/**
	 * Holder idiom: the single instance is created when this holder class is first initialized,
	 * normally on the first getInstance call.
	 */
	public static class ChatRoomOperationHolder {
		public static final ChatRoomOperation sInstance = new ChatRoomOperation();
	}

	/**
	 * Backing list for every registered adapter; showMessage adds to and removes from it, and
	 * clearMessageData empties it.
	 */
	private final List<ChatRoomMessage> datas = new ArrayList<>();
	/**
	 * Messages fetched but not yet shown; each run of the show task drains them one at a time,
	 * except the first poll, which shows them all at once.
	 */
	private final List<ChatRoomMessage> receiveList = new ArrayList<>();
	private final List<RecyclerView.Adapter> chatAdapters = new ArrayList<>();
	private final List<RecyclerView> messageListViews = new ArrayList<>();
	private final List<SpringView> refreshViews = new ArrayList<>();
	private final Handler handler = new Handler();
	private final TaskQueue taskQueue = TaskQueue.getDefault();
	/**
	 * Posts the display step to the task queue so it runs in sequence with the tasks that resolve
	 * poll and history results.
	 */
	private final Runnable showMessage = new Runnable() {
		@Override
		public void run() {
			taskQueue.postTask(getShowMessageTask());
		}
	};
	private final Runnable getLastestMessage = new Runnable() {
		@Override
		public void run() {
			getLastestMessage();
		}
	};
	/**
	 * True until the first successful poll; that first batch is shown immediately instead of one
	 * by one.
	 */
	private boolean isFirst;
	/**
	 * Set while the room has been left; getLastestMessageDelay schedules no poll while it is true.
	 */
	private boolean isExist;
	private boolean autoSendLastDocumentAction;
	/**
	 * Lowest page loaded so far; getHistoryMessage requests historyPage - 1, and a value above 1
	 * means older pages remain.
	 */
	private int historyPage;
	private String chatroomId;
	/**
	 * Delay in ms between showing two queued messages.
	 */
	private int showDuration;
	/**
	 * Page number returned by the last poll and sent back on the next one; 0 means nothing is sent
	 * (empty string).
	 */
	private int currentMaxPage;

	public static ChatRoomOperation getInstance() {
		return ChatRoomOperationHolder.sInstance;
	}

	/**
	 * The room id is replaced, but the views are appended, so views from an earlier room stay
	 * registered until clearMessageData runs.
	 */
	public void initChatRoomOperation(String chatroomId, RecyclerView.Adapter adapter, RecyclerView recyclerView, SpringView refreshView) {
		this.chatroomId = chatroomId;
		chatAdapters.add(adapter);
		messageListViews.add(recyclerView);
		refreshViews.add(refreshView);
		currentMaxPage = 0;
		isFirst = true;
	}

	public void addToChatRoom(RecyclerView.Adapter adapter, RecyclerView recyclerView, SpringView refreshView) {
		chatAdapters.add(adapter);
		messageListViews.add(recyclerView);
		refreshViews.add(refreshView);
	}

	public List<ChatRoomMessage> getDatas() {
		return datas;
	}

	/**
	 * The task carries SHOW_TAG so that stopShowMessage can cancel it. Each run shows the head of
	 * receiveList and schedules itself again after showDuration, and the chain ends when the list
	 * is empty; at 20 ms, 10 queued messages take about 200 ms.
	 */
	private TaskQueue.SimpleTask getShowMessageTask() {
		return new TaskQueue.SimpleTask(SHOW_TAG) {
			@Override
			public void run() {
				if (!receiveList.isEmpty()) {
					ShowEvent showEvent = new ShowEvent().addMessage(receiveList.get(0));
					receiveList.remove(0);
					EventBus.getDefault().post(showEvent);
					handler.postDelayed(showMessage, showDuration);
				}
			}
		};
	}

	/**
	 * Matches are collected first and removed afterwards, so the list is not modified while the
	 * loop walks it; isDec only changes the direction in which datas is scanned.
	 */
	private void filterReceiveMessage(boolean isDec, List<ChatRoomMessage> list) {
		List<ChatRoomMessage> removeList = new ArrayList<>();
		for (int i = 0, size = QUtil.getSize(list); i < size; i++) {
			ifFilterMessage(list.get(i), removeList, isDec);
		}
		list.removeAll(removeList);
	}

	/**
	 * When enabled, sends the current document page as a type 7 message unless the fetched batch
	 * already carries one.
	 */
	private void sendLastDocumentAction(List<ChatRoomMessage> list) {
		if (autoSendLastDocumentAction && isNeedSendLastDocumentAction(list) && DocumentFragment.currentPage != null) {
			LiveDocumentAction action = LiveDocumentAction.getLiveDocumentAction(DocumentFragment.currentPage);
			getInstance().sendMessage(ChatRoomMessage.creatMsg(7, action.getJsonString(), chatroomId));
		}
	}

	/**
	 * Returns false only for a batch of 1 to 19 messages that contains a type 7. An empty batch,
	 * or a batch of 20 or more, returns true even if it contains a type 7.
	 */
	private boolean isNeedSendLastDocumentAction(List<ChatRoomMessage> list) {
		int size = QUtil.getSize(list);
		if (size >= 1 && size < PAGE_SIZE) {
			for (int i = 0; i < size; i++) {
				if (list.get(i).getType() == 7) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * A message is dropped if an equal one is already in datas or if it reports isNeedFilter; a
	 * null entry is kept.
	 */
	private boolean ifFilterMessage(ChatRoomMessage msg, List removeList, boolean decRemove) {
		boolean isFilter = false;
		if (msg != null && (isContainMsg(msg, decRemove) || msg.isNeedFilter())) {
			removeList.add(msg);
			isFilter = true;
		}
		return isFilter;
	}

	private void stopShowMessage() {
		handler.removeCallbacks(showMessage);
		taskQueue.cancelTask(SHOW_TAG);
	}

	/**
	 * The scan direction does not change the result. Scanning from the end finds recently shown
	 * messages sooner.
	 */
	private boolean isContainMsg(ChatRoomMessage message, boolean decRemove) {
		int size = QUtil.getSize(datas);
		boolean isExist = false;
		if (decRemove) {
			for (int i = size - 1; i >= 0; i--) {
				if (datas.get(i).equals(message)) {
					isExist = true;
					break;
				}
			}
		} else {
			for (int i = 0; i < size; i++) {
				if (datas.get(i).equals(message)) {
					isExist = true;
					break;
				}
			}
		}

		return isExist;
	}

	/**
	 * Unregistering stops this instance from applying any ShowEvent posted afterwards; the pending
	 * poll and show runnables are removed before the type 2 leave message is sent.
	 */
	public void existChatRoom() {
		isExist = true;
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		handler.removeCallbacks(showMessage);
		handler.removeCallbacks(getLastestMessage);
		sendMessage(ChatRoomMessage.creatMsg(2, "离开", chatroomId));
		receiveList.clear();
	}

	/**
	 * Removing any pending poll before posting a new one keeps a single poll chain running.
	 */
	public void joinChatRoom() {
		isExist = false;
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		handler.removeCallbacks(getLastestMessage);
		sendMessage(ChatRoomMessage.creatMsg(1, "进入", chatroomId));
		handler.post(getLastestMessage);
	}

	public void clearMessageData() {
		receiveList.clear();
		datas.clear();
		chatAdapters.clear();
		messageListViews.clear();
		refreshViews.clear();
	}

	/**
	 * Removing first means repeated calls replace the scheduled poll rather than stacking extra
	 * ones.
	 */
	public void getLastestMessageDelay() {
		handler.removeCallbacks(getLastestMessage);
		if (!isExist) {
			handler.postDelayed(getLastestMessage, REFRESH_TIME);
		}
	}

	private void clearExcessMsg() {
		for (int i = 0; i < QUtil.getSize(messageListViews); i++) {
			RecyclerView messageListView = messageListViews.get(i);

			int firstPosition = ((LinearLayoutManager) messageListView.getLayoutManager()).findFirstVisibleItemPosition();
			if (QUtil.getSize(datas) < MESSAGE_LIMIT || firstPosition < 400) {
				break;
			}

			synchronized (this) {
				ShowEvent showEvent = new ShowEvent();
				int size = QUtil.getSize(datas);
				while (size > MESSAGE_LIMIT && firstPosition > MESSAGE_LIMIT) {
					List removeList = new ArrayList<>();
					//从头开始取值
					for (int j = 0; j < PAGE_SIZE * CLEAR_PAGE; j++) {
						removeList.add(datas.get(j));
					}
					showEvent.addMessageRemoveList(removeList);
					size = size - QUtil.getSize(removeList);
					historyPage += CLEAR_PAGE;
					LogUtil.e("tag2--clearExcessMsg historyPage=" + historyPage + "size=" + QUtil.getSize(datas) + "firstPosition=" + firstPosition);
				}
				EventBus.getDefault().post(new ShowEvent(ShowEvent.SET_LISTVIEW_HEAD, true));
				EventBus.getDefault().post(showEvent);
			}
		}
	}

	/**
	 * The first poll sends an empty page. Every outcome reschedules: a success through
	 * resolveLatestResult, and a failed result or an error directly.
	 */
	private void getLastestMessage() {
		String maxPageStr = "";
		if (currentMaxPage > 0) {
			maxPageStr = String.valueOf(currentMaxPage);
		}
		LiveHttpMethods.getLiveChatLatestMsg(chatroomId, maxPageStr)
				.subscribe(new Action1<HttpResult<ChatRoomMessageDTO>>() {
					@Override
					public void call(HttpResult<ChatRoomMessageDTO> listHttpResult) {
						EventBus.getDefault().post(new LivingEvent(true));
						if (listHttpResult.isResult() && listHttpResult.getData() != null) {
							resolveLatestResult(listHttpResult.getData());
						} else {
							getInstance().getLastestMessageDelay();
						}
					}
				}, new HttpErrorAction1(false, false).setAction(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						getInstance().getLastestMessageDelay();
						EventBus.getDefault().post(new LivingEvent(false));
					}
				}));
	}


	/**
	 * The show task is stopped first so it cannot take from receiveList while the new batch is
	 * merged. Above 100 queued messages, showDuration = REFRESH_TIME / count, so 250 give 20 ms
	 * and 1000 give 5 ms. With 100 or fewer it stays at 20 ms.
	 */
	private void resolveLatestResult(final ChatRoomMessageDTO chatRoomMessageDTO) {
		taskQueue.postTask(new TaskQueue.SimpleTask() {
			@Override
			public void run() {
				stopShowMessage();
				sendLastDocumentAction(chatRoomMessageDTO.getDataList());
				QUtil.addListAvoidRepeat(chatRoomMessageDTO.getDataList(), receiveList);
				currentMaxPage = chatRoomMessageDTO.getCurrentPage();
				EventBus.getDefault().post(new ShowEvent(ShowEvent.REFRESH_LIVE_DATA)
						.setOnlineCount(chatRoomMessageDTO.getViewCount())
						.setPraiseCount(chatRoomMessageDTO.getPraiseCount())
						.setrRewardAmount(chatRoomMessageDTO.getRewardAmount()));

				ShowEvent showEvent = new ShowEvent();
				filterReceiveMessage(true, receiveList);
				if (isFirst) {
					isFirst = false;
					// Older history starts just below the page this first poll returned.
					historyPage = currentMaxPage;
					showEvent.addMessageList(receiveList);
					receiveList.clear();
					EventBus.getDefault().post(showEvent);
				} else {
					if (QUtil.getSize(receiveList) > 100) {
						showDuration = REFRESH_TIME / QUtil.getSize(receiveList);
					} else {
						showDuration = DEFAULT_SHOW_TIME;
					}
				}
				handler.post(showMessage);

				// The list header (load older) is enabled only while pages below historyPage
				// remain.
				EventBus.getDefault().post(new ShowEvent(ShowEvent.SET_LISTVIEW_HEAD, historyPage <= 1 ? false : true));
				getLastestMessageDelay();
			}
		});
	}

	/**
	 * Does nothing when historyPage is 1 or less; a failed request is not retried.
	 */
	public void getHistoryMessage() {
		if (historyPage > 1) {
			LiveHttpMethods.getLiveChatHistoryMsg(chatroomId, historyPage - 1)
					.subscribe(new Action1<HttpResult<ChatRoomMessageDTO>>() {
						@Override
						public void call(HttpResult<ChatRoomMessageDTO> listHttpResult) {
							if (listHttpResult.isResult() && listHttpResult.getData() != null) {
								resolveHistoryResult(listHttpResult.getData());
							}
						}
					}, new HttpErrorAction1(false, false));
		}
	}

	/**
	 * Older messages are prepended with addFirst, so the list does not jump to its end. The page
	 * returned by the server becomes the new lower bound for the next request.
	 */
	private void resolveHistoryResult(final ChatRoomMessageDTO chatRoomMessageDTO) {
		taskQueue.postTask(new TaskQueue.SimpleTask() {
			@Override
			public void run() {
				stopShowMessage();
				List<ChatRoomMessage> list = chatRoomMessageDTO.getDataList();
				historyPage = chatRoomMessageDTO.getCurrentPage();
				LogUtil.e("tag2------------------history page=" + historyPage);
				filterReceiveMessage(false, list);
				ShowEvent showEvent = new ShowEvent();
				showEvent.addFirst = true;
				showEvent.addMessageList(list);
				EventBus.getDefault().post(showEvent);
				EventBus.getDefault().post(new ShowEvent(ShowEvent.SET_LISTVIEW_HEAD, historyPage > 1));
				handler.post(showMessage);
			}
		});
	}

	/**
	 * Sends with a callback that does nothing.
	 */
	public void sendMessage(final ChatRoomMessage message) {
		sendMessage(message, new Action1<HttpResult<ChatRoomMessage>>() {
			@Override
			public void call(HttpResult<ChatRoomMessage> result) {
			}
		});
	}

	/**
	 * Posting showMessage resumes display of queued messages. The caller's callback runs through
	 * doOnNext before the result is handled here, and only a successful result is appended.
	 */
	public void sendMessage(final ChatRoomMessage message, Action1<HttpResult<ChatRoomMessage>> callBack) {
		handler.post(showMessage);
		LiveHttpMethods.liveChatSendMsg(message.getChatroomId(),
				message.getSenderId(),
				message.getImgPath(),
				message.getAlias(),
				message.getContent(),
				message.getType(),
				message.getUserType())
				.doOnNext(callBack)
				.subscribe(new Action1<HttpResult<ChatRoomMessage>>() {
					@Override
					public void call(HttpResult<ChatRoomMessage> listHttpResult) {
						if (listHttpResult.isResult()) {
							resolveSendMsgResult(listHttpResult.getData());
						}
					}
				}, new HttpErrorAction1(false, false));
	}

	private void resolveSendMsgResult(final ChatRoomMessage msg) {
		taskQueue.postTask(new TaskQueue.SimpleTask() {
			@Override
			public void run() {
				LogUtil.e("resolveSendMsgResult" + msg.getContent());
				stopShowMessage();
				ShowEvent showEvent = new ShowEvent();
				// Join and leave messages, types 1 and 2, and the types a poll filters out, such as
				// page actions, are never shown locally, and a message is added only when datas is
				// non-empty and its last item is a different message. Only an added message scrolls
				// the list to its end.
				if (msg.getType() != 1
						&& msg.getType() != 2
						&& !msg.isNeedFilter()
						&& QUtil.getSize(datas) > 0
						&& !msg.equals(datas.get(QUtil.getSize(datas) - 1))) {
					showEvent.addMessage(msg);
					EventBus.getDefault().post(showEvent);
				}
				handler.post(showMessage);
			}
		});

	}

	/**
	 * Adapters and list views are matched by index, which holds because init and addToChatRoom
	 * append to both lists together. Only appends scroll to the last item.
	 */
	private void notifyAllAdapter(boolean more) {
		for (int i = 0; i < QUtil.getSize(messageListViews); i++) {
			RecyclerView.Adapter chatAdapter = chatAdapters.get(i);
			RecyclerView messageListView = messageListViews.get(i);
			chatAdapter.notifyDataSetChanged();
			if (more)
				messageListView.scrollToPosition(QUtil.getSize(datas) - 1);
		}
	}

	private void finishAllSpringLoad() {
		for (int i = 0; i < QUtil.getSize(refreshViews); i++) {
			SpringView refreshView = refreshViews.get(i);
			refreshView.onFinishFreshAndLoad();
		}
	}


	/**
	 * order selects the action. For SHOW_MESSAGE, removeList is taken out of datas and list is
	 * added at the front or end. As a non-static inner class, it needs an outer instance to be
	 * created.
	 */
	public class ShowEvent {
		public static final String SHOW_MESSAGE = "show_message";
		public static final String SET_LISTVIEW_HEAD = "set_listview_head";
		public static final String REFRESH_LIVE_DATA = "refresh_live_data";

		public String order = SHOW_MESSAGE;
		public final List<ChatRoomMessage> list = new ArrayList<>();
		public final List<ChatRoomMessage> removeList = new ArrayList<>();
		public boolean addFirst;
		public boolean enableHead;
		public int viewCount;
		public int onlineCount;
		public int praiseCount;
		public String rewardAmount;

		/**
		 * enableHead is unboxed on assignment, so a null argument throws NullPointerException.
		 */
		public ShowEvent(String order, Boolean enableHead) {
			this.order = order;
			this.enableHead = enableHead;
		}

		public ShowEvent() {

			this(SHOW_MESSAGE, false);
		}

		public ShowEvent(String order) {
			this(order, false);
		}

		public ShowEvent addMessage(ChatRoomMessage message) {
			list.add(message);
			return this;
		}

		public ShowEvent addMessageList(List<ChatRoomMessage> messageList) {
			list.addAll(messageList);
			return this;
		}

		public ShowEvent addMessageRemoveList(List<ChatRoomMessage> messageList) {
			removeList.addAll(messageList);
			return this;
		}

		public ShowEvent setOnlineCount(int onlineCount) {
			this.onlineCount = onlineCount;
			return this;
		}

		public ShowEvent setPraiseCount(int praiseCount) {
			this.praiseCount = praiseCount;
			return this;
		}

		public ShowEvent setrRewardAmount(String rewardAmount) {
			this.rewardAmount = rewardAmount;
			return this;
		}
	}

	/**
	 * Delivered on the main thread. For SET_LISTVIEW_HEAD this subscriber only ends the spring
	 * refresh on every view, and it does nothing for REFRESH_LIVE_DATA.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showMessage(ShowEvent showEvent) {
		if (ShowEvent.SHOW_MESSAGE.equals(showEvent.order)) {
			datas.removeAll(showEvent.removeList);
			if (showEvent.addFirst) {
				datas.addAll(0, showEvent.list);
				notifyAllAdapter(false);
			} else {
				datas.addAll(showEvent.list);
				notifyAllAdapter(true);
			}
			LogUtil.e("showMessage datas.size=" + QUtil.getSize(datas));
		} else if (ShowEvent.SET_LISTVIEW_HEAD.equals(showEvent.order)) {
			finishAllSpringLoad();
		}
	}

	public void setAutoSendLastDocumentAction(boolean autoSendLastDocumentAction) {
		this.autoSendLastDocumentAction = autoSendLastDocumentAction;
	}
}
