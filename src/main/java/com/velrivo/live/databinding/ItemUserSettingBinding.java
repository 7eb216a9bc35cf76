/*
 * Binds one list row to a StringItemModel and a UserSettingPresenter. The TextView shows the
 * item's value in one of two colors picked by its selected state, and a click on the row's root
 * goes to the presenter's onItemClick. Setters record changes as bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views tied to them. The static inflate and bind factories create instances, and the constructor
 * marks everything dirty so the first pass writes every view.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.user.mine.setting.ItemSelectAdapter.StringItemModel;
import com.velrivo.live.modules.user.mine.setting.UserSettingPresenter;

/**
 * Also acts as the click listener's target, so clicks land in _internalCallbackOnClick with the
 * source id 1 given at construction.
 */
public class ItemUserSettingBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * A single listener object built once in the constructor and attached to the root on the first
     * bind pass, not on every pass.
     */
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private StringItemModel mItem;
    @Nullable
    private UserSettingPresenter mPresenter;
    /**
     * Bit 0x1 is item, 0x2 is presenter and 0x4 is full invalidation; the -1 start value is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemUserSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The 2 is the slot count: slot 0 is the root layout and slot 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4, dropping other pending bits, because 0x4 alone makes
     * executeBindings run both of its view updates.
     */
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for id 43 (item) and 72 (presenter); any other id returns false, so a caller
     * can tell the variable is not used by this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 43:
                setItem((StringItemModel) variable);
                return true;
            case 72:
                setPresenter((UserSettingPresenter) variable);
                return true;
        }
        return false;
    }

    @Nullable
    public StringItemModel getItem() {

        return this.mItem;
    }

    /**
     * The field is stored before the bit is set, so the pass triggered by requestRebind reads the
     * new item.
     */
    public void setItem(@Nullable StringItemModel Item) {

        this.mItem = Item;

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public UserSettingPresenter getPresenter() {
        return this.mPresenter;
    }

    /**
     * Bit 0x2 is not in any mask tested by executeBindings, so a new presenter writes no view; it
     * is only read when a click arrives.
     */
    public void setPresenter(@Nullable UserSettingPresenter Presenter) {

        this.mPresenter = Presenter;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Always false because this layout registers no observables, so no field change can mark it
     * dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock so a setter running during the view writes
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringItemModel itemItem = this.mItem;
        String itemItemValue = null;
        int itemItemSelectedBoundViewMboundView1AndroidColorMainColorMboundViewMboundView1AndroidColorTextGray333333 = 0;
        boolean itemItemSelected = false;
        UserSettingPresenter PresenterPresenter = this.mPresenter;

        // Mask 0x5 is item or full invalidation. With a null item, the value stays null and
        // selected stays false, so the text is cleared and the gray color is used. Example: item
        // with value "A" and selected true gives text "A" in mainColor.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemItem != null) {
                // read item.value
                itemItemValue = itemItem.getValue();
                // read item.selected
                itemItemSelected = itemItem.isSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemItemSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read item.selected ? @color/mainColor : @color/text_gray_333333
            itemItemSelectedBoundViewMboundView1AndroidColorMainColorMboundViewMboundView1AndroidColorTextGray333333 = ((itemItemSelected) ? (DynamicUtil.getColorFromResource(mboundView1, R.color.mainColor))
                    : (DynamicUtil.getColorFromResource(mboundView1, R.color.text_gray_333333)));
        }
        // The listener is attached only on a pass that follows invalidateAll; later item-only
        // passes (0x1) leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemItemValue);
            this.mboundView1.setTextColor(itemItemSelectedBoundViewMboundView1AndroidColorMainColorMboundViewMboundView1AndroidColorTextGray333333);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        StringItemModel itemItem = this.mItem;

        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        UserSettingPresenter PresenterPresenter = this.mPresenter;


        // The item and presenter are read at click time, so the click reports whatever item is
        // bound then, possibly null. A null presenter makes the click do nothing.
        presenterJavaLangObjectNull = (PresenterPresenter) != (null);
        if (presenterJavaLangObjectNull) {


            PresenterPresenter.onItemClick(itemItem);
        }
    }

    @NonNull
    public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up this layout id and builds the binding for the inflated root.
        return (ItemUserSettingBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root.
        return bind(inflater.inflate(R.layout.item_user_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUserSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals layout/item_user_setting_0 is accepted; any other tag,
        // including null, throws before a binding is built.
        if (!"layout/item_user_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUserSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected is false
        flag 4 (0x10L): item.selected is true
    flag mapping end*/
}
