/*
 * Exposes a conference's user list to a UI kit: role queries, per-user audio, video and annotation
 * toggles, host and presenter changes, kick-out, and attaching a list view to a parent container.
 * Calls must run in order: construct (creates the users-event helper), initModule (inits that
 * helper and creates the view module), setConfUserListParentView, unInitModule, destroyResource.
 * Toggles either drive local media for the caller's own uid or send permission changes to other
 * users through the conference manager. In the education edition a channel-count check can block
 * enabling media and reports a message through the optional kit listener.
 */
package renmelio.sdk.impl.confset;

import android.content.Context;
import android.view.ViewGroup;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.base.ITBBaseModule;
import renmelio.base.utils.TBTypeUtils;
import renmelio.core.userlist.ConfUsersEvent;
import renmelio.core.userlist.view.UserListViewModule;
import renmelio.sdk.interfacekit.ITBUIConfUserListModuleKit;
import renmelio.sdk.listener.ITBUIConfUserlistKitListener;
import renmelio.sdk.listener.ITBUIUserInfoItemListener;
import renmelio.sdk.listener.ITBUIUserListInfoListener;
import renmelio.struct.confcontrl.ITbJoinConfInfoBase;

/****************************************************************************
TBSDK群组会议kit用户列表模块
 ****************************************************************************/
