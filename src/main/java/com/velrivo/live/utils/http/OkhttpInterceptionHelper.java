/*
 * Holds one static OkHttpInterceptionProvider and passes interceptor creation on to it. Until
 * setInterceptionProvider is called, or after it is given null, both factory methods return null,
 * so callers must check the result before adding it to a client.
 */
package com.velrivo.live.utils.http;

import okhttp3.Interceptor;

public class OkhttpInterceptionHelper {
    private static OkHttpInterceptionProvider mReceivedInterceptionProvider;

    public static void setInterceptionProvider(OkHttpInterceptionProvider
            interceptionProvider) {
        mReceivedInterceptionProvider = interceptionProvider;
    }

    public static Interceptor createReceivedInterception() {
        return mReceivedInterceptionProvider != null ? mReceivedInterceptionProvider
                .createReceivedInterception() : null;
    }

    public static Interceptor createAddInterception() {
        return mReceivedInterceptionProvider != null ? mReceivedInterceptionProvider
                .createAddInterception() : null;
    }
}
