/*
 * Observable state that the landscape overlay layout binds to. The counter fields are strings and
 * stay null until the fragment's first refresh event. The clock starts at 00:00:00 and the network
 * text starts as a "connecting" placeholder until setNetworkInfo replaces it.
 */
package com.velrivo.live.modules.live.landscapelayout;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class OutLandScapeViewModel {
    public ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public ObservableBoolean isLiveVideoFullScreen = new ObservableBoolean(false);
    public ObservableInt layoutStyle = new ObservableInt(0);
    public ObservableField<String> praiseNum = new ObservableField<>();
    public ObservableField<String> onLineNum = new ObservableField<>();
    public ObservableField<String> rewardAmount = new ObservableField<>();
    public ObservableField<String> currentTime = new ObservableField<>("00:00:00");
    public ObservableField<String> currentNetwork = new ObservableField<>("连接中...");


}
