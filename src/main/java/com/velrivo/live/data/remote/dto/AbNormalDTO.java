/*
 * Holds the fields of one bare server reply; with getters only, values stay as built or
 * deserialized, so a flag the reply omits reads false and msg reads null.
 */
package com.velrivo.live.data.remote.dto;

import java.io.Serializable;

/**
 * Bare (unwrapped) reply of the code, password, card and profile calls: result or success flag plus a message.
 */
public class AbNormalDTO implements Serializable {
    private boolean result;
    private boolean success;
    private String msg;

    public boolean isResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
