/*
 * Pairs the find-password view and presenter: the presenter supplies click handlers acting on a
 * shared FindPasswordModel, and the view receives the code-check outcome.
 */
package com.velrivo.live.modules.user.password;

import android.widget.Button;

import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

import rx.functions.Action1;

public class FindPasswordContract {
    interface View extends ILiveBaseView {
        void checkCodeResult(boolean result);
    }
    interface Presenter extends ILiveBasePresenter {
        Action1<Void> nextClick(FindPasswordModel model);
        Action1<Void> getCode(FindPasswordModel model, Button btn);
        Action1<Void> submitNewPassword(FindPasswordModel model);
    }
}
