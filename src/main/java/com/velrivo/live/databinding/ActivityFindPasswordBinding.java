/*
 * Binds the find-password screen's views to a FindPasswordModel and a MainToolBar, in both
 * directions. Setters and observable-change callbacks only raise bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, then pushes just the
 * matching model values into the views. Three InverseBindingListeners carry edits from the phone,
 * code and password fields back into the model. The included toolbar binding is refreshed and
 * flushed at the end of each pass. Instances come from the static inflate and bind factories,
 * which need the root view tagged for this layout.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.velrivo.live.R;
import com.velrivo.live.modules.user.password.FindPasswordModel;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.DrawableEditText;

public class ActivityFindPasswordBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: main_toolbar nested under view 0, stored at slot 6 of the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three buttons' view ids to slots 7, 8 and 9, so mapBindings finds them by id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCheckCode;
    public final Button btnCode;
    public final Button btnSubmit;
    public final DrawableEditText editCode;
    /**
     * Runs when editCode's text changes and copies the text into the current model; when no model
     * is set yet, the edit is not stored anywhere.
     */
    private InverseBindingListener codeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeItem = TextViewBindingAdapter.getTextString(editCode);
            boolean modelFieldSet = false;
            // Read once into a local, so the null check and the setter call see the same model
            // reference.
            FindPasswordModel modelFinal = mItem;

            modelFieldSet = (modelFinal) != (null);
            if (modelFieldSet) {
                modelFinal.setCode(codeItem);
            }
        }
    };
    public final DrawableEditText editPassword;
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPasswordItem = TextViewBindingAdapter.getTextString(editPassword);
            boolean modelFieldSet = false;
            FindPasswordModel modelFinal = mItem;

            modelFieldSet = (modelFinal) != (null);
            if (modelFieldSet) {
                modelFinal.setNewPassword(newPasswordItem);
            }
        }
    };
    public final DrawableEditText editPhone;
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneNumberItem = TextViewBindingAdapter.getTextString(editPhone);
            boolean modelFieldSet = false;
            FindPasswordModel modelFinal = mItem;

            modelFieldSet = (modelFinal) != (null);
            if (modelFieldSet) {
                modelFinal.setPhoneNumber(phoneNumberItem);
            }
        }
    };
    public final RelativeLayout inputCodeLayout;
    public final RelativeLayout inputPasswordLayout;
    public final MainToolbarBinding mainToolbar;
    /**
     * Pending-work bits: 0x1 toolbar, 0x2 included toolbar binding, 0x4 item replaced, 0x8, 0x10
     * and 0x20 single item properties, 0x40 full refresh. It starts at -1 until the constructor's
     * invalidateAll resets it to 0x40.
     */
    private long mDirtyFlags = -1;
    private FindPasswordModel mItem;
    private MainToolBar mToolbar;
    private final RelativeLayout rootLayout;

    static {
        // Sized for the ten views that mapBindings collects into the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"main_toolbar"},
                new int[] {6},
                new int[] {R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_code, 7);
        sViewsWithIds.put(R.id.btn_check_code, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }

    public ActivityFindPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Slots: 0 root, 1 code row, 2 phone field, 3 code field, 4 password row, 5 password
        // field, 6 toolbar include, 7 to 9 the buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCheckCode = (Button) bindings[8];
        this.btnCode = (Button) bindings[7];
        this.btnSubmit = (Button) bindings[9];
        this.editCode = (DrawableEditText) bindings[3];
        // Clears the marker tag that let mapBindings find this view, leaving the tag free once the
        // view is stored in its field.
        this.editCode.setTag(null);
        this.editPassword = (DrawableEditText) bindings[5];
        this.editPassword.setTag(null);
        this.editPhone = (DrawableEditText) bindings[2];
        this.editPhone.setTag(null);
        this.inputCodeLayout = (RelativeLayout) bindings[1];
        this.inputCodeLayout.setTag(null);
        this.inputPasswordLayout = (RelativeLayout) bindings[4];
        this.inputPasswordLayout.setTag(null);
        this.mainToolbar = (MainToolbarBinding) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which fills the texts, sets visibilities and attaches the
        // three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the next pass rewrites all
                // texts, visibilities, watchers and the toolbar.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mainToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar also counts as pending for this layout.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Ids other than the two handled return false, telling the caller the variable does
            // not belong to this layout.
            switch(variableId) {
                case 94 :
                    setToolbar((MainToolBar) variable);
                    return true;
                case 43 :
                    setItem((FindPasswordModel) variable);
                    return true;
            }
        return false;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Listens to the new toolbar under local id 0 in place of the old one, so its change
        // callbacks reach onChangeToolbar.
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
    public void setItem(FindPasswordModel Item) {
        // Local id 2 routes the model's property-change callbacks to onChangeItem.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public FindPasswordModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 toolbar, 1 included toolbar
        // binding, 2 model. Returning true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((MainToolBar) object, fieldId);
            case 1 :
                return onChangeMainToolbar((MainToolbarBinding) object, fieldId);
            case 2 :
                return onChangeItem((FindPasswordModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (id 0) is tracked; any other property id returns false
            // and triggers nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainToolbar(MainToolbarBinding MainToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItem(FindPasswordModel Item, int fieldId) {
        // Gives each tracked property id its own dirty bit so executeBindings can touch only the
        // affected view. For example, id 68 sets 0x8, which only the 0x4cL phone masks test.
        // Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 54: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 68: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // toolbar
        MainToolBar toolbar = mToolbar;
        // item.showPasswordLayout
        boolean itemShowPasswordLayout = false;
        // item.code
        String itemCode = null;
        // item
        com.velrivo.live.modules.user.password.FindPasswordModel item = mItem;
        // item.showPasswordLayout ? View.VISIBLE : View.GONE
        int itemShowPasswordLayoutViewVISIBLEViewGONE = 0;
        // item.phoneNumber
        String itemPhoneNumber = null;
        // item.showPasswordLayout ? View.GONE : View.VISIBLE
        int itemShowPasswordLayoutViewGONEViewVISIBLE = 0;
        // item.newPassword
        String itemNewPassword = null;


        // 0x7c is the union of bits 0x4 through 0x40, so model values are read only when one of
        // them is set.
        if ((dirtyFlags & 0x7cL) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                // With no model the locals keep their defaults: all three texts become null and
                // showPasswordLayout counts as false.
                if (item != null) {
                        // item.showPasswordLayout
                        itemShowPasswordLayout = item.isShowPasswordLayout();
                }
                if ((dirtyFlags & 0x44L) != 0) {
                    if (itemShowPasswordLayout) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                    // item.showPasswordLayout ? View.GONE : View.VISIBLE
                    itemShowPasswordLayoutViewGONEViewVISIBLE = ((itemShowPasswordLayout) ? (View.GONE) : (View.VISIBLE));


                    // item.showPasswordLayout ? View.VISIBLE : View.GONE
                    itemShowPasswordLayoutViewVISIBLEViewGONE = ((itemShowPasswordLayout) ? (View.VISIBLE) : (View.GONE));
            }
            // Phone text depends only on bits 0x4, 0x8 and 0x40, so a code or password change
            // (0x10, 0x20) skips this read.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (item != null) {
                    // read item.getPhoneNumber()
                    itemPhoneNumber = item.getPhoneNumber();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (item != null) {
                    // read item.getNewPassword()
                    itemNewPassword = item.getNewPassword();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (item != null) {
                    // read item.getCode()
                    itemCode = item.getCode();
                }
            }
        }
        // Example: a lone code change gives dirtyFlags 0x10. 0x10 & 0x54 is nonzero, while 0x4c,
        // 0x64, 0x44, 0x40 and 0x41 all miss, so only editCode is rewritten.
        if ((dirtyFlags & 0x54L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, itemCode);
        }
        // Watchers are attached only on a full refresh, which the constructor guarantees for the
        // first pass. They read mItem at edit time, so a later setItem needs no reattaching.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, itemNewPassword);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, itemPhoneNumber);
        }
        // showPasswordLayout true hides the code row and shows the password row; false does the
        // reverse, so exactly one row is visible.
        if ((dirtyFlags & 0x44L) != 0) {
            this.inputCodeLayout.setVisibility(itemShowPasswordLayoutViewGONEViewVISIBLE);
            this.inputPasswordLayout.setVisibility(itemShowPasswordLayoutViewVISIBLEViewGONE);
        }
        // 0x41 covers a newly set toolbar or a full refresh.
        if ((dirtyFlags & 0x41L) != 0) {
                // toolbar
                this.mainToolbar.setToolbar(toolbar);
        }
        // Flushes the included binding right away, so the toolbar updates in the same pass as this
        // layout.
        mainToolbar.executePendingBindings();

    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFindPasswordBinding)DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, com.velrivo.live.R.layout.activity_find_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params until the caller
        // attaches it.
        return bind(inflater.inflate(com.velrivo.live.R.layout.activity_find_password, null, false), bindingComponent);
    }
    public static ActivityFindPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_find_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPasswordBinding(bindingComponent, view);
    }
}
