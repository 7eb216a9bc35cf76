/*
 * Binds a user profile layout to a UserInfo model, a MainToolBar and a UserProfilePresenter using
 * Android data binding. Setters store each variable and set a bit in mDirtyFlags, and observed
 * property changes on the toolbar and user info set further bits through onFieldChange.
 * executeBindings then copies and clears those bits and refreshes just the views whose masks
 * match. Three text views write user edits back into the UserInfo through inverse binding
 * listeners, and three row layouts send clicks through _internalCallbackOnClick to the presenter;
 * the static inflate and bind methods build instances from the layout.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.UserInfo;
import com.velrivo.live.modules.user.mine.UserProfilePresenter;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.FrescoImgaeView;

public class ActivityUserProfileBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Fifteen binding slots; slot 0 (the root) includes the main_toolbar layout, whose binding is
     * stored at index 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expression, mapped to slots 10 to 14 so they can still be
     * exposed as public fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrescoImgaeView ivHeadAvatar;
    public final ImageView ivSex;
    public final LinearLayout layoutHead;
    public final LinearLayout layoutMoon;
    public final LinearLayout layoutPhone;
    public final LinearLayout layoutRealName;
    public final LinearLayout layoutSex;
    public final ImageView signatureIv;
    public final TextView tvMood;
    public final TextView tvNickname;
    public final TextView tvRealName;
    public final TextView tvSex;
    public final TextView tvUsername;
    /**
     * Inverse listeners that copy a text view's current text into the matching UserInfo property
     * whenever the user edits it; they are attached once in executeBindings.
     */
    private InverseBindingListener tvMoodandroidTextAttrChanged;
    private InverseBindingListener tvNicknameandroidTextAttrChanged;
    private InverseBindingListener tvRealNameandroidTextAttrChanged;
    /**
     * Binding of the included toolbar layout; it is invalidated, checked for pending work and
     * executed together with this binding.
     */
    private final MainToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    private UserProfilePresenter mPresenter;
    private UserInfo mUserinfo;
    private MainToolBar mToolbar;
    /**
     * Bit 0x1 is the toolbar, 0x2 the user info object, 0x4 the presenter, 0x8, 0x10, 0x20 and
     * 0x40 single user info properties, and 0x80 a full invalidation.
     */
    private long mDirtyFlags;

    /**
     * Click listeners created with source ids 3, 1 and 2; each routes back into
     * _internalCallbackOnClick with its id.
     */
    private final android.view.View.OnClickListener mCallback7;

    private final android.view.View.OnClickListener mCallback5;

    private final android.view.View.OnClickListener mCallback6;

    static{
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"main_toolbar"}, new int[]{9}, new int[]{R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_head, 10);
        sViewsWithIds.put(R.id.iv_sex, 11);
        sViewsWithIds.put(R.id.layout_phone, 12);
        sViewsWithIds.put(R.id.tv_sex, 13);
        sViewsWithIds.put(R.id.signature_iv, 14);
    }

    public ActivityUserProfileBinding(DataBindingComponent bindingComponent, View root){
        // The 2 is the number of observable locals this binding tracks: the toolbar at local id 0
        // and the user info at local id 1.
        super(bindingComponent, root, 2);
        this.tvMoodandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If no UserInfo is bound, the edited text is read but discarded.
                String tvMoodandroidTextVariable = TextViewBindingAdapter.getTextString(ActivityUserProfileBinding.this.tvMood);
                UserInfo userinfo = ActivityUserProfileBinding.this.mUserinfo;
                if (userinfo != null) {
                    userinfo.setSignature(tvMoodandroidTextVariable);
                }
            }
        };
        this.tvNicknameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String tvNicknameandroidTextVariable = TextViewBindingAdapter.getTextString(ActivityUserProfileBinding.this.tvNickname);
                UserInfo userinfo = ActivityUserProfileBinding.this.mUserinfo;
                if (userinfo != null) {
                    // The tvNickname view is bound to the mobile phone property, so edits there
                    // update the phone number.
                    userinfo.setMobilePhone(tvNicknameandroidTextVariable);
                }
            }
        };
        this.tvRealNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String tvRealNameandroidTextVariable = TextViewBindingAdapter.getTextString(ActivityUserProfileBinding.this.tvRealName);
                UserInfo userinfo = ActivityUserProfileBinding.this.mUserinfo;
                if (userinfo != null) {
                    userinfo.setRealName(tvRealNameandroidTextVariable);
                }
            }
        };
        // Every bit is set until invalidateAll below replaces the value with 0x80.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Fails early unless the component can supply a MyComponent, which executeBindings needs
        // to load the avatar image.
        this.ensureBindingComponentIsNotNull(MyComponent.class);
        this.ivHeadAvatar = (FrescoImgaeView)bindings[1];
        // Clearing the layout tags on bound views leaves tag space free for the app.
        this.ivHeadAvatar.setTag(null);
        this.ivSex = (ImageView)bindings[11];
        this.layoutHead = (LinearLayout)bindings[10];
        this.layoutMoon = (LinearLayout)bindings[7];
        this.layoutMoon.setTag(null);
        this.layoutPhone = (LinearLayout)bindings[12];
        this.layoutRealName = (LinearLayout)bindings[3];
        this.layoutRealName.setTag(null);
        this.layoutSex = (LinearLayout)bindings[6];
        this.layoutSex.setTag(null);
        this.mboundView0 = (MainToolbarBinding)bindings[9];
        this.mboundView01 = (LinearLayout)bindings[0];
        this.mboundView01.setTag(null);
        this.signatureIv = (ImageView)bindings[14];
        this.tvMood = (TextView)bindings[8];
        this.tvMood.setTag(null);
        this.tvNickname = (TextView)bindings[5];
        this.tvNickname.setTag(null);
        this.tvRealName = (TextView)bindings[4];
        this.tvRealName.setTag(null);
        this.tvSex = (TextView)bindings[13];
        this.tvUsername = (TextView)bindings[2];
        this.tvUsername.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        this.mCallback7 = new OnClickListener(this, 3);
        this.mCallback5 = new OnClickListener(this, 1);
        this.mCallback6 = new OnClickListener(this, 2);
        // Schedules the first full pass, which also attaches the listeners guarded by bit 0x80.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is deliberate: 0x80 matches every mask in
                // executeBindings, so all other bits are redundant.
                mDirtyFlags = 0x80L;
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
        // Work pending in the included toolbar binding counts as pending for this binding too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave all variables unchanged.
        switch (variableId) {
            case 94 :
                setToolbar((com.velrivo.live.utils.base.MainToolBar) variable);
                break;
            case 100 :
                setUserinfo((com.velrivo.live.UserInfo) variable);
                break;
            case 72 :
                setPresenter((com.velrivo.live.modules.user.mine.UserProfilePresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Subscribes to property changes of the new toolbar under local id 0, so later changes
        // reach onFieldChange.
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
    public void setUserinfo(UserInfo Userinfo) {
        updateRegistration(1, Userinfo);
        this.mUserinfo = Userinfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public UserInfo getUserinfo() {
        return mUserinfo;
    }
    public void setPresenter(UserProfilePresenter Presenter) {
        // The presenter is not observed and no mask in executeBindings tests 0x4; it is read only
        // when a click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public UserProfilePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local id is the one passed to updateRegistration by the matching setter.
                return onChangeToolbar((com.velrivo.live.utils.base.MainToolBar) object, fieldId);
            case 1 :
                return onChangeUserinfo((com.velrivo.live.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the toolbar dirty; any other id returns false and triggers no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // Maps the changed UserInfo property id to its dirty flag bit
    private boolean onChangeUserinfo(UserInfo Userinfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Each property id sets its own bit, so executeBindings can refresh just that view:
            // for example id 83 sets 0x40, which matches only the signature mask 0xc2.
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 74: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a setter running during this pass
        // adds its bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolBar toolbar = mToolbar;
        java.lang.String realNameUserinfo = null;
        java.lang.String mobilePhoneUserinfo = null;
        java.lang.String signatureUserinfo = null;
        UserInfo userinfo = mUserinfo;
        com.velrivo.live.modules.user.mine.UserProfilePresenter presenter = mPresenter;
        java.lang.String avatarUserinfo = null;

        // 0xfa combines every user-info-related bit (0x2, 0x8, 0x10, 0x20, 0x40, 0x80); toolbar
        // and presenter bits alone skip all the reads below.
        if ((dirtyFlags & 0xfaL) != 0) {
            // Each mask is 0x80 plus 0x2 plus one property bit, e.g. 0xa2 = 0x80 | 0x20 | 0x2;
            // after setUserinfo the flags are 0x2, so all four properties are reread.
            if ((dirtyFlags & 0xa2L) != 0) {
                // With no user info bound the value stays null, and the view below is still set,
                // with null text.
                if (userinfo != null) {
                    // read userinfo.getMobilePhone()
                    mobilePhoneUserinfo = userinfo.getMobilePhone();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (userinfo != null) {
                    // read userinfo.getAvatar()
                    avatarUserinfo = userinfo.getAvatar();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (userinfo != null) {
                    // read userinfo.getRealName()
                    realNameUserinfo = userinfo.getRealName();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (userinfo != null) {
                    // read userinfo.getSignature()
                    signatureUserinfo = userinfo.getSignature();
                }
            }
        }

        if ((dirtyFlags & 0x8aL) != 0) {
            // The avatar is loaded through the component's image helper rather than set directly
            // on the view.
            this.mBindingComponent.getMyComponent().setImageNoPlaceHodler(this.ivHeadAvatar, avatarUserinfo);
        }
        // Bit 0x80 is set only by invalidateAll, so listeners and text watchers are attached on
        // the first pass rather than on every update.
        if ((dirtyFlags & 0x80L) != 0) {
            this.layoutMoon.setOnClickListener(mCallback7);
            this.layoutRealName.setOnClickListener(mCallback5);
            this.layoutSex.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.tvMood, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvMoodandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvNickname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvNicknameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvRealName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvRealNameandroidTextAttrChanged);
        }
        // 0x81 covers a new toolbar variable or a toolbar property change, plus full invalidation.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView0.setToolbar(toolbar);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvMood, signatureUserinfo);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, mobilePhoneUserinfo);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.tvRealName, realNameUserinfo);
            // The username view shows the real name, so both views change together under the same
            // mask.
            TextViewBindingAdapter.setText(this.tvUsername, realNameUserinfo);
        }
        // Runs last so the included toolbar receives the value set above before it binds.
        this.mboundView0.executePendingBindings();
    }

    // The first argument of changeProfile is the profile item code
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those passed when the three click listeners were built: 1 is the real
        // name row, 2 the sex row, 3 the signature row.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                UserInfo userinfo = mUserinfo;
                UserProfilePresenter presenter = mPresenter;
                // Clicks are ignored until both a presenter and user info are bound.
                if ((presenter != null) && (userinfo != null)) {
                    presenter.changeProfile(4097, userinfo.getRealName());
                }
                break;
            }
            case 2: {
                UserInfo userinfo = mUserinfo;
                UserProfilePresenter presenter = mPresenter;
                if ((presenter != null) && (userinfo != null)) {
                    // The sex row passes the user's sex as a string rather than a raw value.
                    presenter.changeProfile(4099, userinfo.getSexString());
                }
                break;
            }
            case 3: {
                UserInfo userinfo = mUserinfo;
                UserProfilePresenter presenter = mPresenter;
                if ((presenter != null) && (userinfo != null)) {
                    presenter.changeProfile(4098, userinfo.getSignature());
                }
                break;
            }
        }
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which must provide a MyComponent or the constructor
        // fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root's layout tag is checked in bind.
        return bind(inflater.inflate(R.layout.activity_user_profile, null, false), bindingComponent);
    }
    public static ActivityUserProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view came from; a view from any other layout is
        // rejected before the constructor maps its children.
        if (!"layout/activity_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserProfileBinding(bindingComponent, view);
    }
}
