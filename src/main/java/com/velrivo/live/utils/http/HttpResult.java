/*
 * Generic envelope that Gson fills through field reflection. It has no setters, so its values come
 * only from parsing, and data stays null when the response has no data field.
 */
package com.velrivo.live.utils.http;

/**
 * 接口返回的统一结构 {"result":true,"msg":"...","data":...}
 */
public class HttpResult<T> {

    private boolean result;
    private String msg;
    private T data;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{result=" + result + ", msg='" + msg + "', data=" + data + '}';
    }
}
