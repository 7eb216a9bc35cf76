/*
 * Unchecked exception carrying an API status and message; HttpErrorAction1 branches on
 * ERROR_RESPONSE_ERROR and ERROR_COOKIE_INVALID, while ERROR_SERVER gets no branch there.
 */
package com.velrivo.live.utils.http;

public class HttpApiException extends RuntimeException {

    private final int status;
    private final String msg;

    public static final int ERROR_COOKIE_INVALID = 1;
    public static final int ERROR_RESPONSE_ERROR = 2;
    public static final int ERROR_SERVER = 3;

    public HttpApiException(int status, String msg) {
        super(msg);
        this.status = status;
        this.msg = msg;
    }

    public String getErrorMessage() {
        return msg;
    }

    public int getErrorStatus() {
        return status;
    }
}
