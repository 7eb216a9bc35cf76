/*
 * Wraps Observable.timer for one-shot delays. Its single emission, 0L, is handled on the main
 * thread.
 */
package com.velrivo.live.utils.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 常用Observable
 */
public class RxObservableUtil {

    /**
     * 等待millis毫秒后在主线程发出一次
     */
    public static Observable<Long> getWaitObservable(long millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }
}
