/*
 * Gives typed access to the dialog_estimate_time layout: a TextView and two WheelViews. The
 * factories inflate or wrap a view, and all of them reach the constructor. The constructor maps
 * the tree into five slots and casts each into a field, and the two containers it maps have their
 * tags cleared. invalidateAll raises the lock-guarded dirty flags and executeBindings resets them,
 * which is all that hasPendingBindings checks.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.wheel.WheelView;

public class DialogEstimateTimeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView choiceComplete;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    public final WheelView wheelHour;
    public final WheelView wheelMinute;

    static {
        // Ids start at slot 2 because slot 1 holds the inner LinearLayout, which mapBindings
        // places there without any id entry in this table.
        sViewsWithIds.put(R.id.choice_complete, 2);
        sViewsWithIds.put(R.id.wheel_hour, 3);
        sViewsWithIds.put(R.id.wheel_minute, 4);
    }

    public DialogEstimateTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the inner LinearLayout at 1 and the three id views at 2 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.choiceComplete = (TextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Only the two mapped containers have their tags cleared; the wheels and the TextView are
        // located by id and keep whatever tag they have.
        this.mboundView1.setTag(null);
        this.wheelHour = (WheelView) bindings[3];
        this.wheelMinute = (WheelView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // requestRebind schedules the pending bindings rather than running them now, so several
        // invalidations before the next frame lead to one executeBindings.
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
        boolean z = true;
        switch (variableId) {
            // Id 2 is the one variable this layout accepts; every other id yields false.
            case 2:
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setArticulation(String articulation) {
    }

    public String getArticulation() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the flags is what makes hasPendingBindings turn false after a pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogEstimateTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEstimateTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogEstimateTimeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_estimate_time, root, attachToRoot, bindingComponent);
    }

    public static DialogEstimateTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEstimateTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent means bind must still find the layout tag on the new root; if
        // it does not, it throws.
        return bind(inflater.inflate(R.layout.dialog_estimate_time, null, false), bindingComponent);
    }

    public static DialogEstimateTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEstimateTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_estimate_time_0".equals(view.getTag())) {
            return new DialogEstimateTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
