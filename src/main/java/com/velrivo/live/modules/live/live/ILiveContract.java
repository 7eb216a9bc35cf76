/*
 * Contract for live screens: the view supplies the current live item and a share action given view
 * and praise counts, while the presenter adds nothing.
 */
package com.velrivo.live.modules.live.live;

import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

public interface ILiveContract {
    public interface View extends ILiveBaseView {

        LiveItemViewModel getLiveItemViewModel();

        void share(String viewCount, String praiseCount);
    }

    public interface Presenter extends ILiveBasePresenter {

    }
}
