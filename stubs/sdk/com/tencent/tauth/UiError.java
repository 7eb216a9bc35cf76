// Stand-in for the QQ open SDK (a share/sign-in service no registry serves): an error reported to IUiListener.
package com.tencent.tauth;

/**
 * No fields here, unlike the QQ SDK's errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
