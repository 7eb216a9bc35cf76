/*
 * Factory for the two OkHttp interceptors that OkhttpInterceptionHelper hands out.
 */
package com.velrivo.live.utils.http;

import okhttp3.Interceptor;

public interface OkHttpInterceptionProvider {
    Interceptor createReceivedInterception();

    Interceptor createAddInterception();
}
