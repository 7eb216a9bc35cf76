/*
 * Stores the split-window count and the local-video flag twice: as constructor defaults and as
 * current values. The module can change the current values during a session, and clearRes() puts
 * both back to the defaults. The constructor calls clearRes() to seed the current values.
 */
package tb.tbconfsdkuikit.module.video;

/** How many video windows the split layout has, and whether the own camera is shown at once. */
public class TBPVideoModuleConfig {
    /**
     * Final, so clearRes can always restore these values.
     */
    private final int mnDefaultSplitVideoCount;
    private final boolean mbDefaultShowLocalVideo;
    private int mnSplitVideoCount;
    private boolean mbShowLocalVideo;

    public TBPVideoModuleConfig(int splitVideoCount, boolean defaultShowLocalVideo) {
        mnDefaultSplitVideoCount = splitVideoCount;
        mbDefaultShowLocalVideo = defaultShowLocalVideo;
        clearRes();
    }

    public int getSplitVideoCount() {
        return mnSplitVideoCount;
    }

    public void setSplitVideoCount(int count) {
        mnSplitVideoCount = count;
    }

    /**
     * Returns the current value, which setDefaultShowLocalVideo may have changed, not the
     * constructor default.
     */
    public boolean isDefaultShowLocalVideo() {
        return mbShowLocalVideo;
    }

    public void setDefaultShowLocalVideo(boolean show) {
        mbShowLocalVideo = show;
    }

    /** Back to the values given to the constructor. */
    public void clearRes() {
        mnSplitVideoCount = mnDefaultSplitVideoCount;
        mbShowLocalVideo = mbDefaultShowLocalVideo;
    }
}
