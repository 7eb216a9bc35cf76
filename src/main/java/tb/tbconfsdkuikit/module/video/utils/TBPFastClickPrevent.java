/*
 * Debounces clicks by remembering the elapsed-realtime timestamp of the last accepted click. A
 * call inside the interval is rejected and does not move that timestamp.
 */
package tb.tbconfsdkuikit.module.video.utils;

import android.os.SystemClock;

/** Lets an action through at most once per interval. */
public class TBPFastClickPrevent {
    private final long mlInterval;
    private long mlLastClick = 0;

    public TBPFastClickPrevent(long intervalMs) {
        mlInterval = intervalMs;
    }

    /** True, and counted, when the interval has passed since the last valid click. */
    public boolean isClickValid() {
        // elapsedRealtime counts from boot, so changes to the wall clock don't affect the
        // interval.
        long now = SystemClock.elapsedRealtime();
        // 0 means no click yet. With an interval of 500, clicks at 1000 and 1300 ms give true and
        // then false.
        if (mlLastClick != 0 && now - mlLastClick < mlInterval) {
            return false;
        }
        mlLastClick = now;
        return true;
    }

    /** Forgets the last click, so the next one is valid. */
    public void resetVideoHandler() {
        mlLastClick = 0;
    }
}
