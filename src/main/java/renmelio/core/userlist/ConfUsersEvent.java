/*
 * Keeps the conference's user list ordered and mirrored into an optional view kit, acting as the
 * user event sink that the constructor registers with the conference manager. Join, leave and
 * change callbacks update entries in mlistConfUsers. Each change then either moves a single entry
 * to its sorted slot through _findNewIndexForUser and _updateItem or, while joins arrive in
 * bursts, waits for one full _sort. A Handler runs that sort once 200 ms pass without a join. The
 * local user is one CTBUserEx kept for the module's lifetime and put into the list by initModule,
 * while counts of normal and bystander users are kept beside the list and pushed to the UI
 * listener on each change.
 */
package renmelio.core.userlist;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import renmelio.base.ITBBaseModule;
import renmelio.base.utils.Strcmp;
import renmelio.core.listener.ITBUserListModuleListener;
import renmelio.core.userlist.view.ITBUserInfoViewEditKit;
import renmelio.sdk.listener.ITBUIUserListInfoListener;

public class ConfUsersEvent implements ITBBaseModule, ITBUserListModuleListener {
    private ITBUIUserListInfoListener mUserListInfoListener;

    /**
     * Polling task used before the first-ready event: it re-posts itself every 100 ms and re-sorts
     * whenever more than 200 ms (200,000,000 ns) have passed since the last join, and it keeps
     * running until _stopTimer removes it.
     */
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.nanoTime();
            if (currentTime - muserjoinTime > 200000000L) {
                _sort();
            }
            mHandler.postDelayed(this, 100);
        }
    };
    /**
     * System.nanoTime of the most recent join, measured against the 200 ms quiet period; reset to
     * 0 when the first-ready event arrives.
     */
    private long muserjoinTime = 0L;
    /**
     * False until the conference reports first ready; before that, joins are appended unsorted and
     * other users' entries are not repositioned.
     */
    private boolean mbFisrtReady = false;
    /**
     * True while a post-ready batch sort is pending; the change handlers for other users skip
     * repositioning meanwhile, since the batch sort will order everything.
     */
    private boolean mbIsTimerRunning = false;
    /**
     * Created lazily by _startTimer; new Handler(Callback) binds to the calling thread's Looper,
     * so _startTimer must run on a thread that has one. Set back to null by _stopTimer and by the
     * meeting-left event.
     */
    private Handler mHandler = null;

    private ITBUserInfoViewEditKit mTBUserInfoViewEditKit = null;

    /**
     * Running tallies kept by _userCountChange; entries turned into offline placeholders on leave
     * are not subtracted.
     */
    private int mnCountNormal = 0;
    private int mnCountStandBy = 0;

    /**
     * The same object stays for the module's lifetime; unInitModule resets its fields instead of
     * replacing it, so references from getSelfUserInfo keep pointing at the live self entry.
     */
    private CTBUserEx mselfUserInfo = null;
    private TBConfMgr mTBconfMgr = null;
    private Strcmp compare = new Strcmp();
    /**
     * Held in _compare order except while a sort is pending; indices in this list are the
     * positions passed to the view kit, so list and view must change in step.
     */
    private List<CTBUserEx> mlistConfUsers = new ArrayList<>();
    /**
     * Only cleared and returned in this class.
     */
    private List<CTBUserEx> mlistInviteStudents = new ArrayList<>();

    public ConfUsersEvent(TBConfMgr conMgr) {
        mTBconfMgr = conMgr;
        // The manager delivers every callback below to this object until destroyResource clears
        // the registration.
        mTBconfMgr.setUserEventListener(this);
        mselfUserInfo = new CTBUserEx();
    }

    @Override
    public void createResource() {

    }

    @Override
    public void destroyResource() {
        mTBconfMgr.setUserEventListener(null);
    }

    @Override
    public void initModule() {
        // The self entry is appended without being counted; modifySelfUserCount adds it to the
        // tallies.
        mlistConfUsers.add(mselfUserInfo);
        mbFisrtReady = false;
    }

    @Override
    public void unInitModule() {
        mUserListInfoListener = null;
        mTBUserInfoViewEditKit = null;
        // The handler and its pending sorts are left alone here; the meeting-left event is what
        // cancels them.
        mlistConfUsers.clear();
        clearInviteStuends();
        // Self is reset in place rather than replaced, because the same object is added again by
        // the next initModule.
        mselfUserInfo.wClientType = 0;
        mselfUserInfo.name = null;
        mselfUserInfo.szRegUsername = null;
        mselfUserInfo.strHeadPortrait = null;
        mselfUserInfo.permission = 0;
        mselfUserInfo.weight = 0;
        mselfUserInfo.uid = 0;
        mnCountNormal = 0;
        mnCountStandBy = 0;
    }

    public void setConfUserListInfoListener(ITBUIUserListInfoListener userListInfoListener) {
        mUserListInfoListener = userListInfoListener;
    }

    @Override
    public boolean TBConfSink_OnUserFirstReady() {
        mbFisrtReady = true;
        // Ends the pre-ready phase: the polling task is cancelled and one sort runs, so the list
        // is ordered before per-user repositioning starts.
        muserjoinTime = 0L;
        _stopTimer();
        _sort();
        return true;
    }

    @Override
    public boolean TBConfSink_OnMeetingLeft() {
        if (mHandler != null) {
            // Drops both the polling task and any pending batch-sort message, so no sort runs
            // after leaving.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mbIsTimerRunning = false;
        return true;
    }

    @Override
    public CTBUserEx getSelfUserInfo() {
        return mselfUserInfo;
    }

    @Override
    public CTBUserEx getConfUserInfoByUid(short uid) {
        // Linear search returning the first entry with that uid, or null if none has it.
        CTBUserEx user = null;
        for (CTBUserEx element : mlistConfUsers) {
            if (uid == element.uid) {
                user = element;
                break;
            }
        }
        return user;
    }

    @Override
    public CTBUserEx onRecvMyWeightChanged(int new_weight, int sortWeight) {
        // Narrowing to byte keeps only the low 8 bits, so 200 becomes -56.
        mselfUserInfo.weight = (byte) new_weight;
        mselfUserInfo.sortWeight = sortWeight;
        _updateSelfItem();
        return mselfUserInfo;
    }

    @Override
    public CTBUserEx onRecvMyStatusChanged(int old_status, int new_status, int dwHandupTimestamp, int sortWeight) {
        mselfUserInfo.status = new_status;
        mselfUserInfo.sortWeight = sortWeight;
        // XOR marks the flipped bits; the hand-up timestamp is taken only when the bit with value
        // 4 flipped, the same bit onRecvUserStatusChanged checks before re-sorting.
        int nStatusChanged = new_status ^ old_status;
        if ((nStatusChanged & 4) != 0) {
            mselfUserInfo.nHandupTimestamp = dwHandupTimestamp;
        }
        // _updateSelfItem repositions self without checking the first-ready or batch-sort flags,
        // unlike the handlers for other users.
        _updateSelfItem();
        return mselfUserInfo;
    }

    @Override
    public CTBUserEx onRecvMyPermissionChanged(int new_permission, int sortWeight) {
        mselfUserInfo.permission = new_permission;
        mselfUserInfo.sortWeight = sortWeight;
        _updateSelfItem();
        return mselfUserInfo;
    }

    @Override
    public CTBUserEx onRecvMyNicknameChanged(String szNewName) {
        mselfUserInfo.name = szNewName;
        _updateSelfItem();
        return mselfUserInfo;
    }

    @Override
    public CTBUserEx OnMyVideoStatusChanged(byte byDevType, int nChannel, int old_status, int new_status, int sortWeight) {
        // Example: old 0b0110 and new 0b0011 give changed 0b0101, add 0b0001 (newly set) and
        // remove 0b0100 (newly cleared).
        int nchangeStatus = new_status ^ old_status;
        int add = new_status & nchangeStatus;
        int remove = old_status & nchangeStatus;
        mselfUserInfo.sortWeight = sortWeight;
        mselfUserInfo.ModifyVideoStatus(nChannel, remove, add);
        _updateSelfItem();
        return mselfUserInfo;
    }

    /**
     * The device insert and remove handlers change self status or video only; they neither
     * reposition the entry nor notify the view.
     */
    @Override
    public boolean OnMyMicDeviceInsert() {
        mselfUserInfo.ModifyStatus(0, 16);
        return true;
    }

    @Override
    public boolean OnMyMicDeviceRemove() {
        // Same flag as the insert handler, in the other argument position.
        mselfUserInfo.ModifyStatus(16, 0);
        return true;
    }

    @Override
    public boolean OnMySpeakerDeviceInsert() {
        mselfUserInfo.ModifyStatus(0, 524288);
        return true;
    }

    @Override
    public boolean OnMySpeakerDeviceRemove() {
        mselfUserInfo.ModifyStatus(524288, 0);
        return true;
    }

    @Override
    public boolean OnMyVideoDeviceInsert(byte byDevType, int nChannel) {
        mselfUserInfo.AddVideo(byDevType, nChannel, 32, mselfUserInfo.name);
        return true;
    }

    @Override
    public boolean OnMyVideoDeviceRemove(byte byDevType, int nChannel) {
        mselfUserInfo.RemoveVideo(nChannel);
        return true;
    }

    /**
     * No list change here, although _compare ranks host and presenter first.
     */
    @Override
    public boolean onRecvModifyHost() {
        return true;
    }

    @Override
    public boolean onRecvModifyPresenter() {
        return true;
    }

    @Override
    public boolean TbConfSink_OnUserJoined(CTBUserEx user) {
        // Every join restarts the 200 ms quiet period, so a burst of joins leads to one sort after
        // it ends.
        muserjoinTime = System.nanoTime();
        // Before first ready, users are appended with no duplicate check and ordered later by the
        // polling task.
        if (!mbFisrtReady) {
            _startTimer();
            _addUser(user);
        } else {
            // After first ready, an existing entry is looked up first so a rejoin does not create
            // a duplicate.
            CTBUserEx userTemp = getUserByUidOrUserName(user.uid, user.szRegUsername);
            if (userTemp == null) {
                _addUser(user);
                if (!mbIsTimerRunning) {
                    _startTimer();
                    mbIsTimerRunning = true;
                }
            } else if (userTemp.uid == 0) {
                int index = mlistConfUsers.indexOf(userTemp);
                _updateEduUserData(index, user, userTemp);
            }
        }
        return true;
    }

    @Override
    public boolean TbConfSink_OnUserLeft(CTBUserEx TBUserEx) {
        return TbConfSink_OnUserLeft(TBUserEx, true);
    }

    @Override
    public CTBUserEx onRecvUserWeightChanged(short uid, byte weight, int sortWeight) {
        // Pattern shared by the other-user handlers: update the first entry with the uid, note
        // whether sortWeight changed, and reposition only after first ready with no batch sort
        // pending. oldIndex counts with the loop, so it ends at the matching position.
        boolean isNeedSort = false;
        int oldIndex = -1;
        CTBUserEx bFindUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            oldIndex++;
            if (uid != element.uid)
                continue;
            else {
                element.weight = weight;
                if (element.sortWeight != sortWeight) {
                    element.sortWeight = sortWeight;
                    isNeedSort = true;
                }
                bFindUser = element;
                break;
            }
        }
        // Before first ready or while a batch sort is pending, only the fields change; the coming
        // full sort places the entry.
        if (mbFisrtReady && !mbIsTimerRunning) {
            int newIndex = oldIndex;
            // Without a sortWeight change the entry keeps its slot but is still refreshed in the
            // view.
            if (isNeedSort) {
                newIndex = _findNewIndexForUser(bFindUser, oldIndex, false);
            }
            _updateItem(bFindUser, oldIndex, newIndex, false);
        }
        return bFindUser;
    }

    @Override
    public CTBUserEx onRecvUserStatusChanged(short uid, int status, int handupTimestamp, int status_old, int sortWeight) {
        boolean isNeedSort = false;
        int oldIndex = -1;
        CTBUserEx bFindUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            oldIndex++;
            if (uid != element.uid) {
                continue;
            }
            else {
                element.status = status;
                if (element.sortWeight != sortWeight) {
                    isNeedSort = true;
                    element.sortWeight = sortWeight;
                }
                int nStatusChanged = status ^ status_old;
                // A hand-raise flip with a new timestamp also re-sorts, since _compare orders
                // raised hands by timestamp.
                if ((nStatusChanged & 4) != 0 && element.nHandupTimestamp != handupTimestamp) {
                    isNeedSort = true;
                    element.nHandupTimestamp = handupTimestamp;
                }
                bFindUser = element;
                break;
            }
        }
        if (mbFisrtReady && !mbIsTimerRunning) {
            int newIndex = oldIndex;
            if(isNeedSort)
            {
                newIndex = _findNewIndexForUser(bFindUser, oldIndex, false);
            }
            _updateItem(bFindUser, oldIndex, newIndex, false);
        }
        return bFindUser;
    }

    @Override
    public CTBUserEx onRecvUserPermissionChanged(short uid, int permission, int sortWeight) {
        boolean isNeedSort = false;
        int oldIndex = -1;
        CTBUserEx bFindUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            oldIndex++;
            if (uid != element.uid) {
                continue;
            }
            else {
                element.permission = permission;
                if (element.sortWeight != sortWeight) {
                    isNeedSort = true;
                    element.sortWeight = sortWeight;
                }
                bFindUser = element;
                break;
            }
        }
        if (mbFisrtReady && !mbIsTimerRunning) {
            int newIndex = oldIndex;
            if(isNeedSort)
            {
                newIndex = _findNewIndexForUser(bFindUser, oldIndex, false);
            }
            _updateItem(bFindUser, oldIndex, newIndex, false);
        }
        return bFindUser;
    }

    @Override
    public CTBUserEx onRecvUserNicknameChanged(short uid, String name) {
        int oldIndex = -1;
        CTBUserEx bFindUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            oldIndex++;
            if (uid != element.uid)
                continue;
            else {
                element.name = name;
                bFindUser = element;
                break;
            }
        }
        if (mbFisrtReady && !mbIsTimerRunning) {
            // A name change always searches for a new slot, because names are the last tie-breaker
            // in _compare.
            int newIndex = _findNewIndexForUser(bFindUser, oldIndex, false);
            _updateItem(bFindUser, oldIndex, newIndex, false);
        }
        return bFindUser;
    }

    @Override
    public CTBUserEx OnUserVideoStatusChanged(short uid, byte byDevType, int nChannel, int old_status, int new_status, int sortWeight) {
        boolean isNeedSort = false;
        int oldIndex = -1;
        CTBUserEx bFindUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            oldIndex++;
            if (uid != element.uid) {
                continue;
            }
            else {
                int nStatusChanged = new_status ^ old_status;
                int nAddStatus = nStatusChanged & new_status;
                int nRemoveStatus = nStatusChanged & old_status;
                element.ModifyVideoStatus(nChannel, nRemoveStatus, nAddStatus);
                if (element.sortWeight != sortWeight) {
                    isNeedSort = true;
                    element.sortWeight = sortWeight;
                }
                bFindUser = element;
                break;
            }
        }
        if (mbFisrtReady && !mbIsTimerRunning) {
            int newIndex = oldIndex;
            if(isNeedSort)
            {
                newIndex = _findNewIndexForUser(bFindUser, oldIndex, false);
            }
            _updateItem(bFindUser, oldIndex, newIndex, false);
        }

        return bFindUser;
    }

    @Override
    public CTBUserEx OnUserVideoDeviceInsert(short uid, byte byDevType, int nChannel, int status, String videoName, int sortWeight) {
        boolean isNeedSort = false;
        int oldIndex = -1;
        CTBUserEx bFindUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            oldIndex++;
            if (uid != element.uid) {
                continue;
            }
            else {
                if (element.sortWeight != sortWeight) {
                    isNeedSort = true;
                    element.sortWeight = sortWeight;
                }
                element.AddVideo(byDevType, nChannel, status, videoName);
                bFindUser = element;
                break;
            }
        }
        if (mbFisrtReady && !mbIsTimerRunning) {
            int newIndex = oldIndex;
            if(isNeedSort)
            {
                newIndex = _findNewIndexForUser(bFindUser, oldIndex, false);
            }
            _updateItem(bFindUser, oldIndex, newIndex, false);
        }
        return bFindUser;
    }

    @Override
    public CTBUserEx OnUserVideoDeviceRemove(short uid, byte byDevType, int nChannel, int sortWeight) {
        int oldIndex = -1;
        CTBUserEx bFindUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            oldIndex++;
            if (uid == element.uid) {
                // sortWeight is written without comparing, and a new slot is always searched for.
                element.sortWeight = sortWeight;
                element.RemoveVideo(nChannel);
                bFindUser = element;
                break;
            }
        }
        if (mbFisrtReady && !mbIsTimerRunning) {
            int newIndex = _findNewIndexForUser(bFindUser, oldIndex, false);
            _updateItem(bFindUser, oldIndex, newIndex, false);
        }
        return bFindUser;
    }

    @Override
    public boolean OnBindPstnStatusChanged(CTBUserEx userPC, CTBUserEx userPstn, boolean bBind) {
        return false;
    }

    public void setTBUserInfoViewEditKit(ITBUserInfoViewEditKit TBUserInfoViewEditKit) {
        // Setting a kit pushes the whole current list and the counts to it; with null, list
        // changes stay in memory only.
        mTBUserInfoViewEditKit = TBUserInfoViewEditKit;
        if (mTBUserInfoViewEditKit != null) {
            mTBUserInfoViewEditKit.initItem(mlistConfUsers);
        }
        if (mUserListInfoListener != null) {
            mUserListInfoListener.onUserListCountChangeListener(mnCountNormal, mnCountStandBy);
        }
    }

    public boolean TbConfSink_OnUserLeft(CTBUserEx TBUserEx, boolean remove) {
        // With remove false nothing happens and false is returned; with true the result is true
        // even when no entry has the uid.
        boolean result = false;
        if (remove) {
            int index = 0;
            for (; index < mlistConfUsers.size(); ) {
                CTBUserEx element = mlistConfUsers.get(index);
                if (TBUserEx.uid == element.uid) {
                    // Entries with invite flag 0 are removed from list and view and subtracted
                    // from the tallies.
                    if (element.byteInviteFlag == 0) {
                        mlistConfUsers.remove(element);
                        if (mTBUserInfoViewEditKit != null) {
                            mTBUserInfoViewEditKit.deleteItem(index);
                        }
                        _userCountChange(element, false);
                    } else {
                        // invited users stay in the list as an offline placeholder
                        CTBUserEx userTemp = new CTBUserEx();
                        // The placeholder keeps only registration id, username, level, name and
                        // invite flag; every other field holds what a new CTBUserEx holds, and the
                        // tallies are left unchanged.
                        userTemp.nRegId = element.nRegId;
                        userTemp.szRegUsername = element.szRegUsername;
                        userTemp.nLevel = element.nLevel;
                        userTemp.name = element.name;
                        userTemp.byteInviteFlag = element.byteInviteFlag;
                        mlistConfUsers.set(index, userTemp);
                        if (mTBUserInfoViewEditKit != null) {
                            mTBUserInfoViewEditKit.updateItem(userTemp, index);
                        }
                    }
                    break;
                } else {
                    index++;
                    continue;
                }
            }
            result = true;
        }
        return result;
    }

    public CTBUserEx getConfUserInfoByUserName(String username) {
        CTBUserEx user = null;
        // A null or empty username returns null; entries without a registered username never
        // match.
        if (!TextUtils.isEmpty(username)) {
            for (CTBUserEx element : mlistConfUsers) {
                if (!TextUtils.isEmpty(element.szRegUsername) && element.szRegUsername.equals(username)) {
                    user = element;
                    break;
                }
            }
        }
        return user;
    }

    public CTBUserEx getConfPresenter() {
        CTBUserEx user = null;
        for (CTBUserEx element : mlistConfUsers) {
            // The conference manager decides who is presenter; the first matching entry is
            // returned.
            if (mTBconfMgr.ConfIsPresenterUid(element.uid)) {
                user = element;
                break;
            }
        }
        return user;
    }

    public CTBUserEx getUserByUidOrUserName(short uid, String username) {
        CTBUserEx user = null;
        for (CTBUserEx element : mlistConfUsers) {
            // Entries with a uid match only by uid, and entries with uid 0 match only by
            // registered username. An empty username ends the search at the first uid-0 entry, so
            // entries after it are not checked.
            if (element.uid != 0) {
                if (element.uid == uid) {
                    user = element;
                    break;
                }
            } else if (TextUtils.isEmpty(username)) {
                break;
            } else if (!TextUtils.isEmpty(element.szRegUsername)
                    && element.szRegUsername.equals(username)) {
                user = element;
                break;
            }
        }
        return user;
    }
    public int getConfUserCount() {
        return mlistConfUsers.size();
    }

    public List<CTBUserEx> getConfUsersList() {
        // Returns the live list, not a copy, so outside changes shift the indices the view kit
        // relies on.
        return mlistConfUsers;
    }

    public void clearInviteStuends() {
        mlistInviteStudents.clear();
    }

    public List<CTBUserEx> getInviteStudentsList() {
        return mlistInviteStudents;
    }

    public short getOwnUID() {
        return mselfUserInfo.uid;
    }

    public void modifySelfUserCount() {
        // Counts the self entry, which initModule added to the list without counting.
        _userCountChange(mselfUserInfo, true);
    }

    public int getNormalUserCount() {
        return mnCountNormal;
    }

    public int getStandByCount() {
        return mnCountStandBy;
    }

    private void _addUser(CTBUserEx newUserInfo)
    {
        // The user goes to the end regardless of order; a later sort or repositioning places it.
        _userCountChange(newUserInfo, true);
        mlistConfUsers.add(newUserInfo);
        if(mTBUserInfoViewEditKit != null)
        {
            mTBUserInfoViewEditKit.addItem(newUserInfo, mlistConfUsers.size() - 1);
        }
    }

    private void _userCountChange(CTBUserEx newUserInfo, boolean bAdd) {
        if (bAdd) {
            // The bystander test at the time of the call picks the tally; the listener then
            // receives both totals.
            if (newUserInfo.IsBystander()) {
                mnCountStandBy++;
            } else {
                mnCountNormal++;
            }
        } else {
            if (newUserInfo.IsBystander()) {
                mnCountStandBy--;
            } else {
                mnCountNormal--;
            }
        }
        if(mUserListInfoListener != null)
        {
            mUserListInfoListener.onUserListCountChangeListener(mnCountNormal, mnCountStandBy);
        }
    }

    private void _updateSelfItem()
    {
        int oldIndex = -1;
        int index = 0;
        CTBUserEx findUser = null;
        for (CTBUserEx element : mlistConfUsers) {
            // Only the first entry with the self uid is taken, though the loop walks the whole
            // list.
            if(oldIndex < 0 && mselfUserInfo.uid == element.uid)
            {
                oldIndex = index;
                findUser = element;
            }
            index++;
        }
        int newIndex = _findNewIndexForUser(findUser, oldIndex, false);
        _updateItem(findUser, oldIndex, newIndex, false);
    }

    private void _updateItem(CTBUserEx userInfo, int oldIndex, int newIndex, boolean bAddUser)
    {
        // The add branch counts the user and inserts it at newIndex in both list and view.
        if (bAddUser) {
            _userCountChange(userInfo, true);
            mlistConfUsers.add(newIndex, userInfo);
            if(mTBUserInfoViewEditKit != null) {
                mTBUserInfoViewEditKit.addItem(userInfo, newIndex);
            }
        } else {
            // A move is a remove then an insert, so newIndex must already allow for the shift
            // caused by the removal, as _findNewIndexForUser does.
            if (oldIndex != newIndex) {
                mlistConfUsers.remove(oldIndex);
                mlistConfUsers.add(newIndex, userInfo);
            }
            _resetUserList(userInfo, oldIndex, newIndex);
        }
    }

    private void _resetUserList(CTBUserEx userInfo, int oldIndex, int newIndex) {
        if (mTBUserInfoViewEditKit != null) {
            if (oldIndex != newIndex) {
                // The view receives the move, then a refresh addressed by oldIndex.
                mTBUserInfoViewEditKit.moveItem(userInfo, oldIndex, newIndex);
            }
            mTBUserInfoViewEditKit.updateItem(userInfo, oldIndex);
        }
    }

    private void _updateEduUserData(int index, CTBUserEx new_user, CTBUserEx old_user) {
        // The joining user takes over the matched entry's slot, keeping its level and invite flag,
        // then moves to its sorted position.
        new_user.nLevel = old_user.nLevel;
        new_user.byteInviteFlag = old_user.byteInviteFlag;
        mlistConfUsers.set(index, new_user);
        int newIndex = _findNewIndexForUser(new_user, index, false);
        _updateItem(new_user, index, newIndex, false);
    }

    private int _findNewIndexForUser(CTBUserEx user, int oldIndex, boolean bAddUser) {
        // Finds the slot the user should take: the index of the first other entry the user sorts
        // before, or the list size if none. When moving rather than adding, a slot past oldIndex
        // is reduced by one because removing the user shifts later entries left. Example: [A, U,
        // B, C] with U at 1 sorting before C at 3 gives 3, reduced to 2; removing U leaves [A, B,
        // C], and inserting at 2 gives [A, B, U, C].
        int newIndex = -1;
        int count = mlistConfUsers.size();
        int index = 0;
        for (CTBUserEx element : mlistConfUsers) {
            // Skipping the user itself keeps it from matching its own current slot.
            if (element != user && _compare(user, element) < 0) {
                newIndex = index;
                break;
            }
            index++;
        }
        if (-1 == newIndex) {
            newIndex = count;
        }
        if (!bAddUser && newIndex > oldIndex) {
            newIndex -= 1;
        }
        return newIndex;
    }

    private void _sort() {
        // Collections.sort is stable, so entries that compare equal keep their relative order;
        // afterwards the view redraws all items instead of per-item updates.
        Collections.sort(mlistConfUsers, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return _compare((CTBUserEx) lhs, (CTBUserEx) rhs);
            }
        });
        if (mTBUserInfoViewEditKit != null) {
            mTBUserInfoViewEditKit.updateAllItem();
        }
    }

    /**
     * Negative means object1 goes first. Order: higher sortWeight, then host, then presenter, then
     * raised hands with the earlier timestamp first and ahead of the rest, then names by Strcmp.
     * Weights 5 and 3 give -1, so the weight-5 user leads.
     */
    private int _compare(CTBUserEx object1, CTBUserEx object2) {
        int result = 1;
        int obj1Weight = object1.sortWeight;
        int obj2Weight = object2.sortWeight;

        if (obj1Weight > obj2Weight) {
            result = -1;
        } else if (obj1Weight < obj2Weight) {
            result = 1;
        } else {
            // If object1 is host it goes first without checking object2.
            if (mTBconfMgr.ConfIsHostUid(object1.uid)) {
                result = -1;
            } else if (mTBconfMgr.ConfIsHostUid(object2.uid)) {
                result = 1;
            } else if (mTBconfMgr.ConfIsPresenterUid(object1.uid)) {
                result = -1;
            } else if (mTBconfMgr.ConfIsPresenterUid(object2.uid)) {
                result = 1;
            } else if (object1.IsHandup() && object2.IsHandup()) {
                // A later timestamp on object1 gives 1, placing it after the earlier raiser.
                if (object1.nHandupTimestamp - object2.nHandupTimestamp > 0) {
                    result = 1;
                } else if (object1.nHandupTimestamp == object2.nHandupTimestamp) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else if (object1.IsHandup()) {
                result = -1;
            } else if (object2.IsHandup()) {
                result = 1;
            } else {
                // If either name is null, or Strcmp throws UnsupportedEncodingException, the pair
                // counts as equal.
                if (object1.name != null && object2.name != null) {
                    try {
                        result = compare.strcmp(object1.name, object2.name);
                    } catch (UnsupportedEncodingException e) {
                        result = 0;
                        e.printStackTrace();
                    }
                } else {
                    result = 0;
                }
            }
        }

        return result;
    }

    private void _startTimer() {
        // Before first ready this posts the polling task; after it, message 1 is scheduled in 200
        // ms for UserJoinCallBack.
        if (mHandler == null) {
            mHandler = new Handler(new UserJoinCallBack());
        }
        if (!mbFisrtReady) {
            mHandler.post(mTimerRunnable);
        } else {
            mHandler.sendEmptyMessageDelayed(1, 200);
        }
    }

    private void _stopTimer() {
        // Removes the polling task and drops the handler; the next _startTimer creates a new one.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimerRunnable);
            mHandler = null;
        }
    }

    /**
     * Runs the post-ready batch sort. Once 200 ms have passed since the last join, it sorts and
     * clears mbIsTimerRunning, which lets per-user repositioning resume; otherwise it checks again
     * in 100 ms. Other message codes are reported as unhandled.
     */
    private class UserJoinCallBack implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = true;
            if (msg.what == 1) {
                long currentTime = System.nanoTime();
                if (currentTime - muserjoinTime > 200000000L) {
                    _sort();
                    mbIsTimerRunning = false;
                } else {
                    mHandler.sendEmptyMessageDelayed(1, 100);
                }
            } else {
                result = false;
            }
            return result;
        }
    }
}
