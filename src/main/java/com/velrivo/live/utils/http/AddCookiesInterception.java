/*
 * OkHttp interceptor that copies each outgoing request and adds a form-encoded content type, an
 * app_type header and the stored cookie before passing it down the chain.
 */
package com.velrivo.live.utils.http;

import android.preference.PreferenceManager;

import com.velrivo.live.App;
import com.velrivo.live.utils.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddCookiesInterception implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Read on every request, so a newly saved cookie applies at once; with none saved, a
        // Cookie header with an empty value is still sent.
        String cookie = PreferenceManager.getDefaultSharedPreferences
                (App.getLiveApplicationContext()).getString("cookie", "");
        LogUtil.e(AddCookiesInterception.class.getSimpleName(), "添加cookie");
        builder.addHeader("Content-type", "application/x-www-form-urlencoded; charset=UTF-8");
        builder.addHeader("app_type", "qlive");
        builder.addHeader("Cookie", cookie);
        return chain.proceed(builder.build());
    }
}
