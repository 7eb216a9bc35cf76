/*
 * Carries the server path returned for one uploaded file; it reads null if the reply omits it.
 */
package com.velrivo.live.data.remote.dto.live;

import java.io.Serializable;

/**
 * One uploaded file; filePath is the server path.
 */
public class LiveCoverUploadDTO implements Serializable {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
