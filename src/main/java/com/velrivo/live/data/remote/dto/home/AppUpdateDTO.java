/*
 * Describes the newest release for an update check: a numeric code, a display name, tips text and
 * a download path. All fields are read-only, so an absent code reads 0 and absent strings read
 * null.
 */
package com.velrivo.live.data.remote.dto.home;

import java.io.Serializable;

/**
 * Newest app version; versionUrl is relative to L.FILE_SERVER.
 */
public class AppUpdateDTO implements Serializable {
    private int versionCode;
    private String versionName;
    private String versionTips;
    private String versionUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionTips() {
        return versionTips;
    }

    public String getVersionUrl() {
        return versionUrl;
    }
}