public final class TBUIConfUserListModuleKitImpl implements
		ITBUIConfUserListModuleKit, ITBBaseModule {

	// 上下文
	private Context mContext = null;
	// 用户相关事件处理
	private ConfUsersEvent mconfUsersEvent = null;
	// 用户列表列表操作接口
	private UserListViewModule mUserListViewModule;
	// 用户列表事件监听器
	private ITBUIConfUserlistKitListener mUserListListener = null;
	// 是否初始化用户列表
	private boolean mbInitUserListViewModule = false;
	// 是否禁音全体
	private boolean mbAudioAllMute = false;
	// 会议
	private TBConfMgr mtbConfMgr = null;

	private Logger LOG = LoggerFactory.getLogger(TBUIConfUserListModuleKitImpl.class);

	/**
	 * 构造
	 */
	public TBUIConfUserListModuleKitImpl(Context context, TBConfMgr tbConfMgr) {
		mContext = context;
		mtbConfMgr = tbConfMgr;
		// The users-event helper is created here rather than in initModule, so it exists before
		// initModule and is only released by destroyResource.
		mconfUsersEvent = new ConfUsersEvent(mtbConfMgr);
	}

	@Override
	public void createResource() {

	}

	@Override
	public void destroyResource() {
		// Nulls every dependency, so unInitModule must run first and initModule cannot be called
		// again afterwards without a NullPointerException.
		mconfUsersEvent.destroyResource();
		mconfUsersEvent = null;
		mtbConfMgr = null;
		mContext = null;
	}

	@Override
	public void initModule() {
		mconfUsersEvent.initModule();
		// The view module needs the context and manager, and must exist before
		// setConfUserListParentView calls _initUserListView on it.
		mUserListViewModule = new UserListViewModule(mContext, mtbConfMgr);
	}

	@Override
	public void unInitModule() {
		// Parent为空后，不初始化
		setConfUserListParentView(null, null, null);
		// The null-parent call above may already have uninitialised the view, in which case this
		// call only logs and returns false.
		_unInitUserListView();
		mUserListViewModule = null;
		mbInitUserListViewModule = false;
		mconfUsersEvent.unInitModule();
		mUserListListener = null;

	}

	/**
	 * 修改用户自定义信息
	 */
	public void modifyselfUserInfo(ITbJoinConfInfoBase joinConfInfo) {
		// Fills in the CTBUserEx that the users-event helper returns for the local user; fields
		// are written on that object, and nothing else is sent here.
		CTBUserEx selfUserInfo = mconfUsersEvent.getSelfUserInfo();
		selfUserInfo.wClientType = 3;
		selfUserInfo.name = joinConfInfo.getUserDisplayName();
		selfUserInfo.szRegUsername = joinConfInfo.getUserName();
		// A non-String "headPortrait" parameter would throw ClassCastException here; a missing one
		// is stored as null.
		selfUserInfo.strHeadPortrait = (String) joinConfInfo
				.getParms("headPortrait");
		selfUserInfo.permission = 0;// 权限
		selfUserInfo.weight = 0;// 权重
		// The sequence id string is converted with (short)0 passed as the fallback value.
		selfUserInfo.uid = TBTypeUtils.stringToShort(
				joinConfInfo.getUserSequenceId(), (short) 0);
	}

	/**
	 * 修改自己的在会会议计数
	 */
	public void modifySelfCount() {
		mconfUsersEvent.modifySelfUserCount();
	}

	/**
	 * 设置用户列表监听器
	 */
	@Override
	public void setConfUIUserlistKitListener(
			ITBUIConfUserlistKitListener listener) {

		mUserListListener = listener;

	}

	/**
	 * 设置显示父控件(传空的时候，取消初始化)
	 * 
	 * @param parent
	 *            用户列表显示parent
	 * @param userInfoViewItemEdit
	 *            用户列表项编辑接口
	 * @param confUserListInfoListener
	 *            用户列表信息监听器
	 */
	@Override
	public boolean setConfUserListParentView(ViewGroup parent,
			ITBUIUserInfoItemListener userInfoViewItemEdit,
			ITBUIUserListInfoListener confUserListInfoListener) {

		// Only a non-null parent yields true; the detach branch returns false whether or not it
		// ran.
		boolean bResult = false;
		// 设置空控件的时候反初始化
		if (null == parent) {
			if (!_unInitUserListView()) {
				LOG.error("setConfUserListParentView, not init");
			} else {
				// Reached only when the view had been initialised; the list-info and edit-kit
				// links are cleared so the helper stops pushing updates to a detached view.
				mUserListViewModule.setParent(null, null);
				mconfUsersEvent.setConfUserListInfoListener(null);
				mconfUsersEvent.setTBUserInfoViewEditKit(null);
				bResult = false;
				LOG.error("setConfUserListParentView, null == parent");
			}
		} else {
			// 初始化用户列表View
			boolean bFirstInit = _initUserListView();
			// 修改Parent
			mUserListViewModule.setParent(parent, userInfoViewItemEdit);
			// 设置用户列表信息监听器
			mconfUsersEvent
					.setConfUserListInfoListener(confUserListInfoListener);
			// The edit kit is wired only on first init; re-attaching to a new parent keeps the
			// existing link and just swaps the parent and the info listener.
			if (bFirstInit) {
				mconfUsersEvent.setTBUserInfoViewEditKit(mUserListViewModule);
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * 用户是否是主持人(自己)
	 * 
	 * @return false不是主持人 true是主持人
	 */
	@Override
	public boolean isSelfHost() {
		return mtbConfMgr.ConfIsSelfHost();
	}

	/**
	 * 用户是否是主讲人（自己）
	 * 
	 * @return false不是主讲人 true是主讲人
	 */
	@Override
	public boolean isSelfPresenter() {
		return mtbConfMgr.ConfIsSelfPresenter();
	}

	/**
	 * 用户是否是主持人(uid)
	 * 
	 * @return false不是主持人 true是主持人
	 */
	@Override
	public boolean isHostByUid(short uid) {
		return mtbConfMgr.ConfIsHostUid(uid);
	}

	/**
	 * 用户是否是主讲人(uid)
	 * 
	 * @return false不是主讲人 true是主讲人
	 */
	@Override
	public boolean isPresenterByUid(short uid) {
		return mtbConfMgr.ConfIsPresenterUid(uid);
	}

	/**
	 * 用户是否是助教(uid)
	 * 
	 * @return false不是助教 true是助教
	 */
	@Override
	public boolean isAssistByUid(short uid) {

		CTBUserEx userTemp = userInfoByUid(uid);
		// An unknown uid counts as not an assistant instead of raising an error.
		if (null == userTemp) {
			return false;
		} else {
			return userTemp.IsAssistant();
		}
	}

	/**
	 * 通过uid获取用户信息
	 * 
	 * @param uid
	 *            用户id
	 * @return 用户信息
	 */
	@Override
	public CTBUserEx userInfoByUid(short uid) {
		return mconfUsersEvent.getConfUserInfoByUid(uid);
	}

	/**
	 * 获取自己的用户信息
	 * 
	 * @return 自己用户信息
	 */
	@Override
	public CTBUserEx getSelfUserInfo() {
		return mconfUsersEvent.getSelfUserInfo();
	}

	/**
	 * 获取全体禁言状态
	 * 
	 * @return true为禁言状态 false为未禁言状态
	 */
	@Override
	public boolean isAllAudioMute() {
		// Non-hosts always get false without reading the global option.
		if (!isSelfHost()) {
			LOG.debug("not host");
			return false;
		}
		// Bit 0 clear means all muted: permission 6 gives 6&1=0, so true; permission 7 gives
		// false.
		mbAudioAllMute = ((mtbConfMgr.ConfGetGlobalOption().permission & 1) == 0);
		return mbAudioAllMute;
	}

	/**
	 * 切换全体禁言状态
	 * 
	 * @return 始终返回false
	 */
	@Override
	public boolean switchMuteAllAudio() {
		if (!isSelfHost()) {
			LOG.debug("not host");
			return false;
		}
		// The current state is re-read before toggling, so the cached field is not relied on.
		mbAudioAllMute = ((mtbConfMgr.ConfGetGlobalOption().permission & 1) == 0);
		LOG.debug("all mute," + mbAudioAllMute);
		if (mbAudioAllMute) {
			// When muted, the arguments are (0,1); when unmuted they are reversed to (1,0), and
			// the cache records the new state.
			mtbConfMgr.ConfSendModifyGlobalPermission(0,
					1, true,
					mconfUsersEvent.getOwnUID());
			mbAudioAllMute = false;
		} else {
			mtbConfMgr.ConfSendModifyGlobalPermission(
					1, 0, true,
					mconfUsersEvent.getOwnUID());
			mbAudioAllMute = true;
		}
		return false;
	}

	/**
	 * 开始或停止音频共享
	 * 
	 * @return true 观察权限申请成功 false 观察权限申请失败
	 */
	@Override
	public boolean switchAudio(CTBUserEx user) {
		if (null == user) {
			LOG.error("switchAudio,null == user");
			return false;
		}

		// True for a normal user running in PSTN audio mode, whose audio is tied to a bound PSTN
		// entry.
		boolean isExistPstnUser = !user.IsPstnUser()
				&& user.IsUsePstnAudioMode();

		if (mconfUsersEvent.getOwnUID() == user.uid) {
			// A host in PSTN mode toggles the bound PSTN entry's permission instead of requesting
			// local audio.
			if (isSelfHost() && user.IsUsePstnAudioMode()) {
				if (null != user.objBindPstn) {
					if (user.objBindPstn.HasPermissionSendAudio()) {
						_setUserAudioPermission(user.objBindPstn, false);
					} else {
						_setUserAudioPermission(user.objBindPstn, true);
					}
				}
			} else {
				if (_eduAudioAlert(user, true)) {
					return false;
				}
				// Enabled or pending audio counts as on, so a pending request is cancelled rather
				// than repeated.
				if ((user.IsAudioEnabled() || user.IsAudioReq())) {
					mtbConfMgr.MediaStopAudio();
				} else {
					mtbConfMgr.MediaReqAudio();
				}
			}
		} else {
			// The toggle direction comes from the bound entry's permission, but the user itself is
			// passed on; _setUserAudioPermission then updates both the user and its bound entry.
			if (isExistPstnUser && null != user.objBindPstn) {
				if (user.objBindPstn.HasPermissionSendAudio()) {
					_setUserAudioPermission(user, false);
				} else {
					_setUserAudioPermission(user, true);
				}
			} else {
				if (_eduAudioAlert(user, false)) {
					return false;
				}
				if (user.HasPermissionSendAudio()) {
					_setUserAudioPermission(user, false);
				} else {
					_setUserAudioPermission(user, true);
				}
			}
		}
		// True means the request was issued, not that the peer applied it; only null input or an
		// education-edition block return false.
		return true;
	}

	/**
	 * 开始或停止摄像头共享
	 * 
	 * @return true 观察权限申请成功 false 观察权限申请失败
	 */
	@Override
	public boolean switchVideo(CTBUserEx user) {
		if (null == user) {
			LOG.error("switchVideo,null == user");
			return false;
		}
		if (mconfUsersEvent.getOwnUID() == user.uid) {
            // USB video enabled or requested counts as on; device 1 is stopped or requested
            // accordingly.
            boolean bEnable = !!(user.IsVideoEnabled_USB()|| user.IsVideoReq_USB());
            if(bEnable) {
                mtbConfMgr.MediaStopVideo(1);
            } else {
                if (_eduVideoAlert(user, true)) {
                    return false;
                }
                mtbConfMgr.MediaReqVideo(1);
            }
            // The listener receives the new state, the opposite of bEnable.
            if(null != mUserListListener)
                mUserListListener.ITBUIConfUserlistKitListener_showLocalVideo(!bEnable);
		} else {
			// For other users the channel limit is checked before either direction, including
			// revoking.
			if (_eduVideoAlert(user, false)) {
				return false;
			}
			if (user.HasPermissionSendVideo()) {
				_setUserVideoPermission(user, false);
			} else {
				_setUserVideoPermission(user, true);
			}

		}
		return true;
	}

	/**
	 * 同意或者取消白板标注
	 * 
	 * @return 始终返回false
	 */
	@Override
	public boolean switchAnnotate(CTBUserEx user) {
		if (null == user) {
			LOG.error("switchAnnotate,null == user");
			return false;
		}
		// Allowed when the caller is host or when the target user is an assistant.
		if (!(isSelfHost())) {
			if (!user.IsAssistant()) {
				LOG.error("switchAnnotate, not hot or assist");
				return false;
			}
		}
		if (user.HasPermissionAnnotation()) {
			_setUserAnnotatePermission(user, false);
		} else {
			_setUserAnnotatePermission(user, true);
		}
		return false;
	}

	/**
	 * 设置主持人
	 * 
	 * @return true 设置主持人成功 false 设置主持人失败
	 */
	@Override
	public boolean setHost(CTBUserEx user) {
		if (null == user) {
			LOG.error("setHost,null == user");
			return false;
		}
		// Only mobile or Windows clients can take the role.
		if (!(user.IsMobileClient()) && !(user.IsWindowsClient())) {
			LOG.error("setHost,client type not pc and mobile");
			return false;
		}

		boolean bPresenter = mtbConfMgr.ConfIsPresenterUid(user.uid);
		boolean bHost = mtbConfMgr.ConfIsHostUid(user.uid);
		// A user already both host and presenter is rejected; a host who is not presenter still
		// gets ConfChangeHost sent.
		if (bHost && bPresenter) {
			LOG.error("setHost,bHost && bPresenter");
			return false;
		} else {
			mtbConfMgr.ConfChangeHost(user.uid, true);
		}
		return true;
	}

	/**
	 * 设置主讲人
	 * 
	 * @return true 设置主讲人成功 false 设置主讲人失败
	 */
	@Override
	public boolean setPresenter(CTBUserEx user) {
		if (null == user) {
			LOG.error("setPresenter,null == user");
			return false;
		}
		if (!(user.IsMobileClient()) && !(user.IsWindowsClient())) {
			LOG.error("setPresenter,client type not pc and mobile");
			return false;
		}

		boolean bPresenter = mtbConfMgr.ConfIsPresenterUid(user.uid);
		if (bPresenter) {
			LOG.error("setPresenter,bPresenter");
			return false;
		} else {
			mtbConfMgr.ConfSetPresenter(user.uid);
		}
		return true;
	}

	/**
	 * 踢出用户
	 * 
	 * @return true 踢出操作成功 false 已取消踢出操作
	 */
	@Override
	public boolean kickOut(CTBUserEx user) {
		// The host check runs before the null check, so a non-host with a null user only logs "not
		// host".
		if (!isSelfHost()) {
			LOG.debug("not host");
			return false;
		}

		if (null == user) {
			LOG.error("kickOut,null == user");
			return false;
		}
		// True means the message was sent, not that the user has left.
		mtbConfMgr
				.ConfSendMsgToPeer(19, user.uid);
		return true;
	}

	/**
	 * 设置用户音频权限
	 */
	private void _setUserAudioPermission(CTBUserEx user, boolean bAllow) {
		if (null == user) {
			return;
		}
		// A presenter's permission changes through the global presenter permission (0,1 to grant,
		// 1,0 to revoke); other users get a peer message only if their state differs.
		if (bAllow) {
			// 设置用户是主讲人
			if (mtbConfMgr.ConfIsPresenterUid(user.uid)) {
				mtbConfMgr.ConfSendModifyGlobalPresenterPermission(0,
						1);
			} else if (!user.HasPermissionSendAudio()) {
				mtbConfMgr.ConfSendMsgToPeer(1, user.uid);
			}

			// A bound PSTN entry is updated with its own uid, and only if its permission differs
			// from the requested one.
			if (user.IsUsePstnAudioMode() && !user.IsPstnUser()) {
				if (null != user.objBindPstn
						&& !user.objBindPstn.HasPermissionSendAudio()) {
					mtbConfMgr.ConfSendMsgToPeer(1, user.objBindPstn.uid);
				}
			}

		} else {
			if (mtbConfMgr.ConfIsPresenterUid(user.uid)) {
				mtbConfMgr.ConfSendModifyGlobalPresenterPermission(
						1, 0);
			} else if (user.HasPermissionSendAudio()) {
				mtbConfMgr.ConfSendMsgToPeer(
						2, user.uid);
			}

			if (user.IsUsePstnAudioMode() && !user.IsPstnUser()) {
				if (null != user.objBindPstn
						&& user.objBindPstn.HasPermissionSendAudio()) {
					mtbConfMgr.ConfSendMsgToPeer(
							2, user.objBindPstn.uid);
				}
			}

		}

	}

	/**
	 * 设置用户视频权限
	 */
	private void _setUserVideoPermission(CTBUserEx user, boolean bAllow) {
		if (null == user) {
			return;
		}
		// Same scheme as audio, using the (0,2)/(2,0) presenter arguments and peer messages 3 and
		// 4.
		if (bAllow) {
			// 设置用户是主讲人
			if (mtbConfMgr.ConfIsPresenterUid(user.uid)) {
				mtbConfMgr.ConfSendModifyGlobalPresenterPermission(0,
						2);
			} else if (!user.HasPermissionSendVideo()) {
				mtbConfMgr.ConfSendMsgToPeer(3, user.uid);
			}
		} else {
			if (mtbConfMgr.ConfIsPresenterUid(user.uid)) {
				mtbConfMgr.ConfSendModifyGlobalPresenterPermission(
						2, 0);
			} else if (user.HasPermissionSendVideo()) {
				mtbConfMgr.ConfSendMsgToPeer(
						4, user.uid);
			}
		}
	}

	/**
	 * 设置用户标注权限
	 */
	private void _setUserAnnotatePermission(CTBUserEx user, boolean bAllow) {
		if (null == user) {
			return;
		}
		// Same scheme again, using (0,4)/(4,0) and peer messages 30 and 31.
		if (bAllow) {
			// 设置用户是主讲人
			if (mtbConfMgr.ConfIsPresenterUid(user.uid)) {
				mtbConfMgr.ConfSendModifyGlobalPresenterPermission(0,
						4);
			} else if (!user.HasPermissionAnnotation()) {
				mtbConfMgr.ConfSendMsgToPeer(30, user.uid);
			}
		} else {
			if (mtbConfMgr.ConfIsPresenterUid(user.uid)) {
				mtbConfMgr.ConfSendModifyGlobalPresenterPermission(
						4, 0);
			} else if (user.HasPermissionAnnotation()) {
				mtbConfMgr.ConfSendMsgToPeer(31, user.uid);
			}
		}
	}

	/**
	 * 教育版音频警告
	 */
	private boolean _eduAudioAlert(CTBUserEx pUser, boolean bSelf) {
		// Outside the education edition this never blocks.
		if (!(mtbConfMgr.isEduVersion())) {
			return false;
		}
		// A user who holds permission and has audio on or pending is being turned off, which is
		// never limited.
		if (pUser.HasPermissionSendAudio()) {
			if (!pUser.IsAudioEnabled() && !pUser.IsAudioReq()) {
			} else {
				return false;
			}
		}
		// 剩余可开启的音频路数
		int nAllowCount = mtbConfMgr
				.ConfFindModuleData(
						70368744177664L).dwParam1
				- mtbConfMgr.ConfGetCurrentAudioChannelsEnabledCount();
		if (nAllowCount > 0) {
			return false;
		}

		// Returning true tells the caller to abort the toggle; message code 2 is passed for the UI
		// to show.
		if (null != mUserListListener) {
			mUserListListener.ITBUIConfUserlistKitListener_onShowMessage(2,null);
		}
		return true;
	}

	/**
	 * 教育版视频警告
	 */
	private boolean _eduVideoAlert(CTBUserEx pUser, boolean bSelf) {
		if (!(mtbConfMgr.isEduVersion()))
			return false;

		// As with audio, turning off video that is on or pending is never blocked.
		if (pUser.HasPermissionSendVideo()) {
			if (!pUser.IsVideoEnabled_USB() && !pUser.IsVideoReq_USB()) {
			} else {
				return false;
			}
		}

		// 剩余可开启的视频路数
		int nAllowCount = mtbConfMgr.ConfFindModuleData(
				4398046511104L).dwParam1
				- mtbConfMgr.ConfGetCurrentVideoChannelsEnabledCount();
		boolean bAllow = false;
		// 如果是老师
		if (mtbConfMgr.ConfIsHostUid(pUser.uid)) {
			bAllow = nAllowCount > 0;
		} else {
			// 最大视频路数不少于3时，若老师未开视频，则为老师保留1路
			if (mtbConfMgr.ConfFindModuleData(
					4398046511104L).dwParam1 >= 3) {
				// If the host cannot be found it is treated as having no video, so the stricter
				// limit applies.
				CTBUserEx pUserHost = mconfUsersEvent.getConfUserInfoByUid(mtbConfMgr.ConfGetHostUid());
				if (null != pUserHost
						&& pUserHost.GetTotalVideoEnabledCount() > 0) {
					bAllow = nAllowCount > 0;
				} else {
					// Example: maximum 4 with 3 in use leaves 1; with the host's video off, 1 is
					// not greater than 1, so a non-host is blocked.
					bAllow = nAllowCount > 1;
				}
			} else {
				bAllow = nAllowCount > 0;
			}
		}
		if (!bAllow) {
			if (null != mUserListListener) {
				// Message code 3 is reported for a blocked video request.
				mUserListListener.ITBUIConfUserlistKitListener_onShowMessage(3, null);
			}
			return true;
		}
		return false;
	}

	/**
	 * 初始化用户列表
	 */
	private boolean _initUserListView() {
		// Returns true only on the first init; setConfUserListParentView uses this to wire the
		// edit kit once.
		if (mbInitUserListViewModule) {
			LOG.error("_initUserListView, has init");
			return false;
		}
		// Requires initModule to have created mUserListViewModule.
		mUserListViewModule.initModule();
		mbInitUserListViewModule = true;
		return true;
	}

	/**
	 * 反初始化用户列表
	 */
	private boolean _unInitUserListView() {
		if (!mbInitUserListViewModule) {
			LOG.error("_unInitUserListView, has uninit");
			return false;
		}
		// 反初始化用户列表ListView
		mUserListViewModule.unInitModule();
		// Clearing the helper's links here keeps updates from reaching an uninitialised view,
		// whichever path triggers the teardown.
		mconfUsersEvent.setConfUserListInfoListener(null);
		mconfUsersEvent.setTBUserInfoViewEditKit(null);
		mbInitUserListViewModule = false;
		return true;
	}

}
