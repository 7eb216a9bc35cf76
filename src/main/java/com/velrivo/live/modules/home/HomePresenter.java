/*
 * Handles the home screen's taps and events and keeps the current tab index, which HomeActivity
 * reads to skip a switch to the tab already shown. It registers on the default EventBus in
 * onCreate and unregisters in onDestroy. It checks for an app update when the view is created, and
 * it can switch the server environment after a confirm dialog.
 */
package com.velrivo.live.modules.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.http.HttpService;
import com.velrivo.live.utils.manager.AppUpdateManager;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live_framework.base.bijection.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePresenter extends Presenter<HomeActivity> implements HomeContract.Presenter {

    private int currentPage = HomeContract.HOMEPAGE_NUM;

    @Override
    protected void onCreate(@NonNull HomeActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onCreateView(@NonNull HomeActivity view) {
        super.onCreateView(view);
        AppUpdateManager appUpdateManager = new AppUpdateManager(getView());
        appUpdateManager.checkUpdate(getView());
    }

    @Override
    public void clickHomeTab() {
        getView().changeTab(HomeContract.HOMEPAGE_NUM);
        // currentPage is set after changeTab so the view compares the requested tab with the one
        // shown before the tap; swapping the two lines would make every switch do nothing.
        currentPage = HomeContract.HOMEPAGE_NUM;
    }

    @Override
    public void clickMineTab() {
        getView().changeTab(HomeContract.HOMEMINE_NUM);
        currentPage = HomeContract.HOMEMINE_NUM;
    }

    @Override
    public void clickCreateLiveTab() {
        // Type 0 tells the view to open the create screen without a model.
        getView().startLive(0, null);
    }

    /*@formatter:off*/
    @Override
    public void switchRunEnvironment() {
        new CustomDialog().getDialogViewModel()
                .setTitle(getView().getString(R.string.switch_environment))
                .setLeft(getView().getString(R.string.cancel))
                .setRight(getView().getString(R.string.sure))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three cached request services are rebuilt after the switch so they
                        // use the new environment, and only then is the user logged out.
                        HttpService.switchEnvironment();
                        UserHttpMethods.reset();
                        LiveHttpMethods.reset();
                        HomeHttpMethods.reset();
                        AppHelper.getInstance().logout();
                    }
                })
                .show(getView().getSupportFragmentManager(), "switch");
    }
    /*@formatter:on*/


    public void changeTab(int pageNum) {
        // Only 0 selects the home tab; every other value selects the mine tab.
        if (pageNum == 0) {
            clickHomeTab();
        } else {
            clickMineTab();
        }
    }

    int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs the registration in onCreate, so the bus stops delivering
        // events to this presenter once it is destroyed.
        EventBus.getDefault().unregister(this);
        System.gc();
        System.runFinalization();
    }

    /**
     * 班级切换事件标记为2时回到首页tab
     */
    @Subscribe
    public void checkClass(ClassChangedEvent event) {
        // Only flag 2 acts; every other flag is ignored.
        if (event.getFlag() == 2)
            changeTab(0);
    }
}
