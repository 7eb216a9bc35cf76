/*
 * Binds the assistant edit screen and drives two variables. A MainToolBar is passed down to the
 * included main_toolbar layout, and an enable flag switches the name and phone fields, plus their
 * labels, between an editable and a read-only look. Setters and the observed toolbar set bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits, then updates only
 * the views tied to bits that are set. Instances come from the static inflate and bind methods,
 * which reach the constructor after the root view's layout tag is checked.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.DrawableEditText;

public class ActivityAssistantEditBinding extends ViewDataBinding {

    /**
     * Declares main_toolbar as included directly in the root, slot 0; its binding lands in slot 5
     * of the 7-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the account view is looked up by ID, landing in slot 6; the constructor reads slots 1
     * to 4 from the same array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"main_toolbar"},
                new int[]{5},
                new int[]{R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assistant_account, 6);
    }

    public final TextView assistantAccount;
    public final DrawableEditText assistantName;
    public final TextView assistantNameTv;
    public final DrawableEditText assistantPhone;
    private final MainToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final TextView hintLabel;
    private Boolean mEnable;
    private MainToolBar mToolbar;
    /**
     * Bits: 0x1 means the toolbar changed, 0x2 means enable changed and 0x4 means rebind
     * everything. -1 marks everything dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAssistantEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.assistantAccount = (TextView) bindings[6];
        this.assistantName = (DrawableEditText) bindings[2];
        // Each view that executeBindings writes to has its tag cleared once it is found. Clearing
        // the root's tag below also makes a second bind of the same root fail the tag check.
        this.assistantName.setTag(null);
        this.assistantNameTv = (TextView) bindings[1];
        this.assistantNameTv.setTag(null);
        this.assistantPhone = (DrawableEditText) bindings[4];
        this.assistantPhone.setTag(null);
        this.toolbarBinding = (MainToolbarBinding) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintLabel = (TextView) bindings[3];
        this.hintLabel.setTag(null);
        setRootTag(root);
        // rebind dynamics
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The rebind-all bit 0x4 replaces any pending bits; both masks in executeBindings, 0x6
            // and 0x5, include it.
            mDirtyFlags = 0x4L;
        }
        // The include tracks its own dirty state, so a full refresh has to reach it separately.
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
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 94 is the toolbar's variable ID; other IDs, apart from 30 below, return false so the
            // caller knows the variable does not belong to this layout.
            case 94:
                setToolbar((com.velrivo.live.utils.base.MainToolBar) variable);
                break;
            // 30 is the variable ID of enable, matching the notifyPropertyChanged call in
            // setEnable.
            case 30:
                setEnable((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(@Nullable com.velrivo.live.utils.base.MainToolBar toolbar) {
        // Watches the toolbar as local field 0, so its property changes reach onFieldChange and
        // set bit 0x1.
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

    /**
     * Unlike the toolbar, enable is a plain Boolean that is not registered for observation, so the
     * views change only when this setter is called again.
     */
    public void setEnable(@Nullable Boolean enable) {
        this.mEnable = enable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public Boolean getEnable() {
        return mEnable;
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
            // Only field ID 0 on the toolbar marks it dirty; any other field ID is ignored.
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
        // Snapshotting and zeroing the flags under the lock lets a setter that races with this
        // pass schedule another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;
        int phoneTextColor = 0;
        Boolean enable = mEnable;
        int hintLabelTextColor = 0;
        int nameLabelTextColor = 0;
        int nameTextColor = 0;

        // Mask 0x6 means enable changed or everything was invalidated. For example,
        // setEnable(false) leaves the flags at 0x2, which passes this test but fails the toolbar's
        // 0x5 test below.
        if ((dirtyFlags & 0x6L) != 0) {

            if (((dirtyFlags & 0x6L) != 0)) {
                if (enable) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            // enabled fields are drawn in black, disabled ones in the hint color
            if (enable != null) {
                // DynamicUtil resolves each color resource through the given view, giving int
                // colors that are ready for setTextColor.
                phoneTextColor = enable ? DynamicUtil.getColorFromResource(assistantPhone, R.color.homepage_black) : DynamicUtil.getColorFromResource(assistantPhone, R.color.hint_color);
                hintLabelTextColor = enable ? DynamicUtil.getColorFromResource(hintLabel, R.color.homepage_black) : DynamicUtil.getColorFromResource(hintLabel, R.color.hint_color);
                nameLabelTextColor = enable ? DynamicUtil.getColorFromResource(assistantNameTv, R.color.homepage_black) : DynamicUtil.getColorFromResource(assistantNameTv, R.color.hint_color);
                nameTextColor = enable ? DynamicUtil.getColorFromResource(assistantName, R.color.homepage_black) : DynamicUtil.getColorFromResource(assistantName, R.color.hint_color);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Editability and text color are applied under the same mask, so a field's look and
            // whether it accepts input always change together.
            this.assistantName.setEnabled(enable);
            this.assistantName.setTextColor(nameTextColor);
            this.assistantNameTv.setTextColor(nameLabelTextColor);
            this.assistantPhone.setEnabled(enable);
            this.assistantPhone.setTextColor(phoneTextColor);
            this.hintLabel.setTextColor(hintLabelTextColor);
        }
        // Mask 0x5 is the toolbar bit or the rebind-all bit; a change to enable alone never
        // rebinds the include.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbarBinding.setToolbar(toolbar);
        }
        // The include's pending bindings run on every pass, whatever bits were set.
        toolbarBinding.executePendingBindings();
    }

    @NonNull
    public static ActivityAssistantEditBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument overload has DataBindingUtil
        // inflate activity_assistant_edit and build the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantEditBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (ActivityAssistantEditBinding) DataBindingUtil.<ActivityAssistantEditBinding>inflate(inflater, R.layout.activity_assistant_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAssistantEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantEditBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_assistant_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAssistantEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantEditBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_assistant_edit carries this tag. Any other view, or a root
        // already bound and therefore untagged, throws.
        if (!"layout/activity_assistant_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssistantEditBinding(bindingComponent, view);
    }
}
