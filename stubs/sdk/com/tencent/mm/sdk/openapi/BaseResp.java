// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): a response; it travels in intent extras under the keys below.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseResp {
    public static final String KEY_TYPE = "_wxapi_command_type", KEY_ERRCODE = "_wxapi_baseresp_errcode",
            KEY_ERRSTR = "_wxapi_baseresp_errstr", KEY_TRANSACTION = "_wxapi_baseresp_transaction";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle b) {
        b.putInt(KEY_TYPE, getType());
        b.putInt(KEY_ERRCODE, errCode);
        b.putString(KEY_ERRSTR, errStr);
        b.putString(KEY_TRANSACTION, transaction);
    }

    public void fromBundle(Bundle b) {
        errCode = b.getInt(KEY_ERRCODE);
        errStr = b.getString(KEY_ERRSTR);
        transaction = b.getString(KEY_TRANSACTION);
    }
}
