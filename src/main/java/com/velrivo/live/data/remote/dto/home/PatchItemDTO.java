/*
 * Describes one hot-fix patch: its own id, the version id it belongs to, a relative download path
 * and an md5 string. All are read-only and null when absent.
 */
package com.velrivo.live.data.remote.dto.home;

import java.io.Serializable;

/**
 * Hot-fix patch info; url is relative to L.FILE_SERVER.
 */
public class PatchItemDTO implements Serializable {
    private String patchId;
    private String versionId;
    private String url;
    private String md5;

    public String getPatchId() {
        return patchId;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
