// Stand-in for the QQ open SDK (a share/sign-in service no registry serves): a share is handed to QQ (com.tencent.mobileqq)
// when QQ is installed; otherwise the listener gets onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * appId and context are ignored here; the QQ SDK binds the instance to them.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    private void share(Activity activity, Bundle params, IUiListener listener) {
        Intent qq = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (qq == null) listener.onError(new UiError());
        else activity.startActivity(qq.putExtras(params));
    }
}
