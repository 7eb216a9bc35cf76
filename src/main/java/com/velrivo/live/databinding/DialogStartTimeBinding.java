/*
 * Gives typed access to the dialog_start_time layout: a TextView and three WheelViews. Whether a
 * caller inflates the layout or binds an existing view, construction happens in one place. There,
 * a six-slot array from the view tree is cast into fields, and the two mapped containers have
 * their tags cleared. The lock-guarded dirty flags are set to 2 by invalidateAll, reset by
 * executeBindings and checked by hasPendingBindings.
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

public class DialogStartTimeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView choiceComplete;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    public final WheelView wheelDate;
    public final WheelView wheelHour;
    public final WheelView wheelMinute;

    static {
        // Slots 0 and 1 are the root FrameLayout and the inner LinearLayout, which is not
        // registered by id, so the four id views take 2 to 5. wheel_minute at 5 is why the array
        // below has six slots.
        sViewsWithIds.put(R.id.choice_complete, 2);
        sViewsWithIds.put(R.id.wheel_date, 3);
        sViewsWithIds.put(R.id.wheel_hour, 4);
        sViewsWithIds.put(R.id.wheel_minute, 5);
    }

    public DialogStartTimeBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are declared, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.choiceComplete = (TextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.wheelDate = (WheelView) bindings[3];
        this.wheelHour = (WheelView) bindings[4];
        this.wheelMinute = (WheelView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than merges, leaving the flags at exactly 2 whatever they held
            // before.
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
        boolean z = true;
        switch (variableId) {
            // Only variable id 2 is recognised here; any other id returns false.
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
            // Read and reset form one locked step. An invalidateAll call either completes before
            // this and is consumed here, or runs after and leaves the flags at 2 for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogStartTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogStartTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and returns the binding cast to this
        // class; attachToRoot decides whether the new view is added to that parent.
        return (DialogStartTimeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_start_time, root, attachToRoot, bindingComponent);
    }

    public static DialogStartTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogStartTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_start_time, null, false), bindingComponent);
    }

    public static DialogStartTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogStartTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws, so a view from another layout
        // cannot be bound here.
        if ("layout/dialog_start_time_0".equals(view.getTag())) {
            return new DialogStartTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
