/*
 * Holds the observable flags and layout style that the push screen's layout binds to. The activity
 * updates layoutStyle each time a stream layout is applied.
 */
package com.velrivo.live.modules.live.live.tbpush;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import java.io.Serializable;

public class TBLivePushModel extends BaseObservable implements Serializable {
    public ObservableBoolean isHaveDoc = new ObservableBoolean(true);
    public ObservableBoolean isLiveDocFullScreen = new ObservableBoolean(false); // 直播幻灯片全屏显示
    public ObservableBoolean isDocFullScreen = new ObservableBoolean(false);
    public ObservableBoolean isFullScreen = new ObservableBoolean();
    /**
     * Starts at 0; the activity sets it from the restored or chosen style.
     */
    public ObservableInt layoutStyle = new ObservableInt(0);
}
