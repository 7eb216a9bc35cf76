// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): its logger, here android.util.Log.
package com.tencent.mm.sdk.platformtools;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
