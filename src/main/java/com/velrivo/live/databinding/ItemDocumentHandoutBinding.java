/*
 * Binds one handout row layout to a HandoutItemDTO and a click presenter. setItem and setPresenter
 * store their value, set a bit in mDirtyFlags and request a rebind. onChangeItem sets bits when
 * the observed item reports a change. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose mask matches, reading values through the item's getters. A
 * click on the root row goes through mCallback40 to _internalCallbackOnClick, which hands the
 * checkbox and the current item to the presenter held at that moment.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.HandoutItemDTO;
import com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentFragment.HandoutItemAdapter;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.FrescoImgaeView;

public class ItemDocumentHandoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; linear is found through this table at slot
     * 5 of the bindings array, so the constructor leaves its tag alone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear, 5);
    }

    // views
    public final CheckBox checkbox;
    public final FrescoImgaeView handoutIcon;
    public final LinearLayout linear;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private HandoutItemDTO mItem;
    private HandoutItemAdapter.ClickPresenter mPresenter;
    /**
     * Root click listener built once in the constructor; its source id 1 reaches
     * _internalCallbackOnClick, which does not use it.
     */
    private final View.OnClickListener mCallback40;

    // runtime flags
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mLocalFieldObj, int mLocalFieldId1) {
        // Local field 0 is the item registered in setItem; any other id reports no change.
        switch (mLocalFieldId) {
            case 0: {
                return onChangeItem((HandoutItemDTO) mLocalFieldObj, mLocalFieldId1);
            }
        }
        return false;
    }
    /**
     * Field id 0 means the whole item changed and sets 0x1, which redraws everything tied to the
     * item; id 10 sets only 0x4, which executeBindings uses to refresh just the checkbox.
     * Returning true tells the base class a rebind is needed.
     */
    private boolean onChangeItem(HandoutItemDTO item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    public ItemDocumentHandoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, filled by updateRegistration(0, ...) in setItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // executeBindings loads the image through getMyComponent on the binding component, so the
        // component passed in must supply MyComponent.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.checkbox = (CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.handoutIcon = (FrescoImgaeView) bindings[4];
        this.handoutIcon.setTag(null);
        this.linear = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings reads every item value and attaches the root
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: 0x8 alone passes every mask in executeBindings (0xd,
                // 0x9 and 0x8), so it forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit waits for executeBindings, which clears them all in one
            // step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 43 and 72 are accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        switch (variableId) {
            case 43 :
                setItem((HandoutItemDTO) variable);
                break;
            case 72 :
                setPresenter((HandoutItemAdapter.ClickPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(HandoutItemDTO Item) {
        // Moves the change listener from the previous item to the new one, so later field changes
        // reach onChangeItem; null simply stops observing.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public HandoutItemDTO getItem() {
        return mItem;
    }
    /**
     * Flag 0x2 is in no mask in executeBindings, so a new presenter redraws nothing; it still
     * takes effect because the click callback reads mPresenter at click time.
     */
    public void setPresenter(HandoutItemAdapter.ClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public HandoutItemAdapter.ClickPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HandoutItemDTO item = mItem;
        String itemPageCountJavaLangObjectNullItemPageCount = null;
        String itemName = null;
        String itemMainImgUrl = null;
        int itemPageCount = 0;
        String javaLangStringItemPageCount = null;
        boolean isCheck = false;

        // 0xd covers item, item.isCheck and the full-rebind bit; when only isCheck changed (0x4),
        // the inner 0x9 test fails and only the checkbox is updated.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null item the strings stay null and the page count stays 0, so the count
                // text becomes "0页"; a page count of 12 gives "12页".
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.mainImgUrl
                    itemMainImgUrl = item.getMainImgUrl();
                    // read item.pageCount
                    itemPageCount = item.getPageCount();
                }

                        // read String.valueOf(item.pageCount)
                        itemPageCountJavaLangObjectNullItemPageCount = String.valueOf(itemPageCount);


                        // read (String.valueOf(item.pageCount)) + ("页")
                        javaLangStringItemPageCount = itemPageCountJavaLangObjectNullItemPageCount + ("页");
            }


                // isCheck is read under any of the three bits, so it is refreshed whenever the
                // whole item changes as well.
                if (item != null) {
                    // read item.isCheck
                    isCheck = item.isCheck();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkbox, isCheck);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The image goes through MyComponent's setImage, which receives a null url when no
            // item is bound.
            this.mBindingComponent.getMyComponent().setImage(this.handoutIcon, itemMainImgUrl);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringItemPageCount);
        }
        // The root listener is attached only on a full rebind, since mCallback40 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        HandoutItemDTO item = mItem;
        // presenter
        HandoutItemAdapter.ClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both fields are copied to locals first; with no presenter the click is dropped. The
        // presenter receives the checkbox view, not the clicked row, and an item that may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickItem(checkbox, item);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default component, which the constructor
     * then requires to supply MyComponent.
     */
    public static ItemDocumentHandoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDocumentHandoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDocumentHandoutBinding) DataBindingUtil.inflate(inflater, R.layout.item_document_handout, root, attachToRoot, bindingComponent);
    }
    public static ItemDocumentHandoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDocumentHandoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.item_document_handout, null, false), bindingComponent);
    }
    public static ItemDocumentHandoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDocumentHandoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from item_document_handout; any other view is
        // rejected before the constructor maps it.
        if (!"layout/item_document_handout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDocumentHandoutBinding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): item.isCheck
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
