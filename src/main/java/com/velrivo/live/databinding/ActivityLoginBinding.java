/*
 * Keeps the login form and a LoginViewModel in sync in both directions and sends the form's four
 * clickable views to a LoginPresenter. Setters and observed property changes only set dirty bits
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them, reads
 * just the view model properties they cover and writes them to the views. Typing in the account or
 * password field flows back into the view model through the inverse listeners. Clicks reach
 * _internalCallbackOnClick, which reads the presenter and view model at click time. Only a full
 * rebind, which the constructor triggers, attaches the click and text listeners.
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
import com.velrivo.live.modules.user.login.LoginPresenter;
import com.velrivo.live.modules.user.login.LoginViewModel;

/**
 * Binds the login form to a LoginViewModel (two-way for account and password) and its clicks to a
 * LoginPresenter. Dirty bits: 0x1 view model, 0x2 presenter, 0x4 username, 0x8 password,
 * 0x10 userTypeName, 0x20 full rebind.
 */
public class ActivityLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the status bar is found by id; the other bound views fill slots 1 to 7 from their
        // binding tags, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.login_status_bar, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.EditText usernameInputEt;
    public final android.widget.EditText passwordInputEt;
    public final android.widget.LinearLayout typeLayout;
    public final android.widget.TextView typeText;
    public final android.widget.Button loginButton;
    public final android.widget.TextView registerText;
    public final android.widget.TextView forgetText;
    public final android.view.View loginStatusBar;
    // variables
    private LoginViewModel mLoginvm;
    /**
     * Not observed and never read in executeBindings; the click handler reads it on every click,
     * so replacing it takes effect on the next click.
     */
    private LoginPresenter mPresenter;
    // listeners
    private final View.OnClickListener mTypeClickListener;
    private final View.OnClickListener mLoginClickListener;
    private final View.OnClickListener mRegisterClickListener;
    private final View.OnClickListener mForgetClickListener;
    /**
     * Runs after each edit of the account field and copies the current text into the view model;
     * while no view model is set, the typed text stays only in the view.
     */
    private android.databinding.InverseBindingListener usernameInputEtWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginvm.username
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInputEt);
            LoginViewModel loginvm = mLoginvm;
            if (loginvm != null) {
                loginvm.setUsername(newValue);
            }
        }
    };
    /**
     * Same write-back for the password field, into setPassword.
     */
    private android.databinding.InverseBindingListener passwordInputEtWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginvm.password
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInputEt);
            LoginViewModel loginvm = mLoginvm;
            if (loginvm != null) {
                loginvm.setPassword(newValue);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable local fields, which matches the single registration slot
        // that setLoginvm uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameInputEt = (android.widget.EditText) bindings[1];
        this.usernameInputEt.setTag(null);
        this.passwordInputEt = (android.widget.EditText) bindings[2];
        this.passwordInputEt.setTag(null);
        this.typeLayout = (android.widget.LinearLayout) bindings[3];
        this.typeLayout.setTag(null);
        this.typeText = (android.widget.TextView) bindings[4];
        this.typeText.setTag(null);
        this.loginButton = (android.widget.Button) bindings[5];
        this.loginButton.setTag(null);
        this.registerText = (android.widget.TextView) bindings[6];
        this.registerText.setTag(null);
        this.forgetText = (android.widget.TextView) bindings[7];
        this.forgetText.setTag(null);
        this.loginStatusBar = (android.view.View) bindings[8];
        setRootTag(root);
        // listeners
        mTypeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mLoginClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mRegisterClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mForgetClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20, which every text mask and the listener
                // branch in executeBindings include.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 49 and 72 are the same ids that setLoginvm and setPresenter report through
            // notifyPropertyChanged; any other id is refused with false.
            case 49 :
                setLoginvm((LoginViewModel) variable);
                break;
            case 72 :
                setPresenter((LoginPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoginvm(LoginViewModel Loginvm) {
        // Moves the observer to the new view model before it is stored, so its later property
        // changes arrive through onFieldChange slot 0.
        updateRegistration(0, Loginvm);
        this.mLoginvm = Loginvm;
        synchronized(this) {
            // 0x1 is part of every read mask, so a new view model refreshes all three texts on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public LoginViewModel getLoginvm() {
        return mLoginvm;
    }
    public void setPresenter(LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 is in none of the masks in executeBindings, so setting only the presenter
            // rebinds no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginvm((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginvm(LoginViewModel Loginvm, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports that every property changed, so it sets the same bit as replacing
            // the view model, and all three texts are read again.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // username
            case 101: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // password
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // userTypeName
            case 99: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Unknown field ids return false and leave the flags untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginvmUsername = null;
        java.lang.String loginvmPassword = null;
        java.lang.String loginvmUserTypeName = null;
        LoginViewModel loginvm = mLoginvm;

        // 0x3d is every bit except the presenter's 0x2; the getters run only when a view they feed
        // is dirty.
        if ((dirtyFlags & 0x3dL) != 0) {
            // With a null view model all three locals stay null, so each text view whose mask is
            // hit receives null text.
            if (loginvm != null) {
                // 0x25 is username 0x4, view model 0x1 and full 0x20; for example, a username
                // change alone (0x4) reads only the username and leaves the password field alone.
                if ((dirtyFlags & 0x25L) != 0) {
                    // read loginvm.username
                    loginvmUsername = loginvm.getUsername();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // read loginvm.password
                    loginvmPassword = loginvm.getPassword();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // read loginvm.userTypeName
                    loginvmUserTypeName = loginvm.getUserTypeName();
                }
            }
        }
        // Listeners are attached only on a full rebind. They read mPresenter and mLoginvm when
        // fired, so later variable changes need no reattaching.
        if ((dirtyFlags & 0x20L) != 0) {

            this.typeLayout.setOnClickListener(mTypeClickListener);
            this.loginButton.setOnClickListener(mLoginClickListener);
            this.registerText.setOnClickListener(mRegisterClickListener);
            this.forgetText.setOnClickListener(mForgetClickListener);
            // The three text callbacks are null and only the inverse listener is passed, so every
            // edit is pushed to the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInputEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputEtWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInputEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputEtWatcher);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInputEt, loginvmUsername);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInputEt, loginvmPassword);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, loginvmUserTypeName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        LoginPresenter presenter = mPresenter;
        LoginViewModel loginvm = mLoginvm;
        // Without a presenter every click is ignored, including the role row and the links that
        // need no view model.
        if (presenter == null) {
            return;
        }
        switch(sourceId) {
            // typeLayout
            case 1: {
                presenter.choiceType();
                break;
            }
            // loginButton: a click without a view model is dropped
            case 2: {
                if (loginvm != null) {
                    // The values are read at click time, so they include the latest text the
                    // inverse listeners wrote; the fourth argument is always null from this view.
                    presenter.login(loginvm.getUsername(), loginvm.getPassword(), loginvm.getUserType(), null);
                }
                break;
            }
            // registerText
            case 3: {
                presenter.register();
                break;
            }
            // forgetText
            case 4: {
                presenter.forgetPwd();
                break;
            }
        }
    }
    // dirty flag

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding the same root a second time through this method throws, because the constructor
        // cleared the tag that this check expects.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
