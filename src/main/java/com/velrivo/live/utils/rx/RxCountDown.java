/*
 * Builds a one-second countdown Observable that emits the remaining seconds down to zero, with the
 * work subscribed on the io scheduler.
 */
package com.velrivo.live.utils.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxCountDown {

    /*  核心逻辑 简单介绍:
        1.Rx的interval()每秒给出一个序列,从0开始
        2.使用map()函数将序号换算成剩余的秒数
        3.使用take()函数取到剩余时间为0为止
        */
    public static Observable<Integer> countdown(int time) {
        final int timeValue = time;
        // For time 3, the ticks 0, 1, 2 and 3 map to 3, 2, 1 and 0. The first tick arrives at
        // once, and take(4) ends the stream after 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return timeValue - aLong.intValue();
                    }
                })
                .take(timeValue+1);
    }
}
