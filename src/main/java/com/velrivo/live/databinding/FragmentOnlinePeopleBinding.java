/*
 * Binds the fragment_online_people layout to fields for its two root layouts, member count text,
 * close button, refresh view and recycler view, with no variables or observed values. The
 * constructor maps six views and marks the binding dirty. executeBindings only clears that mark,
 * since nothing is written into the views. Callers use the public fields after creating the
 * binding through one of the static inflate or bind methods.
 */
package com.velrivo.live.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrivo.live.R;

public class FragmentOnlinePeopleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2–5 hold views found by id and keep their tags; slots 0 and 1 have their tags cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_mumber_num, 2);
        sViewsWithIds.put(R.id.colse, 3);
        sViewsWithIds.put(R.id.refresh_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    public final android.widget.ImageButton colse;
    public final android.widget.TextView onlineMumberNum;
    public final android.widget.LinearLayout onlineMumberRoot;
    public final android.widget.LinearLayout onlineMumberRootRoot;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.liaoinstan.springview.widget.SpringView refreshView;
    /**
     * Only bit 0x1 is used after the first pass; the all-ones start keeps hasPendingBindings true
     * until then.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnlinePeopleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.colse = (android.widget.ImageButton) bindings[3];
        this.onlineMumberNum = (android.widget.TextView) bindings[2];
        this.onlineMumberRoot = (android.widget.LinearLayout) bindings[1];
        this.onlineMumberRoot.setTag(null);
        this.onlineMumberRootRoot = (android.widget.LinearLayout) bindings[0];
        this.onlineMumberRootRoot.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.refreshView = (com.liaoinstan.springview.widget.SpringView) bindings[4];
        setRootTag(root);
        // Sets the dirty bit so a pass is scheduled; that pass only clears it.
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
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass; afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentOnlinePeopleBinding>inflate(inflater, com.velrivo.live.R.layout.fragment_online_people, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.velrivo.live.R.layout.fragment_online_people, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnlinePeopleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnlinePeopleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout key, otherwise a RuntimeException reports the tag
        // found.
        if (!"layout/fragment_online_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnlinePeopleBinding(bindingComponent, view);
    }
}
