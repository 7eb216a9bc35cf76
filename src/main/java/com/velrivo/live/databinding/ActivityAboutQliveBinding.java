/*
 * Binds the about screen's layout: it finds that layout's views, stores them in typed fields,
 * passes a MainToolBar variable down to the included main_toolbar layout and keeps that include's
 * bindings in step with its own. A setter call or an observed change on the toolbar sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and pushes
 * the toolbar into the include. Instances come from the static inflate and bind methods, which
 * reach the constructor only after the root view's layout tag has been checked.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivityAboutQliveBinding extends ViewDataBinding {

    /**
     * Describes the single include: the root, slot 0, holds main_toolbar, whose binding lands in
     * slot 1 of the 8-slot array that mapBindings builds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 2 to 7 so mapBindings can place views it finds by ID; these slot
     * numbers are the indexes the constructor reads back.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"main_toolbar"},
                new int[]{1},
                new int[]{R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.velrivo_two_dimension_code, 2);
        sViewsWithIds.put(R.id.function_app_vision, 3);
        sViewsWithIds.put(R.id.vision_type, 4);
        sViewsWithIds.put(R.id.vision_new_hint, 5);
        sViewsWithIds.put(R.id.velrivo_vision, 6);
        sViewsWithIds.put(R.id.function_introduction_layout, 7);
    }

    public final RelativeLayout functionAppVision;
    public final RelativeLayout functionIntroductionLayout;
    public final ImageView velrivoTwoDimensionCode;
    public final TextView velrivoVision;
    public final TextView visionNewHint;
    public final TextView visionType;
    private final MainToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private MainToolBar mToolbar;
    /**
     * Bit 0x1 means the toolbar changed and 0x2 means everything must be rebound. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutQliveBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed fields; the toolbar is the only one,
        // registered as local field 0 in setToolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.functionAppVision = (RelativeLayout) bindings[3];
        this.functionIntroductionLayout = (RelativeLayout) bindings[7];
        this.toolbarBinding = (MainToolbarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been checked; setRootTag then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.velrivoTwoDimensionCode = (ImageView) bindings[2];
        this.velrivoVision = (TextView) bindings[6];
        this.visionNewHint = (TextView) bindings[5];
        this.visionType = (TextView) bindings[4];
        setRootTag(root);
        // rebind dynamics
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits collapse into the single rebind-all bit
            // 0x2, which executeBindings accepts through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        // The included toolbar binding keeps its own flags, so it must be invalidated too for a
        // full refresh.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this object or the include has dirty bits.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 94 is the variable ID of toolbar, the same ID that setToolbar passes to
            // notifyPropertyChanged; any other ID is left unset and reported with false.
            case 94:
                setToolbar((com.velrivo.live.utils.base.MainToolBar) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(@Nullable com.velrivo.live.utils.base.MainToolBar toolbar) {
        // Registers this binding as a listener on the new toolbar at local field 0, so the
        // toolbar's property changes arrive in onFieldChange.
        updateRegistration(0, toolbar);
        this.mToolbar = toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Nullable
    public com.velrivo.live.utils.base.MainToolBar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.velrivo.live.utils.base.MainToolBar) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 marks the toolbar dirty; a change reported under any other field ID
            // returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;

        // Mask 0x3 covers the toolbar bit and the rebind-all bit. For example, flags of 0x1 after
        // setToolbar pass this test, and so do flags of 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setToolbar(toolbar);
        }
        // Runs the include's own pending bindings on every pass, even when nothing in this binding
        // changed.
        toolbarBinding.executePendingBindings();
    }

    @NonNull
    public static ActivityAboutQliveBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload inflates the layout
        // through DataBindingUtil, which creates the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutQliveBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutQliveBinding) DataBindingUtil.<ActivityAboutQliveBinding>inflate(inflater, R.layout.activity_about_qlive, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutQliveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutQliveBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_about_qlive, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutQliveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutQliveBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root of activity_about_qlive carries this tag. A view from another layout fails
        // here, and so does a root whose tag an earlier binding has already cleared.
        if (!"layout/activity_about_qlive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutQliveBinding(bindingComponent, view);
    }
}
