/*
 * FrameLayout that feeds every touch of itself and its children to a GestureDetector. It reports
 * double taps and confirmed single taps to the callback, passing itself so the receiver knows
 * which window was touched. The uid is fixed at construction and is how the container finds this
 * window; the name is used only as the content description.
 */
package tb.tbconfsdkuikit.module.video.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** Window holding one user's video; taps are passed to the gesture callback. */
public class TBPRemoteCameraView extends FrameLayout {

    public interface GestureCallback {
        boolean onDoubleTap(MotionEvent e, View v);

        boolean onSingleTapConfirmed(MotionEvent e, View v);
    }

    private final short mUid;
    private final GestureDetector mGestureDetector;

    public TBPRemoteCameraView(Context context, short uid, String name, final GestureCallback callback) {
        super(context);
        mUid = uid;
        setContentDescription(name);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With a null callback, taps are reported as not consumed.
                return callback != null && callback.onDoubleTap(e, TBPRemoteCameraView.this);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return callback != null && callback.onSingleTapConfirmed(e, TBPRemoteCameraView.this);
            }
        });
    }

    public short getUid() {
        return mUid;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event, including those bound for a child, reaches the detector here, but returning
        // false never intercepts, so children still receive their touches.
        mGestureDetector.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event was already passed to the detector in onInterceptTouchEvent.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Returning true makes this view the target of the rest of the gesture when no child
            // consumed the down. Later events then skip onInterceptTouchEvent and reach the
            // detector below, so each event is fed to it once.
            return true;
        }
        return mGestureDetector.onTouchEvent(event);
    }
}
