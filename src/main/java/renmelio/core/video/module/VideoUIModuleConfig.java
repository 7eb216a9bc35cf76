/*
 * Holds one conference's video settings: the source and capture structures, the bitrate
 * auto-adjust settings and two flags that a JSON string can set. reset, which the constructor
 * calls, replaces the source and capture objects with fresh ones, so references got earlier from
 * the getters no longer reflect the live config. The bitrate settings object is created once and
 * survives every reset.
 */
package renmelio.core.video.module;

import com.tb.conf.api.struct.video.CapVideoConfigure;
import com.tb.conf.api.struct.video.VideoSrcConfigure;

import org.json.JSONException;

import tb.base.utils.ArrayMapEX;

import renmelio.base.utils.JsonToolKit;
import renmelio.core.video.bitrateadjust.ConfAutoAdjustBitrateConfig;

/** Video settings shared by the video modules for one conference. */
public class VideoUIModuleConfig {
    private VideoSrcConfigure mVideoSrcConfig;
    private CapVideoConfigure mCapVideoConfig;
    private final ConfAutoAdjustBitrateConfig mAutoAdjustBitrateConfig = new ConfAutoAdjustBitrateConfig();
    private boolean mbSupportMuiltVideos = false;
    private boolean mbMonitorOriention = false;

    public VideoUIModuleConfig() {
        reset();
    }

    /** Back to the defaults: camera frames captured here and encoded by the engine. */
    public void reset() {
        mVideoSrcConfig = new VideoSrcConfigure();
        mVideoSrcConfig.UserDataCS = 3;
        mCapVideoConfig = new CapVideoConfigure();
        mbSupportMuiltVideos = false;
        mbMonitorOriention = false;
    }

    public VideoSrcConfigure getVideoSrcConfig() {
        return mVideoSrcConfig;
    }

    public CapVideoConfigure getCapVideoConfig() {
        return mCapVideoConfig;
    }

    public ConfAutoAdjustBitrateConfig getConfAutoAdjustBitrateConfig() {
        return mAutoAdjustBitrateConfig;
    }

    public boolean isSupportMuiltVideos() {
        return mbSupportMuiltVideos;
    }

    public boolean isMonitorOriention() {
        return mbMonitorOriention;
    }

    /** Applies supportMuiltVideos and bIsMonitorOriention ("true"/"false") and returns every key given. */
    public ArrayMapEX<String, Object> parsonJsonVideoConfigData(String json) throws JSONException {
        // A null or blank string is refused before parsing, so callers always get a JSONException
        // here rather than an empty map.
        if (json == null || json.trim().length() == 0) {
            throw new JSONException("empty video config");
        }
        ArrayMapEX<String, Object> map = JsonToolKit.parsonJson(json);
        // Each flag's current value is the fallback, so a missing key leaves it unchanged; any
        // string other than "true" (in any case) turns the flag off.
        mbSupportMuiltVideos = map.getBoolean("supportMuiltVideos", mbSupportMuiltVideos);
        mbMonitorOriention = map.getBoolean("bIsMonitorOriention", mbMonitorOriention);
        return map;
    }

    /** Own operation flags (for example 1024 while the host polls this video); nothing reads them. */
    public void modifySelfConfOperation(long remove, long add) {
    }
}
