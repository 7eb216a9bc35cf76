/*
 * Binds the activity_draw_money layout by turning the inflated view tree into typed view fields
 * plus one included toolbar binding, and passes a single MainToolBar variable down to that
 * included binding. Setting the toolbar, or a change event reported by it, sets a dirty bit and
 * schedules a rebind. executeBindings then hands the toolbar to the included binding and runs that
 * binding's own pending work. The static inflate and bind methods create instances, and bind
 * rejects views whose tag does not mark this layout.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.FrescoImgaeView;

public class ActivityDrawMoneyBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, holds one include, main_toolbar, whose binding is placed at index 1 of the
     * 11-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view ids to positions in the bindings array; for example, R.id.btn_get_code maps to 9,
     * so the constructor reads btnGetCode from bindings[9].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnGetCode;
    public final Button btnSure;
    public final EditText etCode;
    public final EditText etFetchNumber;
    public final FrescoImgaeView imgBank;
    public final LinearLayout root;
    public final TextView tvBankName;
    public final TextView tvFetchAll;
    public final TextView tvTailNumber;
    private final LinearLayout containerLayout;
    private final MainToolbarBinding mainToolbarBinding;

    private MainToolBar mToolbar;

    /**
     * Bit 0x1 means the toolbar changed and bit 0x2 means a full invalidation; the -1 start is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0,
                new String[]{"main_toolbar"},
                new int[]{1},
                new int[]{R.layout.main_toolbar});
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.img_bank, 3);
        sViewsWithIds.put(R.id.tv_bank_name, 4);
        sViewsWithIds.put(R.id.tv_tail_number, 5);
        sViewsWithIds.put(R.id.et_fetch_number, 6);
        sViewsWithIds.put(R.id.tv_fetch_all, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.btn_get_code, 9);
        sViewsWithIds.put(R.id.btn_sure, 10);
    }

    public ActivityDrawMoneyBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable slots; the toolbar is the only observable and uses slot
        // 0.
        super(bindingComponent, root, 1);
        // Indices 2 to 10 come from sViewsWithIds, index 1 from the include and index 0 is the
        // root, so the array length must match the 11 used above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[9];
        this.btnSure = (Button) bindings[10];
        this.etCode = (EditText) bindings[8];
        this.etFetchNumber = (EditText) bindings[6];
        this.imgBank = (FrescoImgaeView) bindings[3];
        this.mainToolbarBinding = (MainToolbarBinding) bindings[1];
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once mapping has read it.
        this.containerLayout.setTag(null);
        this.root = (LinearLayout) bindings[2];
        this.tvBankName = (TextView) bindings[4];
        this.tvFetchAll = (TextView) bindings[7];
        this.tvTailNumber = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; executeBindings tests both bits,
            // so the toolbar is still pushed.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so it also rebinds fully on the next pass.
        mainToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts, even when this binding's own
        // flags are clear.
        if (mainToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 94 is the only variable id handled; any other id returns false, telling the caller
            // this layout has no such variable.
            case 94:
                setToolbar((MainToolBar) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Moves the change listener in slot 0 from any old toolbar to this one; later change
        // events come back through onFieldChange with local id 0.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public MainToolBar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the toolbar dirty; any other field id returns false and causes
            // no rebind from here.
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
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change made during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolBar Toolbar = mToolbar;
        // The mask 0x3 covers both the toolbar bit and the invalidate bit; for example, flags 0x2
        // after invalidateAll give 0x2 & 0x3 = 2, so the toolbar, null or not, is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            mainToolbarBinding.setToolbar(Toolbar);
        }
        // Runs on every pass, even when nothing here is dirty, because the included binding keeps
        // its own flags.
        mainToolbarBinding.executePendingBindings();
    }

    public static ActivityDrawMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDrawMoneyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_draw_money, root, attachToRoot, bindingComponent);
    }
    public static ActivityDrawMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and then checked through bind.
        return bind(inflater.inflate(R.layout.activity_draw_money, null, false), bindingComponent);
    }
    public static ActivityDrawMoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the equals test and throws, so only a root inflated from
        // this layout is accepted.
        if (!"layout/activity_draw_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDrawMoneyBinding(bindingComponent, view);
    }
}
