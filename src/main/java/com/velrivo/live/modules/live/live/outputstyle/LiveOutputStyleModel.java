/*
 * Holds the chosen live layout style code as an observable int for data binding, starting at 0.
 */
package com.velrivo.live.modules.live.live.outputstyle;

import android.databinding.BaseObservable;
import android.databinding.ObservableInt;

import java.io.Serializable;

public class LiveOutputStyleModel extends BaseObservable implements Serializable {
    public ObservableInt layoutStyle = new ObservableInt(0);
}
