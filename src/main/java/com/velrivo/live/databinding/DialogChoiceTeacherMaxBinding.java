/*
 * Gives typed access to the message and confirm views of a small notice dialog, built either by
 * inflating the layout or by binding a view that is already inflated. The static factories meet in
 * DataBindingUtil.inflate or in bind, which checks the root's layout tag and then builds the
 * binding. The constructor reads the views from mapBindings and marks itself dirty. No variables
 * exist, so a rebind only clears that mark.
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
 * A notice that no more teachers can be chosen: a message and a confirm. No variables; every
 * view is found by id.
 */
public class DialogChoiceTeacherMaxBinding extends ViewDataBinding {

    /**
     * Null, because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: message goes to slot 1 and confirm to slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.confirm, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView message;
    public final android.widget.TextView confirm;
    private long mDirtyFlags = -1L;

    public DialogChoiceTeacherMaxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 3 is the root plus the two mapped ids, so it has to grow with the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker checked in bind, and it is cleared once mapping is
        // done; binding the same root a second time therefore fails that check.
        this.mboundView0.setTag(null);
        this.message = (android.widget.TextView) bindings[1];
        this.confirm = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the one dirty bit and queues a rebind, so the binding reports pending work until
        // that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id because there is nothing to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever queues a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens, and that ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static DialogChoiceTeacherMaxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceTeacherMaxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets the parent supply layout params; attachToRoot decides whether the view is also
        // added to it.
        return DataBindingUtil.<DialogChoiceTeacherMaxBinding>inflate(inflater, R.layout.dialog_choice_teacher_max, root, attachToRoot, bindingComponent);
    }
    public static DialogChoiceTeacherMaxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceTeacherMaxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_choice_teacher_max, null, false), bindingComponent);
    }
    public static DialogChoiceTeacherMaxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceTeacherMaxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the tag it found in the message when the view is not a root of this layout.
        if (!"layout/dialog_choice_teacher_max_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoiceTeacherMaxBinding(bindingComponent, view);
    }
}
