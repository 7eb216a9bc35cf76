/*
 * Rotates the text through a list on a repeating delayed post. showNext shows the tip at index and
 * schedules itself again while the list has more than one tip and the view is attached. Attaching
 * restarts the timer and detaching cancels it, so nothing runs while the view is off screen.
 */
package com.velrivo.live.widget.views.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * One-line tip bar that shows the tips of its list in turn, one every few seconds, starting again
 * from the first each time a list is set.
 */
public class TipView extends TextView {

    private static final long INTERVAL = 3000;

    private List<String> tips;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public TipView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /**
     * The list is kept by reference, so later changes to it show on the following turns.
     */
    public void setTipList(List<String> tips) {
        this.tips = tips;
        index = 0;
        // Drops a pending turn so two timers never run at once.
        removeCallbacks(next);
        showNext();
    }

    private void showNext() {
        if (tips == null || tips.isEmpty()) {
            setText("");
            return;
        }
        // Wraps to the start, also after the list has shrunk.
        if (index >= tips.size()) {
            index = 0;
        }
        setText(tips.get(index++));
        // When the view is not attached, onAttachedToWindow starts the timer later.
        if (tips.size() > 1 && getWindowToken() != null) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (tips != null && tips.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
