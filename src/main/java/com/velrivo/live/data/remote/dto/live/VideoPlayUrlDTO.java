package com.velrivo.live.data.remote.dto.live;

import java.io.Serializable;

/**
 * Play address of a video; a blank secretKey means the stream is not encrypted.
 */
public class VideoPlayUrlDTO implements Serializable {
    private String url;
    private String secretKey;

    public String getUrl() {
        return url;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
