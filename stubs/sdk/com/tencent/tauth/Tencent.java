// Stand-in for the QQ open SDK (a share/sign-in service no registry serves): a share is handed to QQ (com.tencent.mobileqq)
// and recorded when QQ is installed; otherwise the listener gets onError on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static Bundle lastShare;
    private static boolean lastShareToQzone;
    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public String getAppId() {
        return appId;
    }

    /** The parameters of the last share QQ accepted, and whether it went to Qzone (for tests). */
    public static Bundle getLastShare() {
        return lastShare;
    }

    public static boolean isLastShareToQzone() {
        return lastShareToQzone;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, false, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, true, listener);
    }

    private void share(Bundle params, boolean qzone, final IUiListener listener) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(-1, "QQ is not installed", null));
                }
            });
            return;
        }
        lastShare = new Bundle(params);
        lastShareToQzone = qzone;
    }
}
