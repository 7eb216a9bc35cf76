/*
 * Renders one remote stream on its own surface, identified by uid, channel id and data type. Two
 * conditions are tracked separately: play requested and surface alive. The play listener hears
 * start when the second of them becomes true and stop when either ends while both held, so each
 * start is paired with one stop. The surface listener is told of every surface creation and
 * destruction whatever the play state.
 */
package renmelio.core.video.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface that shows one remote stream (a user's channel of one data type). Play state and the
 * surface life cycle are reported to the listeners, which start the engine's rendering only
 * while both the surface exists and playing is on.
 */
public class VideoRenderView extends SurfaceView implements SurfaceHolder.Callback {

    public interface IVideoRenderPlayListener {
        void IVideoPlayListener_OnMediaStartPlayVideo(android.view.Surface surface, short uid, int channelID, int dataType, int scaleType);

        void IVideoPlayListener_OnMediaUpdateRenderWindow(android.view.Surface surface, short uid, int channelID, int dataType, int scaleType);

        void IVideoPlayListener_OnMediaStopPlayVideo(short uid, int channelID, int dataType, int scaleType);
    }

    public interface IVideoRenderSurfaceViewListener {
        void IVideoPlayerSurfaceViewListener_OnSurfaceViewCreated(short uid, int channelID, int dataType);

        void IVideoPlayerSurfaceViewListener_OnSurfaceViewDestroyed(short uid, int channelID, int dataType);
    }

    private final short mUid;
    private final int mChannelId;
    private final int mDataType;
    /**
     * Only the scale type can change after construction; it is sent with every start and every
     * window update.
     */
    private int mScaleType;
    private boolean mbSurfaceCreated = false;
    private boolean mbPlaying = false;
    private IVideoRenderPlayListener mPlayListener;
    private IVideoRenderSurfaceViewListener mSurfaceListener;

    public VideoRenderView(Context context, short uid, int channelId, int dataType, int scaleType) {
        super(context);
        mUid = uid;
        mChannelId = channelId;
        mDataType = dataType;
        mScaleType = scaleType;
        getHolder().addCallback(this);
    }

    public short getUid() {
        return mUid;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public int getDataType() {
        return mDataType;
    }

    public void setVideoPlayListener(IVideoRenderPlayListener listener) {
        mPlayListener = listener;
    }

    public void setVideoPlayerSurfaceViewListener(IVideoRenderSurfaceViewListener listener) {
        mSurfaceListener = listener;
    }

    public boolean isSurfaceCreate() {
        return mbSurfaceCreated;
    }

    /** Returns 0, or 5 when already playing. Rendering begins once the surface exists. */
    public int startPlay() {
        // A second start while already playing returns 5 without calling the listener again.
        if (mbPlaying) {
            return 5;
        }
        mbPlaying = true;
        // Before the surface exists only the flag is set; surfaceCreated sends the start later.
        if (mbSurfaceCreated && mPlayListener != null) {
            mPlayListener.IVideoPlayListener_OnMediaStartPlayVideo(getHolder().getSurface(), mUid, mChannelId, mDataType, mScaleType);
        }
        return 0;
    }

    /** Returns 0, or 3 when not playing. */
    public int stopPlay() {
        if (!mbPlaying) {
            return 3;
        }
        mbPlaying = false;
        // Without a surface no start was sent, so no stop is sent either.
        if (mbSurfaceCreated && mPlayListener != null) {
            mPlayListener.IVideoPlayListener_OnMediaStopPlayVideo(mUid, mChannelId, mDataType, mScaleType);
        }
        return 0;
    }

    public void setScaleType(int scaleType) {
        // The new value is stored even when not playing, so the next start uses it.
        mScaleType = scaleType;
        if (mbPlaying && mbSurfaceCreated && mPlayListener != null) {
            mPlayListener.IVideoPlayListener_OnMediaUpdateRenderWindow(getHolder().getSurface(), mUid, mChannelId, mDataType, mScaleType);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mbSurfaceCreated = true;
        if (mSurfaceListener != null) {
            mSurfaceListener.IVideoPlayerSurfaceViewListener_OnSurfaceViewCreated(mUid, mChannelId, mDataType);
        }
        // This sends a start that startPlay deferred, and restarts rendering on a recreated
        // surface when playing continued across the destruction.
        if (mbPlaying && mPlayListener != null) {
            mPlayListener.IVideoPlayListener_OnMediaStartPlayVideo(holder.getSurface(), mUid, mChannelId, mDataType, mScaleType);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Size or format changes are passed on only while playing, since nothing renders
        // otherwise.
        if (mbPlaying && mPlayListener != null) {
            mPlayListener.IVideoPlayListener_OnMediaUpdateRenderWindow(holder.getSurface(), mUid, mChannelId, mDataType, mScaleType);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The stop is sent before the flag is cleared and before the surface listener runs, while
        // the surface still exists.
        if (mbPlaying && mPlayListener != null) {
            mPlayListener.IVideoPlayListener_OnMediaStopPlayVideo(mUid, mChannelId, mDataType, mScaleType);
        }
        mbSurfaceCreated = false;
        if (mSurfaceListener != null) {
            mSurfaceListener.IVideoPlayerSurfaceViewListener_OnSurfaceViewDestroyed(mUid, mChannelId, mDataType);
        }
    }
}
