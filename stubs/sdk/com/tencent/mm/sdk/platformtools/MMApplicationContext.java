// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): the application context the SDK works in.
package com.tencent.mm.sdk.platformtools;

import android.app.ActivityThread;

public final class MMApplicationContext {
    private MMApplicationContext() {
    }

    /** The running application's package. */
    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
