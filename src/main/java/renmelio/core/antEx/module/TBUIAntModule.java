/*
 * Keeps one process-wide AntConfig behind an eagerly built static instance. The temp dir path
 * stays null until setAntLocalTempDirPath runs and becomes null again on unInitModule. Readers
 * such as the sync module then skip building save file names.
 */
package renmelio.core.antEx.module;

import android.content.Context;

import renmelio.base.utils.FilesUtils;

/** Process-wide annotation settings, valid between initModule and unInitModule. */
public class TBUIAntModule {
    private static final TBUIAntModule sInstance = new TBUIAntModule();
    private final AntConfig mAntConfig = new AntConfig();

    public static TBUIAntModule getSingleInstance() {
        return sInstance;
    }

    public void initModule() {
    }

    public void unInitModule() {
        // Clearing the path means pages loaded after teardown get no save file name until the
        // config is set again.
        mAntConfig.mszLocalTempDirPath = null;
    }

    public AntConfig getAntConfig() {
        return mAntConfig;
    }

    public static class AntConfig {
        private String mszLocalTempDirPath;

        /** Nothing reads the density, so it is not kept. */
        public void setAntDPI(int dpi) {
        }

        /** Page pictures and thumbnails go to the "ant" folder of the app's files dir. */
        public void setAntLocalTempDirPath(Context context) {
            mszLocalTempDirPath = FilesUtils.getInternalFilesDir(context, "ant");
        }

        public String getAntLocalTempDirPath() {
            return mszLocalTempDirPath;
        }
    }
}
