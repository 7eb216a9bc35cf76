/*
 * Read-only result of an avatar upload; when success is false, msg carries whatever the server
 * sent in place of a path.
 */
package com.velrivo.live.data.remote.dto.user;

import java.io.Serializable;

/**
 * Bare reply of the avatar upload; on success msg holds the new avatar path.
 */
public class UploadAvatarDTO implements Serializable {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
