/*
 * Empty presenter that StudentFragment names in its RequiresPresenter annotation.
 */
package com.velrivo.live.modules.live.live.student;

import com.velrivo.live_framework.base.bijection.Presenter;

public class StudentPresenter extends Presenter implements StudentContract.Presenter {
}
