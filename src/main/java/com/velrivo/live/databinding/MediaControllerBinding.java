/*
 * Gives typed access to the playback control views of media_controller: two ImageViews, two time
 * TextViews and a SeekBar. The static factories inflate the layout or take an inflated root and
 * check its tag. The constructor then maps the five tagged children and the root into a six-slot
 * array. Nothing is bound from data, so listeners, times and seek position must all be set through
 * the public fields. The dirty flag only keeps hasPendingBindings true until the first
 * executeBindings pass clears it.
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
 * A player control bar: play/pause, elapsed time, seek bar, total time and full-screen toggle.
 * No variables; every view is found by id.
 */
public class MediaControllerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_btn, 1);
        sViewsWithIds.put(R.id.play_time, 2);
        sViewsWithIds.put(R.id.seekbar, 3);
        sViewsWithIds.put(R.id.total_time, 4);
        // The ids map to slots 1 through 5 in order. Slot 0 is the root LinearLayout, which gives
        // the array size of 6.
        sViewsWithIds.put(R.id.play_screen, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView playBtn;
    public final android.widget.TextView playTime;
    public final android.widget.SeekBar seekbar;
    public final android.widget.TextView totalTime;
    public final android.widget.ImageView playScreen;
    /**
     * All bits are set at the start, so the binding reports pending work until the first rebind
     * clears the flag.
     */
    private long mDirtyFlags = -1L;

    public MediaControllerBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, because this layout has no variables to watch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then associates the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.playBtn = (android.widget.ImageView) bindings[1];
        this.playTime = (android.widget.TextView) bindings[2];
        // The seek bar is only stored here. Its range and progress stay whatever the layout
        // declares until the caller changes them.
        this.seekbar = (android.widget.SeekBar) bindings[3];
        this.totalTime = (android.widget.TextView) bindings[4];
        this.playScreen = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets a single bit and schedules a pass that only zeroes it again, so no control is
        // redrawn by this binding.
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
        // Every id is reported as not handled, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static MediaControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MediaControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MediaControllerBinding>inflate(inflater, R.layout.media_controller, root, attachToRoot, bindingComponent);
    }
    public static MediaControllerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MediaControllerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the control bar's layout params are not resolved against a
        // container. The view then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.media_controller, null, false), bindingComponent);
    }
    public static MediaControllerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MediaControllerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views whose tag is not this layout's marker throw a RuntimeException, so a mismatched
        // view is never mapped.
        if (!"layout/media_controller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaControllerBinding(bindingComponent, view);
    }
}
