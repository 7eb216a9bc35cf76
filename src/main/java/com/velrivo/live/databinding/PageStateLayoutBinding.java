/*
 * Shows a page state (an image, a tip text and a retry button) driven by one observable
 * PageStatus. setState registers this binding as a listener on the status object. Replacing the
 * object and property changes it reports both set dirty bits. executeBindings then calls only the
 * getters whose bits are set and writes the results to the views. A click on the button reaches
 * _internalCallbackOnClick through a callback object, and that method calls retryLoad on the
 * current status.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.utils.base.PageStatus;

public class PageStateLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all four come from binding tags.
        sViewsWithIds = null;
    }
    // views
    public final ImageView image;
    private final RelativeLayout mboundView0;
    private final Button mboundView3;
    public final TextView tip;
    // variables
    private PageStatus mState;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Bits: 0x1 state object replaced or fully changed, 0x2 image, 0x4 tips, 0x8 retry button
     * flag, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public PageStateLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed slot, number 0, which setState fills with the PageStatus.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tip = (TextView) bindings[2];
        this.tip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every mask in executeBindings includes 0x10, so
                // the first pass writes all views and attaches the click listener.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the state variable belongs to this layout; any other id returns false. A value
            // that isn't a PageStatus fails the cast.
            if (85 == variableId) {
                setState((PageStatus) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setState(PageStatus state) {
        // Moves the listener from the previous status object to the new one before the field
        // changes, so changes on the old object no longer mark this binding dirty; passing null
        // just drops the registration.
        updateRegistration(0, state);
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public PageStatus getState() {
        return mState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, and setState is what makes it.
            case 0 :
                return onChangeState((PageStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(PageStatus State, int fieldId) {
        // Field id 0 signals a change to the whole object and sets 0x1, which every mask below
        // includes. The other ids each set one bit, so only the matching view is refreshed.
        // Example: id 92 sets 0x4, and 0x4 meets only the 0x15 mask, so just the tip text is
        // re-read and written.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown field ids leave the bits unchanged and report that nothing was handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when state is null: image 0, tips 0 and the button GONE.
        int stateImageJavaLangObjectNullInt0 = 0;
        int stateTips = 0;
        boolean stateShowRetryBtn = false;
        int showRetryBtnVisibleViewGONEViewVISIBLE = 0;
        com.velrivo.live.utils.base.PageStatus state = mState;

        // 0x1f covers every bit; the inner masks then decide which getters run.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (state != null) {
                    // read state.showRetryBtn
                    stateShowRetryBtn = state.isShowRetryBtn();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (stateShowRetryBtn) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // A false flag, or a missing status, hides the button with GONE so it takes no
                // space in the layout.
                showRetryBtnVisibleViewGONEViewVISIBLE = ((stateShowRetryBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (state != null) {
                    // read state.stateImage
                    stateImageJavaLangObjectNullInt0 = state.getStateImage();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (state != null) {
                    // read state.tips
                    stateTips = state.getTips();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The image value is routed through MyComponent.setImageSrc instead of being set on
            // the view directly.
            mBindingComponent.getMyComponent().setImageSrc(this.image, stateImageJavaLangObjectNullInt0);
        }
        // Mask 0x10 alone: the listener is attached only on a full refresh, since the callback
        // reads mState itself at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(showRetryBtnVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // tips is an int passed to setText(int), which looks the text up as a string resource.
            this.tip.setText(stateTips);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        com.velrivo.live.utils.base.PageStatus state = mState;

        // mState is copied once into a local, so a setState on another thread can't swap it
        // between the null check and the call; with no status the click does nothing.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {

            state.retryLoad(callbackArg_0);
        }
    }
    public static PageStateLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PageStateLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PageStateLayoutBinding)DataBindingUtil.<PageStateLayoutBinding>inflate(inflater, com.velrivo.live.R.layout.page_state_layout, root, attachToRoot, bindingComponent);
    }
    public static PageStateLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PageStateLayoutBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.page_state_layout, null, false), bindingComponent);
    }
    public static PageStateLayoutBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PageStateLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag isn't this layout's marker by throwing a RuntimeException.
        if (!"layout/page_state_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageStateLayoutBinding(bindingComponent, view);
    }
}
