/*
 * Single process-wide holder of the video UI configuration. unInitModule resets it in place, so
 * references taken earlier stay valid and see the defaults again.
 */
package renmelio.core.video.module;

/** Holds the one video configuration of the process; it is reset when a conference ends. */
public class TBUIVideoModel {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final TBUIVideoModel sInstance = new TBUIVideoModel();
    private final VideoUIModuleConfig mVideoUIModuleConfig = new VideoUIModuleConfig();

    public static TBUIVideoModel getInstance() {
        return sInstance;
    }

    public VideoUIModuleConfig getVideoUIModuleConfig() {
        return mVideoUIModuleConfig;
    }

    public void initModule() {
    }

    public void unInitModule() {
        mVideoUIModuleConfig.reset();
    }
}
