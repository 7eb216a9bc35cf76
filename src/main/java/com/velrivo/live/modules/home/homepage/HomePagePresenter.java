/*
 * Carries out the home page's delete-mode actions by driving the fragment, its view model and the
 * list now shown, and reacts to ClassChangedEvent posts. It registers with the default EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.velrivo.live.modules.home.homepage;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live_framework.base.bijection.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePagePresenter extends Presenter<HomePageFragment> implements HomePageContract.Presenter {

    @Override
    protected void onCreate(@NonNull HomePageFragment view, Bundle savedState) {
        super.onCreate(view, savedState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void delete() {
        // The list presenter is chosen by the fragment's current page, so deletion applies only to
        // the visible list.
        getView().getCurrentListPresenter().delete();
        LogUtil.e("delete");
    }

    @Override
    public void deleteVisible() {
        // Turns delete mode on in three places: the view model, the pager and the list. cancel
        // undoes the same three.
        getView().getPageViewModel().setDeleteVisible(true);
        getView().setViewPagerEnable(true);
        getView().getCurrentListFragment().setDeleteStatus(true);
    }

    @Override
    public void allSelect() {
        getView().getCurrentListFragment().allSelect();
    }

    @Override
    public void cancel() {
        getView().getPageViewModel().setDeleteVisible(false);
        getView().setViewPagerEnable(false);
        getView().getCurrentListFragment().setDeleteStatus(false);
    }

    public void changeTab(int pageNum) {
        getView().changeTab(pageNum);
    }

    @Subscribe
    public void checkClass(ClassChangedEvent event) {
        //清除多选状态 并切换到事件指定的页
        if (event.getFlag() == 2) {
            // cancel runs before changeTab because the current list fragment follows the current
            // page; switching first would leave the old page in delete mode.
            cancel();
            changeTab(event.getIntAtt1());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this presenter after its view is gone.
        EventBus.getDefault().unregister(this);
    }

}
