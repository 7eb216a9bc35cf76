/*
 * Custom ViewGroup that owns the video windows and computes their geometry itself. _shownViews
 * picks which children get space; onMeasure sizes those children to equal cells of the container
 * and every other child to zero; onLayout then places the shown children row by row. Full-screen
 * and small-window changes only set a field and call requestLayout, so the next measure and layout
 * pass applies them. The local view is inserted at child index 0 and user views are appended,
 * which keeps the local window first in the grid.
 */
package tb.tbconfsdkuikit.module.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.module.video.view.TBPRemoteCameraView;

/**
 * Lays out the video windows: the local camera first, then one window per user, in a grid that
 * follows mVideoSplitType (1: one window, 2: two side by side, 3: 2x2, 4: 3x3). One window can
 * be shown full screen, and the small-window mode shows only the first window; windows not shown
 * get no space.
 */
public class TBPVideoViewsContainerView extends ViewGroup {
    /** Split mode chosen from the user count; restored after full screen and small window. */
    public int mVideoSplitType = 1;
    /**
     * Own camera window, created on first request and marked with uid -1. It is not kept in
     * mUserViews, so findVideoByUid never returns it.
     */
    private TBPRemoteCameraView mLocalView;
    private final List<TBPRemoteCameraView> mUserViews = new ArrayList<TBPRemoteCameraView>();
    /**
     * When non-null, this single view fills the container; it may be the local view or a user
     * view.
     */
    private View mFullScreenView;
    private boolean mbSmallWindow = false;

    public TBPVideoViewsContainerView(Context context) {
        super(context);
    }

    public TBPRemoteCameraView addLocalVideoView(TBPRemoteCameraView.GestureCallback callback) {
        // Only one local view is ever created; later calls return the existing one and ignore the
        // new callback.
        if (mLocalView == null) {
            mLocalView = new TBPRemoteCameraView(getContext(), (short) -1, null, callback);
            mLocalView.setId(R.id.video_local_view_id);
            addView(mLocalView, 0);
        }
        return mLocalView;
    }

    public TBPRemoteCameraView getLocalVideoView() {
        return mLocalView;
    }

    public TBPRemoteCameraView addUserView(short uid, String name, TBPRemoteCameraView.GestureCallback callback) {
        TBPRemoteCameraView view = findVideoByUid(uid);
        // A repeated add for the same uid returns the existing view, which keeps the name and
        // callback of the first call.
        if (view == null) {
            view = new TBPRemoteCameraView(getContext(), uid, name, callback);
            mUserViews.add(view);
            addView(view);
        }
        return view;
    }

    public void removeUserView(short uid) {
        TBPRemoteCameraView view = findVideoByUid(uid);
        if (view != null) {
            // Without this reset, a removed view would remain the only shown view, and every
            // remaining window would be measured at zero size.
            if (view == mFullScreenView) {
                mFullScreenView = null;
            }
            mUserViews.remove(view);
            removeView(view);
        }
    }

    public TBPRemoteCameraView findVideoByUid(short uid) {
        for (TBPRemoteCameraView view : mUserViews) {
            if (view.getUid() == uid) {
                return view;
            }
        }
        return null;
    }

    public View getFullScreenView() {
        return mFullScreenView;
    }

    public boolean isFullScreenShow() {
        return mFullScreenView != null;
    }

    /**
     * Returns to the grid without removing any view.
     */
    public void clearFullScreenView() {
        mFullScreenView = null;
        requestLayout();
    }

    /** Shows v alone, or goes back to the grid. */
    public void OnDoubleTap(View v, boolean bFullscreen) {
        // A double tap with bFullscreen false restores the grid, whichever view v is.
        mFullScreenView = bFullscreen ? v : null;
        requestLayout();
    }

    public boolean isSmallWindowShow() {
        return mbSmallWindow;
    }

    public void changeToSmallWindowShow(boolean isShow) {
        mbSmallWindow = isShow;
        requestLayout();
    }

    /**
     * Drops all children and all mode state, including mVideoSplitType, which goes back to 1.
     */
    public void clearRes() {
        removeAllViews();
        mUserViews.clear();
        mLocalView = null;
        mFullScreenView = null;
        mbSmallWindow = false;
        mVideoSplitType = 1;
    }

    /**
     * Returns views in grid order: the full-screen view alone, or else the local view first and
     * then users in join order, cut to capacity. Views beyond the capacity are dropped from the
     * end, so the latest joiners lose their space first.
     */
    private List<View> _shownViews() {
        List<View> shown = new ArrayList<View>();
        if (mFullScreenView != null) {
            shown.add(mFullScreenView);
            return shown;
        }
        if (mLocalView != null) {
            shown.add(mLocalView);
        }
        shown.addAll(mUserViews);
        // Capacity: 1 in small-window mode, 2 for type 2, and otherwise the column count squared,
        // for example 1 for type 1, 4 for type 3 and 9 for type 4.
        int max = mbSmallWindow ? 1 : (mVideoSplitType == 2 ? 2 : _columns() * _columns());
        while (shown.size() > max) {
            shown.remove(shown.size() - 1);
        }
        return shown;
    }

    private int _columns() {
        // Any value other than 2, 3 or 4 falls back to a single column.
        switch (mVideoSplitType) {
            case 2:
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure-spec mode is ignored; the container takes the spec's size as given.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        List<View> shown = _shownViews();
        // A single shown window gets the whole area, even in a grid mode; for example, full screen
        // with type 4 gives one column.
        int cols = (shown.size() == 1) ? 1 : _columns();
        // Type 2 with two windows uses one row of two halves; other modes use a square grid, so
        // type 4 on 1080x1920 gives each window 360x640.
        int rows = (mVideoSplitType == 2 && shown.size() > 1) ? 1 : cols;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show = shown.contains(child);
            // Hidden children are measured at 0x0 rather than removed, so they stay attached to
            // the container.
            child.measure(MeasureSpec.makeMeasureSpec(show ? width / cols : 0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(show ? height / rows : 0, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<View> shown = _shownViews();
        int cols = (shown.size() == 1) ? 1 : _columns();
        for (int i = 0; i < getChildCount(); i++) {
            // Hidden children get an empty rectangle at the origin, so they take no space.
            if (!shown.contains(getChildAt(i))) {
                getChildAt(i).layout(0, 0, 0, 0);
            }
        }
        for (int i = 0; i < shown.size(); i++) {
            View child = shown.get(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Position follows the index: with two columns, index 3 goes to column 1, row 1. The
            // measured size is used, so this relies on onMeasure having seen the same _shownViews
            // result.
            int left = (i % cols) * w;
            int top = (i / cols) * h;
            child.layout(left, top, left + w, top + h);
        }
    }
}
