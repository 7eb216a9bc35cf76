// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): the api the app talks to.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Whether the WeChat package (com.tencent.mm) is installed on the device. */
    boolean isWXAppInstalled();

    /** Hands the request to WeChat: true (and recorded, see WXAPIFactory.getLastReq) only when installed. */
    boolean sendReq(BaseReq req);

    /** Passes a response carried in the intent extras (BaseResp.toBundle) to handler.onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
