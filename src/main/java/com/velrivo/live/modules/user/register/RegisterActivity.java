/*
 * Runs a two-page registration flow. A ViewPager shows the organisation page first and then the
 * user page, and both pages get this activity's presenter. The presenter checks the first page and
 * calls next() to slide to the second. back() and the system back key move back one page, or close
 * the activity when already on the first page. The pager's private scroller is replaced by
 * reflection so that these animated switches all take the same fixed time.
 */
package com.velrivo.live.modules.user.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityRegisterBinding;
import com.velrivo.live.modules.user.register.fragment.RegisterOrgFragment;
import com.velrivo.live.modules.user.register.fragment.RegisterUserFragment;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.util.KeyBoardUtil;
import com.velrivo.live.widget.FixedSpeedScroller;
import com.velrivo.live.widget.adapter.home.ViewPagerAdapter;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(RegisterPresenter.class)
public class RegisterActivity extends LiveBaseActivity<RegisterPresenter,ActivityRegisterBinding> implements RegisterContract.View {

    @Override
    public void onCreate(Bundle saveState) {
        super.onCreate(saveState);
        setBindingView(R.layout.activity_register);


        // The order is required: index 0 must be the organisation page and index 1 the user page,
        // because next() goes to index 1 by number.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RegisterOrgFragment.newInstance().setPresenter(getPresenter()));
        fragmentList.add(RegisterUserFragment.newInstance().setPresenter(getPresenter()));


        // The pager is made non-scrolling before the adapter is set; page moves in this class all
        // go through setCurrentItem in next() and back().
        dataBinding.registerViewpager.setNoScroll(true);
        dataBinding.registerViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));

        // Replace the ViewPager's private scroller to control the page switch duration
        try {
            Field mField;
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller =
                    null;
            // The decelerating interpolator and fixed duration then apply to every animated
            // setCurrentItem call on this pager.
            mScroller = new FixedSpeedScroller(dataBinding.registerViewpager.getContext(),
                    new DecelerateInterpolator());
            mScroller.setmDuration(500); // 500ms
            try {
                mField.set(dataBinding.registerViewpager, mScroller);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            // If the field lookup or the assignment fails, only a stack trace is printed and the
            // pager keeps its own scroller, so pages still switch with the default timing.
            e.printStackTrace();
        }

    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideKeyBoard(View view) {
        KeyBoardUtil.hideKeyBoard(this);
    }

    @Override
    public void setViewModel(RegisterViewModel registerViewModel) {

    }

    @Override
    public void next() {
        // The presenter calls this after the organisation name, obb and classification pass its
        // checks.
        dataBinding.registerViewpager.setCurrentItem(1, true);
    }

    @Override
    public RegisterPresenter getRegisterPresenter(){return getPresenter();}

    /**
     * The view argument is never read, which is why onBackPressed can pass null. Example: on page
     * 1 this animates to page 0; on page 0 the activity finishes.
     */
    public void back(View view) {
        KeyBoardUtil.hideKeyBoard(this);
        if (dataBinding.registerViewpager.getCurrentItem() > 0) {
            dataBinding.registerViewpager.setCurrentItem(dataBinding.registerViewpager.getCurrentItem() - 1, true);
        } else {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Sending the system back key through back() hides the keyboard and moves back a page
        // first, rather than closing the whole flow from the user page.
        back(null);
    }
}
