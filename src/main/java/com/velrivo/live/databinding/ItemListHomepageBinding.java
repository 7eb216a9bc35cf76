/*
 * Binds one homepage list row to a LiveItemViewModel, keeping a title, creator, start time, status
 * image, a delete-choice checkbox and one container's visibility in step with it. The item is
 * observed through slot 0, and each field change sets its own bit in mDirtyFlags through
 * onChangeItem. executeBindings then refreshes only the views whose mask holds that bit, the item
 * bit 0x1 or the full-rebind bit 0x80. The checkbox works both ways: user toggles are written into
 * setDeleteChoice through itemLiveChoiceListener, and deleteChoice changes flow back into the
 * checkbox.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.FrescoImgaeView;

public class ItemListHomepageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * itemLiveFresco has an id but no binding expression, so it is located through this table at
     * slot 7 and its tag is not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_live_fresco, 7);
    }

    // views
    public final CheckBox itemLiveChoice;
    public final TextView itemLiveCreator;
    public final FrescoImgaeView itemLiveFresco;
    public final ImageView itemLiveStatus;
    public final TextView itemLiveTime;
    public final TextView itemLiveTitle;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView2;
    // variables
    private LiveItemViewModel mItem;
    // Inverse Binding Event Handlers
    
        private InverseBindingListener itemLiveChoiceListener = new InverseBindingListener() {
            // Write-back half of the two-way checkbox: after a toggle it copies isChecked into the
            // item held at that moment; with no item bound nothing is written.
            @Override
            public void onChange() {
                // Inverse of item.deleteChoice
                // is item.setDeleteChoice((isChecked))
                // read isChecked
                boolean isChecked = itemLiveChoice.isChecked();
                // read item
                LiveItemViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.setDeleteChoice(isChecked);
                }
            }
        };

    // runtime flags
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mLocalFieldObj, int mLocalFieldId1) {
        // Only slot 0, the item, is observed; other ids report no change.
        switch (mLocalFieldId) {
            case 0: {
                return onChangeItem((LiveItemViewModel) mLocalFieldObj, mLocalFieldId1);
            }
        }
        return false;
    }
    /**
     * Each field id maps to one bit. Id 93 sets 0x10, so executeBindings passes only the title
     * mask 0x91. Id 0 sets 0x1, which every mask contains, so all views refresh.
     */
    private boolean onChangeItem(LiveItemViewModel item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 87: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 26: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 93: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 84: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }


    public ItemListHomepageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, filled by updateRegistration(0, ...) in setItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // executeBindings sets the status image through getMyComponent, so the component passed in
        // must supply MyComponent.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.itemLiveChoice = (CheckBox) bindings[3];
        this.itemLiveChoice.setTag(null);
        this.itemLiveCreator = (TextView) bindings[5];
        this.itemLiveCreator.setTag(null);
        this.itemLiveFresco = (FrescoImgaeView) bindings[7];
        this.itemLiveStatus = (ImageView) bindings[1];
        this.itemLiveStatus.setTag(null);
        this.itemLiveTime = (TextView) bindings[6];
        this.itemLiveTime.setTag(null);
        this.itemLiveTitle = (TextView) bindings[4];
        this.itemLiveTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x80 so the first executeBindings reads every field and attaches the checkbox
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 alone passes every mask, including the listener-only 0x80 test, so this
                // forces a full rebind.
                mDirtyFlags = 0x80L;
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
        // Only id 43, the item, is accepted; any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 43 :
                setItem((LiveItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(LiveItemViewModel Item) {
        // Moves the change listener to the new item so onChangeItem sees its field changes; null
        // stops observing.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public LiveItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes made during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveItemViewModel item = mItem;
        boolean itemDeleteChoice = false;
        int itemStatus = 0;
        boolean itemIsDelete = false;
        String itemCreator = null;
        String itemTitle = null;
        int itemDeleteViewVISIBLEViewGONE = 0;
        String itemStartTime = null;

        // 0xff is the union of all flags. Each inner block reads one field when its own bit, the
        // item bit 0x1 or 0x80 is set, for example 0x83 for status.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x83L) != 0) {
                // For a null item every field keeps its default: status 0, texts null, delete and
                // deleteChoice false.
                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                }
            }

            if ((dirtyFlags & 0xa1L) != 0) {
                if (item != null) {
                    // read item.creator
                    itemCreator = item.getCreator();
                }
            }

            // item.delete picks VISIBLE or GONE for mboundView2, so a null item hides it.
            if ((dirtyFlags & 0x85L) != 0) {
                if (item != null) {
                    // read item.delete
                    itemIsDelete = item.isDelete();
                }

                        // read item.delete ? View.VISIBLE : View.GONE
                        itemDeleteViewVISIBLEViewGONE = ((itemIsDelete) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x91L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                if (item != null) {
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                }
            }

            if ((dirtyFlags & 0x89L) != 0) {
                if (item != null) {
                    // read item.deleteChoice
                    itemDeleteChoice = item.isDeleteChoice();
                }
            }
        }

        // The checkbox is set from the item only under mask 0x89; if the item reports field 26
        // after a toggle, flag 0x8 brings the value back here.
        if ((dirtyFlags & 0x89L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.itemLiveChoice, itemDeleteChoice);
        }
        // Listeners are attached once per full rebind. No OnCheckedChangeListener is passed, only
        // the inverse listener that writes back to the item.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.itemLiveChoice, (CompoundButton.OnCheckedChangeListener)null, itemLiveChoiceListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.itemLiveCreator, itemCreator);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The status image goes through MyComponent's setLiveStatus, which receives 0 when no
            // item is bound.
            this.mBindingComponent.getMyComponent().setLiveStatus(this.itemLiveStatus, itemStatus);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.itemLiveTime, itemStartTime);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.itemLiveTitle, itemTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView2.setVisibility(itemDeleteViewVISIBLEViewGONE);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default, which the constructor requires
     * to supply MyComponent.
     */
    public static ItemListHomepageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListHomepageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemListHomepageBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_homepage_, root, attachToRoot, bindingComponent);
    }
    public static ItemListHomepageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListHomepageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the root through bind.
        return bind(inflater.inflate(R.layout.item_list_homepage_, null, false), bindingComponent);
    }
    public static ItemListHomepageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListHomepageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag, with the doubled underscore taken from the layout name item_list_homepage_,
        // identifies a root inflated from that layout; any other view is rejected.
        if (!"layout/item_list_homepage__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListHomepageBinding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.status
        flag 2 (0x4L): item.delete
        flag 3 (0x8L): item.deleteChoice
        flag 4 (0x10L): item.title
        flag 5 (0x20L): item.creator
        flag 6 (0x40L): item.startTime
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
