/*
 * Binds one document-catalogue row: a TextView showing the catalogue's name, and a root
 * LinearLayout whose click passes the catalogue to a ChoiceDocumentActivity.Presenter through
 * goToHandout. setItem and setPresenter, or setVariable with ids 43 and 72, record dirty bits and
 * request a rebind. executeBindings consumes the bits under the object's lock and updates only
 * what changed. The click path reads the item and presenter when the click happens, not from the
 * last bind.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

public class ItemDocumentCatalogueBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView documentCatalogue;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO mItem;
    private com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity.Presenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public ItemDocumentCatalogueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has two bound views: slot 0 is the root layout and slot 1 is the catalogue
        // name. Both tags are cleared after capture, and the root is tagged with this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.documentCatalogue = (android.widget.TextView) bindings[1];
        this.documentCatalogue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit: it is part of the 0x5 name mask and alone
                // installs the click listener.
                mDirtyFlags = 0x4L;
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
            case 43 :
                setItem((com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO) variable);
                break;
            // Id 72 routes to setPresenter and id 43 to setItem. Other ids return false, and a
            // value of the wrong type throws at the cast.
            case 72 :
                setPresenter((com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity.Presenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x5, so a new item rewrites the name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO getItem() {
        return mItem;
    }
    public void setPresenter(com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x2 belongs to no mask below, so a new presenter changes no view. Clicks read
            // mPresenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity.Presenter getPresenter() {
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
            // The flags are read and zeroed in one locked step, so a setter racing with the view
            // updates keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO item = mItem;
        java.lang.String itemName = null;
        com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity.Presenter presenter = mPresenter;

        // The name is read only on an item change or a full refresh, and stays null when the item
        // is null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // mCallback14 is fixed at construction, so the listener only needs installing on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.documentCatalogue, itemName);
        }
    }
    /**
     * Only a null presenter is guarded; when it is null, the click does nothing. The current item
     * is passed as is, so goToHandout receives null if no item has been set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity.Presenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.goToHandout(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemDocumentCatalogueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDocumentCatalogueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemDocumentCatalogueBinding) DataBindingUtil.inflate(inflater, R.layout.item_document_catalogue, root, attachToRoot, bindingComponent);
    }

    public static ItemDocumentCatalogueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDocumentCatalogueBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and routes through bind, so the layout-tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_document_catalogue, null, false), bindingComponent);
    }

    public static ItemDocumentCatalogueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDocumentCatalogueBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that includes the
        // tag found.
        if (!"layout/item_document_catalogue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDocumentCatalogueBinding(bindingComponent, view);
    }
}
