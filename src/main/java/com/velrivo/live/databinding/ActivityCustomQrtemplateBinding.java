/*
 * Binds the custom QR template screen's layout, which embeds main_toolbar as a nested
 * MainToolbarBinding, to a MainToolBar. The constructor maps the views and the nested binding,
 * then invalidates both. setToolbar and toolbar change callbacks set dirty bits, and
 * executeBindings passes the toolbar down to the nested binding and then flushes that binding's
 * own pending work. The radio buttons, image, container and background button are plain view
 * fields with no expressions.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivityCustomQrtemplateBinding extends ViewDataBinding  {

    /**
     * Declares one include inside the root view (slot 0): main_toolbar, whose binding object fills
     * slot 1 of the mapBindings array. The size of 11 matches the array length used in the
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"main_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_image, 2);
        sViewsWithIds.put(R.id.custom_container, 3);
        sViewsWithIds.put(R.id.template1, 4);
        sViewsWithIds.put(R.id.template2, 5);
        sViewsWithIds.put(R.id.template3, 6);
        sViewsWithIds.put(R.id.template4, 7);
        sViewsWithIds.put(R.id.template5, 8);
        sViewsWithIds.put(R.id.template6, 9);
        sViewsWithIds.put(R.id.change_background, 10);
    }
    /**
     * 背景点击事件
     */
    public final Button changeBackground;
    /**
     * 自定义容器
     */
    public final FrameLayout customContainer;
    /**
     * 自定义图片背景
     */
    public final ImageView customImage;
    /**
     * Binding of the included toolbar. This class forwards the toolbar to it and drives its
     * invalidation and execution.
     */
    private final MainToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * 模板1
     */
    public final RadioButton template1;
    /**
     * 模板2
     */
    public final RadioButton template2;
    /**
     * 模板3
     */
    public final RadioButton template3;
    /**
     * 模板4
     */
    public final RadioButton template4;
    /**
     * 模板5
     */
    public final RadioButton template5;
    /**
     * 模板6
     */
    public final RadioButton template6;
    private MainToolBar mToolbar;
    /**
     * 0x1 marks a toolbar set or change and 0x4 a full refresh. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // index is accepted but not bound in this layout
            case 41 :
                return true;
            case 94 :
                setToolbar((MainToolBar) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velrivo.live.utils.base.MainToolBar) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole toolbar object reported a change; other property ids are ignored.
     */
    private boolean onChangeToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setIndex(Integer Index) {
    }
    public Integer getIndex() {
        return null;
    }
    /**
     * Registers the toolbar in slot 0 before storing it, so its later notifications reach
     * onChangeToolbar. It then sets 0x1 and schedules a rebind that hands it to the nested
     * binding.
     */
    public void setToolbar(MainToolBar Toolbar) {
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public MainToolBar getToolbar() {
        return mToolbar;
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static ActivityCustomQrtemplateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomQrtemplateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCustomQrtemplateBinding>inflate(inflater, R.layout.activity_custom_qrtemplate, root, attachToRoot, bindingComponent);
    }
    public static ActivityCustomQrtemplateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomQrtemplateBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_custom_qrtemplate, null, false), bindingComponent);
    }
    public static ActivityCustomQrtemplateBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomQrtemplateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_custom_qrtemplate carries this tag. Any other view, or one
        // with a null tag, fails here.
        if (!"layout/activity_custom_qrtemplate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomQrtemplateBinding(bindingComponent, view);
    }

    public ActivityCustomQrtemplateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observer slot used for the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.changeBackground = (android.widget.Button) bindings[10];
        this.customContainer = (android.widget.FrameLayout) bindings[3];
        this.customImage = (android.widget.ImageView) bindings[2];
        // Slot 1 holds the include's binding object rather than a view, as declared in sIncludes.
        this.mboundView0 = (com.velrivo.live.databinding.MainToolbarBinding) bindings[1];
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.template1 = (android.widget.RadioButton) bindings[4];
        this.template2 = (android.widget.RadioButton) bindings[5];
        this.template3 = (android.widget.RadioButton) bindings[6];
        this.template4 = (android.widget.RadioButton) bindings[7];
        this.template5 = (android.widget.RadioButton) bindings[8];
        this.template6 = (android.widget.RadioButton) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setToolbar(toolbar);
        }
        mboundView0.executePendingBindings();
    }
}
