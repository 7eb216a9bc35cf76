/*
 * Creates render views, keeps them in a list, finds them by user and channel, and tears them down.
 * Tearing a view down stops its playback and takes it out of its parent. destroyRes also drops the
 * context, so creating views afterwards is not possible.
 */
package renmelio.core.video.module;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import renmelio.core.video.view.VideoRenderView;

/** Owns the render views created for annotation video (app share, scanner). */
public class VideoRenderManager {
    private Context mContext;
    private final List<VideoRenderView> mViews = new ArrayList<VideoRenderView>();

    public VideoRenderManager(Context context) {
        mContext = context;
    }

    public void initModule() {
    }

    public void unInitModule() {
        // Works on a copy so that releasing views cannot disturb the list being looped over; the
        // list is cleared afterwards.
        for (VideoRenderView view : new ArrayList<VideoRenderView>(mViews)) {
            _release(view);
        }
        mViews.clear();
    }

    public void destroyRes() {
        unInitModule();
        mContext = null;
    }

    public VideoRenderView createVideoRender(short uid, int channelID, int dataType, int scaleType) {
        VideoRenderView view = new VideoRenderView(mContext, uid, channelID, dataType, scaleType);
        mViews.add(view);
        return view;
    }

    public VideoRenderView findViewRender(short uid, int channelID) {
        for (VideoRenderView view : mViews) {
            // Matches on user and channel only and returns the first view found;
            // destroyVideoRender also checks the data type.
            if (view.getUid() == uid && view.getChannelId() == channelID) {
                return view;
            }
        }
        return null;
    }

    /** Returns 0, or 1 when no such view exists. */
    public int destroyVideoRender(short uid, int channelID, int dataType) {
        for (VideoRenderView view : mViews) {
            if (view.getUid() == uid && view.getChannelId() == channelID && view.getDataType() == dataType) {
                // Returns right after the removal, so the loop never continues over the list it
                // just changed.
                mViews.remove(view);
                _release(view);
                return 0;
            }
        }
        return 1;
    }

    private void _release(VideoRenderView view) {
        view.stopPlay();
        // The view stays detached only if it was added to a layout; a view never placed in one is
        // just stopped.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
