/*
 * Reads the system display metrics once, when the class loads, and derives the screen size, bar
 * heights and dp/sp conversions from them. Resources.getSystem() gives the system's own resources,
 * not the app's.
 */
package com.velrivo.live.utils.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算（竖屏下的宽高）
 */
public class ViewUtil {

    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();

    /**
     * min and max make width the short side and height the long side whatever the orientation, so
     * 1920x1080 in landscape still gives 1080 and 1920.
     */
    public static final int SYSTEM_SCREEN_WIDTH = Math.min(METRICS.widthPixels, METRICS.heightPixels);
    public static final int SYSTEM_SCREEN_HEIGHT = Math.max(METRICS.widthPixels, METRICS.heightPixels);
    public static final int SYSTEM_STATUS_HEIGHT = systemDimension("status_bar_height");
    public static final int SYSTEM_NAVIGATION_HEIGHT = systemDimension("navigation_bar_height");

    private static int systemDimension(String name) {
        int id = Resources.getSystem().getIdentifier(name, "dimen", "android");
        // A missing dimen resource gives id 0, so the height is 0 rather than an exception.
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    public static int convertDpToPixel(float dp) {
        // The float result is truncated, so 1.5 dp at density 1.0 gives 1 pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, METRICS);
    }

    public static int convertSpToPixel(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, METRICS);
    }
}
