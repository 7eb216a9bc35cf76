/*
 * Binds the fragment_register_org layout to a RegisterViewModel and a RegisterPresenter. Three
 * text views show the model's orgName, orgObb and orgClassfy, and inverse listeners write user
 * edits back to the model; the next button calls presenter.next(). Each change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Listener wiring happens on the 0x20 bit that invalidateAll
 * sets from the constructor, and the static inflate and bind methods reject a root without this
 * layout's tag.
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
 * Implementing the callback listener lets mNextClickListener send clicks to
 * _internalCallbackOnClick, which reads the presenter only when the click happens.
 */
public class FragmentRegisterOrgBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by view id rather than by binding tag, because classfy_choice has no
        // bound expression; that is why the constructor never clears its tag.
        sViewsWithIds.put(R.id.classfy_choice, 5);
    }
    // views
    public final android.widget.RelativeLayout classfyChoice;
    public final android.widget.TextView classfyText;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.Button registerNextBt;
    public final com.velrivo.live.widget.DrawableEditText registerOrgName;
    public final com.velrivo.live.widget.DrawableEditText registerOrgObb;
    // variables
    private RegisterViewModel mRegistervm;
    /**
     * Read only by the click handler, never by executeBindings, so a new presenter takes effect on
     * the next click without any view update.
     */
    private RegisterPresenter mPresenter;
    // listeners
    private final View.OnClickListener mNextClickListener;
    /**
     * Each inverse listener copies the current text of its view into the matching view-model
     * setter. The three listeners differ only in the view they read and the setter they call.
     */
    private android.databinding.InverseBindingListener classfyTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registervm.orgClassfy
            //         is registervm.setOrgClassfy((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(classfyText);
            RegisterViewModel registervm = mRegistervm;
            boolean registervmJavaLangObjectNull = false;



            registervmJavaLangObjectNull = (registervm) != (null);
            // With no view model attached, the typed text is not written anywhere.
            if (registervmJavaLangObjectNull) {



                registervm.setOrgClassfy(((java.lang.String) newValue));
            }
        }
    };
    private android.databinding.InverseBindingListener registerOrgNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registervm.orgName
            //         is registervm.setOrgName((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerOrgName);
            RegisterViewModel registervm = mRegistervm;
            boolean registervmJavaLangObjectNull = false;



            registervmJavaLangObjectNull = (registervm) != (null);
            if (registervmJavaLangObjectNull) {



                registervm.setOrgName(((java.lang.String) newValue));
            }
        }
    };
    private android.databinding.InverseBindingListener registerOrgObbWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registervm.orgObb
            //         is registervm.setOrgObb((String) newValue)
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerOrgObb);
            RegisterViewModel registervm = mRegistervm;
            boolean registervmJavaLangObjectNull = false;



            registervmJavaLangObjectNull = (registervm) != (null);
            if (registervmJavaLangObjectNull) {



                registervm.setOrgObb(((java.lang.String) newValue));
            }
        }
    };
    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 presenter, 0x4 orgName, 0x8 orgObb, 0x10
     * orgClassfy, 0x20 full rebind that also installs listeners. The value starts with every bit
     * set, and the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterOrgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, which setRegistervm fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // One walk of the view tree fills six slots: 0 root, 1 orgName field, 2 orgObb field, 3
        // classfy text, 4 next button, 5 classfy_choice.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.classfyChoice = (android.widget.RelativeLayout) bindings[5];
        this.classfyText = (android.widget.TextView) bindings[3];
        // Clearing each bound view's tag removes its binding marker. setRootTag below then ties
        // the root to this binding.
        this.classfyText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerNextBt = (android.widget.Button) bindings[4];
        this.registerNextBt.setTag(null);
        this.registerOrgName = (com.velrivo.live.widget.DrawableEditText) bindings[1];
        this.registerOrgName.setTag(null);
        this.registerOrgObb = (com.velrivo.live.widget.DrawableEditText) bindings[2];
        this.registerOrgObb.setTag(null);
        setRootTag(root);
        // listeners
        mNextClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x20 bit. Every read mask and the listener block include that bit, so the
        // first executeBindings reads all three properties and installs the watchers and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes the presenter bit 0x2, for which
            // executeBindings reads nothing.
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
            // Ids 75 and 72 are the same ones the setters pass to notifyPropertyChanged. Any other
            // id returns false, which tells the caller this layout has no such variable.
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
        // Registration comes before the assignment. It moves observation slot 0 from the old model
        // to the new one, so property changes on a replaced model stop marking this binding dirty.
        updateRegistration(0, Registervm);
        this.mRegistervm = Registervm;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model refreshes all three views. With a null
            // model, all three views are set to null text.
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
        // Only slot 0 is registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistervm((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistervm(RegisterViewModel Registervm, int fieldId) {
        switch (fieldId) {
            // Field id 0, the data binding library's all-properties notification, marks the whole
            // model dirty, while each named id marks just its own view. Returning true tells the
            // base class that a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // orgClassfy
            case 59: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // orgName
            case 61: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // orgObb
            case 62: {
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
        // Flags are taken and cleared under the lock. Changes that arrive while the views are
        // being updated therefore set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registervmOrgObb = null;
        java.lang.String registervmOrgClassfy = null;
        RegisterPresenter presenter = mPresenter;
        java.lang.String registervmOrgName = null;
        RegisterViewModel registervm = mRegistervm;

        // 0x3d joins bits 0x1, 0x4, 0x8, 0x10 and 0x20, so a presenter-only change (0x2) skips
        // every read. Example: the model reports field 61 after setOrgName, giving flags 0x4. Here
        // 0x4 & 0x3d is nonzero, and of the inner masks only 0x25 matches, so only orgName is read
        // and only registerOrgName is updated.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    // A null model leaves the local null, which clears the view instead of leaving
                    // an old value.
                    if (registervm != null) {
                        // read registervm.orgObb
                        registervmOrgObb = registervm.getOrgObb();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (registervm != null) {
                        // read registervm.orgClassfy
                        registervmOrgClassfy = registervm.getOrgClassfy();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (registervm != null) {
                        // read registervm.orgName
                        registervmOrgName = registervm.getOrgName();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.classfyText, registervmOrgClassfy);
        }
        // Runs only after invalidateAll. Listeners installed here stay in place across later
        // partial rebinds, which never set 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.classfyText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, classfyTextWatcher);
            this.registerNextBt.setOnClickListener(mNextClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerOrgName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerOrgNameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerOrgObb, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerOrgObbWatcher);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerOrgName, registervmOrgName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerOrgObb, registervmOrgObb);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety


        RegisterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // The presenter is read at click time, so a click before setPresenter does nothing.
        if (presenterJavaLangObjectNull) {



            presenter.next();
        }
    }
    public static FragmentRegisterOrgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot lets DataBindingUtil inflate against that parent. The
        // variants without a parent inflate detached and go through bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterOrgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentRegisterOrgBinding>inflate(inflater, com.velrivo.live.R.layout.fragment_register_org, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterOrgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterOrgBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.fragment_register_org, null, false), bindingComponent);
    }
    public static FragmentRegisterOrgBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterOrgBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, including none, throws
        // before any slot is cast.
        if (!"layout/fragment_register_org_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterOrgBinding(bindingComponent, view);
    }
}
