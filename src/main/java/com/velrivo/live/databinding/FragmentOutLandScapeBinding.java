/*
 * Binds a landscape live-screen layout of thirteen views to an OutLandScapeViewModel. Three
 * observables on the view model drive the screen. isFullScreen picks the background drawable for
 * six views, and currentNetwork and currentTime supply the text of networkTip and currentTime.
 * Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose bits are set. Instances come from the static inflate and bind factories, which
 * require the layout's root tag.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.landscapelayout.OutLandScapeViewModel;
import com.velrivo.live.widget.views.live.TipView;

public class FragmentOutLandScapeBinding extends ViewDataBinding {

    /**
     * Views that have an id but no binding expression are found by id and stored at slots 9 to 12
     * of the mapped array; slots 0 to 8 hold the root and the views whose tags are cleared in the
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;private static final SparseIntArray sViewsWithIds = new SparseIntArray();static {sViewsWithIds.put(R.id.zpp_out_layout_container, 9);sViewsWithIds.put(R.id.network_status, 10);sViewsWithIds.put(R.id.live_landscape_close_button, 11);sViewsWithIds.put(R.id.chat_containerss, 12);}
    public final android.widget.FrameLayout chatContainerss;
    /**
     * rootLayout is slot 0, the layout root, and is kept private, while the other view fields are
     * public so callers can reach those views directly.
     */
    public final android.widget.TextView currentTime;private final android.widget.FrameLayout rootLayout;
    public final android.widget.LinearLayout currentTimeLayout;
    public final android.widget.ImageButton liveCameraIcon;
    public final android.widget.ImageView liveLandscapeCloseButton;
    public final android.widget.ImageButton liveLandscapeShareButton;
    public final android.widget.TextView livePushStyleButton;
    public final android.widget.LinearLayout networkLayout;
    public final android.widget.ImageView networkStatus;
    public final android.widget.TextView networkTip;
    public final TipView tipView;
    public final android.widget.RelativeLayout zppOutLayoutContainer;
    // variables
    private OutLandScapeViewModel mViewModel;private long mDirtyFlags = -1;
    /* flag mapping
        0x1L: viewModel.isFullScreen
        0x2L: viewModel.currentNetwork
        0x4L: viewModel.currentTime
        0x8L: viewModel
        0x10L: viewPresenter
        0x20L: invalidate all
        0x40L - 0x20000L: isFullScreen ? @drawable/live_rect_shape : @drawable/live_rect_shape_full
    */

    public FragmentOutLandScapeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 tells the base class how many observable slots to track; they are local ids 0, 1
        // and 2, which onFieldChange handles for isFullScreen, currentNetwork and currentTime.
        super(bindingComponent, root, 3);
        // Walks the view tree from root into an array of 13 slots; each cast below relies on its
        // slot holding the view type the layout declares there, so moving a view in the layout
        // means updating these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.chatContainerss = (android.widget.FrameLayout) bindings[12];
        this.currentTime = (android.widget.TextView) bindings[4];
        // Clearing the tag once the view is mapped frees the tag for other use; views found
        // through sViewsWithIds, such as chatContainerss, keep theirs.
        this.currentTime.setTag(null);
        this.currentTimeLayout = (android.widget.LinearLayout) bindings[3];
        this.currentTimeLayout.setTag(null);
        this.liveCameraIcon = (android.widget.ImageButton) bindings[6];
        this.liveCameraIcon.setTag(null);
        this.liveLandscapeCloseButton = (android.widget.ImageView) bindings[11];
        this.liveLandscapeShareButton = (android.widget.ImageButton) bindings[8];
        this.liveLandscapeShareButton.setTag(null);
        this.livePushStyleButton = (android.widget.TextView) bindings[7];
        this.livePushStyleButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkLayout = (android.widget.LinearLayout) bindings[1];
        this.networkLayout.setTag(null);
        this.networkStatus = (android.widget.ImageView) bindings[10];
        this.networkTip = (android.widget.TextView) bindings[2];
        this.networkTip.setTag(null);
        this.tipView = (TipView) bindings[5];
        this.tipView.setTag(null);
        this.zppOutLayoutContainer = (android.widget.RelativeLayout) bindings[9];
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass fills every bound view,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough because 0x20 is part of every mask tested in
        // executeBindings, so that bit alone makes every block run.
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including an observable change that has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id. 102 goes to setViewModel, 103 is accepted without being
     * stored, and any other id returns false so the caller knows this layout does not use it. For
     * 102 the cast throws ClassCastException if the value is not an OutLandScapeViewModel.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 103 :
                variableSet = true;
                break;
            case 102 :
                setViewModel((com.velrivo.live.modules.live.landscapelayout.OutLandScapeViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewPresenter(com.velrivo.live.modules.live.landscapelayout.OutLandScapePresenter ViewPresenter) {
    }
    public com.velrivo.live.modules.live.landscapelayout.OutLandScapePresenter getViewPresenter() {
        return null;
    }

    /**
     * The view model itself is not observed; only its three observable fields are registered
     * during executeBindings. Bit 0x8 makes the next pass re-read all three, so replacing the view
     * model refreshes the texts and backgrounds together. With null, the next pass sets both texts
     * to null and uses the live_rect_shape_full drawable.
     */
    public void setViewModel(com.velrivo.live.modules.live.landscapelayout.OutLandScapeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public com.velrivo.live.modules.live.landscapelayout.OutLandScapeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called by the base class when a registered observable reports a change; localFieldId is the
     * slot that was given to updateRegistration (0 isFullScreen, 1 currentNetwork, 2 currentTime).
     * Returning true, which happens only when a dirty bit was set, is what makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsFullScreen((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCurrentNetwork((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCurrentTime((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only change id 0, the id an ObservableBoolean or ObservableField reports when its value is
     * set, marks the field dirty; other ids are ignored. The three handlers share this pattern,
     * each with its own bit: 0x1, 0x2 and 0x4.
     */
    private boolean onChangeIsFullScreen(android.databinding.ObservableBoolean IsFullScreen, int fieldId) {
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
    private boolean onChangeCurrentNetwork(android.databinding.ObservableField<String> CurrentNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCurrentTime(android.databinding.ObservableField<String> CurrentTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them while holding the lock, so a change that arrives
     * during the pass sets a fresh bit and a later pass applies it. Example: after only
     * setViewModel the copy is 0x8, which meets 0x29, 0x2a and 0x2c, so every block runs. After
     * only a currentTime change it is 0x4, which meets only 0x2c, so just the clock text is
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentNetworkGet = null;
        android.databinding.ObservableBoolean isFullScreen = null;
        android.databinding.ObservableField<java.lang.String> currentNetwork = null;
        boolean isFullScreenGet = false;
        android.graphics.drawable.Drawable isFullScreenLiveLandscapeCurrentTimeLayoutAndroidDrawableLiveRectShapeLiveLandscapeCurrentTimeLayoutAndroidDrawableLiveRectShapeFull = null;
        android.graphics.drawable.Drawable isFullScreenLiveLandscapeShareButtonAndroidDrawableLiveRectShapeLiveLandscapeShareButtonAndroidDrawableLiveRectShapeFull = null;
        java.lang.String currentTimeGet = null;
        android.graphics.drawable.Drawable isFullScreenLiveCameraIconAndroidDrawableLiveRectShapeLiveCameraIconAndroidDrawableLiveRectShapeFull = null;
        com.velrivo.live.modules.live.landscapelayout.OutLandScapeViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> currentTime = null;
        android.graphics.drawable.Drawable isFullScreenLiveCurrentNetworkBarAndroidDrawableLiveRectShapeLiveCurrentNetworkBarAndroidDrawableLiveRectShapeFull = null;
        android.graphics.drawable.Drawable isFullScreenLivePushStyleButtonAndroidDrawableLiveRectShapeLivePushStyleButtonAndroidDrawableLiveRectShapeFull = null;
        android.graphics.drawable.Drawable isFullScreenLiveTipBarAndroidDrawableLiveRectShapeLiveTipBarAndroidDrawableLiveRectShapeFull = null;

        // 0x29 joins invalidate-all, the view model and isFullScreen; any one of them means the
        // full-screen state and all six backgrounds must be recomputed.
        if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFullScreen
                        isFullScreen = viewModel.isFullScreen;
                    }
                    // Re-registers slot 0 on the observable the view model holds now, so the field
                    // of a replaced view model is the one being listened to; when the view model
                    // is null the field stays null and isFullScreenGet stays false.
                    updateRegistration(0, isFullScreen);


                    if (isFullScreen != null) {
                        // read viewModel.isFullScreen.get()
                        isFullScreenGet = isFullScreen.get();
                    }
            // The bits set here go only into the local copy and, as the flag map above shows,
            // record which branch of the drawable choice was taken for each of the six views.
            if((dirtyFlags & 0x29L) != 0) {
                // True gives live_rect_shape and false gives live_rect_shape_full to
                // currentTimeLayout, liveCameraIcon, liveLandscapeShareButton,
                // livePushStyleButton, networkLayout and tipView, each drawable being looked up
                // through its target view's own resources.
                if(isFullScreenGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                    // read isFullScreen ? @drawable/live_rect_shape : @drawable/live_rect_shape_full
                    isFullScreenLiveLandscapeCurrentTimeLayoutAndroidDrawableLiveRectShapeLiveLandscapeCurrentTimeLayoutAndroidDrawableLiveRectShapeFull = ((isFullScreenGet) ? (DynamicUtil.getDrawableFromResource(currentTimeLayout, R.drawable.live_rect_shape)) : (DynamicUtil.getDrawableFromResource(currentTimeLayout, R.drawable.live_rect_shape_full)));
                    // read isFullScreen ? @drawable/live_rect_shape : @drawable/live_rect_shape_full
                    isFullScreenLiveLandscapeShareButtonAndroidDrawableLiveRectShapeLiveLandscapeShareButtonAndroidDrawableLiveRectShapeFull = ((isFullScreenGet) ? (DynamicUtil.getDrawableFromResource(liveLandscapeShareButton, R.drawable.live_rect_shape)) : (DynamicUtil.getDrawableFromResource(liveLandscapeShareButton, R.drawable.live_rect_shape_full)));
                    // read isFullScreen ? @drawable/live_rect_shape : @drawable/live_rect_shape_full
                    isFullScreenLiveCameraIconAndroidDrawableLiveRectShapeLiveCameraIconAndroidDrawableLiveRectShapeFull = ((isFullScreenGet) ? (DynamicUtil.getDrawableFromResource(liveCameraIcon, R.drawable.live_rect_shape)) : (DynamicUtil.getDrawableFromResource(liveCameraIcon, R.drawable.live_rect_shape_full)));
                    // read isFullScreen ? @drawable/live_rect_shape : @drawable/live_rect_shape_full
                    isFullScreenLiveCurrentNetworkBarAndroidDrawableLiveRectShapeLiveCurrentNetworkBarAndroidDrawableLiveRectShapeFull = ((isFullScreenGet) ? (DynamicUtil.getDrawableFromResource(networkLayout, R.drawable.live_rect_shape)) : (DynamicUtil.getDrawableFromResource(networkLayout, R.drawable.live_rect_shape_full)));
                    // read isFullScreen ? @drawable/live_rect_shape : @drawable/live_rect_shape_full
                    isFullScreenLivePushStyleButtonAndroidDrawableLiveRectShapeLivePushStyleButtonAndroidDrawableLiveRectShapeFull = ((isFullScreenGet) ? (DynamicUtil.getDrawableFromResource(livePushStyleButton, R.drawable.live_rect_shape)) : (DynamicUtil.getDrawableFromResource(livePushStyleButton, R.drawable.live_rect_shape_full)));
                    // read isFullScreen ? @drawable/live_rect_shape : @drawable/live_rect_shape_full
                    isFullScreenLiveTipBarAndroidDrawableLiveRectShapeLiveTipBarAndroidDrawableLiveRectShapeFull = ((isFullScreenGet) ? (DynamicUtil.getDrawableFromResource(tipView, R.drawable.live_rect_shape)) : (DynamicUtil.getDrawableFromResource(tipView, R.drawable.live_rect_shape_full)));
        }
            // 0x2a joins invalidate-all, the view model and currentNetwork; only these re-read the
            // network text, and slot 1 is re-registered on the current observable in the same way
            // as slot 0.
            if((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentNetwork
                        currentNetwork = viewModel.currentNetwork;
                    }
                    updateRegistration(1, currentNetwork);


                    if (currentNetwork != null) {
                        // read viewModel.currentNetwork.get()
                        currentNetworkGet = currentNetwork.get();
                    }
            }
            // 0x2c selects the currentTime observable in slot 2 with the same re-read and
            // re-registration; a null view model or null field leaves currentTimeGet null, which
            // sets the text to null.
            if((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentTime
                        currentTime = viewModel.currentTime;
                    }
                    updateRegistration(2, currentTime);


                    if (currentTime != null) {
                        // read viewModel.currentTime.get()
                        currentTimeGet = currentTime.get();
                    }
            }
        // Views are written only after every value is computed, each under the same mask that
        // computed its value, so a view whose inputs did not change is left alone.
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTime, currentTimeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.currentTimeLayout, isFullScreenLiveLandscapeCurrentTimeLayoutAndroidDrawableLiveRectShapeLiveLandscapeCurrentTimeLayoutAndroidDrawableLiveRectShapeFull);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.liveCameraIcon, isFullScreenLiveCameraIconAndroidDrawableLiveRectShapeLiveCameraIconAndroidDrawableLiveRectShapeFull);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.liveLandscapeShareButton, isFullScreenLiveLandscapeShareButtonAndroidDrawableLiveRectShapeLiveLandscapeShareButtonAndroidDrawableLiveRectShapeFull);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.livePushStyleButton, isFullScreenLivePushStyleButtonAndroidDrawableLiveRectShapeLivePushStyleButtonAndroidDrawableLiveRectShapeFull);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.networkLayout, isFullScreenLiveCurrentNetworkBarAndroidDrawableLiveRectShapeLiveCurrentNetworkBarAndroidDrawableLiveRectShapeFull);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tipView, isFullScreenLiveTipBarAndroidDrawableLiveRectShapeLiveTipBarAndroidDrawableLiveRectShapeFull);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.networkTip, currentNetworkGet);
        }
    }

    public static FragmentOutLandScapeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate and bind in one step; root and attachToRoot keep their
     * LayoutInflater meaning.
     */
    public static FragmentOutLandScapeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOutLandScapeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_out_land_scape, root, attachToRoot, bindingComponent);
    }
    public static FragmentOutLandScapeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOutLandScapeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching and then goes through bind, so the root-tag
        // check applies on this path too.
        return bind(inflater.inflate(R.layout.fragment_out_land_scape, null, false), bindingComponent);
    }
    public static FragmentOutLandScapeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOutLandScapeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag the layout puts on its root; a view from another
        // layout, or one with no tag, is rejected with a RuntimeException that shows the tag
        // found.
        if (!"layout/fragment_out_land_scape_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOutLandScapeBinding(bindingComponent, view);
    }
}
