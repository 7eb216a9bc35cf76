/*
 * Robolectric shadow that makes the GIF library's resource hook always return false, so GIF views
 * in host tests never reach the native decoder.
 */
package com.velrivo.live;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host support: android-gif-drawable decodes with its native library, which Robolectric can't load;
 * a GifImageView's resource shows as a plain image instead (as any non-GIF resource does).
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
