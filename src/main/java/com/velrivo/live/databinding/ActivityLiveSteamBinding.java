/*
 * Keeps typed references to the two frame containers of the activity_live_steam layout so callers
 * can place content in them without searching the tree. The constructor walks the view tree once,
 * then marks the binding dirty and schedules a rebind. The layout binds no expressions, so that
 * rebind only clears the dirty flag. Every static inflate and bind overload ends in the
 * constructor, after the root's layout tag has been checked.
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
 * The live screen: the player container on top and the detail pane below. No variables; both
 * containers are found by id.
 */
public class ActivityLiveSteamBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is always the
     * root, so the containers take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_player_container, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout fragmentPlayerContainer;
    public final android.widget.FrameLayout fragmentContainer;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass, even
     * before invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiveSteamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root plus the two id-mapped containers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that bind checked; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.fragmentPlayerContainer = (android.widget.FrameLayout) bindings[1];
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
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
        // No expressions are evaluated, so a pass only resets the flags and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityLiveSteamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveSteamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveSteamBinding>inflate(inflater, R.layout.activity_live_steam, root, attachToRoot, bindingComponent);
    }
    public static ActivityLiveSteamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveSteamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root itself.
        return bind(inflater.inflate(R.layout.activity_live_steam, null, false), bindingComponent);
    }
    public static ActivityLiveSteamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveSteamBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_live_steam is rejected with a RuntimeException that
        // names the tag found.
        if (!"layout/activity_live_steam_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveSteamBinding(bindingComponent, view);
    }
}
