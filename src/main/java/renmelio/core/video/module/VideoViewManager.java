/*
 * Owns the video views of the conference screen: one reusable local preview and a list of remote
 * render views keyed by uid and channel id. Binding adds a view that fills the given parent, and
 * unbinding takes it out again; lookup by key is a linear scan of the list. unInitModule tears
 * everything down but keeps the local view object for a later bind, while destroyRes also drops it
 * and the context.
 */
package renmelio.core.video.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import renmelio.core.video.view.LocalVideoView;
import renmelio.core.video.view.VideoRenderView;

/**
 * Places the local preview and the remote video views into the parents the UI gives. Results: 0
 * ok, 4 nothing bound, 5 already bound there.
 */
public class VideoViewManager {
    private Context mContext;
    private LocalVideoView mLocalVideoView;
    private final List<VideoRenderView> mRemoteViews = new ArrayList<VideoRenderView>();

    public VideoViewManager(Context context) {
        mContext = context;
    }

    public LocalVideoView getlocalVideoView() {
        return mLocalVideoView;
    }

    public int bindLocalVideoView(ViewGroup parent, LocalVideoView.IVideoPreviewSink sink) {
        // The local view is created once on first bind and reused for every later bind.
        if (mLocalVideoView == null) {
            mLocalVideoView = new LocalVideoView(mContext);
        }
        // The sink is replaced even when the view already sits in this parent and 5 is returned.
        mLocalVideoView.setVideoPreviewSink(sink);
        if (mLocalVideoView.getParent() == parent) {
            return 5;
        }
        // A view can have only one parent, so it is taken out of any earlier one first; otherwise
        // addView would throw.
        _detach(mLocalVideoView);
        parent.addView(mLocalVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return 0;
    }

    public int unbindLocalVideoView() {
        if (mLocalVideoView == null || mLocalVideoView.getParent() == null) {
            return 4;
        }
        _detach(mLocalVideoView);
        return 0;
    }

    public int bindMultyVideoView(short uid, int channelID, ViewGroup parent,
                                  VideoRenderView.IVideoRenderPlayListener playListener,
                                  VideoRenderView.IVideoRenderSurfaceViewListener surfaceListener) {
        // Only the uid and channel pair is checked, not the parent, so binding the same stream to
        // a second parent also returns 5.
        if (findMultyVideoViewByUidAndChannelId(uid, channelID) != null) {
            return 5;
        }
        VideoRenderView view = new VideoRenderView(mContext, uid, channelID, 1, 0);
        view.setVideoPlayListener(playListener);
        view.setVideoPlayerSurfaceViewListener(surfaceListener);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRemoteViews.add(view);
        return 0;
    }

    public VideoRenderView findMultyVideoViewByUidAndChannelId(short uid, int channelID) {
        for (VideoRenderView view : mRemoteViews) {
            if (view.getUid() == uid && view.getChannelId() == channelID) {
                return view;
            }
        }
        return null;
    }

    public int unbindMultyVideoView(short uid, int channelID) {
        VideoRenderView view = findMultyVideoViewByUidAndChannelId(uid, channelID);
        if (view == null) {
            return 4;
        }
        mRemoteViews.remove(view);
        _detach(view);
        return 0;
    }

    /** Drops every remote view and closes the camera of the local one. */
    public void unInitModule() {
        // stopPlay runs before detaching, so the stop is reported while the surface still exists.
        // The later surface destruction then finds playing already off and reports nothing more.
        for (VideoRenderView view : mRemoteViews) {
            view.stopPlay();
            _detach(view);
        }
        mRemoteViews.clear();
        if (mLocalVideoView != null) {
            mLocalVideoView.closeCamera();
            mLocalVideoView.setMonitorOriention(false);
            _detach(mLocalVideoView);
        }
    }

    public void destroyRes() {
        unInitModule();
        mLocalVideoView = null;
        mContext = null;
    }

    private static void _detach(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
