/*
 * Groups two empty package-private interfaces that extend the live base view and presenter types.
 */
package com.velrivo.live.modules.live.live.student;

import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

public class StudentContract {

    interface View extends ILiveBaseView {

    }

    interface Presenter extends ILiveBasePresenter {

    }
}
