/*
 * Turns two-finger gestures into zoom steps. Once a second pointer is seen, onInterceptTouchEvent
 * takes the gesture and records the finger distance. onTouchEvent then compares the distance on
 * each move with the last reported one and calls the listener once they differ by at least step
 * pixels. lastDistance is -1 whenever no pinch is in progress.
 */
package com.velrivo.live.widget.views.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Container of the landscape overlay. When scaling is on, a two-finger pinch over it is taken from
 * the children and reported to the OnScaleListener as the change in finger distance (pixels,
 * positive when the fingers spread); one-finger touches reach the children as usual.
 */
public class VerticalScrollView extends FrameLayout {

    public interface OnScaleListener {
        void onScale(double zoom);
    }

    private OnScaleListener onScaleListener;
    private boolean needScale = true;
    private double lastDistance = -1;
    /**
     * 10dp in pixels, so small finger jitter produces no scale calls.
     */
    private final float step;

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    public void setNeedScale(boolean needScale) {
        this.needScale = needScale;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting sends the rest of the gesture to onTouchEvent and cancels it for the
        // children.
        if (needScale && ev.getPointerCount() >= 2) {
            lastDistance = distance(ev);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!needScale) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() >= 2) {
                    double current = distance(ev);
                    // A move can come before any distance was recorded; it only sets the baseline.
                    if (lastDistance < 0) {
                        lastDistance = current;
                    } else if (Math.abs(current - lastDistance) >= step) {
                        if (onScaleListener != null) {
                            onScaleListener.onScale(current - lastDistance);
                        }
                        lastDistance = current;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lifting ends the pinch, and the next move with two fingers starts a
                // new baseline.
                lastDistance = -1;
                break;
            default:
                break;
        }
        // Consuming every event keeps the gesture coming here while scaling is on.
        return true;
    }

    private static double distance(MotionEvent ev) {
        // Uses only the first two pointers; further fingers are ignored.
        float dx = ev.getX(0) - ev.getX(1);
        float dy = ev.getY(0) - ev.getY(1);
        return Math.sqrt(dx * dx + dy * dy);
    }
}
