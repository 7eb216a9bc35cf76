/*
 * OkHttp interceptor that lets the request run first, then joins the name=value part of every
 * Set-Cookie header into one string and saves it in preferences. The response itself passes on
 * unchanged.
 */
package com.velrivo.live.utils.http;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.velrivo.live.App;
import com.velrivo.live.utils.L;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 登录接口返回的cookie保存到默认SharedPreferences，供AddCookiesInterception使用
 */
public class ReceivedCookiesInterception implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> headers = response.headers("Set-Cookie");
        if (!headers.isEmpty()) {
            StringBuilder cookies = new StringBuilder();
            for (String header : headers) {
                if (cookies.length() > 0) cookies.append("; ");
                // Attributes after the first ";" are dropped. For example, "a=1; Path=/" and "b=2"
                // are saved as "a=1; b=2".
                cookies.append(header.split(";")[0]);
            }
            // Each save replaces the previous cookie string. Responses without Set-Cookie leave
            // the stored string as it is.
            if (!TextUtils.isEmpty(cookies)) {
                PreferenceManager.getDefaultSharedPreferences(App.getLiveApplicationContext()).edit()
                        .putString(L.COOKIES_SET, cookies.toString()).apply();
            }
        }
        return response;
    }
}
