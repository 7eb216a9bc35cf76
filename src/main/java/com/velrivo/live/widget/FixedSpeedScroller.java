/*
 * Forces one duration on every scroll: both startScroll overloads drop the requested duration and
 * pass mDuration to the base Scroller. A value set through setmDuration applies to every scroll
 * started after it.
 */
package com.velrivo.live.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scrolls all take mDuration ms, whatever duration the caller asks for. Put into a
 * ViewPager's mScroller field to fix the page switch speed.
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Affects only scrolls started later; a scroll already running keeps its duration.
     */
    public void setmDuration(int duration) {
        this.mDuration = duration;
    }
}
