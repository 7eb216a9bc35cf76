/*
 * Binds the bank-card layout to code. The constructor maps the inflated view tree into a flat
 * array, assigns each widget that has an id to a public final field, and holds the included
 * toolbar layout as a nested binding. A single MainToolBar variable is the only bound value.
 * setToolbar or setVariable store it and set a dirty bit, and executeBindings later hands it down
 * to the nested toolbar binding. Dirty state lives in mDirtyFlags and is read and written under
 * the instance lock. Instances must come from a view whose tag matches this layout, which bind
 * checks.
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

public class ActivityBindingBankCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the binding count given to mapBindings: slot 0 is the root
        // LinearLayout, slot 1 the included toolbar, and slots 2 to 12 the id-bearing views
        // registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sViewsWithIds = new SparseIntArray();
    }

    private final MainToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    public final Button btnGetCode;
    public final Button btnSure;
    public final EditText etCardNumber;
    public final EditText etCode;
    public final EditText etIDNumber;
    public final EditText etName;
    public final EditText etPhoneNumber;
    public final LinearLayout linChooseBank;
    public final LinearLayout root;
    public final TextView textView2;
    public final TextView tvChooseBank;

    private MainToolBar mToolbar;

    static {
        // Declares that the view in slot 0 contains one include of main_toolbar, whose binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_toolbar});
        // Each entry maps a view id to its slot in the bindings array; the constructor's casts
        // read these same slots, so renumbering here must be matched there.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_ID_number, 4);
        sViewsWithIds.put(R.id.lin_choose_bank, 5);
        sViewsWithIds.put(R.id.tv_choose_bank, 6);
        sViewsWithIds.put(R.id.et_card_number, 7);
        sViewsWithIds.put(R.id.et_phone_number, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.btn_get_code, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.btn_sure, 12);
    }
    public ActivityBindingBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single toolbar registration
        // at index 0 in setToolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnGetCode = (Button) bindings[10];
        this.btnSure = (Button) bindings[12];
        this.etCardNumber = (EditText) bindings[7];
        this.etCode = (EditText) bindings[9];
        this.etIDNumber = (EditText) bindings[4];
        this.etName = (EditText) bindings[3];
        this.etPhoneNumber = (EditText) bindings[8];
        this.linChooseBank = (LinearLayout) bindings[5];
        this.mboundView0 = (MainToolbarBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root view once mapping has used it.
        this.mboundView01.setTag(null);
        this.root = (LinearLayout) bindings[2];
        this.textView2 = (TextView) bindings[11];
        this.tvChooseBank = (TextView) bindings[6];
        setRootTag(root);
        // Forces the first executeBindings to push the toolbar into the include, even if
        // setToolbar is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Assigning rather than OR-ing drops any pending
                // toolbar bit, and executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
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
        // The included toolbar keeps its own dirty state, so pending work there also counts as
        // pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 94 is the only variable id accepted; any other id returns false so the caller knows
            // nothing was stored.
            case 94 :
                setToolbar((MainToolBar) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Registers the new toolbar as local field 0, so its later change notifications reach
        // onFieldChange with localFieldId 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the toolbar bit; other ids return false and leave the flags
            // alone.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setToolbar arriving during the rest
            // of this method sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolBar Toolbar = mToolbar;
        // 0x3 covers both the toolbar bit and the invalidate-all bit. With flags 0x2 from the
        // constructor, the toolbar is pushed even when mToolbar is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setToolbar(Toolbar);
        }
        // Runs outside the dirty check, so the nested binding flushes its own pending work on
        // every pass.
        mboundView0.executePendingBindings();
    }

    public static ActivityBindingBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindingBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBindingBankCardBinding)DataBindingUtil.<ActivityBindingBankCardBinding>inflate(inflater, com.velrivo.live.R.layout.activity_binding_bank_card, root, attachToRoot, bindingComponent);
    }
    public static ActivityBindingBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindingBankCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.velrivo.live.R.layout.activity_binding_bank_card, null, false), bindingComponent);
    }
    public static ActivityBindingBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindingBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_binding_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindingBankCardBinding(bindingComponent, view);
    }
  /**
   * The all-ones start value is overwritten with 0x2 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
