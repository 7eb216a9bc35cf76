// Stand-in for the QQ open SDK (a share/sign-in service no registry serves): the result callback.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
