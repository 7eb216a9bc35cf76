/*
 * Binds the common dialog layout to a CustomDialog.DialogViewModel and a Presenter, one way only,
 * from the model to the views. setItem stores the model and marks bit 0x1; executeBindings then
 * calls every getter at once and sets texts, visibility, the right button's text colour, the tips
 * gravity and the tips bottom padding, the last two styling calls going through MyComponent. A
 * title, tip or button is shown only when its string is non-null, and the two dividers follow the
 * left and medium buttons. A tap on the root or on the inner layout goes through
 * _internalCallbackOnClick to clickOutside or clickInside. The model is not observed, so a
 * property changed on an item already set reaches the views only after setItem is called again or
 * the bindings are invalidated.
 */
package com.velrivo.live.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;

public class DialogCommonBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // linButton has an id but no bound expression, so it gets slot 11, after the tagged views
        // 0 to 10.
        sViewsWithIds.put(R.id.lin_button, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnLeft;
    @NonNull
    public final android.widget.Button btnMedium;
    @NonNull
    public final android.widget.Button btnRight;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @NonNull
    public final android.widget.LinearLayout linButton;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvTips2;
    /**
     * The dividers are private and have no text; executeBindings gives each one the visibility
     * computed for its neighbouring button.
     */
    @NonNull
    private final android.view.View leftDivider;
    @NonNull
    private final android.view.View mediumDivider;
    @NonNull
    private final android.widget.RelativeLayout outLayout;
    @NonNull
    public final android.view.View viewLine;
    // variables
    @Nullable
    private com.velrivo.live.widget.dialog.CustomDialog.DialogViewModel mItem;
    @Nullable
    private com.velrivo.live.widget.dialog.CustomDialog.Presenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * mCallback35 serves the root layout with source id 1, and mCallback36 serves the inner layout
     * with source id 2.
     */
    private final android.view.View.OnClickListener mCallback36;
    // State variables
    private long mDirtyFlags = -1L;

    public DialogCommonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no model slots are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 12 slots: tagged views 0 to 10 plus linButton at 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // executeBindings calls getMyComponent on mBindingComponent, so construction checks up
        // front that a component providing MyComponent was supplied, instead of failing on the
        // first pass.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.btnLeft = (android.widget.Button) bindings[6];
        this.btnLeft.setTag(null);
        this.btnMedium = (android.widget.Button) bindings[8];
        this.btnMedium.setTag(null);
        this.btnRight = (android.widget.Button) bindings[10];
        this.btnRight.setTag(null);
        this.linButton = (android.widget.LinearLayout) bindings[11];
        this.outLayout = (android.widget.RelativeLayout) bindings[0];
        this.outLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.leftDivider = (android.view.View) bindings[7];
        this.leftDivider.setTag(null);
        this.mediumDivider = (android.view.View) bindings[9];
        this.mediumDivider.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[3];
        this.tvTips.setTag(null);
        this.tvTips2 = (android.widget.TextView) bindings[4];
        this.tvTips2.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.viewLine = (android.view.View) bindings[5];
        this.viewLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback36 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The first pass runs with bit 0x4, which the 0x5 mask includes, so every view is filled
        // and both click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x4; the item mask 0x5 includes it, so an invalidate re-reads every
            // getter of the current item.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 43 and 72 route to setItem and setPresenter; any other id returns false.
        if (43 == variableId) {
            setItem((com.velrivo.live.widget.dialog.CustomDialog.DialogViewModel) variable);
        }
        else if (72 == variableId) {
            setPresenter((com.velrivo.live.widget.dialog.CustomDialog.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velrivo.live.widget.dialog.CustomDialog.DialogViewModel Item) {
        // The item is not registered for change notices; setting it marks bit 0x1, so the next
        // pass reads all of its getters again, even when the same object is passed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.velrivo.live.widget.dialog.CustomDialog.DialogViewModel getItem() {
        return mItem;
    }
    public void setPresenter(@Nullable com.velrivo.live.widget.dialog.CustomDialog.Presenter Presenter) {
        // Bit 0x2 is tested by no mask in executeBindings, because the presenter is looked up only
        // when a click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public com.velrivo.live.widget.dialog.CustomDialog.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so a model change can never schedule a rebind through this
        // path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set during the pass schedule
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.widget.dialog.CustomDialog.DialogViewModel item = mItem;
        java.lang.String itemLeft = null;
        boolean itemHaveBottomLine = false;
        java.lang.String itemMedium = null;
        int btnRightAndroidTextColorItemRightTextColor = 0;
        int viewLineViewVISIBLEViewGONE = 0;
        java.lang.String itemRight = null;
        java.lang.String itemTips2 = null;
        com.velrivo.live.widget.dialog.CustomDialog.Presenter presenter = mPresenter;
        int btnMediumAndroidVisibilityViewVISIBLEViewGONE = 0;
        int itemTipsGravity = 0;
        java.lang.String itemTitle = null;
        int btnRightAndroidVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String itemTips = null;
        float tvTipsAndroidPaddingBottomDimenDimen_15DimenDimen_0 = 0;
        int btnLeftAndroidVisibilityViewVISIBLEViewGONE = 0;
        int tvTips2AndroidVisibilityViewVISIBLEViewGONE = 0;
        int tvTitleAndroidVisibilityViewVISIBLEViewGONE = 0;
        int tvTipsAndroidVisibilityViewVISIBLEViewGONE = 0;

        // One mask guards all reads, so a new item or a full pass refreshes every property
        // together.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no item, every string stays null and every flag false, so each title, tip,
                // button, divider and the bottom line end up GONE, and MyComponent receives 0 for
                // both text colour and gravity.
                if (item != null) {
                    // read item.left
                    itemLeft = item.getLeft();
                    // read item.haveBottomLine
                    itemHaveBottomLine = item.haveBottomLine();
                    // read item.rightTextColor
                    btnRightAndroidTextColorItemRightTextColor = item.getRightTextColor();
                    // read item.tips2
                    itemTips2 = item.getTips2();
                    // read item.medium
                    itemMedium = item.getMedium();
                    // read item.tipsGravity
                    itemTipsGravity = item.getTipsGravity();
                    // read item.right
                    itemRight = item.getRight();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.tips
                    itemTips = item.getTips();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemHaveBottomLine) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read item.left != null
                boolean itemLeftJavaLangObjectNull = (itemLeft) != (null);
                // read item.haveBottomLine ? View.VISIBLE : View.GONE
                viewLineViewVISIBLEViewGONE = ((itemHaveBottomLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.tips2 != null
                boolean itemTips2JavaLangObjectNull = (itemTips2) != (null);
                // read item.medium != null
                boolean itemMediumJavaLangObjectNull = (itemMedium) != (null);
                // read item.right != null
                boolean itemRightJavaLangObjectNull = (itemRight) != (null);
                // read item.title != null
                boolean itemTitleJavaLangObjectNull = (itemTitle) != (null);
                // read item.tips != null
                boolean itemTipsJavaLangObjectNull = (itemTips) != (null);
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemLeftJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // tips2 decides two things at once: its own visibility and the bottom padding of
                // tvTips.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemTips2JavaLangObjectNull) {
                            dirtyFlags |= 0x800L|0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L|0x40000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemMediumJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemRightJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemTipsJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read item.left != null ? View.VISIBLE : View.GONE
                btnLeftAndroidVisibilityViewVISIBLEViewGONE = ((itemLeftJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.tips2 != null ? View.VISIBLE : View.GONE
                tvTips2AndroidVisibilityViewVISIBLEViewGONE = ((itemTips2JavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.tips2 != null ? @dimen/dimen_0 : @dimen/dimen_15
                tvTipsAndroidPaddingBottomDimenDimen_15DimenDimen_0 = ((itemTips2JavaLangObjectNull) ? (tvTips.getResources().getDimension(R.dimen.dimen_0)) : (tvTips.getResources().getDimension(R.dimen.dimen_15)));
                // read item.medium != null ? View.VISIBLE : View.GONE
                btnMediumAndroidVisibilityViewVISIBLEViewGONE = ((itemMediumJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.right != null ? View.VISIBLE : View.GONE
                btnRightAndroidVisibilityViewVISIBLEViewGONE = ((itemRightJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.title != null ? View.VISIBLE : View.GONE
                tvTitleAndroidVisibilityViewVISIBLEViewGONE = ((itemTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.tips != null ? View.VISIBLE : View.GONE
                tvTipsAndroidVisibilityViewVISIBLEViewGONE = ((itemTipsJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked case: title, tips and right set, tips2, left and medium null. tvTitle, tvTips and
        // btnRight show; btnLeft, btnMedium and both dividers are GONE; tvTips2 is GONE and tvTips
        // gets the dimen_15 bottom padding.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnLeft, itemLeft);
            this.btnLeft.setVisibility(btnLeftAndroidVisibilityViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnMedium, itemMedium);
            this.btnMedium.setVisibility(btnMediumAndroidVisibilityViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, itemRight);
            // Text colour and gravity are handed to MyComponent as the raw ints read from the
            // item.
            this.mBindingComponent.getMyComponent().setTextColorByRes(this.btnRight, btnRightAndroidTextColorItemRightTextColor);
            this.btnRight.setVisibility(btnRightAndroidVisibilityViewVISIBLEViewGONE);
            // Each divider reuses its button's visibility, so hiding the left or medium button
            // also hides the line beside it.
            this.leftDivider.setVisibility(btnLeftAndroidVisibilityViewVISIBLEViewGONE);
            this.mediumDivider.setVisibility(btnMediumAndroidVisibilityViewVISIBLEViewGONE);
            this.mBindingComponent.getMyComponent().setGravityInTextView(this.tvTips, itemTipsGravity);
            // The padding is dimen_0 when tips2 is non-null and dimen_15 otherwise, applied before
            // the tips text is set.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.tvTips, tvTipsAndroidPaddingBottomDimenDimen_15DimenDimen_0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, itemTips);
            this.tvTips.setVisibility(tvTipsAndroidVisibilityViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips2, itemTips2);
            this.tvTips2.setVisibility(tvTips2AndroidVisibilityViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            this.tvTitle.setVisibility(tvTitleAndroidVisibilityViewVISIBLEViewGONE);
            this.viewLine.setVisibility(viewLineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full passes, because the listener objects never
            // change after construction.
            this.outLayout.setOnClickListener(mCallback35);
            // innerLayout lies inside the root, and with its own listener a tap on it is handled
            // as clickInside instead of reaching the root's clickOutside.
            this.innerLayout.setOnClickListener(mCallback36);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 2 comes from mCallback36 on innerLayout and id 1 from mCallback35 on the
            // root; any other id does nothing.
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.velrivo.live.widget.dialog.CustomDialog.Presenter presenter = mPresenter;
                // Read at click time, so a presenter set after binding works at once, and clicks
                // before one is set are ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickInside();
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.velrivo.live.widget.dialog.CustomDialog.Presenter presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.clickOutside();
                }
                break;
            }
        }
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default one held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogCommonBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the returned root is not attached to any
        // view group.
        return bind(inflater.inflate(R.layout.dialog_common, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCommonBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from; any other view is rejected before the
        // constructor casts its children.
        if (!"layout/dialog_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommonBinding(bindingComponent, view);
    }
}
