/*
 * Binds one class row: a logo image, the class name, a selection icon, and a click handler on the
 * root that reports the class id to a ChangeClassFragmentPresenter. Three variables feed it: item,
 * isCurrent and presenter. Each setter sets its own dirty bit and requests a rebind, and
 * executeBindings turns the collected bits into view updates. The logo is loaded through the
 * MyComponent supplied by the binding component, so construction requires a component that
 * provides one. Clicks read the item and presenter at the moment of the click, not from the last
 * bind.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;

public class ItemClassBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView ivSelected;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView4;
    public final com.velrivo.live.widget.FrescoImgaeView tvClassLogo;
    public final android.widget.TextView tvClassName;
    // variables
    private com.velrivo.live.data.remote.dto.home.ClassItemDTO mItem;
    private java.lang.Boolean mIsCurrent;
    private com.velrivo.live.modules.home.mine.dialog.ChangeClassFragmentPresenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback41;

    public ItemClassBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Construction fails when the binding component cannot supply MyComponent, which
        // executeBindings needs in order to load the logo.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.ivSelected = (android.widget.ImageView) bindings[3];
        this.ivSelected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvClassLogo = (com.velrivo.live.widget.FrescoImgaeView) bindings[1];
        this.tvClassLogo.setTag(null);
        this.tvClassName = (android.widget.TextView) bindings[2];
        this.tvClassName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. It is contained in every mask below and is the
                // only bit that installs the click listener.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 43, 42 and 72 select item, isCurrent and presenter. Unknown ids return false,
            // and a value of the wrong type fails at its cast.
            case 43 :
                setItem((com.velrivo.live.data.remote.dto.home.ClassItemDTO) variable);
                break;
            case 42 :
                setIsCurrent((java.lang.Boolean) variable);
                break;
            case 72 :
                setPresenter((com.velrivo.live.modules.home.mine.dialog.ChangeClassFragmentPresenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.velrivo.live.data.remote.dto.home.ClassItemDTO item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x9, so a new item refreshes the name and the logo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public com.velrivo.live.data.remote.dto.home.ClassItemDTO getItem() {
        return mItem;
    }
    public void setIsCurrent(java.lang.Boolean isCurrent) {
        this.mIsCurrent = isCurrent;
        synchronized(this) {
            // Bit 0x2 falls under mask 0xa, so it drives the selection icon and the name color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public java.lang.Boolean getIsCurrent() {
        return mIsCurrent;
    }
    public void setPresenter(com.velrivo.live.modules.home.mine.dialog.ChangeClassFragmentPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, so setting a presenter updates no view.
            // The click handler picks up the new presenter directly from mPresenter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public com.velrivo.live.modules.home.mine.dialog.ChangeClassFragmentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // view updates keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.data.remote.dto.home.ClassItemDTO item = mItem;
        java.lang.String itemName = null;
        java.lang.Boolean isCurrent = mIsCurrent;
        com.velrivo.live.modules.home.mine.dialog.ChangeClassFragmentPresenter presenter = mPresenter;
        int ivSelectedVisibilityIsCurrentVisibleGoneIsCurrent = 0;
        int tvClassNameAndroid1ColorHomepageBlackTvClassNameAndroid1ColorMainColor = 0;
        java.lang.String itemImgPath = null;

        // On an item change or a full refresh, the name and image path are read from the item.
        // Both stay null when the item is null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.imgPath
                    itemImgPath = item.getImgPath();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // isCurrent is a boxed Boolean: null and false both take the else branch, and the
                // two view values are computed only from a non-null value.
                if(isCurrent != null && isCurrent) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

            // True gives View.VISIBLE and mainColor, false gives View.GONE and homepage_black.
            // When isCurrent is null, both ints stay 0, so the icon receives visibility 0
            // (View.VISIBLE) and the name receives color 0.
            if (isCurrent != null) {
                // read isCurrent ? View.VISIBLE : View.GONE
                ivSelectedVisibilityIsCurrentVisibleGoneIsCurrent = (isCurrent) ? android.view.View.VISIBLE : android.view.View.GONE;

                // read isCurrent ? @color/mainColor : @color/homepage_black
                tvClassNameAndroid1ColorHomepageBlackTvClassNameAndroid1ColorMainColor = ((isCurrent) ? DynamicUtil.getColorFromResource(tvClassName, R.color.mainColor) : DynamicUtil.getColorFromResource(tvClassName, R.color.homepage_black));
            }
        }
        // mCallback41 never changes, so the listener is installed only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivSelected.setVisibility(ivSelectedVisibilityIsCurrentVisibleGoneIsCurrent);
            this.tvClassName.setTextColor(tvClassNameAndroid1ColorHomepageBlackTvClassNameAndroid1ColorMainColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The logo is loaded through the component's setImage with the item's image path. The
            // path is null when there is no item.
            this.mBindingComponent.getMyComponent().setImage(this.tvClassLogo, itemImgPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassName, itemName);
        }
    }
    /**
     * Handles clicks on the root, the only view given mCallback41, so sourceId is not inspected.
     * It calls presenter.itemClick with the item's classId only when both presenter and item are
     * non-null; otherwise the click does nothing. A null classId is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.velrivo.live.data.remote.dto.home.ClassItemDTO item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.velrivo.live.modules.home.mine.dialog.ChangeClassFragmentPresenter presenter = mPresenter;
        // item.classId
        java.lang.String itemClassId = null;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            if (itemJavaLangObjectNull) {


                itemClassId = item.getClassId();

                presenter.itemClick(itemClassId);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component, which must
        // still supply MyComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemClassBinding) DataBindingUtil.inflate(inflater, R.layout.item_class, root, attachToRoot, bindingComponent);
    }

    public static ItemClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates without a parent, then goes through bind so the tag check and constructor
        // still run.
        return bind(inflater.inflate(R.layout.item_class, null, false), bindingComponent);
    }

    public static ItemClassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_class layout is accepted. Any other view throws a
        // RuntimeException showing the tag it found.
        if (!"layout/item_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassBinding(bindingComponent, view);
    }
}
