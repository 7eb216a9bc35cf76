/*
 * Connects the change-password layout to code. Three DrawableEditText password fields are exposed
 * as public final fields, and the included main_toolbar layout is held as a nested binding that
 * receives the one bound variable, a MainToolBar. Setting the toolbar records it in mToolbar,
 * marks dirty bit 0x1 under the instance lock and requests a rebind; invalidateAll marks bit 0x2
 * instead. executeBindings consumes both bits, pushes the toolbar down to the nested binding, then
 * flushes that binding. bind checks the root view's layout tag before building a binding.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivityChangePasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root LinearLayout at 0, the toolbar include at 1, and the old, new and
        // confirm password fields at 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sViewsWithIds = new SparseIntArray();
    }

    public final com.velrivo.live.widget.DrawableEditText confirmNewPassword;
    private final MainToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    public final com.velrivo.live.widget.DrawableEditText newPassword;
    public final com.velrivo.live.widget.DrawableEditText oldPassword;

    private MainToolBar mToolbar;

    static {
        // The include sits under slot 0 and its generated binding fills slot 1, which the
        // constructor casts to MainToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"main_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_toolbar});
        // Slot numbers here must agree with the bindings indices read in the constructor,
        // otherwise a cast picks the wrong view.
        sViewsWithIds.put(R.id.old_password, 2);
        sViewsWithIds.put(R.id.new_password, 3);
        sViewsWithIds.put(R.id.confirm_new_password, 4);
    }
    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar, registered at index 0 in setToolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmNewPassword = (com.velrivo.live.widget.DrawableEditText) bindings[4];
        this.mboundView0 = (MainToolbarBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.newPassword = (com.velrivo.live.widget.DrawableEditText) bindings[3];
        this.oldPassword = (com.velrivo.live.widget.DrawableEditText) bindings[2];
        setRootTag(root);
        // Sets bit 0x2 so the first pass sends the toolbar, possibly null, to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; otherwise the nested toolbar binding is asked as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 94 is matched to the toolbar; other ids return false and store nothing.
            case 94 :
                setToolbar((MainToolBar) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Ties the new object to local field 0, so its notifications come back through
        // onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public MainToolBar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; notifications for other indices are
                // reported as not handled.
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a toolbar set while this method runs
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        MainToolBar Toolbar = mToolbar;
        // Either bit in 0x3 pushes the toolbar, so an invalidate-all with no toolbar change still
        // re-sends it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setToolbar(Toolbar);
        }
        mboundView0.executePendingBindings();
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and builds this binding for
        // it.
        return (ActivityChangePasswordBinding)DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, com.velrivo.live.R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.activity_change_password, null, false), bindingComponent);
    }
    public static ActivityChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view inflated from another layout or carrying no tag.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
