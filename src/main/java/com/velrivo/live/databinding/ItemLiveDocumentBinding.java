/*
 * Binds one handout page (LiveHandoutDTO.Page) and a click presenter onto a list row: a checkbox
 * showing whether the page is selected, the page number, and a "/total" label. setItem and
 * setPresenter record changes as bits in a shared dirty mask and request a rebind. executeBindings
 * later takes and clears that mask under the object lock and pushes only the affected values to
 * the views. A click on the root layout reaches _internalCallbackOnClick, which passes the current
 * page to the presenter's documentClick. The static inflate and bind methods build an instance
 * from the item_live_document layout, and reject a root whose tag doesn't match.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.modules.live.live.document.DocumentAdapter;
import com.velrivo.live.widget.FrescoImgaeView;

public class ItemLiveDocumentBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is located by its id and stored in slot 4 of the bindings array; slots 0
        // to 3 hold the views found through their binding tags.
        sViewsWithIds.put(R.id.item_document_image, 4);
    }
    // views
    public final FrescoImgaeView itemDocumentImage;
    private final RelativeLayout mboundView0;
    private final CheckBox mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private DocumentAdapter.Presenter mPresenter;
    /**
     * Page shown by this row; it is also the value handed to documentClick, so it must be current
     * when the user taps.
     */
    private LiveHandoutDTO.Page mItem;
    // listeners
    private OnClickListener mCallback50;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveDocumentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree into a 5-slot array; the casts below assume the layout puts each
        // view type at these indices and fail with a ClassCastException if it does not.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemDocumentImage = (FrescoImgaeView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag has already been used to locate the view, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it from that
        // view.
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        // Schedules the first full pass, so the click listener and all texts are set before the
        // row is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial mask with only the "all" bit 0x4; the item views are
            // tested with 0x5 and the listener with 0x4, so this single bit refreshes both.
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
            // 43 and 72 are the same ids that setItem and setPresenter pass to
            // notifyPropertyChanged; any other id returns false, so the caller can tell the
            // variable does not belong to this layout.
            case 43 :
                setItem((LiveHandoutDTO.Page) variable);
                break;
            case 72 :
                setPresenter((DocumentAdapter.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(LiveHandoutDTO.Page Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. The lock matches the one in executeBindings, so
            // the bit cannot fall between its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public LiveHandoutDTO.Page getItem() {
        return mItem;
    }
    public void setPresenter(DocumentAdapter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is included in no test in executeBindings, so a new presenter updates no
            // view; the presenter is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public DocumentAdapter.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside an existing Page reach the
        // views only after setItem or invalidateAll is called again.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a setter running during the
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAllCount = null;
        int itemAllCount1 = 0;
        java.lang.String itemPageOrderS = null;
        int itemPageOrder = 0;
        int itemIsSelectVisibility = 0;
        boolean itemIsSelect = false;
        LiveHandoutDTO.Page item = mItem;
        DocumentAdapter.Presenter presenter = mPresenter;

        // 0x5 means the item changed or everything is invalid. For a null item the defaults give
        // an unchecked, hidden box and the labels "0" and "/0". For allCount 12, pageOrder 3 and
        // selected, the result is "3", "/12" and a visible, checked box.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.allCount
                itemAllCount1 = item.getAllCount();
                // read item.isSelect
                itemIsSelect = item.isSelect();
                // read item.pageOrder
                itemPageOrder = item.getPageOrder();
            }
        // Bits 0x10 and 0x8 only record which selection branch was taken; nothing later in this
        // method reads them.
        if((dirtyFlags & 0x5L) != 0) {
            if(itemIsSelect) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                // read ("/") + (item.allCount)
                itemAllCount = ("/") + (itemAllCount1);

                // Unselected pages use GONE, so the hidden checkbox also takes no layout space.
                itemIsSelectVisibility = itemIsSelect ? View.VISIBLE : View.GONE;

                // read String.valueOf(item.pageOrder)
                itemPageOrderS = String.valueOf(itemPageOrder);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemIsSelect);
            this.mboundView1.setVisibility(itemIsSelectVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, itemPageOrderS);
            TextViewBindingAdapter.setText(this.mboundView3, itemAllCount);
        }
    }
    /**
     * The only callback is created with id 1, so every click lands here. The fields are read once
     * into locals, and a null item is passed on as it is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        LiveHandoutDTO.Page item = mItem;
        // presenter != null
        boolean presenterIsNotNull = false;
        // presenter
        DocumentAdapter.Presenter presenter = mPresenter;



        // Without a presenter the click is silently dropped.
        presenterIsNotNull = (presenter) != (null);
        if (presenterIsNotNull) {


            presenter.documentClick(item);
        }
    }
    public static ItemLiveDocumentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveDocumentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLiveDocumentBinding)DataBindingUtil.<ItemLiveDocumentBinding>inflate(inflater, com.velrivo.live.R.layout.item_live_document, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveDocumentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveDocumentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_live_document, null, false), bindingComponent);
    }
    public static ItemLiveDocumentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveDocumentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; any other view, or one with no tag, raises a
        // RuntimeException that shows the tag actually found.
        if (!"layout/item_live_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveDocumentBinding(bindingComponent, view);
    }
}
