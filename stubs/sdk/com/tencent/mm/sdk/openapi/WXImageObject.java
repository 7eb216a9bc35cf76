// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): a shared image.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    /**
     * The bitmap is ignored here; the WeChat SDK stores its bytes.
     */
    public WXImageObject(Bitmap bmp) {
    }
}
