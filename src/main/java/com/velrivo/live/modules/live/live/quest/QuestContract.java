/*
 * Groups two empty package-private interfaces that extend the live base view and presenter types.
 */
package com.velrivo.live.modules.live.live.quest;

import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

public class QuestContract {

    interface View extends ILiveBaseView {

    }

    interface Presenter extends ILiveBasePresenter {

    }
}
