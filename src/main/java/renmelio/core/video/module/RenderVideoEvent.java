/*
 * Starts, rebinds and stops the engine's playback of a remote stream, which is picked by user,
 * channel and data type, and attaches it to a render surface.
 */
package renmelio.core.video.module;

import android.view.Surface;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.video.VideoPlayConfigure;

/** Hands render surfaces of remote streams to the engine's player. */
public class RenderVideoEvent {
    private TBConfMgr mTbConfMgr;

    public RenderVideoEvent(TBConfMgr tbConfMgr) {
        mTbConfMgr = tbConfMgr;
    }

    public int startPlayVideoRender(Surface surface, short uid, int channelID, int dataType, int scaleType) {
        VideoPlayConfigure configure = new VideoPlayConfigure();
        configure.nScaleType = scaleType;
        int ret = mTbConfMgr.MediaStartPlayVideo(uid, channelID, dataType, configure);
        // A surface is attached only if playback started (0); with no surface the stream starts
        // unbound and updateRenderWindow can bind one later.
        if (ret == 0 && surface != null) {
            ret = mTbConfMgr.MediaUpdateRenderWindow(surface, uid, channelID, dataType, scaleType);
        }
        return ret;
    }

    public int updateRenderWindow(Surface surface, short uid, int channelID, int dataType, int scaleType) {
        return mTbConfMgr.MediaUpdateRenderWindow(surface, uid, channelID, dataType, scaleType);
    }

    public int stopPlayVideoRender(Surface surface, short uid, int channelID, int dataType, int scaleType) {
        // The engine call takes only user, channel and data type; the surface and scale type are
        // not passed.
        return mTbConfMgr.MediaStopPlayVideo(uid, channelID, dataType);
    }
}
