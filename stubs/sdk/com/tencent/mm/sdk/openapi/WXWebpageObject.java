// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): a shared web page.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
