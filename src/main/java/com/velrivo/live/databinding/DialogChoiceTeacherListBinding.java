/*
 * Exposes the views of the teacher-list dialog layout and builds the binding either from an
 * inflater or from a view that is already inflated. Every static factory ends in
 * DataBindingUtil.inflate or in bind, and bind checks the root's layout tag before it calls the
 * constructor. The constructor fills the fields from the array that mapBindings returns and marks
 * the binding dirty. There are no variables, so executeBindings only clears that mark.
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
 * The teacher picker dialog: a list inside a loading/empty/error frame. No variables; every
 * view is found by id.
 */
public class DialogChoiceTeacherListBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings scans only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array returned by mapBindings; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_list_defaultFrameLayout, 1);
        sViewsWithIds.put(R.id.teacher_list_view, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.velrivo.live.widget.views.DefaultFrameLayout teacherListDefaultFrameLayout;
    public final android.support.v7.widget.RecyclerView teacherListView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
     * bit.
     */
    private long mDirtyFlags = -1L;

    public DialogChoiceTeacherListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers slot 0 for the root and slots 1 and 2 from the id map, so adding an
        // id'd view means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teacherListDefaultFrameLayout = (com.velrivo.live.widget.views.DefaultFrameLayout) bindings[1];
        this.teacherListView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Stores this binding on the root so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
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
            // True from construction until the first executeBindings, then false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    public static DialogChoiceTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogChoiceTeacherListBinding>inflate(inflater, R.layout.dialog_choice_teacher_list, root, attachToRoot, bindingComponent);
    }
    public static DialogChoiceTeacherListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceTeacherListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.dialog_choice_teacher_list, null, false), bindingComponent);
    }
    public static DialogChoiceTeacherListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceTeacherListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout. A root that is already bound here also fails,
        // because the constructor set its tag to null.
        if (!"layout/dialog_choice_teacher_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoiceTeacherListBinding(bindingComponent, view);
    }
}
