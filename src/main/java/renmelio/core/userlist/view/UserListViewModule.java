/*
 * Shows conference members in a RecyclerView and turns each member's state into calls on an item
 * listener. initModule builds the view and picks the education or standard status module.
 * setParent attaches the view in a one-column grid. initItem creates the adapter once, handing it
 * this object for binding, and the edit methods forward positions to that adapter. initModule must
 * run before setParent and initItem; unInitModule drops the view, adapter, listener and status
 * module.
 */
package renmelio.core.userlist.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.base.ITBBaseModule;
import renmelio.core.userlist.adapter.BaseUserStatusModule;
import renmelio.core.userlist.adapter.EDUUserStatusModule;
import renmelio.core.userlist.adapter.UserInfoAdapter;
import renmelio.core.userlist.adapter.UserStatusModule;
import renmelio.sdk.listener.ITBUIUserInfoItemListener;

/**
 * 人员列表模块实现类
 */

public class UserListViewModule implements ITBUserInfoViewEditKit<CTBUserEx>, UserInfoAdapter.IBindViewHolderListener, ITBBaseModule {

	private RecyclerView mRecyclerView;
	private Logger LOG = LoggerFactory.getLogger(UserListViewModule.class);
	private ITBUIUserInfoItemListener mTBUIUserInfoItemListener;
	private Context mContext;
	private TBConfMgr mTBConfMgr;
	private UserInfoAdapter mUserInfoAdapter;
	/**
	 * Read by bindViewHolderData for all four status values, so rows can only be bound after
	 * initModule has set it.
	 */
	private BaseUserStatusModule mUserStatusModule;

	public UserListViewModule(Context context, TBConfMgr tbConfMgr) {

		mContext = context;
		mTBConfMgr = tbConfMgr;

	}

	@Override
	public void bindViewHolderData(RecyclerView.ViewHolder viewHolder,
								   CTBUserEx userInfo, int position) {
		// Without an item listener nothing can be drawn, so the row is left untouched and only an
		// error is logged.
		if (null == mTBUIUserInfoItemListener) {
			LOG.error("doc,bindViewHolderData,null == mTBUserListItemListener");
			return;
		}

		// Fetched on every bind and passed only to the video, audio and annotation updates, not to
		// the name or role updates.
		boolean isSelfHost = mTBConfMgr.ConfIsSelfHost();
		mTBUIUserInfoItemListener.UserInfolItem_UserDisplayName(viewHolder, userInfo.name);

		int roleStatus = mUserStatusModule.roleStatus(userInfo);
		mTBUIUserInfoItemListener.UserInfolItem_RoleStatus(viewHolder, roleStatus);

		int videoStatus = mUserStatusModule.videoStatus(userInfo);
		mTBUIUserInfoItemListener.UserInfolItem_VideoStatus(viewHolder, videoStatus, isSelfHost);

		int audioStatus = mUserStatusModule.audioStatus(userInfo);
		mTBUIUserInfoItemListener.UserInfolItem_AudioStatus(viewHolder, audioStatus, isSelfHost);

		int annotationStatus = mUserStatusModule.annotationStatus(userInfo);
		mTBUIUserInfoItemListener.UserInfolItem_AnnotationStatus(viewHolder, annotationStatus, isSelfHost);

	}

	public void setParent(ViewGroup parent, ITBUIUserInfoItemListener itemListener) {
		this.mTBUIUserInfoItemListener = itemListener;
		// The listener is stored even before the view exists, but the adapter receives its own
		// reference only when initItem creates it.
		if (mRecyclerView == null) return;
		ViewGroup parentOld = (ViewGroup) mRecyclerView.getParent();
		// A view can have only one parent, so it is first detached from a different one; the same
		// parent returns early and keeps the current layout manager.
		if (null != parentOld) {
			if (parentOld != parent) {
				parentOld.removeView(mRecyclerView);
			} else {//父布局一样直接返回
				return;
			}
		}
		if (null != parent) {
			parent.addView(mRecyclerView);
			// A one-column grid lays rows out as a vertical list; the scroll listener casts to
			// GridLayoutManager and relies on this.
			mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
		}
	}


	public void notifyChanged() {
		if (mUserInfoAdapter != null) {
			mUserInfoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initModule() {
		mRecyclerView = new RecyclerView(mContext);
		mRecyclerView.addItemDecoration(new TBDividerItemDecoration(mContext, 1));
		_setScrollListener();
		if (mTBConfMgr.isEduVersion()) {
			mUserStatusModule = new EDUUserStatusModule(mTBConfMgr);
		} else {
			mUserStatusModule = new UserStatusModule(mTBConfMgr);
		}
	}

	@Override
	public void unInitModule() {
		mRecyclerView.setOnScrollListener(null);
		mRecyclerView.setAdapter(null);
		mUserInfoAdapter = null;
		mRecyclerView = null;
		mTBUIUserInfoItemListener = null;
		mUserStatusModule = null;
	}

	@Override
	public void createResource() {

	}

	@Override
	public void destroyResource() {
		mTBConfMgr = null;
	}

	@Override
	public void initItem(List<CTBUserEx> data) {
		// The adapter is built only once: later calls keep the first data list until unInitModule
		// clears the adapter.
		if (mUserInfoAdapter == null) {
			mUserInfoAdapter = new UserInfoAdapter(mContext, data, this);
			mUserInfoAdapter.setUserListItemListener(mTBUIUserInfoItemListener);
			mRecyclerView.setAdapter(mUserInfoAdapter);
		}
	}

	@Override
	public void addItem(CTBUserEx info, int position) {
		// Each edit method needs initItem to have run and passes only positions on; moveItem and
		// updateItem ignore their info argument.
		mUserInfoAdapter.addData(info, position);
	}

	@Override
	public void deleteItem(int position) {
		mUserInfoAdapter.removeData(position);
	}

	@Override
	public void moveItem(CTBUserEx info, int fromPosition, int toPosition) {
		mUserInfoAdapter.moveData(fromPosition, toPosition);
	}

	@Override
	public void updateItem(CTBUserEx info, int position) {
		mUserInfoAdapter.updateData(position);
	}

	@Override
	public void updateAllItem() {
		mUserInfoAdapter.updateAllData();
	}

	@Override
	public void empty() {
		if (mTBUIUserInfoItemListener != null) {
			mTBUIUserInfoItemListener.UserInfolItem_onEmpty();
		}
	}

	private void _setScrollListener() {
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Only when scrolling stops are the first and last visible positions, e.g. 3 and
				// 9, reported to the listener.
				switch (newState) {
					case RecyclerView.SCROLL_STATE_IDLE:
						RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
						GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
						int firstItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
						int lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
						mTBUIUserInfoItemListener.UserInfolItem_ScrollListener(newState, firstItemPosition, lastItemPosition);
						break;
					default:
						break;
				}
			}

		});
	}
}
