/*
 * Maps the camera push layout to fields and does nothing more. It declares no variables, so
 * setVariable rejects every id and executeBindings only clears the dirty flag. The activity drives
 * each view directly through the public fields.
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
 * The camera push screen: preview surface, overlay container, countdown, pause mark and the
 * one-time scale tip. No variables; every view is found by id.
 */
public class ActivityLivePushBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six child views are found by id and placed in slots 1 to 6; slot 0 is the root,
        // making the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_push_video, 1);
        sViewsWithIds.put(R.id.live_push_container, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.live_pause_icon, 4);
        sViewsWithIds.put(R.id.scale_tip_layout, 5);
        sViewsWithIds.put(R.id.scale_tip_image, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This is the capture library's surface view; its type must match the one in the layout, or
     * the cast below throws ClassCastException.
     */
    public final com.netease.LSMediaCapture.view.NeteaseSurfaceView livePushVideo;
    public final android.widget.FrameLayout livePushContainer;
    public final android.widget.TextView count;
    public final android.widget.TextView livePauseIcon;
    public final android.widget.FrameLayout scaleTipLayout;
    public final android.widget.TextView scaleTipImage;
    /**
     * -1 marks everything dirty until invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLivePushBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.livePushVideo = (com.netease.LSMediaCapture.view.NeteaseSurfaceView) bindings[1];
        this.livePushContainer = (android.widget.FrameLayout) bindings[2];
        this.count = (android.widget.TextView) bindings[3];
        this.livePauseIcon = (android.widget.TextView) bindings[4];
        this.scaleTipLayout = (android.widget.FrameLayout) bindings[5];
        this.scaleTipImage = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag; it just keeps hasPendingBindings true
                // until the next pass.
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

    /**
     * This layout has no variables, so every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write; zeroing the flags under the lock is all a pass does, which
        // makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityLivePushBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePushBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the layout's root.
        return DataBindingUtil.<ActivityLivePushBinding>inflate(inflater, R.layout.activity_live_push, root, attachToRoot, bindingComponent);
    }
    public static ActivityLivePushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePushBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_live_push, null, false), bindingComponent);
    }
    public static ActivityLivePushBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLivePushBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws rather than being mapped
        // with the wrong slots.
        if (!"layout/activity_live_push_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLivePushBinding(bindingComponent, view);
    }
}
