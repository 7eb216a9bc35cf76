/*
 * Exposes the three buttons of the picture-source dialog and builds the binding either by
 * inflating its layout or by binding a root that is already inflated. All factories reach
 * DataBindingUtil.inflate or bind, and bind checks the layout tag before it calls the constructor.
 * The constructor takes the buttons from the mapBindings array and schedules a rebind. No
 * variables exist, so the rebind only resets the dirty flag and the caller attaches click handling
 * through the fields.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

/**
 * The cover source dialog: take a photo, pick from the gallery, cancel. No variables; every
 * view is found by id.
 */
public class DialogPictureBinding extends ViewDataBinding {

    /**
     * Null, because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots for mapBindings: take-photo is 1, gallery is 2 and cancel is 3, with slot 0
        // holding the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_take_photo, 1);
        sViewsWithIds.put(R.id.btn_check_from_gallery, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button btnTakePhoto;
    public final android.widget.Button btnCheckFromGallery;
    public final android.widget.Button btnCancel;
    /**
     * Every bit starts set, so hasPendingBindings is true even before invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public DialogPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 fits slots 0 to 3 and must exceed any slot added to the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping, so bind refuses this root a second time.
        this.mboundView0.setTag(null);
        this.btnTakePhoto = (android.widget.Button) bindings[1];
        this.btnCheckFromGallery = (android.widget.Button) bindings[2];
        this.btnCancel = (android.widget.Button) bindings[3];
        setRootTag(root);
        // Queues the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists, so it is set by assignment.
                mDirtyFlags = 0x1L;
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
        // No variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write; the reset alone ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public static DialogPictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPictureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent the root gets its layout params, and attachToRoot chooses whether it is
        // also added.
        return DataBindingUtil.<DialogPictureBinding>inflate(inflater, R.layout.dialog_picture, root, attachToRoot, bindingComponent);
    }
    public static DialogPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPictureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then sent through bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_picture, null, false), bindingComponent);
    }
    public static DialogPictureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPictureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view that does not carry this layout's marker, including a root that was
        // already bound.
        if (!"layout/dialog_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPictureBinding(bindingComponent, view);
    }
}
