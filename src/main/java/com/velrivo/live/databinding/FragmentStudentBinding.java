/*
 * Gives typed access to the RecyclerView in fragment_student without binding any data to it. The
 * static inflate and bind factories either inflate the layout or take an already inflated root,
 * check its tag, and pass it to the constructor. The constructor maps the tagged views into an
 * array and keeps the list in a public field. The dirty flag only records whether the first rebind
 * has run, because executeBindings has nothing to write to the views.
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
 * The student list: one RecyclerView. No variables; the list is found by id.
 */
public class FragmentStudentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView lands in slot 1 of the array that mapBindings returns, and the root
        // takes slot 0, which is why the constructor asks for a size of 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Every bit is set at the start, so hasPendingBindings reports true until the first pass.
     * invalidateAll in the constructor narrows this to a single bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentStudentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, since there are no variables to watch. That is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag left on the root by inflation. setRootTag then links this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only zeroes the flag, so after a rebind hasPendingBindings goes back to false
            // and no view is changed.
            mDirtyFlags = 0;
        }
    }

    public static FragmentStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentStudentBinding>inflate(inflater, R.layout.fragment_student, root, attachToRoot, bindingComponent);
    }
    public static FragmentStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
        // The view still has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_student, null, false), bindingComponent);
    }
    public static FragmentStudentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected with a RuntimeException that
        // names the tag it found, so a view from another layout is never mapped.
        if (!"layout/fragment_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStudentBinding(bindingComponent, view);
    }
}
