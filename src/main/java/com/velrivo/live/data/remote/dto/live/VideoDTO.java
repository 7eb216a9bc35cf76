/*
 * Describes one recorded video: an id, a name, a remark and three Android source strings, one per
 * definition level, all read-only.
 */
package com.velrivo.live.data.remote.dto.live;

import java.io.Serializable;

/**
 * A recorded video with its Android sources per definition.
 */
public class VideoDTO implements Serializable {
    private String videoId;
    private String name;
    private String remark;
    /**
     * Each definition is a separate field, so any one of the three may be null on its own when the
     * reply leaves it out; callers need a fallback per field.
     */
    private String androidHD;
    private String androidSD;
    private String androidLD;

    public String getVideoId() {
        return videoId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getAndroidHD() {
        return androidHD;
    }

    public String getAndroidSD() {
        return androidSD;
    }

    public String getAndroidLD() {
        return androidLD;
    }
}
