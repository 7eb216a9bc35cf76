/*
 * Base activity that gives subclasses data binding, a MainToolBar, RxJava subscription cleanup and
 * status-bar helpers. onCreate creates the toolbar and a CompositeSubscription. Subclasses then
 * either call setBindingView, which sets the layout and binds the toolbar and presenter, or pass a
 * binding of their own to set_dataBinding. Subscriptions passed to addSubscription go into a
 * separate list; onDestroy unsubscribes that list, clears the CompositeSubscription and clears
 * ImageUtil's listener.
 */
package com.velrivo.live.utils.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velrivo.live.utils.util.ImageUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live_framework.base.bijection.LiveAppCompatActivity;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity的超类，需要指定某一个具体的Presenter
 *
 * @param <T>
 * @see Presenter
 */

public class LiveBaseActivity<T extends Presenter, VM extends ViewDataBinding> extends LiveAppCompatActivity<T> {

    private ViewDataBinding noPresenterdataBinding;
    public VM dataBinding;

    protected MainToolBar mainToolBar;
    private boolean status_enable;

    private CompositeSubscription mSubscriptions;

    /**
     * Must run after onCreate, which creates mainToolBar; if it is called earlier, the toolbar
     * variable is bound as null. An exception from setVariable is printed, and the layout stays
     * set.
     */
    protected void setBindingView(@LayoutRes int layoutResID) {

        dataBinding = DataBindingUtil.setContentView(this, layoutResID);

        try {
            // binding variable ids: main toolbar, presenter
            dataBinding.setVariable(94, mainToolBar);
            dataBinding.setVariable(72, getPresenter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        environmentTag();
    }

    private List<Subscription> mSubscriptionList;

    /**
     * The toolbar is bound to this binding only in onCreate, so the binding must be set before
     * super.onCreate runs; a binding set later does not get the toolbar from here.
     */
    protected ViewDataBinding set_dataBinding(ViewDataBinding _dataBinding) {
        this.noPresenterdataBinding = _dataBinding;
        environmentTag();
        return noPresenterdataBinding;

    }


    private void environmentTag() {

        LogUtil.e("environmentTag 1");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainToolBar = new MainToolBar(this);
        mSubscriptions = new CompositeSubscription();
        try {
            if (noPresenterdataBinding != null)
                noPresenterdataBinding.setVariable(94, mainToolBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the toolbar lazily only if onCreate has not already done so. The new toolbar is
     * bound to dataBinding; if setBindingView has not run yet, the resulting exception is printed
     * and the toolbar is still returned.
     */
    public MainToolBar getMainToolBar() {
        if (mainToolBar == null) {
            mainToolBar = new MainToolBar(this);
            try {
                dataBinding.setVariable(94, mainToolBar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mainToolBar;
    }

    public CompositeSubscription getSubscriptions() {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }

        return mSubscriptions;
    }

    /**
     * Removing an entry from the list does not unsubscribe it; CompositeSubscription.remove does.
     * If addSubscription never ran, the list is null, the exception is caught and the composite is
     * left as it was.
     */
    public void removeSubscription(Subscription subscription) {

        try {
            mSubscriptionList.remove(subscription);
            mSubscriptions.remove(subscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks on the activity so that concurrent adds don't corrupt the list; a subscription equal
     * to one already listed is not added twice. Listed subscriptions are unsubscribed in
     * onDestroy.
     */
    public void addSubscription(Subscription subscription) {
        synchronized (this) {
            if (mSubscriptionList == null) {
                mSubscriptionList = new ArrayList<>();
            }
            if (!mSubscriptionList.contains(subscription))
                mSubscriptionList.add(subscription);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Each listed entry is unsubscribed; they are not in the CompositeSubscription. With no
            // list, only the CompositeSubscription is cleared, and the Luban listener below.
            if (mSubscriptionList != null) {
                for (Subscription subscription : mSubscriptionList) {
                    subscription.unsubscribe();
                }
                mSubscriptionList.clear();
            }
            mSubscriptions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so it runs even when clearing the subscriptions throws.
        ImageUtil.clearLubanLisenter();
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    protected int getStatusBarHeight() {
        // Gives the pixel height from the platform's status_bar_height dimension, or 0 if that
        // resource is not found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 沉浸式状态栏
     *
     * @return 是否支持
     */
    protected boolean statusBar_Visable() {
        boolean could = false;

        // From API 19 the layout extends under the status bar; from API 21 the bar is also made
        // transparent. Below 19 nothing changes and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            could = true;
            status_enable = true;
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //添加该Flag之后以下方法才有效
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return could;

    }

    public boolean up19() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return false;
    }


    /**
     * 判断当前Activity是否处于正常状态
     *
     * @param context Context == Activity
     * @return boolean
     */
    public static boolean isValidContext(Context context) {
        // The context must be an Activity or null; any other Context fails the cast. isDestroyed
        // exists only from API 17, so older versions check isFinishing alone.
        boolean isValid = true;
        if (context == null) {
            isValid = false;
        } else {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    isValid = false;
                }
            } else {
                if (activity.isFinishing()) {
                    isValid = false;
                }
            }
        }
        return isValid;
    }

    /**
     * @param dialog dismiss Dialog
     */
    public void hideDialog(Dialog dialog) {
        // Dismissing is skipped while the activity is finishing or destroyed.
        if (dialog != null && isValidContext(this)) {
            dialog.dismiss();
        }
    }
}
