/*
 * Holds the observable state the landscape overlay binds to. LiveLandScapePresenter creates the
 * single instance and writes the button images and isLecture.
 */
package com.velrivo.live.modules.live.live.landscape;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.velrivo.live.utils.L;

public class LiveLandScapeViewModel {

    /**
     * Chat starts lit and the other two dim, matching the presenter's initial currentPage of the
     * chat value.
     */
    public ObservableInt chat = new ObservableInt(L.LANDSCAPE_IMAGE_CHAT_CHOICE);

    public ObservableInt document = new ObservableInt(L.LANDSCAPE_IMAGE_DOC_NOR);

    public ObservableInt question = new ObservableInt(L.LANDSCAPE_IMAGE_QUESTION_NOR);

    public ObservableBoolean isLecture = new ObservableBoolean();

    public ObservableBoolean isPause = new ObservableBoolean();

    public ObservableField<String> praiseNum = new ObservableField<>();

    public ObservableField<String> onLineNum = new ObservableField<>();

    /**
     * Clock and network text start with fixed initial strings, while praiseNum and onLineNum stay
     * null until someone sets them.
     */
    public ObservableField<String> currentTime = new ObservableField<>("00:00:00");

    public ObservableField<String> currentNetwork = new ObservableField<>("连接中...");

}
