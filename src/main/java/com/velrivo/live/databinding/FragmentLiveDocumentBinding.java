/*
 * Binds a ScrollView-rooted document layout to a FragmentStyleModel and pushes the model's width
 * and orientation into three of its views. The constructor or bind() wraps an inflated view tree,
 * and setViewModel() registers the model so its change notifications mark the binding dirty. Dirty
 * bits in mDirtyFlags, guarded by this object's lock, record what changed, and executeBindings()
 * reads and clears them before updating views. The view updates go through the MyComponent
 * obtained from the binding component, so a component that supplies it must be present.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;

public class FragmentLiveDocumentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array (4, 5 and
     * 6), so mapBindings can locate those views without tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_catalogue, 4);
        sViewsWithIds.put(R.id.iv_catalogue, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    public final com.velrivo.live.widget.views.DefaultFrameLayout defaultContainer;
    public final com.velrivo.live.widget.FrescoImgaeView pptShow;
    public final android.widget.ImageView ivCatalogue;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout menuLayout;
    public final android.support.v7.widget.RecyclerView recyclerCatalogue;
    private final android.widget.ScrollView scrollView;
    /**
     * The only bound variable. It is registered as observable slot 0, so its property
     * notifications reach onFieldChange.
     */
    private com.velrivo.live.modules.live.live.FragmentStyleModel mViewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidate. Starting at all
     * bits set makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveDocumentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Slots 0 to 3 are the tagged root, container, image view and menu. Slots 4 to 6 come from
        // sViewsWithIds, so seven slots are needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fails early if the supplied component cannot provide MyComponent, because
        // executeBindings calls getMyComponent() on every pass.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.defaultContainer = (com.velrivo.live.widget.views.DefaultFrameLayout) bindings[1];
        // Clearing the binding tags on expression-bound views leaves their tag free for other uses
        // once mapping is done.
        this.defaultContainer.setTag(null);
        this.ivCatalogue = (android.widget.ImageView) bindings[5];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.menuLayout = (android.widget.RelativeLayout) bindings[3];
        this.menuLayout.setTag(null);
        this.pptShow = (com.velrivo.live.widget.FrescoImgaeView) bindings[2];
        this.pptShow.setTag(null);
        this.recyclerCatalogue = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit. Every check in executeBindings masks with 0x3, so
                // this forces a full rebind.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 102 selects the view model; any other id is rejected by returning false
            // so the caller knows nothing was set.
            case 102 :
                setViewModel((com.velrivo.live.modules.live.live.FragmentStyleModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.velrivo.live.modules.live.live.FragmentStyleModel ViewModel) {
        // Registration comes before the field assignment so that a replaced model stops notifying
        // and the new one starts.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public com.velrivo.live.modules.live.live.FragmentStyleModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velrivo.live.modules.live.live.FragmentStyleModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any notification with field id 0, the whole-object change, marks the model dirty and returns
     * true to request a rebind. Notifications for specific properties return false and cause no
     * update.
     */
    private boolean onChangeViewModel(com.velrivo.live.modules.live.live.FragmentStyleModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int documentWidth = 0;
        com.velrivo.live.modules.live.live.FragmentStyleModel viewModel = mViewModel;
        boolean vertical = false;
        int colorColorCreate_doc_bgViewModelVerticalColorTransparent30BackgroundColorFromResource = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, width stays 0 and vertical stays false, so the menu and slide
                // view get width 0 and the container gets the transparent_30 colour.
                if (viewModel != null) {
                    // read viewModel.documentWidth
                    documentWidth = viewModel.getDocumentWidth();
                    // read viewModel.vertical
                    vertical = viewModel.isVertical();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    // Adds a branch bit for the chosen colour (0x8 for vertical, 0x4 otherwise).
                    // These bits live only in the local copy.
                    if(vertical) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.vertical ? @color/create_doc_bg : @color/transparent_30
                colorColorCreate_doc_bgViewModelVerticalColorTransparent30BackgroundColorFromResource = vertical
                    ? DynamicUtil.getColorFromResource(defaultContainer, R.color.create_doc_bg)
                    : DynamicUtil.getColorFromResource(defaultContainer, R.color.transparent_30);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // All three setters run together whenever bit 0x1 or 0x2 is set, so the width
                // always reaches both the menu and the slide view in the same pass.
                mBindingComponent.getMyComponent().setBackgroundByColor(this.defaultContainer,colorColorCreate_doc_bgViewModelVerticalColorTransparent30BackgroundColorFromResource);

                mBindingComponent.getMyComponent().setWidthInRelative(this.menuLayout, documentWidth);

                mBindingComponent.getMyComponent().setWidthInRelative(this.pptShow, documentWidth);
        }
    }

    public static FragmentLiveDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentLiveDocumentBinding>inflate(inflater, R.layout.fragment_live_document, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiveDocumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveDocumentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind(), so the layout tag check also
        // applies here.
        return bind(inflater.inflate(R.layout.fragment_live_document, null, false), bindingComponent);
    }

    public static FragmentLiveDocumentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveDocumentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's own tag. Any other view, or one with no tag, throws
        // rather than being mis-cast.
        if (!"layout/fragment_live_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveDocumentBinding(bindingComponent, view);
    }
}
