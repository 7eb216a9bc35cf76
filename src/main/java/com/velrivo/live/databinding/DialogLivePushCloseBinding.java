/*
 * Exposes the three action views of the push screen's close dialog and builds the binding from an
 * inflater or from an inflated view. The inflate overloads fill in the default component and end
 * in DataBindingUtil.inflate or in bind. bind checks the root tag and then calls the constructor.
 * The constructor assigns the views from mapBindings and queues a rebind, which only resets the
 * dirty flag because no view is bound to an expression.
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
 * The close dialog of the push screen: continue, pause and stop. No variables; the dialog sets
 * the listeners by id.
 */
public class DialogLivePushCloseBinding extends ViewDataBinding {

    /**
     * No includes to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots for mapBindings: goAhead is 1, pause is 2 and stop is 3, with slot 0 holding the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.go_ahead, 1);
        sViewsWithIds.put(R.id.pause, 2);
        sViewsWithIds.put(R.id.stop, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView goAhead;
    public final android.widget.TextView pause;
    public final android.widget.TextView stop;
    /**
     * All ones, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public DialogLivePushCloseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 is one more than the highest slot in the table, and it must stay that way
        // when ids are added.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout marker is cleared from the root after mapping; a second bind on this root
        // then fails the tag check.
        this.mboundView0.setTag(null);
        this.goAhead = (android.widget.TextView) bindings[1];
        this.pause = (android.widget.TextView) bindings[2];
        this.stop = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only clears the mark.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, because this binding has only the one bit.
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
        // Always refuses, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the locked read in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    public static DialogLivePushCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLivePushCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogLivePushCloseBinding>inflate(inflater, R.layout.dialog_live_push_close, root, attachToRoot, bindingComponent);
    }
    public static DialogLivePushCloseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLivePushCloseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so the caller places the root itself.
        return bind(inflater.inflate(R.layout.dialog_live_push_close, null, false), bindingComponent);
    }
    public static DialogLivePushCloseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogLivePushCloseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The marker tag identifies this layout's root; any other view throws, with the tag it
        // found in the message.
        if (!"layout/dialog_live_push_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLivePushCloseBinding(bindingComponent, view);
    }
}
