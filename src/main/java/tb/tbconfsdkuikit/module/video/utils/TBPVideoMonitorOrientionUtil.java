/*
 * Decides from the split mode whether orientation should be tracked; mode 1 gives true, mode 2
 * gives false, and zero or negative values also give true.
 */
package tb.tbconfsdkuikit.module.video.utils;

public class TBPVideoMonitorOrientionUtil {
    /** Only a single video window turns the sent picture with the device. */
    public static boolean isShouldMonitorOriention(int videoSplitMode) {
        return videoSplitMode <= 1;
    }
}
