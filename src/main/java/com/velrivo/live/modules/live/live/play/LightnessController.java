/*
 * Reads and sets brightness for a single activity window without touching the system setting. It
 * converts between the window's 0–1 float and a 0–255 integer, and the two static methods share no
 * state.
 */
package com.velrivo.live.modules.live.live.play;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness of one activity window, on the 0–255 scale.
 */
public class LightnessController {

    /**
     * The window's own brightness, or the system brightness while the window follows the system.
     */
    public static int getLightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative value means the window sets no override of its own, so the system value is
        // read instead. For example, 0.5 gives Math.round(127.5) = 128.
        if (brightness >= 0) {
            return Math.round(brightness * 255);
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // Falls back to full brightness when the setting cannot be read.
            return 255;
        }
    }

    /**
     * Sets the window brightness; the value is kept within 1 and 255 so the screen never goes off.
     */
    public static void setLightness(Activity activity, int lightness) {
        int value = Math.max(1, Math.min(255, lightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The attributes must be set back on the window for the change to apply. For example, 128
        // becomes about 0.502.
        lp.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
