/*
 * Binds the activity_draw_money_list layout, which holds an included toolbar and one FrameLayout
 * field named content, and forwards a single MainToolBar variable to the toolbar binding. Changing
 * the variable or receiving a change event from it sets a dirty bit and schedules a rebind.
 * executeBindings clears the bits, pushes the toolbar when either bit was set, and then runs the
 * included binding's pending work.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivityDrawMoneyListBinding extends ViewDataBinding {
    /**
     * Three slots: 0 for the root, 1 for the included main_toolbar binding and 2 for content.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * R.id.content maps to 2, so the constructor reads content from bindings[2].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout content;
    private final LinearLayout containerLayout;
    private final MainToolbarBinding mainToolbarBinding;

    private MainToolBar mToolbar;

    /**
     * Bit 0x1 means the toolbar changed and bit 0x2 means a full invalidation; the constructor's
     * invalidateAll replaces the -1 start with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0,
                new String[]{"main_toolbar"},
                new int[]{1},
                new int[]{R.layout.main_toolbar});
        sViewsWithIds.put(R.id.content, 2);
    }

    public ActivityDrawMoneyListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used by the toolbar as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[2];
        this.mainToolbarBinding = (MainToolbarBinding) bindings[1];
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Ensures the first rebind pushes the toolbar, which starts as null until setToolbar is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1, which does no harm because executeBindings
            // tests 0x3.
            mDirtyFlags = 0x2L;
        }
        mainToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero own flags or pending work in the included toolbar binding both count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 94 is handled; other ids return false.
            case 94:
                setToolbar((MainToolBar) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Moves the slot 0 listener onto the new toolbar, so its change events come back through
        // onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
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
            case 0:
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the toolbar bit and returns true; other field ids return false.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Read and cleared together under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolBar Toolbar = mToolbar;
        // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the current toolbar,
        // possibly null, is handed down.
        if ((dirtyFlags & 0x3L) != 0) {
            mainToolbarBinding.setToolbar(Toolbar);
        }
        mainToolbarBinding.executePendingBindings();
    }

    public static ActivityDrawMoneyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDrawMoneyListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_draw_money_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityDrawMoneyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_draw_money_list, null, false), bindingComponent);
    }
    public static ActivityDrawMoneyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker, including null, makes this throw.
        if (!"layout/activity_draw_money_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDrawMoneyListBinding(bindingComponent, view);
    }
}
