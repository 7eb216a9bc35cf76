/*
 * Defines the tab indices and the calls between the home screen and its presenter: the presenter
 * handles the taps and drives the view through changeTab and startLive.
 */
package com.velrivo.live.modules.home;

import com.velrivo.live.modules.live.create.CreateLiveViewModel;

public interface HomeContract {

    /**
     * Tab indices; HomePresenter.changeTab maps 0 to the home tab and every other value to the
     * mine tab.
     */
    int HOMEPAGE_NUM = 0;
    int HOMEMINE_NUM = 1;

    interface View {
        void changeTab(int pageNum);

        void startLive(int type, CreateLiveViewModel createLiveViewModel);
    }

    interface Presenter {
        /**
         * 点击首页tab
         */
        void clickHomeTab();

        /**
         * 点击我的tab
         */
        void clickMineTab();

        /**
         * 点击创建直播
         */
        void clickCreateLiveTab();

        /**
         * 切换运行环境
         */
        void switchRunEnvironment();
    }
}
