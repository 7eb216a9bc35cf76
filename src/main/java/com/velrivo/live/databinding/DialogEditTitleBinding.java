/*
 * Gives typed access to the views of the dialog_edit_title layout: a DrawableEditText and three
 * TextViews. Each static factory either inflates the layout or wraps an existing view, and both
 * routes end in the constructor. The constructor maps the view tree into a five-slot array and
 * casts each slot into a field. A dirty-flag word guarded by the instance lock is set by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.widget.DrawableEditText;

public class DialogEditTitleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so the id views
     * take 1 to 4; for example, R.id.cancel is put at 3, so cancel reads bindings[3].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancel;
    public final TextView choiceComplete;
    public final DrawableEditText editLiveTitle;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    public final TextView titleCount;

    static {
        sViewsWithIds.put(R.id.edit_live_title, 1);
        sViewsWithIds.put(R.id.title_count, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.choice_complete, 4);
    }

    public DialogEditTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange returning false for every input.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[3];
        this.choiceComplete = (TextView) bindings[4];
        this.editLiveTitle = (DrawableEditText) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleCount = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 29, telling the caller whether this layout declares
        // that variable.
        boolean z = true;
        switch (variableId) {
            case 29:
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setEditTitle(String editTitle) {
    }

    public String getEditTitle() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing happen under the same lock that invalidateAll takes, so its write
        // cannot land between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogEditTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogEditTitleBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_edit_title, root, attachToRoot, bindingComponent);
    }

    public static DialogEditTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then relies on bind to check the root's tag
        // before constructing.
        return bind(inflater.inflate(R.layout.dialog_edit_title, null, false), bindingComponent);
    }

    public static DialogEditTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one naming another layout, fails here and throws instead of building a
        // binding whose casts would not match the view.
        if ("layout/dialog_edit_title_0".equals(view.getTag())) {
            return new DialogEditTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
