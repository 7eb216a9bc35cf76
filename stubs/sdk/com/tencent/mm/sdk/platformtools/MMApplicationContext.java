// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): the application context the SDK works in.
package com.tencent.mm.sdk.platformtools;

import android.content.Context;

public final class MMApplicationContext {
    private static Context context;

    private MMApplicationContext() {
    }

    public static void setContext(Context c) {
        context = c;
    }

    /** The context set, else the running application. */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return context;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
