/*
 * Shows two list pages, built with newInstance(1) and newInstance(2), in a swipeable pager with a
 * moving underline beneath the tab labels. The currentPager field is changed only by changeTab,
 * and it decides which list getCurrentListPresenter and getCurrentListFragment return, so the
 * presenter's delete actions reach the page on screen. setViewPagerEnable recolors the underline
 * and passes its flag on to the pager.
 */
package com.velrivo.live.modules.home.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentHomepageBinding;
import com.velrivo.live.modules.home.homepage.list.HomePageListFragment;
import com.velrivo.live.modules.home.homepage.list.HomePageListPresenter;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.adapter.home.ViewPagerAdapter;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@RequiresPresenter(HomePagePresenter.class)
public class HomePageFragment extends LiveFragment<HomePagePresenter> implements HomePageContract.View {
    /**
     * Last x offset the underline was animated to; each new animation starts from it, so the
     * movement stays continuous.
     */
    private float scrollPosition;
    /**
     * Index of the selected page; it starts at 0, which matches liveListFragment being first in
     * the pager.
     */
    private int currentPager;

    HomePageViewModel homePageViewModel;
    FragmentHomepageBinding homepageBinding;

    HomePageListFragment liveListFragment;

    HomePageListFragment playBackListFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homepageBinding = FragmentHomepageBinding.inflate(inflater, container, false);
        homepageBinding.setPresenter(getPresenter());

        homePageViewModel = new HomePageViewModel();
        homepageBinding.setModel(homePageViewModel);

        initView();
        EventBus.getDefault().post(new Object());
        return homepageBinding.getRoot();
    }

    private void initView() {
        // Distance the underline travels per page: the measured width of the living label's text
        // plus 33dp converted to pixels, e.g. 120px of text and 99px for the dp part give 219px.
        final float scrollWidth = homepageBinding.tvLiving.getPaint().
                measureText(homepageBinding.tvLiving.getText().toString()) + ViewUtil.convertDpToPixel(33);
        // In immersive mode the status bar placeholder view is sized to the real status bar
        // height, so the content starts below it.
        if (canUseImmerse()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            homepageBinding.statusBar.setLayoutParams(params);
        }

        liveListFragment = HomePageListFragment.newInstance(1);
        playBackListFragment = HomePageListFragment.newInstance(2);

        // List order sets the page index: 0 is the live list and 1 the playback list, which
        // changeTab and the current-list getters rely on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(liveListFragment);
        fragmentList.add(playBackListFragment);

        homepageBinding.homepageViewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        homepageBinding.homepageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            TranslateAnimation translateAnimation;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Target offset is the page index times scrollWidth plus the fraction already
                // swiped; with scrollWidth 200, position 0 and offset 0.5 the line goes to 100px.
                translateAnimation = new TranslateAnimation(scrollPosition, position * scrollWidth + scrollWidth * positionOffset, 0, 0);
                // Saved only after the animation is built, because the animation needs the old
                // value as its start.
                scrollPosition = position * scrollWidth + scrollWidth * positionOffset;
                // A TranslateAnimation does not move the view's layout, so fill-after is what
                // keeps the line at its end offset.
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(200);
                homepageBinding.moveLine.startAnimation(translateAnimation);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selection goes through changeTab so the label alphas and currentPager
                // follow the pager.
                HomePageFragment.this.changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void showDelete(boolean show) {

    }

    @Override
    public void changeTab(int tabNum) {
        // Nothing changes when the requested tab is already current.
        if (currentPager != tabNum) {
            // Only indices 0 and 1 change the label alphas; any other value still moves the pager
            // and updates currentPager.
            if (tabNum == 0) {
                homepageBinding.tvLiving.setAlpha(1f);
                homepageBinding.tvPlayback.setAlpha(0.5f);
            } else if (tabNum == 1) {
                homepageBinding.tvLiving.setAlpha(0.5f);
                homepageBinding.tvPlayback.setAlpha(1f);
            }
            // When called from onPageSelected the pager is already on this item; when called from
            // the presenter, this call is what moves it.
            homepageBinding.homepageViewpager.setCurrentItem(tabNum);
            currentPager = tabNum;
        }

    }

    @Override
    public void showEmptyData() {
    }

    @Override
    public HomePageViewModel getPageViewModel() {
        return homePageViewModel;
    }

    @Override
    public HomePageListPresenter getCurrentListPresenter() {
        // Any page other than 0 resolves to the playback list.
        return currentPager == 0 ? liveListFragment.getPresenter() : playBackListFragment.getPresenter();
    }

    @Override
    public HomePageListFragment getCurrentListFragment() {
        return currentPager == 0 ? liveListFragment : playBackListFragment;
    }

    @Override
    public void setViewPagerEnable(boolean enable) {
        // True shows the underline in the main color; false makes it white.
        if (enable) {
            homepageBinding.moveLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        } else {
            homepageBinding.moveLine.setBackgroundColor(Color.WHITE);
        }
        // The flag goes to setNoScroll unchanged, not inverted, so the presenter's deleteVisible
        // passes true and cancel passes false.
        homepageBinding.homepageViewpager.setNoScroll(enable);
    }
}
