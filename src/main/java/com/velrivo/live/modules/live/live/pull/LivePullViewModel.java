/*
 * Holds the observable state of a pulled live stream screen: cover image URL, a status code taken
 * from the constants below, the current duration text, an orientation flag and a tip text. Setting
 * the tip text also switches the status to the tip state and tells binding that tipText changed.
 */
package com.velrivo.live.modules.live.live.pull;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.velrivo.live.BR;

import java.io.Serializable;

public class LivePullViewModel extends BaseObservable implements Serializable {

    public static final int LIVE_STREAM_STATUS_NONE = -1;
    public static final int LIVE_STREAM_STATUS_LOADING = 0;
    public static final int LIVE_STREAM_STATUS_ERROR = 1;
    public static final int LIVE_STREAM_STATUS_COUNT = 2;
    public static final int LIVE_STREAM_STATUS_TIP = 3;
    public static final int LIVE_STREAM_STATUS_PAUSE = 4;
    public static final int LIVE_STREAM_STATUS_END = 5;
    private static final long serialVersionUID = 201612061339L;

    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * A new model starts in the loading state rather than NONE.
     */
    public ObservableInt status = new ObservableInt(LIVE_STREAM_STATUS_LOADING);
    public ObservableField<String> curDuration = new ObservableField<>();
    public ObservableBoolean isLandScape = new ObservableBoolean(false);
    public String tipText;

    @Bindable
    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        // Setting a tip always replaces whatever status was showing before.
        status.set(LIVE_STREAM_STATUS_TIP);
        // generated binding id of the tipText property
        notifyPropertyChanged(BR.tipText);
    }
}
