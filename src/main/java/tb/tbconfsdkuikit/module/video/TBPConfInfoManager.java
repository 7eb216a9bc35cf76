/*
 * Keeps two in-memory lists: one of known members, unique by uid, and one of (uid, channelId)
 * video entries, so the video module can track who is present and which channels they opened.
 * Adding a user refreshes the names of an existing record instead of adding a duplicate. Removing
 * a user also drops all of that user's video entries, which keeps the two lists consistent.
 * Lookups are linear scans, and nothing here is synchronized.
 */
package tb.tbconfsdkuikit.module.video;

import com.tb.conf.api.struct.CTBUserEx;

import java.util.ArrayList;
import java.util.List;

/** The other members shown by the video module, and the video channels opened by them. */
public class TBPConfInfoManager {

    /**
     * Per-member record, found by uid; the names are overwritten on every add.
     */
    public static class ConfUser {
        public short uid;
        public String userName;
        public String displayName;
    }

    /**
     * One opened video channel of a member; a member can have several, told apart by channelId.
     * isPause starts false and this class never changes it.
     */
    public static class ConfVideoInfo {
        public short uid;
        public int channelId;
        public boolean isPause;
    }

    private final List<ConfUser> mUserList = new ArrayList<ConfUser>();
    private final List<ConfVideoInfo> mVideoInfoList = new ArrayList<ConfVideoInfo>();

    /** Records the user (again, if already known) and returns the record. */
    public ConfUser confUserListAdd(CTBUserEx user) {
        // Looking up first means a repeated join for the same uid refreshes the names rather than
        // adding a second entry.
        ConfUser u = _findUser(user.uid);
        if (u == null) {
            u = new ConfUser();
            u.uid = user.uid;
            mUserList.add(u);
        }
        u.userName = user.szRegUsername;
        u.displayName = user.name;
        return u;
    }

    /** Drops the user and the user's videos; returns the removed record, or one with user's uid. */
    public ConfUser confUserListRemove(CTBUserEx user) {
        ConfUser u = _findUser(user.uid);
        if (u != null) {
            mUserList.remove(u);
        } else {
            // An unknown uid still yields a non-null record, with only uid set and null names.
            u = new ConfUser();
            u.uid = user.uid;
        }
        // Iterates backwards so removing by index does not skip the element that shifts into the
        // freed slot; for example, entries (uid 5, ch 1) and (uid 5, ch 2) are both removed.
        for (int i = mVideoInfoList.size() - 1; i >= 0; i--) {
            if (mVideoInfoList.get(i).uid == user.uid) {
                mVideoInfoList.remove(i);
            }
        }
        return u;
    }

    public int userListSize() {
        return mUserList.size();
    }

    public void confVideoListAdd(CTBUserEx user, int channelId) {
        // A duplicate (uid, channelId) pair is ignored, so repeated open notifications add at most
        // one entry.
        if (_findVideo(user.uid, channelId) == null) {
            ConfVideoInfo info = new ConfVideoInfo();
            info.uid = user.uid;
            info.channelId = channelId;
            mVideoInfoList.add(info);
        }
    }

    public void confVideoListRemove(CTBUserEx user, int channelId) {
        ConfVideoInfo info = _findVideo(user.uid, channelId);
        // Removing a pair that is not present does nothing.
        if (info != null) {
            mVideoInfoList.remove(info);
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this manager's state,
     * and iterating it while entries are added or removed throws ConcurrentModificationException.
     */
    public List<ConfVideoInfo> getVideoInfoList() {
        return mVideoInfoList;
    }

    public int videoInfoListSize() {
        return mVideoInfoList.size();
    }

    public void clearRes() {
        mUserList.clear();
        mVideoInfoList.clear();
    }

    /**
     * Returns the first record with this uid, or null.
     */
    private ConfUser _findUser(short uid) {
        for (ConfUser u : mUserList) {
            if (u.uid == uid) {
                return u;
            }
        }
        return null;
    }

    /**
     * Matches on both uid and channel; returns null when absent.
     */
    private ConfVideoInfo _findVideo(short uid, int channelId) {
        for (ConfVideoInfo info : mVideoInfoList) {
            if (info.uid == uid && info.channelId == channelId) {
                return info;
            }
        }
        return null;
    }
}
