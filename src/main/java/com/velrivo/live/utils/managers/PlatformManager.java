/*
 * Supplies one lazily created PlatformManager through a holder class; init only returns that same
 * instance for chaining, and getWxApi returns the static IWXAPI field.
 */
package com.velrivo.live.utils.managers;

import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class PlatformManager {

    private static class SingletonHolder {
        private static final PlatformManager INSTANCE = new PlatformManager();
    }

    public static PlatformManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private static IWXAPI wxApi;

    public PlatformManager init(Context context) {
        return this;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
