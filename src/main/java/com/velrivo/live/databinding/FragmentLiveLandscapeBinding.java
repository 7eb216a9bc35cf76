/*
 * Binds a FrameLayout-rooted landscape screen that includes a second layout and forwards its
 * presenter and view model into that included binding. The include sits inside the scroll
 * container, so this binding owns the child binding and drives it. The child is invalidated,
 * checked for pending work and executed along with this binding. Nothing here is observed, so the
 * two variables reach the child only when their setters are called.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

public class FragmentLiveLandscapeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are declared. The include sits inside slot 1, the container, and its
        // binding lands in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"layout_live_landscape"},
            new int[] {2},
            new int[] { R.layout.layout_live_landscape});
        // Every view this class needs carries a binding tag, so no id lookup table is required.
        sViewsWithIds = null;
    }
    public final com.velrivo.live.widget.views.live.VerticalScrollView container;
    private final android.widget.FrameLayout frameLayout;
    private final com.velrivo.live.databinding.LayoutLiveLandscapeBinding layoutLiveLandscape;
    private com.velrivo.live.modules.live.live.landscape.LiveLandScapePresenter mPresenter;
    private com.velrivo.live.modules.live.live.landscape.LiveLandScapeViewModel mViewModel;
    /**
     * Bit 0x1 means the view model was set, bit 0x2 means the presenter was set, and bit 0x4 means
     * a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveLandscapeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (com.velrivo.live.widget.views.live.VerticalScrollView) bindings[1];
        this.container.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.layoutLiveLandscape = (com.velrivo.live.databinding.LayoutLiveLandscapeBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The invalidate cascades so the included layout also rebinds all of its expressions, not
        // just the variables passed down.
        layoutLiveLandscape.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers see the whole tree's state.
        if (layoutLiveLandscape.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 72 sets the presenter and id 102 sets the view model. Any other id
            // returns false.
            case 72 :
                setPresenter((com.velrivo.live.modules.live.live.landscape.LiveLandScapePresenter) variable);
                break;
            case 102 :
                setViewModel((com.velrivo.live.modules.live.live.landscape.LiveLandScapeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.velrivo.live.modules.live.live.landscape.LiveLandScapeViewModel ViewModel) {
        // No updateRegistration is done, so property changes inside the model trigger nothing
        // here. Only calling this setter again re-forwards the model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public com.velrivo.live.modules.live.live.landscape.LiveLandScapeViewModel getViewModel() {
        return mViewModel;
    }

    public void setPresenter(com.velrivo.live.modules.live.live.landscape.LiveLandScapePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public com.velrivo.live.modules.live.live.landscape.LiveLandScapePresenter getPresenter() {
        return mPresenter;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.modules.live.live.landscape.LiveLandScapeViewModel viewModel = mViewModel;
        com.velrivo.live.modules.live.live.landscape.LiveLandScapePresenter presenter = mPresenter;
        // Mask 0x6 forwards the presenter when it was set or on a full invalidate. For example,
        // after only setPresenter, the flags are 0x2, so 0x2 & 0x6 is nonzero but 0x2 & 0x5 is
        // zero, and only the presenter is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {

                this.layoutLiveLandscape.setPresenter(presenter);
        }
        // Mask 0x5 forwards the view model when it was set or on a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

                this.layoutLiveLandscape.setViewModel(viewModel);
        }
        // Runs the child's bindings on every pass, even when neither variable changed, so values
        // just forwarded are applied in the same pass.
        layoutLiveLandscape.executePendingBindings();
    }

    public static FragmentLiveLandscapeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLandscapeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentLiveLandscapeBinding>inflate(inflater, R.layout.fragment_live_landscape, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiveLandscapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLandscapeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind(), so the tag check applies to this
        // path as well.
        return bind(inflater.inflate(R.layout.fragment_live_landscape, null, false), bindingComponent);
    }

    public static FragmentLiveLandscapeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveLandscapeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted. Anything else throws before the
        // constructor can cast the mapped views.
        if (!"layout/fragment_live_landscape_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveLandscapeBinding(bindingComponent, view);
    }
}
