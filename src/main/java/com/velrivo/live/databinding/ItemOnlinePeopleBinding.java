/*
 * Binds one online-user row to an OnlineUserDTO: the avatar view gets the item's image URL through
 * the project's binding component, and the nickname TextView gets the item's alias. Calling
 * setItem or setVariable records a dirty bit and requests a rebind. executeBindings later copies
 * the bits and clears them under the instance lock, then pushes values only when a relevant bit is
 * set. Instances come from the static inflate and bind factories, which check the root view's
 * layout tag before constructing.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.data.remote.dto.live.OnlineUserDTO;
import com.velrivo.live.widget.FrescoImgaeView;

public class ItemOnlinePeopleBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, so the first
     * executeBindings still refreshes both views even if no item was ever set.
     */
    private     long mDirtyFlags = -1L;
    public final FrescoImgaeView onlineMemberAvatar;
    public final TextView onlineMemberNickName;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView3;
    private OnlineUserDTO mItem;

    public ItemOnlinePeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the four mapped views of the layout into an array; the casts below take fixed
        // indices 0 to 3 from it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails early when no binding component providing MyComponent was given, since
        // executeBindings calls getMyComponent to load the avatar.
        this.ensureBindingComponentIsNotNull(com.velrivo.live.utils.base.MyComponent.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.onlineMemberAvatar = (FrescoImgaeView) bindings[1];
        this.onlineMemberAvatar.setTag(null);
        this.onlineMemberNickName = (TextView) bindings[2];
        this.onlineMemberNickName.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the views are filled on the first rebind, even before setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // This is the only variable this layout accepts; any other id returns false, so a
            // caller can tell that the variable does not belong to this layout.
            case 43 :
                setItem((OnlineUserDTO) variable);
                return true;
        }
        return false;
    }

    public void setItem(OnlineUserDTO Item) {
        this.mItem = Item;
        // The OR is done under the lock so the bit cannot be lost between executeBindings reading
        // the flags and clearing them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public OnlineUserDTO getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a setItem arriving afterwards
            // sets a fresh bit and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAlias = null;
        com.velrivo.live.data.remote.dto.live.OnlineUserDTO item = mItem;
        java.lang.String itemImgUrl = null;

        // 0x3 covers both the item bit and the invalidate bit. Example: right after construction
        // the flags are 0x2, and after a setItem they become 0x3; either way the test passes. A
        // null item leaves both strings null, and null is still passed to the two setters below.
        if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.alias
                itemAlias = item.getAlias();
                // read item.imgUrl
                itemImgUrl = item.getImgUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getMyComponent().setImage(this.onlineMemberAvatar, itemImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.onlineMemberNickName, itemAlias);
        }
    }

    @NonNull
    public static ItemOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOnlinePeopleBinding)DataBindingUtil.<ItemOnlinePeopleBinding>inflate(inflater, com.velrivo.live.R.layout.item_online_people, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOnlinePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check applies on
        // this path too.
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_online_people, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOnlinePeopleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOnlinePeopleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from item_online_people, so the constructor's fixed indices
        // are not applied to some other layout.
        if (!"layout/item_online_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOnlinePeopleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
