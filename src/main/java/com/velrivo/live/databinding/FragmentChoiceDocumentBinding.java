/*
 * Exposes the state frame and list of the document picker layout, built by inflating the layout or
 * by binding an inflated root. The factory overloads supply the default component and end in
 * DataBindingUtil.inflate or in bind, which checks the root tag and then calls the constructor.
 * Here the root itself is the DefaultFrameLayout, so defaultContainer is slot 0. A rebind only
 * resets the dirty flag, because nothing is bound to an expression.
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
 * One level of the document picker: the root state frame (loading/empty/error) around the list.
 * No variables; the list is found by id.
 */
public class FragmentChoiceDocumentBinding extends ViewDataBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the list needs an id entry, at slot 1; the root fills slot 0 without one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    public final com.velrivo.live.widget.views.DefaultFrameLayout defaultContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * All ones at first, and then narrowed to the single bit by the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentChoiceDocumentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root and the list, and must grow if the table gains ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.defaultContainer = (com.velrivo.live.widget.views.DefaultFrameLayout) bindings[0];
        // The root's layout marker is cleared after mapping, so binding the same root again fails
        // the tag check.
        this.defaultContainer.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Queues the first rebind and keeps the binding pending until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is all this binding uses.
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
        // No variables exist, so the answer is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change queues a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset is the whole rebind and ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public static FragmentChoiceDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChoiceDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent's layout params; attachToRoot decides whether the root is added
        // to it.
        return DataBindingUtil.<FragmentChoiceDocumentBinding>inflate(inflater, R.layout.fragment_choice_document, root, attachToRoot, bindingComponent);
    }
    public static FragmentChoiceDocumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChoiceDocumentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked through bind.
        return bind(inflater.inflate(R.layout.fragment_choice_document, null, false), bindingComponent);
    }
    public static FragmentChoiceDocumentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChoiceDocumentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check throws for any view that is not an unbound root of this layout, and shows
        // the tag it found.
        if (!"layout/fragment_choice_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChoiceDocumentBinding(bindingComponent, view);
    }
}
