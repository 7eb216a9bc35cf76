/*
 * Shows which of two permission codes is selected by switching a mark image in each row on or off.
 * setPermission stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * compares the stored value with the two literal codes and sets each mark's visibility. The rows
 * are exposed by id for the caller; no listener is set here.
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

/**
 * The permission dialog: a "public" row and a "limitClass" row, each with a mark shown when the
 * bound permission equals its code. Dirty bits: 0x1 permission, 0x2 full invalidation.
 */
public class DialogChoicePermissionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two rows are id-mapped into slots 3 and 4; slots 1 and 2 hold the mark images, which
        // are found by their binding tags and have those tags cleared.
        sViewsWithIds.put(R.id.permission_open_layout, 3);
        sViewsWithIds.put(R.id.permission_close_layout, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView2;
    public final android.widget.LinearLayout permissionOpenLayout;
    public final android.widget.LinearLayout permissionCloseLayout;
    // variables
    private String mPermission;
    private long mDirtyFlags = -1L;

    public DialogChoicePermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root, two tagged marks and two id-mapped rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.permissionOpenLayout = (android.widget.LinearLayout) bindings[3];
        this.permissionCloseLayout = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; executeBindings treats it like a permission
                // change through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // 65 is the id that setPermission reports; a non-String value throws
            // ClassCastException at this cast, while null passes.
            case 65 :
                setPermission((String) variable);
                return true;
        }
        return false;
    }

    public void setPermission(String Permission) {
        // No observer is registered, so the dirty bit set below is all that drives the next pass.
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public String getPermission() {
        return mPermission;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String permission = mPermission;
        // Both marks are updated together whichever bit is set, so the two rows are always
        // refreshed from the same value.
        if ((dirtyFlags & 0x3L) != 0) {
            // read permission.equals("public") / permission.equals("limitClass")
            this.mboundView1.setVisibility(TextUtils.equals(permission, "public") ? View.VISIBLE : View.INVISIBLE);
            // "limitClass" must match exactly, including case; "limitclass" leaves this mark
            // hidden.
            this.mboundView2.setVisibility(TextUtils.equals(permission, "limitClass") ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static DialogChoicePermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoicePermissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogChoicePermissionBinding>inflate(inflater, R.layout.dialog_choice_permission, root, attachToRoot, bindingComponent);
    }
    public static DialogChoicePermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoicePermissionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_choice_permission, null, false), bindingComponent);
    }
    public static DialogChoicePermissionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoicePermissionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from dialog_choice_permission, or already bound here, with a
        // RuntimeException that names the tag found.
        if (!"layout/dialog_choice_permission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoicePermissionBinding(bindingComponent, view);
    }
}
