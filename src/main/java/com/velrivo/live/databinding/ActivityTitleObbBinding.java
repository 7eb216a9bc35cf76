/*
 * Binds the title and obb entry screen layout: an included toolbar exposed as bar, and six text
 * and edit views found by id under a root LinearLayout. It tracks two observables: the MainToolBar
 * variable in slot 0 and the bar binding itself in slot 1. Each sets its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings takes and clears the flags under the lock, passes the
 * toolbar to bar only when bit 1 or 4 is set, and always flushes bar. The static inflate and bind
 * methods create it, and bind accepts only a view carrying this layout's tag.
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
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.DrawableEditText;

public class ActivityTitleObbBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MainToolbarBinding bar;
    public final TextView obbCount;
    public final DrawableEditText obbMultiEt;
    public final TextView obbText;
    public final TextView titleCount;
    public final DrawableEditText titleMultiEt;
    public final TextView titleText;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private MainToolBar mToolbar;

    static {
        // Eight slots: 0 is the root, 1 is the included toolbar binding placed inside slot 0, and
        // 2 through 7 are the views listed by id below.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"main_toolbar"}, new int[]{1}, new int[]{R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.title_multi_et, 3);
        sViewsWithIds.put(R.id.title_count, 4);
        sViewsWithIds.put(R.id.obb_text, 5);
        sViewsWithIds.put(R.id.obb_multi_et, 6);
        sViewsWithIds.put(R.id.obb_count, 7);
    }

    public ActivityTitleObbBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is the toolbar variable and 1 is the bar binding, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with every bit set until invalidateAll narrows the flags to the full-refresh bit.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot 1 holds the binding of the included toolbar layout, not a view, so it is cast to
        // MainToolbarBinding.
        this.bar = (MainToolbarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag read during mapping; setRootTag then links the root view back to
        // this binding.
        this.mboundView0.setTag((Object) null);
        this.obbCount = (TextView) bindings[7];
        this.obbMultiEt = (DrawableEditText) bindings[6];
        this.obbText = (TextView) bindings[5];
        this.titleCount = (TextView) bindings[4];
        this.titleMultiEt = (DrawableEditText) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit here because bits 1 and 2 belong to the two observable
            // slots.
            this.mDirtyFlags = 4;
        }
        // bar keeps its own flags, so it must be invalidated separately for a full refresh.
        this.bar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // bar's pending work counts too, since executeBindings flushes it every pass.
        if (this.bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 94:
                setToolbar((MainToolBar) variable);
                return true;
            default:
                return false;
        }
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Ties the toolbar to observable slot 0 so that its property changes come back as local
        // field id 0 in onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers with id 94, the id that setVariable routes here.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public MainToolBar getToolbar() {
        return this.mToolbar;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MainToolBar) object, fieldId);
            // Slot 1 reports changes from the bar binding itself and sets bit 2.
            case 1:
                return onChangeBar((MainToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; other ids return false and leave the flags unchanged.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBar(MainToolbarBinding Bar, int fieldId) {
        switch (fieldId) {
            // Bit 2 schedules a pass, but mask 5 in executeBindings leaves it out, so that pass
            // only flushes bar and does not pass the toolbar again.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under the lock keeps any flag raised during the pass for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MainToolBar Toolbar = this.mToolbar;
        // Mask 5 is bits 1 and 4. For example, flags 2 (only a bar change) give 2 & 5 = 0, so
        // setToolbar is skipped, while flags 4 after construction give 4 and push the toolbar,
        // even a null one.
        if ((dirtyFlags & 5) != 0) {
            this.bar.setToolbar(Toolbar);
        }
        // Runs unconditionally so bar applies its own pending changes on every pass.
        this.bar.executePendingBindings();
    }

    public static ActivityTitleObbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTitleObbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTitleObbBinding) DataBindingUtil.inflate(inflater, R.layout.activity_title_obb, root, attachToRoot, bindingComponent);
    }

    public static ActivityTitleObbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTitleObbBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_title_obb, null, false), bindingComponent);
    }

    public static ActivityTitleObbBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTitleObbBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other layout's root view fails this check and leads to a RuntimeException that shows
        // the tag it found.
        if ("layout/activity_title_obb_0".equals(view.getTag())) {
            return new ActivityTitleObbBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
