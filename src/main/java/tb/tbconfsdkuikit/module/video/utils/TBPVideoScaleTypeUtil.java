/*
 * Maps a split mode to a scale-type constant: mode 1 gives SCALE_TYPE_FIT, mode 3 gives
 * SCALE_TYPE_FILL, and any value at or below 1 counts as single-window.
 */
package tb.tbconfsdkuikit.module.video.utils;

public class TBPVideoScaleTypeUtil {
    /** Scale type shown in the whole picture (letterboxed). */
    public static final int SCALE_TYPE_FIT = 0;
    /** Scale type filling the window (cropped). */
    public static final int SCALE_TYPE_FILL = 1;

    /** One window shows the whole picture; split windows are filled. */
    public static int getVideoScaleType(int videoSplitMode) {
        return videoSplitMode <= 1 ? SCALE_TYPE_FIT : SCALE_TYPE_FILL;
    }
}
