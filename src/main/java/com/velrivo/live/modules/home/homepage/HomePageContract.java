/*
 * Declares the contract between the home page screen and its presenter: the view hands out its
 * view model and the list page now shown, and the presenter takes the delete, select-all and
 * cancel actions.
 */
package com.velrivo.live.modules.home.homepage;

import com.velrivo.live.modules.home.homepage.list.HomePageListFragment;
import com.velrivo.live.modules.home.homepage.list.HomePageListPresenter;

public interface HomePageContract {

    interface View {

        HomePageViewModel getPageViewModel();

        HomePageListPresenter getCurrentListPresenter();

        HomePageListFragment getCurrentListFragment();

        void showDelete(boolean showDelete);

        void changeTab(int tabNum);

        void setViewPagerEnable(boolean enabled);

        void showEmptyData();
    }

    interface Presenter {

        void delete();

        void deleteVisible();

        void allSelect();

        void cancel();
    }
}
