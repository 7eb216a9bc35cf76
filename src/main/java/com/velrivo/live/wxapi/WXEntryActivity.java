/*
 * Activity that receives WeChat SDK callbacks. onCreate builds the API object, registers the app
 * id and hands the launching intent to the SDK, which then calls onReq or onResp on this activity.
 * onNewIntent does the same for intents delivered to a running instance. A response shows a toast
 * for success or cancel and then closes the activity.
 */
package com.velrivo.live.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velrivo.live.R;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.e("WXEntryActivity onCreate");

        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");   //将该app注册到微信
        api.handleIntent(this.getIntent(), this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtil.e("WXEntryActivity onDestroy");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            // Request types 3 and 4 are only logged, and no reply is sent.
            case 3://微信发送请求到第三方应用时，会回调到该方法
                LogUtil.e("201612071040 COMMAND_GETMESSAGE_FROM_WX");
                break;
            case 4:
                LogUtil.e("201612071040 COMMAND_SHOWMESSAGE_FROM_WX");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtil.toast(R.string.errcode_success);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.toast(R.string.errcode_cancel);
                break;
        }

        // The activity finishes for every error code, including codes that show no toast.
        finish();
    }
}
