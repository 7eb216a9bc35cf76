/*
 * Builds Retrofit service proxies for the app's API from static base URLs and a shared client
 * setup. The static block can point every endpoint at a server named by a system property,
 * switchEnvironment toggles between two hosts, and init rebuilds the shared Retrofit with a
 * timeout and cookie interceptors chosen by its flags. Every createService, createLoginService and
 * createCheckService call rebuilds that shared instance first, while result and upload services
 * each get their own Retrofit.
 */
package com.velrivo.live.utils.http;

import com.velrivo.live.utils.L;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;

/**
 * <p>
 * 获取http服务。
 */

public class HttpService {
    private static final int DEFAULT_TIMEOUT = 15;
    private static final int LOGIN_TIMEOUT = 10;
    private static final int FILE_SERVER_DEFAULT_TIMEOUT = 30;
    /**
     * Not final: the static block and switchEnvironment rewrite it, and it is read only when a
     * Retrofit is built, so services created earlier keep their old URL.
     */
    public static String BASE_URL = "http://www.live-app.example/api/";
    public static String TB_SITE_NAME = "tb.site.example";

    private static String UPLOAD_IMAGE_BASE_URL = "http://www.live-app.example/";
    private static Retrofit retrofit;

    static {
        // 设置 -Dvelrivo.server=http://127.0.0.1:<port> 时，接口、上传、文件与会议站点都指向该服务
        String server = System.getProperty("velrivo.server");
        if (server != null) {
            BASE_URL = server + "/api/";
            UPLOAD_IMAGE_BASE_URL = server + "/";
            L.FILE_SERVER = server;
            TB_SITE_NAME = server.replace("http://", "");
            // The doc URL must be rewritten before FILE_SERVER is replaced, because replace
            // searches for the old FILE_SERVER value.
            TBPShareDocInfoControl.DefaultDocUrl = TBPShareDocInfoControl.DefaultDocUrl.replace(TBPShareDocInfoControl.FILE_SERVER, server);
            TBPShareDocInfoControl.FILE_SERVER = server;
        }
    }

    public static void switchEnvironment() {
        // Any URL other than the test one, including one set from the system property, switches to
        // test, so two calls starting from production end back on production.
        if (BASE_URL.equals("http://test.live-app.example/api/")) {
            BASE_URL = "http://www.live-app.example/api/";
            UPLOAD_IMAGE_BASE_URL = "http://www.live-app.example/";
            L.FILE_SERVER = "http://res.live-app.example";
        } else {
            BASE_URL = "http://test.live-app.example/api/";
            UPLOAD_IMAGE_BASE_URL = "http://test.live-app.example/";
            L.FILE_SERVER = "http://restest.live-app.example";
        }
        init(false, false);//请求超时设置初始化
    }

    public static void init(boolean isLogin, boolean isCheck) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // isCheck overrides isLogin: a check client gets the 15-second timeout and both
        // interceptors, a login client gets 10 seconds and only ReceivedCookiesInterception, and a
        // plain client gets 15 seconds and only AddCookiesInterception. Only the connect timeout
        // is set, so read and write keep OkHttp's defaults.
        if (!isCheck) {
            if (isLogin) {
                httpClientBuilder.connectTimeout(LOGIN_TIMEOUT, TimeUnit.SECONDS);
                httpClientBuilder.addInterceptor(new ReceivedCookiesInterception());
            } else {
                httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                httpClientBuilder.addInterceptor(new AddCookiesInterception());
            }
        } else {
            httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            httpClientBuilder.addInterceptor(new ReceivedCookiesInterception());
            httpClientBuilder.addInterceptor(new AddCookiesInterception());
        }
        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(HttpGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
    }

    public static <H> H createService(Class<H> httpClass) {
        init(false, false);
        return retrofit.create(httpClass);
    }

    public static <L> L createLoginService(Class<L> loginClass) {
        init(true, false);
        return retrofit.create(loginClass);
    }

    public static <L> L createCheckService(Class<L> loginClass) {
        init(true, true);
        return retrofit.create(loginClass);
    }

    /**
     * Built separately with the stock GsonConverterFactory instead of HttpGsonConverterFactory, so
     * the shared retrofit field is left untouched.
     */
    public static <L> L createResultService(Class<L> nullDataClass) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //设置超时
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(new AddCookiesInterception());
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        return mRetrofit.create(nullDataClass);
    }

    /**
     * Uses the 30-second connect timeout and the upload base URL, which has no api/ path, unlike
     * BASE_URL.
     */
    public static <U> U createUploadImageService(Class<U> tClass) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(FILE_SERVER_DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(new AddCookiesInterception());
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(UPLOAD_IMAGE_BASE_URL)
                .build();
        return mRetrofit.create(tClass);
    }
}
