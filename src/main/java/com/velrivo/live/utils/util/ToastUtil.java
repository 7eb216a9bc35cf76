/*
 * Shows short toasts from any thread while keeping one shared Toast, so each new message cancels
 * the previous one. Both paths switch to the Android main thread through RxJava's observeOn before
 * touching mToast, so the field is read and written only there. The resource-id path first
 * resolves its string on the io scheduler.
 */
package com.velrivo.live.utils.util;

import android.view.Gravity;
import android.widget.Toast;

import com.velrivo.live.App;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ToastUtil {
    private static Toast mToast;

    public static void toast(int resId) {
        toast(resId, Gravity.CENTER);
    }

    /**
     * Only Gravity.CENTER is applied explicitly; any other gravity value leaves the toast at its
     * default position.
     */
    public static void toast(int resId, final int gravity) {
        Observable.just(resId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, String>() {
                    @Override
                    public String call(Integer integer) {
                        return App.getLiveApplicationContext().getResources().getString(integer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            if (mToast != null) {
                                mToast.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mToast = Toast.makeText(App.getLiveApplicationContext(), s, Toast.LENGTH_SHORT);
                        if (gravity == Gravity.CENTER) {
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                        }
                        mToast.show();
                    }
                });
    }

    /**
     * Blank messages are dropped here, before any scheduling; the two-argument overload does not
     * filter them.
     */
    public static void toast(String msg) {
        if(!StrUtil.isBlank(msg)){
            toast(msg, Gravity.CENTER);
        }
    }

    public static void toastDebug(String msg) {
    }

    public static void toast(String msg, final int gravity) {
        Observable.just(msg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            // On the first toast mToast is still null; the resulting exception is
                            // caught, so the new toast is still shown.
                            mToast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mToast = Toast.makeText(App.getLiveApplicationContext(), s, Toast.LENGTH_SHORT);
                        if(gravity == Gravity.CENTER){
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                        }
                        mToast.show();
                    }
                });
    }
}
