/*
 * Hosts the two home tabs, the home page and the mine page, as fragments stacked in one container
 * and switched by showing one and hiding the other. HomePresenter handles taps and calls changeTab
 * and startLive through HomeContract.View. changeTab reads the presenter's current page to skip a
 * switch to the tab already shown. Back presses are consumed: the first shows a hint, and a second
 * within 2000 ms ends the process.
 */
package com.velrivo.live.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityHomeBinding;
import com.velrivo.live.modules.home.homepage.HomePageFragment;
import com.velrivo.live.modules.home.mine.HomeMineFragment;
import com.velrivo.live.modules.live.create.CreateLiveActivity;
import com.velrivo.live.modules.live.create.CreateLiveViewModel;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.crashhandle.CrashHandler;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

/**
 * 首页展示的Activity
 */
@RequiresPresenter(HomePresenter.class)
public class HomeActivity extends LiveBaseActivity<HomePresenter, ActivityHomeBinding> implements HomeContract.View {

    private HomePresenter homePresenter;
    private HomeMineFragment homeMineFragment;
    private HomePageFragment homePageFragment;
    private long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar_Visable();
        setBindingView(R.layout.activity_home);
        LogUtil.e(Integer.MAX_VALUE);
        homePresenter = getPresenter();
        try {
            // After recreation the fragment manager may already hold a fragment in this container;
            // the cast fails if that fragment is not a HomePageFragment.
            homePageFragment = (HomePageFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_1);
        } catch (ClassCastException e) {

            homePageFragment = null;

            // Removing every restored fragment clears the container, so the fresh pair added below
            // does not sit on top of leftovers.
            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                //清除所有的fragment
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    transaction.remove(f);
                }
                transaction.commit();
            }
        }
        // Both fragments go into the same container, with the home page shown and the mine page
        // hidden, matching the presenter's starting page HOMEPAGE_NUM.
        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment();
            homeMineFragment = new HomeMineFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container_1, homePageFragment).add(R.id.fragment_container_1, homeMineFragment).show(homePageFragment).hide(homeMineFragment);
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of the change not being kept in that saved state.
            transaction.commitAllowingStateLoss();
        }
        CrashHandler.getInstance().uploadFileToServer();
    }

    @Override
    public void changeTab(int pageNum) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The presenter updates its current page only after this call returns, so the check
        // compares against the tab shown before the tap; tapping the tab already shown does
        // nothing.
        if (pageNum == HomeContract.HOMEPAGE_NUM && (homePresenter.getCurrentPage() != HomeContract.HOMEPAGE_NUM)) {
            dataBinding.homepageIcon.setImageResource(R.mipmap.paga_pitch_icon_home);
            dataBinding.homepageText.setTextColor(ContextCompat.getColor(this, R.color.mainColor));
            dataBinding.homemineIcon.setImageResource(R.mipmap.paga_default_icon_my);
            dataBinding.homemineText.setTextColor(ContextCompat.getColor(this, R.color.text_default));
            transaction.hide(homeMineFragment);
            transaction.show(homePageFragment).commitAllowingStateLoss();
        } else if (pageNum == HomeContract.HOMEMINE_NUM && (homePresenter.getCurrentPage() != HomeContract.HOMEMINE_NUM)) {
            dataBinding.homepageIcon.setImageResource(R.mipmap.paga_default_icon_home);
            dataBinding.homepageText.setTextColor(ContextCompat.getColor(this, R.color.text_default));
            dataBinding.homemineIcon.setImageResource(R.mipmap.paga_pitch_icon_my);
            dataBinding.homemineText.setTextColor(ContextCompat.getColor(this, R.color.mainColor));
            transaction.hide(homePageFragment);
            transaction.show(homeMineFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void startLive(int type, CreateLiveViewModel createLiveViewModel) {
        Intent intent = new Intent(this, CreateLiveActivity.class);
        // Type 0 opens CreateLiveActivity with no extras, type 1 passes the model under the
        // "createViewModel" extra, and any other type opens nothing.
        if (type == 0) {
            startActivity(intent);
        } else if (type == 1) {
            intent.putExtra("createViewModel", createLiveViewModel);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // exitTime starts at 0, so the first press always shows the hint. Example: a press at
            // 10000 ms records exitTime; a second press at 11500 ms is 1500 ms later and kills the
            // process, while one at 12500 ms shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.toast(R.string.exit_app);
                exitTime = System.currentTimeMillis();
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Returning true consumes the back press, so the default handling that would finish
            // the activity never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
