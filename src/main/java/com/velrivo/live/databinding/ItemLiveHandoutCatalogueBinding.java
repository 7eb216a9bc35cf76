/*
 * Wraps a catalogue row that represents a whole handout. Its only bound behaviour is a click on
 * the root layout, which passes the current LiveHandoutDTO to the presenter's catalogueClick. The
 * documentName text view is exposed by id, and no binding writes its text, so the caller must fill
 * it. Setters mark changes in a dirty mask and request a rebind. executeBindings clears the mask
 * and, on a full invalidation, attaches the click listener. The static inflate and bind methods
 * create instances from the item_live_handout_catalogue layout after checking the root's tag.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.modules.live.live.document.CatalogueAdapter;

public class ItemLiveHandoutCatalogueBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name view is located by its id into slot 1; slot 0 is the root, found by its binding
        // tag.
        sViewsWithIds.put(R.id.document_name, 1);
    }
    // views
    public final TextView documentName;
    private final LinearLayout mboundView0;
    // variables
    private CatalogueAdapter.Presenter mPresenter;
    /**
     * Handout that a click passes to catalogueClick; no view reads it.
     */
    private LiveHandoutDTO mItem;
    // listeners
    private OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveHandoutCatalogueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at index 0 and the name view at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.documentName = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the "all" bit 0x4 is set, and it is the one bit executeBindings tests.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Ids 43 and 72 match the ones the setters notify with; an unknown id returns false
            // and changes nothing.
            case 43 :
                setItem((LiveHandoutDTO) variable);
                break;
            case 72 :
                setPresenter((CatalogueAdapter.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(LiveHandoutDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings, so setItem updates no view and only
            // changes what the next click sends.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public LiveHandoutDTO getItem() {
        return mItem;
    }
    public void setPresenter(CatalogueAdapter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // As with the item, bit 0x2 drives no view; the presenter is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public CatalogueAdapter.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and reset under the same lock the setters use, so a concurrent
            // setter's bit survives into the next pass.
            mDirtyFlags = 0;
        }
        LiveHandoutDTO item = mItem;
        CatalogueAdapter.Presenter presenter = mPresenter;

        // Only a full invalidation, from the constructor or invalidateAll, attaches the listener;
        // later setItem or setPresenter calls leave it unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    /**
     * Reads the fields at click time, so a row that is rebound to another handout reports the new
     * one; a null item is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        LiveHandoutDTO item = mItem;
        // presenter != null
        boolean presenterIsNotNull = false;
        // presenter
        CatalogueAdapter.Presenter presenter = mPresenter;



        // With no presenter set, the click does nothing.
        presenterIsNotNull = (presenter) != (null);
        if (presenterIsNotNull) {


            presenter.catalogueClick(item);
        }
    }
    public static ItemLiveHandoutCatalogueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveHandoutCatalogueBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil, which locates this binding type from the layout id and applies the
        // attachToRoot choice.
        return (ItemLiveHandoutCatalogueBinding)DataBindingUtil.<ItemLiveHandoutCatalogueBinding>inflate(inflater, com.velrivo.live.R.layout.item_live_handout_catalogue, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveHandoutCatalogueBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveHandoutCatalogueBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the caller must add the returned root to a
        // container itself.
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_live_handout_catalogue, null, false), bindingComponent);
    }
    public static ItemLiveHandoutCatalogueBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveHandoutCatalogueBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException that shows the actual tag when the view was not inflated
        // from this layout.
        if (!"layout/item_live_handout_catalogue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveHandoutCatalogueBinding(bindingComponent, view);
    }
}
