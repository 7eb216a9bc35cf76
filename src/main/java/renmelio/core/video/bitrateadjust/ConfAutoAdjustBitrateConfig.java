/*
 * Default thresholds for adjusting the video bitrate: statistic-round counts for lowering and
 * raising it, and a 64 kbps step. The fields are public and can be changed in place.
 */
package renmelio.core.video.bitrateadjust;

/**
 * Thresholds of the engine's bitrate check in multi-video mode: how many statistic rounds, and
 * how many with or without packet loss, lower or raise the bitrate by mStepBitrate kbps.
 */
public class ConfAutoAdjustBitrateConfig {
    public int mDownStaticCount = 5;
    public int mDownDropStaticCount = 3;
    public int mDownContinousNoDropStaticsCount = 10;
    public int mUpStaticCount = 5;
    public int mUpDropStaticCount = 3;
    public int mUpContinousNoDropStaticsCount = 10;
    public int mStepBitrate = 64;
}
