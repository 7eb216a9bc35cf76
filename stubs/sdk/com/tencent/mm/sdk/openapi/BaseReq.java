// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): a request.
package com.tencent.mm.sdk.openapi;

/**
 * Abstract request holding only a transaction and type.
 */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
