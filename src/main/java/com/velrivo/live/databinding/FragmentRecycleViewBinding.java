/*
 * Exposes the state frame, refresh container and list of a generic list layout, built by inflating
 * it or by binding a root that is already inflated. The overloads fill in the default component
 * and end in DataBindingUtil.inflate or bind. bind checks the layout tag and then runs the
 * constructor, which takes the root DefaultFrameLayout from slot 0 and the other two views from
 * the id map. No variables exist, so executeBindings only clears the dirty flag.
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
 * A list page: a DefaultFrameLayout root (state overlay) holding a SpringView around the
 * RecyclerView. No variables; the child views are found by id.
 */
public class FragmentRecycleViewBinding extends ViewDataBinding {

    /**
     * Null, because nothing is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table: refresh view 1 and recycler view 2, with the root fixed at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    public final com.velrivo.live.widget.views.DefaultFrameLayout defaultContainer;
    public final com.liaoinstan.springview.widget.SpringView refreshView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * All bits set, so the binding reports pending work before invalidateAll narrows the flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecycleViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 3 must stay one above the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.defaultContainer = (com.velrivo.live.widget.views.DefaultFrameLayout) bindings[0];
        // The root's marker tag is cleared once mapped, so this root cannot pass bind again.
        this.defaultContainer.setTag(null);
        this.refreshView = (com.liaoinstan.springview.widget.SpringView) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Schedules the first rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is the whole dirty state here.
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
        // No variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is everything the rebind does, and it makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }

    public static FragmentRecycleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecycleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the parent for layout params, and attachToRoot decides whether the root is added.
        return DataBindingUtil.<FragmentRecycleViewBinding>inflate(inflater, R.layout.fragment_recycle_view, root, attachToRoot, bindingComponent);
    }
    public static FragmentRecycleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecycleViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then sent through bind.
        return bind(inflater.inflate(R.layout.fragment_recycle_view, null, false), bindingComponent);
    }
    public static FragmentRecycleViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecycleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_recycle_view_0".equals(view.getTag())) {
            // Rejects any view without this layout's marker tag and reports the tag it found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecycleViewBinding(bindingComponent, view);
    }
}
