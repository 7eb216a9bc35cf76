/*
 * Binds the "mine" page layout to a UserInfo and a HomeMinePresenter. The UserInfo's avatar, real
 * name and signature fill an avatar image, a blurred background and two text views. The UserInfo
 * is observed: each property notification sets its own dirty bit, and executeBindings copies and
 * clears the bits, reads only the marked properties and writes only the views that depend on them.
 * The presenter feeds no view. Instead, five click listeners, attached on a full refresh, dispatch
 * by source id and use whatever presenter is set at click time.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.UserInfo;
import com.velrivo.live.modules.home.mine.HomeMinePresenter;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.FrescoImgaeView;

public class FragmentHomemineBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.mine_person_profile_text, 9);
    }

    /**
     * Click listeners created once in the constructor and reused. The number in each name differs
     * from the source id it carries: mCallback9 carries id 1, up through mCallback13 with id 5.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final android.widget.LinearLayout mboundView0;
    // views
    @NonNull
    public final ImageView mineBlurBg;
    @NonNull
    public final LinearLayout minePersonAccount;
    @NonNull
    public final LinearLayout minePersonAssistant;
    @NonNull
    public final FrescoImgaeView minePersonAvatar;
    @NonNull
    public final TextView minePersonNickname;
    @NonNull
    public final TextView minePersonProfileText;
    @NonNull
    public final LinearLayout minePersonSetting;
    @NonNull
    public final TextView minePersonSignature;
    @NonNull
    public final LinearLayout minePersonSwitchClass;
    @NonNull
    public final View statusBar;
    // variables
    private UserInfo mUserinfo;
    private HomeMinePresenter mPresenter;
    private long mDirtyFlags = -1L;

    public FragmentHomemineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots. Slots 0 to 7 and 10 hold views used by expressions or clicks and have
        // their tags cleared; slots 8 and 9 are id-only and left as found.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fails here without a binding component, since the avatar and blurred background are set
        // through getMyComponent() in executeBindings.
        this.ensureBindingComponentIsNotNull(MyComponent.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineBlurBg = (ImageView) bindings[1];
        this.mineBlurBg.setTag(null);
        this.minePersonAccount = (LinearLayout) bindings[7];
        this.minePersonAccount.setTag(null);
        this.minePersonAssistant = (LinearLayout) bindings[10];
        this.minePersonAssistant.setTag(null);
        this.minePersonAvatar = (FrescoImgaeView) bindings[4];
        this.minePersonAvatar.setTag(null);
        this.minePersonNickname = (TextView) bindings[2];
        this.minePersonNickname.setTag(null);
        this.minePersonProfileText = (TextView) bindings[9];
        this.minePersonSetting = (LinearLayout) bindings[6];
        this.minePersonSetting.setTag(null);
        this.minePersonSignature = (TextView) bindings[3];
        this.minePersonSignature.setTag(null);
        this.minePersonSwitchClass = (LinearLayout) bindings[5];
        this.minePersonSwitchClass.setTag(null);
        this.statusBar = (View) bindings[8];
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 3);
        // Source ids: besides id 3 on mCallback11 above, id 2 is the class switch, 4 the account
        // row, 1 the avatar and 5 the assistant row. _internalCallbackOnClick maps each id to one
        // presenter method.
        mCallback10 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 5);
        // Runs after the listeners exist, because the full refresh it schedules is what attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the only bit that attaches click listeners, and it is also in the avatar,
            // name and signature masks, so one full refresh writes every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The ids match those that setPresenter and setUserinfo pass to notifyPropertyChanged;
            // unknown ids return false.
            case 72:
                setPresenter((HomeMinePresenter) variable);
                break;
            case 100:
                setUserinfo((UserInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the UserInfo registered in setUserinfo. The presenter is never registered, so
        // it sends no change notifications here.
        switch (localFieldId) {
            case 0:
                return onChangeUserinfo((UserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserinfo(UserInfo Userinfo, int fieldId) {
        // Each property id sets a bit that gates one block: 8 gives 0x4 (avatar, mask 0x45), 74
        // gives 0x8 (real name, 0x49), 83 gives 0x10 (signature, 0x51). 98 (user type) gives 0x20,
        // which gates no block: the presenter shows the account row. Field id 0 sets 0x1, which is
        // in all three masks. Other ids return false and trigger nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 74: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 83: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 98: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public void setUserinfo(@Nullable UserInfo Userinfo) {
        // Re-registers slot 0 on the new UserInfo, so its notifications reach onChangeUserinfo and
        // the old object's notifications stop. Bit 0x1 then refreshes all three user fields at
        // once.
        updateRegistration(0, Userinfo);
        this.mUserinfo = Userinfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserinfo() {
        return mUserinfo;
    }

    public void setPresenter(@Nullable HomeMinePresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // 0x2 is in none of the masks tested in executeBindings, so a presenter change alters
            // no view. The stored reference matters only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Nullable
    public HomeMinePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a notification arriving during this
            // pass schedules a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UserInfo userinfo = mUserinfo;
        final String userinfoAvatar;
        final String userinfoRealName;
        final HomeMinePresenter presenter = mPresenter;
        final String userinfoSignature;
        // 0x7d covers every bit except the presenter's 0x2, so a pass caused only by a presenter
        // change reads nothing from userinfo.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Example: a signature notification alone sets 0x10. Masks 0x45 and 0x49 miss, so the
            // avatar and name locals stay null and their views are skipped. Mask 0x51 matches, so
            // only the signature is read and written.
            if ((dirtyFlags & 0x45L) != 0) {
                // A null userinfo leaves the value null, and that null is what the adapters below
                // receive.
                if (userinfo != null) {
                    // read userinfo.avatar
                    userinfoAvatar = userinfo.getAvatar();
                } else {
                    userinfoAvatar = null;
                }
            } else {
                userinfoAvatar = null;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (userinfo != null) {
                    // read userinfo.realName
                    userinfoRealName = userinfo.getRealName();
                } else {
                    userinfoRealName = null;
                }
            } else {
                userinfoRealName = null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (userinfo != null) {
                    // read userinfo.signature
                    userinfoSignature = userinfo.getSignature();
                } else {
                    userinfoSignature = null;
                }
            } else {
                userinfoSignature = null;
            }
        } else {
            userinfoAvatar = null;
            userinfoRealName = null;
            userinfoSignature = null;
        }
        // The same avatar string drives both the blurred background and the avatar image, so both
        // update together.
        if ((dirtyFlags & 0x45L) != 0) {
            this.mBindingComponent.getMyComponent().setBlurImage(this.mineBlurBg, userinfoAvatar);
            this.mBindingComponent.getMyComponent().setImageNoPlaceHodler(this.minePersonAvatar, userinfoAvatar);
        }
        // Listeners are set only on a full refresh, which the constructor's invalidateAll
        // triggers. Later user or presenter changes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.minePersonAccount.setOnClickListener(mCallback12);
            this.minePersonAssistant.setOnClickListener(mCallback13);
            this.minePersonAvatar.setOnClickListener(mCallback9);
            this.minePersonSetting.setOnClickListener(mCallback11);
            this.minePersonSwitchClass.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.minePersonNickname, userinfoRealName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.minePersonSignature, userinfoSignature);
        }
    }

    /**
     * Shared entry point for all five listeners. Each case calls one presenter method, and a click
     * while no presenter is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        HomeMinePresenter presenter = mPresenter;


        // Mapping: 1 is the avatar, calling userProfile; 2 is the class switch, calling
        // changeClass; 3 is the setting row, calling setting; 4 is the account row, calling
        // userWallet; 5 is the assistant row, calling assistantSetting.
        switch (sourceId) {
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setting();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.changeClass();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.userWallet();
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.userProfile();
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.assistantSetting();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentHomemineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomemineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (FragmentHomemineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_homemine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomemineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomemineBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then validates the
        // root and wraps it through bind.
        return bind(inflater.inflate(R.layout.fragment_homemine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomemineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomemineBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view raises a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_homemine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomemineBinding(bindingComponent, view);
    }
}
