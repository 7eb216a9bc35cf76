/*
 * Wires the home screen's two tab rows and its create button to a HomePresenter through click
 * callbacks. Each callback carries a source id, and _internalCallbackOnClick turns ids 1, 2 and 3
 * into changeTab(0), changeTab(1) and clickCreateLiveTab. Listeners are attached on the first pass
 * after invalidateAll and read mPresenter at click time, so a presenter set later is picked up
 * without reattaching them. No observable objects are registered, so onFieldChange has nothing to
 * handle.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.home.HomePresenter;

public class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * This layout has no included layouts, so it stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id only; they fill slots 4 to 8 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton createButton;
    public final FrameLayout fragmentContainer1;
    public final ImageView homemineIcon;
    public final TextView homemineText;
    public final ImageView homepageIcon;
    public final TextView homepageText;
    /**
     * Bits: 0x1 presenter set, 0x2 full refresh. It holds -1 until the constructor's invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = -1;
    private HomePresenter mPresenter;
    private final RelativeLayout rootLayout;
    /**
     * Each callback is built with a source id that _internalCallbackOnClick switches on: 1 home
     * tab, 2 mine tab, 3 create button.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final LinearLayout homepageTabLayout;
    private final LinearLayout mineTabLayout;
    private final android.view.View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container_1, 4);
        sViewsWithIds.put(R.id.homepage_icon, 5);
        sViewsWithIds.put(R.id.homepage_text, 6);
        sViewsWithIds.put(R.id.homemine_icon, 7);
        sViewsWithIds.put(R.id.homemine_text, 8);
    }

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, since nothing is registered for change callbacks.
        super(bindingComponent, root, 0);
        // Slots 0 to 3 are tagged views (root, the two tabs, the create button); slots 4 to 8 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.createButton = (ImageButton) bindings[3];
        this.createButton.setTag(null);
        this.fragmentContainer1 = (FrameLayout) bindings[4];
        this.homemineIcon = (ImageView) bindings[7];
        this.homemineText = (TextView) bindings[8];
        this.homepageIcon = (ImageView) bindings[5];
        this.homepageText = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homepageTabLayout = (LinearLayout) bindings[1];
        this.homepageTabLayout.setTag(null);
        this.mineTabLayout = (LinearLayout) bindings[2];
        this.mineTabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Queues the first pass, which is the one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 drives any view work in executeBindings, so a full refresh is just this
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only the presenter variable belongs here; any other id returns false.
            case 72:
                setPresenter((HomePresenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(HomePresenter Presenter) {
        // No updateRegistration call, so changes inside the presenter never trigger a rebind.
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so a new presenter brings a pass with no
            // view changes; clicks still use it because the callbacks read the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public HomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set meanwhile lead to another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        HomePresenter presenter = mPresenter;


        // Example: after setPresenter alone, dirtyFlags is 0x1 and this test fails, so the
        // listeners attached on the first pass stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.createButton.setOnClickListener(mCallback3);
            this.homepageTabLayout.setOnClickListener(mCallback1);
            this.mineTabLayout.setOnClickListener(mCallback2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor; an unknown id does
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                HomePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // A click that arrives before any presenter is set is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // The home tab maps to tab index 0.
                    presenter.changeTab(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                HomePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // The mine tab maps to tab index 1.
                    presenter.changeTab(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                HomePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickCreateLiveTab();
                }
                break;
            }
        }
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent view.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag, is
        // rejected.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
