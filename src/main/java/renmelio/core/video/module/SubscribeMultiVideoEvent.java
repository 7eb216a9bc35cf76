/*
 * Keeps two lists of remote video streams keyed by user id and channel: streams announced as
 * available, and streams chosen for playback. Each playback entry carries a flag for whether its
 * conference subscription is active. Subscribe and unsubscribe calls go through the conference
 * manager. Surface lifecycle callbacks switch the flag, so played entries subscribe when a surface
 * appears and unsubscribe when it goes. Lookups scan linearly and return the first match.
 */
package renmelio.core.video.module;

import com.tb.conf.api.TBConfMgr;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.struct.video.MultiVideoInfo;

public class SubscribeMultiVideoEvent {

    private TBConfMgr mTbConfMgr = null;
    /**
     * Streams being played. MultiVideoModule receives these same entry objects from
     * findSubscribeVideo and changes their subscribe flag in place.
     */
    private ArrayList<MultiVideoInfo> mlistSubscribeVideoInfo = new ArrayList<MultiVideoInfo>();
    /**
     * Streams announced as available. MultiVideoModule reads the device type from these entries
     * when it starts playback.
     */
    private ArrayList<MultiVideoInfo> mlistCanSubscribeVideoInfo = new ArrayList<MultiVideoInfo>();
    private Logger LOG = LoggerFactory.getLogger(SubscribeMultiVideoEvent.class);

    public SubscribeMultiVideoEvent(TBConfMgr tbconfMgr) {
        mTbConfMgr = tbconfMgr;
    }

    /**
     * Nulls both lists and the conference manager, so no other method may be called afterwards.
     */
    public void destroyRes() {
        mlistSubscribeVideoInfo = null;
        mlistCanSubscribeVideoInfo = null;
        mTbConfMgr = null;
    }

    public void initModule() {

    }

    public void unInitModule() {
        mlistSubscribeVideoInfo.clear();
        mlistCanSubscribeVideoInfo.clear();
    }

    /**
     * Subscribes a played stream whose subscription was deferred for lack of a surface. Streams
     * not in the played list, or already subscribed, are skipped.
     */
    public void OnSurfaceViewCreated(short uid, int channelID, int dataType) {
        MultiVideoInfo videoInfo = findSubscribeVideo(uid, channelID);
        if (videoInfo == null || videoInfo.isSubscribe()) {
            return;
        }

        subscribeVideo(uid, channelID, videoInfo.getDevType());
        videoInfo.setSubscribe(true);
    }

    /**
     * Unsubscribes but keeps the played entry, so the next surface creation subscribes it again.
     */
    public void OnSurfaceViewDestroyed(short uid, int channelID, int dataType) {
        MultiVideoInfo videoInfo = findSubscribeVideo(uid, channelID);
        if (videoInfo == null) {
            return;
        }

        if (videoInfo.isSubscribe()) {
            unSubscribeVideo(uid, channelID, videoInfo.getDevType());
            videoInfo.setSubscribe(false);
        }
    }

    public boolean addCanSubscibeVideo(short uid, int channelId, int dataType, byte byDevType) {

        MultiVideoInfo multiVideoInfo = new MultiVideoInfo(uid, channelId, byDevType, false);
        mlistCanSubscribeVideoInfo.add(multiVideoInfo);
        return true;
    }

    public boolean removeCanSubscibeVideo(short uid, int channelID, int dataType, byte byDevType) {
        // Returning right after remove leaves the for-each loop before its iterator advances
        // again, which avoids a ConcurrentModificationException. Only the first matching entry is
        // removed.
        for (MultiVideoInfo videoInfo : mlistCanSubscribeVideoInfo) {
            if (videoInfo.getUid() == uid && videoInfo.getChannelId() == channelID) {
                mlistCanSubscribeVideoInfo.remove(videoInfo);
                return true;
            }
        }

        return false;
    }

    public MultiVideoInfo getCanSubScribeVideoInfo(short uid, int channelID) {

        for (MultiVideoInfo videoInfo : mlistCanSubscribeVideoInfo) {
            if (videoInfo.getUid() == uid && videoInfo.getChannelId() == channelID) {
                return videoInfo;
            }
        }
        return null;
    }

    public boolean findCanSubScribeVideo(short uid, int channelID) {
        for (MultiVideoInfo videoInfo : mlistCanSubscribeVideoInfo) {
            if (videoInfo.getUid() == uid && videoInfo.getChannelId() == channelID) {
                return true;
            }
        }
        return false;
    }

    public MultiVideoInfo findSubscribeVideo(short uid, int channelID) {
        for (MultiVideoInfo videoInfo : mlistSubscribeVideoInfo) {
            if (videoInfo.getUid() == uid && videoInfo.getChannelId() == channelID) {
                return videoInfo;
            }
        }
        return null;
    }

    public int subscribeVideo(short uid, int channelID, byte byDevType) {
        // Returns the conference manager's code. A nonzero code is logged and passed through; the
        // callers shown here ignore it.
        int ret = mTbConfMgr.MediaMobileSubscribeUserVideo(uid, channelID, byDevType);
        if (ret != 0) {
            LOG.error("subscribeVideo,subscribe video fail,uid," + uid + ",channelID," + channelID);
        }

        return ret;
    }

    public int unSubscribeVideo(short uid, int channelID, byte byDevType) {
        int ret = mTbConfMgr.MediaMobileUnSubscribeUserVideo(uid, channelID);
        if (ret != 0) {
            LOG.error("_unSubscribeVideo video fail,uid," + uid + ",channelID," + channelID);
        }

        return ret;
    }

    /**
     * No duplicate check here; MultiVideoModule.playVideo checks findSubscribeVideo before adding.
     */
    public boolean addSubscibeVideo(MultiVideoInfo multiVideoInfo) {
        return mlistSubscribeVideoInfo.add(multiVideoInfo);
    }

    public boolean removeSubscibeVideo(MultiVideoInfo multiVideoInfo) {
        return mlistSubscribeVideoInfo.remove(multiVideoInfo);
    }

    public int getSubscribeVideoListSize() {
        return mlistSubscribeVideoInfo.size();
    }

}
