// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): a response; it travels in intent extras under the key below.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

/**
 * Bundles only errCode, unlike the SDK, which also carries errStr and transaction.
 */
public abstract class BaseResp {
    public static final String KEY_ERRCODE = "_wxapi_baseresp_errcode";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public void toBundle(Bundle b) {
        b.putInt(KEY_ERRCODE, errCode);
    }

    public void fromBundle(Bundle b) {
        errCode = b.getInt(KEY_ERRCODE);
    }
}
