/*
 * Connects the fragment_live_pull layout to a LivePullViewModel, a LivePullPresenter and an
 * error-tip string. The constructor stores the layout's views in fields, gives six clickable views
 * numbered callbacks, and marks everything dirty. Setters and observable changes then OR bits into
 * mDirtyFlags. executeBindings reads and clears those bits in one locked step, re-reads only the
 * view-model values whose bits are set, and pushes visibility and text into the views. Clicks go
 * through _internalCallbackOnClick to presenter methods, and the static inflate and bind methods
 * build an instance from an inflater or from an already-inflated view.
 */
package com.velrivo.live.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.pull.LivePullPresenter;
import com.velrivo.live.modules.live.live.pull.LivePullViewModel;
import com.velrivo.live.widget.FrescoImgaeView;
import com.velrivo.live.widget.views.live.LiveCountDown;

public class FragmentLivePullBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views that are found by id in slots 14–19 of the bindings array; those views keep
     * their tags, while slots 0–13 have their tags cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pull_video_view, 14);
        sViewsWithIds.put(R.id.live_stream_background, 15);
        sViewsWithIds.put(R.id.live_cover, 16);
        sViewsWithIds.put(R.id.live_stream_CountDownView, 17);
        sViewsWithIds.put(R.id.controller, 18);
        sViewsWithIds.put(R.id.live_tip, 19);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.RelativeLayout controller;
    public final android.widget.Button createButton;
    public final android.widget.FrameLayout landscapeFragmentContainer;
    public final FrescoImgaeView liveCover;
    public final android.widget.TextView liveDuration;
    public final FrescoImgaeView liveStreamBackground;
    public final android.widget.LinearLayout liveStreamBufferingLayout;
    public final LiveCountDown liveStreamCountDownView;
    public final android.widget.LinearLayout liveStreamCountdownLayout;
    public final android.widget.LinearLayout liveStreamErrorLayout;
    public final android.widget.Button liveStreamRetry;
    public final android.widget.LinearLayout liveStreamTipLayout;
    public final android.widget.TextView liveTip;
    /**
     * Slot 0 is the root frame; slot 5 is the text view that executeBindings fills from
     * mLiveErrorTip.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView5;
    public final tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView pullVideoView;
    public final android.widget.ImageView share;
    public final android.widget.RelativeLayout statusContainer;
    public final android.widget.ImageView videoPlayerScale;
    // variables
    private LivePullViewModel mViewModel;
    private String mLiveErrorTip;
    private LivePullPresenter mPresenter;
    /**
     * Bits: 0x1 view model replaced, 0x2 isLandScape, 0x4 status, 0x8 curDuration, 0x10 error tip,
     * 0x20 presenter, 0x40 view-model property 91, 0x80 full rebind. It starts as all ones, so
     * hasPendingBindings is true until the first pass. 0x20 appears in no mask, because click
     * handlers read mPresenter at click time.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback29;

    public FragmentLivePullBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots; local field ids 0–3 are the slots used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree and fills a 20-slot array, one slot per tagged or id-listed view.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[10];
        this.back.setTag(null);
        this.controller = (android.widget.RelativeLayout) bindings[18];
        this.createButton = (android.widget.Button) bindings[9];
        this.createButton.setTag(null);
        this.landscapeFragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.landscapeFragmentContainer.setTag(null);
        this.liveCover = (com.velrivo.live.widget.FrescoImgaeView) bindings[16];
        this.liveDuration = (android.widget.TextView) bindings[12];
        this.liveDuration.setTag(null);
        this.liveStreamBackground = (com.velrivo.live.widget.FrescoImgaeView) bindings[15];
        this.liveStreamBufferingLayout = (android.widget.LinearLayout) bindings[3];
        this.liveStreamBufferingLayout.setTag(null);
        this.liveStreamCountDownView = (com.velrivo.live.widget.views.live.LiveCountDown) bindings[17];
        this.liveStreamCountdownLayout = (android.widget.LinearLayout) bindings[7];
        this.liveStreamCountdownLayout.setTag(null);
        this.liveStreamErrorLayout = (android.widget.LinearLayout) bindings[4];
        this.liveStreamErrorLayout.setTag(null);
        this.liveStreamRetry = (android.widget.Button) bindings[6];
        this.liveStreamRetry.setTag(null);
        this.liveStreamTipLayout = (android.widget.LinearLayout) bindings[8];
        this.liveStreamTipLayout.setTag(null);
        this.liveTip = (android.widget.TextView) bindings[19];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pullVideoView = (tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView) bindings[14];
        this.share = (android.widget.ImageView) bindings[11];
        this.share.setTag(null);
        this.statusContainer = (android.widget.RelativeLayout) bindings[1];
        this.statusContainer.setTag(null);
        this.videoPlayerScale = (android.widget.ImageView) bindings[13];
        this.videoPlayerScale.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 5);
        mCallback32 = new OnClickListener(this, 4);
        mCallback34 = new OnClickListener(this, 6);
        mCallback31 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 1);
        // Forces the first pass to attach listeners and write every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because each mask tested in executeBindings (0xcf, 0x83,
                // 0x85, 0x89, 0xc1, 0x90) contains it. The assignment replaces any bits already
                // set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the read matches what setters on other threads have written; true while any
        // bit remains.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Entry point for callers that set variables by id. It returns false for an unknown id, so
        // the caller knows nothing was set.
        boolean variableSet = true;
        switch (variableId) {
            case 102 :
                setViewModel((LivePullViewModel) variable);
                break;
            case 47 :
                setLiveErrorTip((String) variable);
                break;
            case 72 :
                setPresenter((LivePullPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LivePullViewModel ViewModel) {
        // Moves listener slot 0 to the new view model and drops the old one; its property changes
        // then reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable with id 102 changed; requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public LivePullViewModel getViewModel() {
        return mViewModel;
    }
    public void setLiveErrorTip(@Nullable String LiveErrorTip) {
        // The string is not observed, so only bit 0x10 marks it; that bit is tested only by masks
        // 0x90 and 0xcf.
        this.mLiveErrorTip = LiveErrorTip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public String getLiveErrorTip() {
        return mLiveErrorTip;
    }
    public void setPresenter(@Nullable LivePullPresenter Presenter) {
        // Not registered as an observable; click handlers read the field each time, so a new
        // presenter takes effect without a rebind.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public LivePullPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LivePullViewModel) object, fieldId);
            case 1 :
                return onChangeIsLandScapeV((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStatusViewMo((ObservableInt) object, fieldId);
            case 3 :
                return onChangeCurDurationV((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LivePullViewModel ViewModel, int fieldId) {
        // fieldId 0 is a change of the whole object. fieldId 91 sets 0x40, which only masks 0xc1
        // and 0xcf test, so only the tip text is re-read and written.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLandScapeV(ObservableBoolean IsLandScapeV, int fieldId) {
        // Observable wrappers report their own value change as fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusViewMo(ObservableInt StatusViewMo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurDurationV(ObservableField<String> CurDurationV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.modules.live.live.pull.LivePullViewModel viewModel = mViewModel;
        java.lang.String liveErrorTip = mLiveErrorTip;
        android.databinding.ObservableBoolean viewModelIsLandScape = null;
        boolean viewModelIsLandScapeValue = false;
        int viewModelIsLandScapeVisibility = 0;
        android.databinding.ObservableInt viewModelStatus = null;
        int viewModelStatusValue = 0;
        int bufferingVisibility = 0;
        int errorVisibility = 0;
        int countdownVisibility = 0;
        int tipVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCurDurationV = null;
        java.lang.String viewModelCurDuration = null;
        java.lang.String viewModelTipText = null;

        // Skips all view-model reads when only the error tip (0x10) or presenter (0x20) changed.
        if ((dirtyFlags & 0xcfL) != 0) {
            // Example: toggling isLandScape sets 0x2, and 0x2 & 0x83 is nonzero, so the value is
            // re-read. Swapping the view model (0x1) also re-registers slot 1 on the new object.
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    viewModelIsLandScape = viewModel.isLandScape;
                }
                // With a null view model this clears slot 1; the value stays false, so the
                // landscape container is GONE.
                updateRegistration(1, viewModelIsLandScape);
                if (viewModelIsLandScape != null) {
                    viewModelIsLandScapeValue = viewModelIsLandScape.get();
                }
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewModelIsLandScapeValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.isLandScape ? VISIBLE : GONE
                viewModelIsLandScapeVisibility = viewModelIsLandScapeValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                // A null view model or null status leaves the value at 0, so the buffering layout
                // shows.
                updateRegistration(2, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusValue = viewModelStatus.get();
                }
                // status 0: buffering, 1: error, 2: countdown, 3: tip
                boolean statusIsTip = viewModelStatusValue == 3;
                boolean statusIsCountdown = viewModelStatusValue == 2;
                boolean statusIsBuffering = viewModelStatusValue == 0;
                boolean statusIsError = viewModelStatusValue == 1;
                if((dirtyFlags & 0x85L) != 0) {
                    if(statusIsTip) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x85L) != 0) {
                    if(statusIsCountdown) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x85L) != 0) {
                    if(statusIsBuffering) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x85L) != 0) {
                    if(statusIsError) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Only status 0–3 shows exactly one layout; for example, 2 shows countdown and
                // hides the other three, and any value outside 0–3 hides all four.
                tipVisibility = statusIsTip ? android.view.View.VISIBLE : android.view.View.GONE;
                countdownVisibility = statusIsCountdown ? android.view.View.VISIBLE : android.view.View.GONE;
                bufferingVisibility = statusIsBuffering ? android.view.View.VISIBLE : android.view.View.GONE;
                errorVisibility = statusIsError ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.curDuration
                    viewModelCurDurationV = viewModel.curDuration;
                }
                // A null curDuration leaves the text null, which setText writes as-is.
                updateRegistration(3, viewModelCurDurationV);
                if (viewModelCurDurationV != null) {
                    // read viewModel.curDuration.get()
                    viewModelCurDuration = viewModelCurDurationV.get();
                }
            }
            // tipText comes from a getter, not an observable, so it refreshes only on 0x1, 0x40 or
            // 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tipText
                    viewModelTipText = viewModel.getTipText();
                }
            }
        }
        // The callbacks are final and never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.back.setOnClickListener(mCallback32);
            this.createButton.setOnClickListener(mCallback31);
            this.liveStreamRetry.setOnClickListener(mCallback30);
            this.share.setOnClickListener(mCallback33);
            this.statusContainer.setOnClickListener(mCallback29);
            this.videoPlayerScale.setOnClickListener(mCallback34);
        }
        // Each write uses the same mask as its read, so views whose inputs did not change are left
        // untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createButton, viewModelTipText);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.landscapeFragmentContainer.setVisibility(viewModelIsLandScapeVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveDuration, viewModelCurDuration);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.liveStreamBufferingLayout.setVisibility(bufferingVisibility);
            this.liveStreamCountdownLayout.setVisibility(countdownVisibility);
            this.liveStreamErrorLayout.setVisibility(errorVisibility);
            this.liveStreamTipLayout.setVisibility(tipVisibility);
        }
        // 0x90 covers a new error tip or a full rebind; the view model is not involved.
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, liveErrorTip);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor. Each branch
        // reads mPresenter once and ignores the click while no presenter is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velrivo.live.modules.live.live.pull.LivePullPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.touch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velrivo.live.modules.live.live.pull.LivePullPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.retry();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velrivo.live.modules.live.live.pull.LivePullPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.tipClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velrivo.live.modules.live.live.pull.LivePullPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.back();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.velrivo.live.modules.live.live.pull.LivePullPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.share();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.velrivo.live.modules.live.live.pull.LivePullPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.screenSwitch();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentLivePullBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLivePullBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag and returns
        // the binding it creates.
        return android.databinding.DataBindingUtil.<FragmentLivePullBinding>inflate(inflater, com.velrivo.live.R.layout.fragment_live_pull, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLivePullBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLivePullBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(com.velrivo.live.R.layout.fragment_live_pull, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLivePullBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLivePullBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout key, otherwise a RuntimeException reports the tag
        // found; a null tag also fails.
        if (!"layout/fragment_live_pull_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLivePullBinding(bindingComponent, view);
    }
}
