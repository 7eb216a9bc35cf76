/*
 * Binds the permission screen. setToolbar and setPermission each store a value, set a dirty bit
 * and schedule a pass. executeBindings then pushes the toolbar into the included toolbar binding
 * and shows only the mark whose code matches the permission. The included binding runs from this
 * one's executeBindings, and its pending state counts towards hasPendingBindings, so both refresh
 * together.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;

/**
 * The permission screen: main_toolbar, a "public" row and a "limitClass" row, each with a mark
 * shown when the bound permission equals its code. Dirty bits: 0x1 toolbar, 0x2 permission, 0x4
 * full invalidation.
 */
public class ActivityLivePermissionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots; the root at slot 0 includes main_toolbar, and that include's
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"main_toolbar"}, new int[] {1}, new int[] {R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The two rows are id-only slots 4 and 5; slots 2 and 3 hold the mark images.
        sViewsWithIds.put(R.id.public_layout, 4);
        sViewsWithIds.put(R.id.class_layout, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final MainToolbarBinding mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    public final android.widget.LinearLayout publicLayout;
    public final android.widget.LinearLayout classLayout;
    // variables
    private MainToolBar mToolbar;
    private String mPermission;
    /**
     * The field starts at -1, so every bit reads dirty until invalidateAll narrows the flags to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityLivePermissionBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot is reserved, and the toolbar uses it through updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MainToolbarBinding) bindings[1];
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.publicLayout = (android.widget.LinearLayout) bindings[4];
        this.classLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside both masks, 0x5 and 0x6, so a full invalidation rewrites
                // the toolbar and both marks.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar binding is invalidated as well, or its own views would stay stale.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView1.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // 94 is the toolbar's id and 65 is the permission's id, matching what each setter
            // notifies; any other id returns false.
            case 94 :
                setToolbar((MainToolBar) variable);
                return true;
            case 65 :
                setPermission((String) variable);
                return true;
        }
        return false;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Registers slot 0 on the new toolbar and drops the listener on any previous one, so the
        // toolbar's property changes reach onFieldChange.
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
    /**
     * The permission is a plain String with no registration, so a change to it takes another
     * setPermission call.
     */
    public void setPermission(String Permission) {
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public String getPermission() {
        return mPermission;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is the toolbar; field id 0 means any of its properties changed
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolBar toolbar = mToolbar;
        String permission = mPermission;
        // Only the toolbar bit or a full invalidation passes this check: setting just the
        // permission gives flags 0x2, and 0x2 & 0x5 is 0, so the toolbar is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setToolbar(toolbar);
        }
        // This runs on a permission change or a full invalidation. TextUtils.equals handles null,
        // so a null or unknown code hides both marks; INVISIBLE keeps their space so the rows do
        // not shift.
        if ((dirtyFlags & 0x6L) != 0) {
            // read permission.equals("public") / permission.equals("limitClass")
            this.mboundView2.setVisibility(TextUtils.equals(permission, "public") ? View.VISIBLE : View.INVISIBLE);
            this.mboundView3.setVisibility(TextUtils.equals(permission, "limitClass") ? View.VISIBLE : View.INVISIBLE);
        }
        // This call sits outside the masks and runs on every pass, so the included binding applies
        // its own pending changes now, in step with this one.
        mboundView1.executePendingBindings();
    }

    public static ActivityLivePermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLivePermissionBinding>inflate(inflater, R.layout.activity_live_permission, root, attachToRoot, bindingComponent);
    }
    public static ActivityLivePermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePermissionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_live_permission, null, false), bindingComponent);
    }
    public static ActivityLivePermissionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePermissionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout fails the tag check and throws.
        if (!"layout/activity_live_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLivePermissionBinding(bindingComponent, view);
    }
}
