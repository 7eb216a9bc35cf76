/*
 * RxJava error handler for HTTP calls that turns a throwable into an integer code and then acts on
 * it. It passes the code to an optional listener, optionally shows a toast, optionally sets a
 * DefaultFrameLayout status, forwards the raw throwable to a second listener, and finally
 * dismisses a loading dialog on the main thread. The code lives on the instance, so a handler
 * reused across subscriptions carries its last code into the next call. Configure it with the
 * chained setters before subscribing.
 */
package com.velrivo.live.utils.http;

import android.app.Dialog;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.utils.receiver.NetWorkStateReceiver;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.views.DefaultFrameLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HttpErrorAction1 implements Action1<Throwable> {
    private Dialog dialog;
    private boolean isShowError = false;
    private boolean isShowMsg;
    /**
     * Starts at 200, which every later check treats as no network-level error.
     */
    private int code = 200;
    private DefaultFrameLayout defaultFrameLayout;
    private boolean enableDefaultFrameLayout;
    private Action1<Integer> errorCodeAction;
    private Action1<Throwable> throwableAction;

    public HttpErrorAction1(boolean isShowError, boolean isShowMsg) {
        this.isShowError = isShowError;
        this.isShowMsg = isShowMsg;
    }

    public HttpErrorAction1(boolean isShowError, boolean isShowMsg, Dialog dialog) {
        this.isShowError = isShowError;
        this.isShowMsg = isShowMsg;
        this.dialog = dialog;
    }

    @Override
    public void call(Throwable throwable) {
        // HttpException uses its HTTP status, UnknownHostException gives 404,
        // SocketTimeoutException gives 504 and ConnectException gives -200; any other throwable,
        // and API statuses other than ERROR_RESPONSE_ERROR, leave code unchanged.
        if (throwable instanceof HttpApiException) {
            HttpApiException apiException = ((HttpApiException) throwable);
            LogUtil.e("20170323" + apiException.getErrorMessage() + " ," + apiException.getErrorStatus());
            if (apiException.getErrorStatus() == HttpApiException.ERROR_RESPONSE_ERROR) {
                // Resetting to 200 keeps showErrorMsg silent and gives the layout status 5, so the
                // only toast is the server's own message.
                code = 200;
                if (isShowMsg) {
                    LogUtil.e("20170323  11" + apiException.getErrorMessage() + " ," + apiException.getErrorStatus());
                    ToastUtil.toast(apiException.getErrorMessage());
                }
            } else if (apiException.getErrorStatus() == HttpApiException.ERROR_COOKIE_INVALID) {
                ToastUtil.toast(R.string.cookie_invalid);
                // An invalid cookie toasts a fixed string and logs out regardless of isShowMsg or
                // isShowError.
                AppHelper.getInstance().logout();
            }
        } else if (throwable instanceof HttpException) {
            LogUtil.e("HttpException code : " + ((HttpException) throwable).code());
            code = ((HttpException) throwable).code();
        } else if (throwable instanceof UnknownHostException) {
            LogUtil.e("UnknownHostException ");
            code = 404;
        } else if (throwable instanceof SocketTimeoutException) {
            code = 504;
        } else if (throwable instanceof ConnectException) {
            code = -200;
        }
        // The code listener always runs before any toast or layout change, and the throwable
        // listener always runs after them.
        if (errorCodeAction != null) {
            errorCodeAction.call(code);
        }
        showErrorMsg();
        setDefaultFrameLayout();
        if (throwableAction != null) throwableAction.call(throwable);
        // Wrapping the dialog in an Observable observed on the main thread makes dismiss run on
        // the UI thread even when this handler is called from a background scheduler; a null
        // dialog is emitted and skipped.
        Observable.just(dialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Dialog>() {
                    @Override
                    public void call(Dialog dialog) {
                        if (dialog != null) {
                            LogUtil.e("20170104 Observable.just(dialog)   is not null");
                            dialog.dismiss();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * For example, a SocketTimeoutException sets code to 504 and toasts request_time_out; 404
     * toasts un_network or error_server depending on NetWorkStateReceiver; 200 shows nothing.
     */
    private void showErrorMsg() {
        if (isShowError) {
            if (code == 404 || code == 504) {
                if (code == 504) ToastUtil.toast(R.string.request_time_out);
                else {
                    if (!NetWorkStateReceiver.isNetworkUsalbe())
                        ToastUtil.toast(R.string.un_network);
                    else ToastUtil.toast(R.string.error_server);
                }
            } else if (code == -200) {
                ToastUtil.toast(R.string.connection_error);
            } else if (code != 200) {
                ToastUtil.toast(R.string.network_error);
            }
        }
    }

    private void setDefaultFrameLayout() {
        if (enableDefaultFrameLayout) {
            setDefaultFrameLayoutState(defaultFrameLayout, code);
        }
    }

    /**
     * For example, 200 gives status 5, 504 gives 2 and 404 gives 3; any other code, such as -200,
     * gives 2 when the network is usable and 3 when it is not. A null layout is ignored.
     */
    public static void setDefaultFrameLayoutState(DefaultFrameLayout defaultFrameLayout, int errCode) {
        if (defaultFrameLayout != null) {
            if (errCode == 200) {
                defaultFrameLayout.setStatus(5);
            } else if (errCode == 504) {
                defaultFrameLayout.setStatus(2);
            } else if (errCode == 404) {
                defaultFrameLayout.setStatus(3);
            } else {
                if (NetWorkStateReceiver.isNetworkUsalbe())
                    defaultFrameLayout.setStatus(2);
                else defaultFrameLayout.setStatus(3);
            }
        }
    }

    public HttpErrorAction1 setEnableDefaultFrameLayout(boolean isEnable) {
        this.enableDefaultFrameLayout = isEnable;
        return this;
    }

    public HttpErrorAction1 setAction(Action1<Throwable> action) {
        this.throwableAction = action;
        return this;
    }

    public HttpErrorAction1 setErrorCodeAction(Action1<Integer> action) {
        this.errorCodeAction = action;
        return this;
    }

    /**
     * Setting a layout turns off both toasts but does not enable the layout, so
     * setEnableDefaultFrameLayout(true) is also needed; calling setErrorMsgShow afterwards turns
     * messages back on.
     */
    public HttpErrorAction1 setDefaultFrameLayout(DefaultFrameLayout defaultFrameLayout) {
        this.isShowError = false;
        this.isShowMsg = false;
        this.defaultFrameLayout = defaultFrameLayout;
        return this;
    }

    public HttpErrorAction1 setErrorMsgShow(boolean isShowMsg) {
        this.isShowMsg = isShowMsg;
        return this;
    }
}
