/*
 * Empty presenter that QuestFragment names in its RequiresPresenter annotation.
 */
package com.velrivo.live.modules.live.live.quest;

import com.velrivo.live_framework.base.bijection.Presenter;

public class QuestPresenter extends Presenter implements QuestContract.Presenter {

}
