/*
 * Binds the fragment_register_user layout to a RegisterViewModel and a RegisterPresenter. Four
 * edit fields show the model's name, phone, password and code and write user edits back to it. The
 * code button asks the presenter for a code using the phone held by the model, and the register
 * button calls presenter.register(). Changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and refreshes only the fields whose bits are set,
 * while the 0x40 bit from invalidateAll installs every watcher and click listener. The static
 * inflate and bind methods build instances and reject roots without this layout's tag.
 */
package com.velrivo.live.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.modules.user.register.RegisterPresenter;
import com.velrivo.live.modules.user.register.RegisterViewModel;

/**
 * Both button listeners report to _internalCallbackOnClick, which tells them apart by the source
 * id each was given in the constructor.
 */
public class FragmentRegisterUserBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // code_layout takes slot 7 and is found by view id only, since it has no bound expression.
        // Its tag is therefore left untouched.
        sViewsWithIds.put(R.id.code_layout, 7);
    }
    // views
    public final android.widget.Button codeButton;
    public final android.widget.LinearLayout codeLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button registerBt;
    public final com.velrivo.live.widget.DrawableEditText registerCode;
    public final com.velrivo.live.widget.DrawableEditText registerName;
    public final com.velrivo.live.widget.DrawableEditText registerPassword;
    public final com.velrivo.live.widget.DrawableEditText registerPhone;
    // variables
    private RegisterViewModel mRegistervm;
    /**
     * Read only by the click handler, never by executeBindings, so replacing the presenter changes
     * what the next click calls without redrawing anything.
     */
    private RegisterPresenter mPresenter;
    // listeners
    private final View.OnClickListener mRegisterClickListener;
    private final View.OnClickListener mCodeClickListener;
    /**
     * Each inverse listener copies its field's current text into the matching view-model setter.
     * The four listeners differ only in the field they read and the setter they call.
     */
    private android.databinding.InverseBindingListener registerCodeWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registervm.code
            //         is registervm.setCode((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerCode);
            RegisterViewModel registervm = mRegistervm;
            boolean registervmJavaLangObjectNull = false;



            registervmJavaLangObjectNull = (registervm) != (null);
            // With no view model attached, the typed text is not written anywhere.
            if (registervmJavaLangObjectNull) {



                registervm.setCode(((java.lang.String) newValue));
            }
        }
    };
    private android.databinding.InverseBindingListener registerNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registervm.name
            //         is registervm.setName((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerName);
            RegisterViewModel registervm = mRegistervm;
            boolean registervmJavaLangObjectNull = false;



            registervmJavaLangObjectNull = (registervm) != (null);
            if (registervmJavaLangObjectNull) {



                registervm.setName(((java.lang.String) newValue));
            }
        }
    };
    private android.databinding.InverseBindingListener registerPasswordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registervm.password
            //         is registervm.setPassword((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerPassword);
            RegisterViewModel registervm = mRegistervm;
            boolean registervmJavaLangObjectNull = false;



            registervmJavaLangObjectNull = (registervm) != (null);
            if (registervmJavaLangObjectNull) {



                registervm.setPassword(((java.lang.String) newValue));
            }
        }
    };
    private android.databinding.InverseBindingListener registerPhoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registervm.phone
            //         is registervm.setPhone((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerPhone);
            RegisterViewModel registervm = mRegistervm;
            boolean registervmJavaLangObjectNull = false;



            registervmJavaLangObjectNull = (registervm) != (null);
            if (registervmJavaLangObjectNull) {



                registervm.setPhone(((java.lang.String) newValue));
            }
        }
    };
    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 presenter, 0x4 name, 0x8 phone, 0x10
     * password, 0x20 code, 0x40 full rebind that also installs listeners. The value starts with
     * every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that setRegistervm fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Eight slots: 0 root, 1 name, 2 phone, 3 password, 4 code field, 5 code button, 6
        // register button, 7 code_layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.codeButton = (android.widget.Button) bindings[5];
        // Clearing each bound view's tag removes its binding marker; setRootTag then ties the root
        // to this binding.
        this.codeButton.setTag(null);
        this.codeLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerBt = (android.widget.Button) bindings[6];
        this.registerBt.setTag(null);
        this.registerCode = (com.velrivo.live.widget.DrawableEditText) bindings[4];
        this.registerCode.setTag(null);
        this.registerName = (com.velrivo.live.widget.DrawableEditText) bindings[1];
        this.registerName.setTag(null);
        this.registerPassword = (com.velrivo.live.widget.DrawableEditText) bindings[3];
        this.registerPassword.setTag(null);
        this.registerPhone = (com.velrivo.live.widget.DrawableEditText) bindings[2];
        this.registerPhone.setTag(null);
        setRootTag(root);
        // listeners
        mRegisterClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCodeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only 0x40, which every read mask and the listener block include, so the first pass
        // reads all four properties and wires every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x2, for which
            // executeBindings does no work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 75 and 72 match those the setters pass to notifyPropertyChanged. Any other id
            // returns false.
            case 75 :
                setRegistervm((RegisterViewModel) variable);
                break;
            case 72 :
                setPresenter((RegisterPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setRegistervm(RegisterViewModel Registervm) {
        // Registering first moves observation slot 0 to the new model, so a replaced model's
        // property changes no longer dirty this binding.
        updateRegistration(0, Registervm);
        this.mRegistervm = Registervm;
        synchronized(this) {
            // Bit 0x1 is in all four read masks, so a new model refreshes every field. A null
            // model clears all four fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public RegisterViewModel getRegistervm() {
        return mRegistervm;
    }
    public void setPresenter(RegisterPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public RegisterPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so other local ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistervm((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistervm(RegisterViewModel Registervm, int fieldId) {
        switch (fieldId) {
            // Field id 0, the data binding library's all-properties notification, marks the whole
            // model dirty. The named ids (14, 52, 64, 67) set only their own field's bit, and true
            // asks the base class for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // code
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // name
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // password
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // phone
            case 67: {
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
        // Taking and clearing the flags under the lock lets changes made during the update set
        // fresh bits for another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registervmName = null;
        java.lang.String registervmCode = null;
        java.lang.String registervmPassword = null;
        RegisterPresenter presenter = mPresenter;
        java.lang.String registervmPhone = null;
        RegisterViewModel registervm = mRegistervm;

        // 0x7d is every bit except the presenter bit 0x2. Example: if the model reports field 64
        // after setPassword, the flags are 0x10. Of the four inner masks only 0x51 matches, so
        // just the password is read and just registerPassword is updated.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    // A null model leaves each local null, so the matching field is cleared.
                    if (registervm != null) {
                        // read registervm.name
                        registervmName = registervm.getName();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (registervm != null) {
                        // read registervm.code
                        registervmCode = registervm.getCode();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (registervm != null) {
                        // read registervm.password
                        registervmPassword = registervm.getPassword();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (registervm != null) {
                        // read registervm.phone
                        registervmPhone = registervm.getPhone();
                    }
            }
        }
        // Runs only after invalidateAll. Partial rebinds never set 0x40, so listeners installed
        // here are not reinstalled on every edit.
        if ((dirtyFlags & 0x40L) != 0) {

            // Both buttons get listeners built once in the constructor. Their behaviour still
            // follows the current presenter because the handler reads mPresenter on each click.
            this.codeButton.setOnClickListener(mCodeClickListener);
            this.registerBt.setOnClickListener(mRegisterClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerCodeWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerNameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPasswordWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPhoneWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerCode, registervmCode);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerName, registervmName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerPassword, registervmPassword);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerPhone, registervmPhone);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        RegisterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // registervm.getPhone()
        java.lang.String registervmPhone = null;
        // registervm
        RegisterViewModel registervm = mRegistervm;



        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                // Both the presenter and the model must be set. If either is missing, the code
                // button click is ignored.
                if (presenterJavaLangObjectNull) {


                    // registervm != null
                    boolean registervmJavaLangObjectNull = false;



                    registervmJavaLangObjectNull = (registervm) != (null);
                    if (registervmJavaLangObjectNull) {


                        // The phone comes from the model as the phone watcher last stored it, not
                        // from the registerPhone view directly.
                        registervmPhone = registervm.getPhone();

                        // The clicked view is passed along with the phone.
                        presenter.getCode(registervmPhone, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                // The register button needs only the presenter; it passes no field values.
                if (presenterJavaLangObjectNull) {



                    presenter.register();
                }
                break;
            }
        }
    }
    public static FragmentRegisterUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot lets DataBindingUtil inflate against it. The variants
        // without a parent inflate detached and go through bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRegisterUserBinding>inflate(inflater, com.velrivo.live.R.layout.fragment_register_user, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterUserBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.fragment_register_user, null, false), bindingComponent);
    }
    public static FragmentRegisterUserBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterUserBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, or none, throws before any
        // slot is cast.
        if (!"layout/fragment_register_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterUserBinding(bindingComponent, view);
    }
}
