/*
 * Carries one online user as an id, an alias and an avatar URL, all read-only. Absent fields read
 * null, so rows must tolerate a missing alias or image.
 */
package com.velrivo.live.data.remote.dto.live;

import java.io.Serializable;

/**
 * A user online in a chat room.
 */
public class OnlineUserDTO implements Serializable {
    private String userId;
    private String alias;
    private String imgUrl;

    public String getUserId() {
        return userId;
    }

    public String getAlias() {
        return alias;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
