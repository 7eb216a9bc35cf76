/*
 * Binds a chat message row to a FragmentStyleModel, so that the model's isVertical flag sets the
 * bubble background, the vertical paddings of the bubble and the row, and the content text color.
 * Setters and observed model changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits under the lock, clears them, and reapplies only the
 * groups whose bits are set. Instances come from the static inflate and bind methods, which end in
 * the constructor; it maps the views and calls invalidateAll so the first pass applies every
 * value.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.modules.live.live.chat.ChatRoomMessage;

public class ItemChatMsgNormalBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tv_sender_name id is mapped to slot 3, so mapBindings finds that view by its id. The
        // other three views are found through their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sender_name, 3);
    }
    // views
    private final LinearLayout bubbleLayout;
    public final LinearLayout messageLayout;
    public final TextView tvContent;
    public final TextView tvSenderName;
    // variables
    private FragmentStyleModel mViewModel;

    // binding methods
    @Override
    protected void executeBindings() {
        // The flags are copied into a local and cleared while holding the lock. A setter running
        // on another thread during this pass then sets fresh bits that survive for the next pass
        // instead of being wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when no view model is set: isVertical stays false, so every value
        // below takes its non-vertical resource.
        boolean androidDatabindingViewModelGetIsVertical = false;
        float androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3 = 0f;
        float androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen4BubbleLayoutAndroidDimenDimen8 = 0f;
        int androidxDatabindingDynamicConverterconvertColorStringToColorTvContentAndroidColorTextGray333333TvContentAndroidColorWhite = 0;
        // The model is read once into a local, so one pass works from a single model even if
        // setViewModel runs meanwhile.
        FragmentStyleModel viewModel = mViewModel;
        Drawable androidxDatabindingDynamicConverterconvertDrawableStringToDrawableBubbleLayoutAndroidDrawableRectangleTransparentBgBubbleLayoutAndroidDrawableRectangleTransparent50Bg = null;

        // The mask 0x5 joins the viewModel bit 0x1 and the invalidateAll bit 0x4. After only
        // setViewModel the flags are 0x1, and 0x1 & 0x5 = 0x1, so this group recomputes; a pass
        // with flags 0 skips it and leaves the views as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.isVertical
                androidDatabindingViewModelGetIsVertical = viewModel.isVertical();
            }
            // mark the flags of the chosen isVertical branch
            if((dirtyFlags & 0x5L) != 0) {
                if(androidDatabindingViewModelGetIsVertical) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


            // One isVertical value picks all four resources. True gives rectangle_transparent_bg,
            // dimen_0 for the row, dimen_4 for the bubble and text_gray_333333 text. False, which
            // is also the case with a null model, gives rectangle_transparent_50_bg, dimen_3,
            // dimen_8 and white text.
            androidxDatabindingDynamicConverterconvertDrawableStringToDrawableBubbleLayoutAndroidDrawableRectangleTransparentBgBubbleLayoutAndroidDrawableRectangleTransparent50Bg = ((androidDatabindingViewModelGetIsVertical) ? (DynamicUtil.getDrawableFromResource(bubbleLayout, R.drawable.rectangle_transparent_bg)) : (DynamicUtil.getDrawableFromResource(bubbleLayout, R.drawable.rectangle_transparent_50_bg)));
            androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3 = ((androidDatabindingViewModelGetIsVertical) ? (messageLayout.getResources().getDimension(R.dimen.dimen_0)) : (messageLayout.getResources().getDimension(R.dimen.dimen_3)));
            androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen4BubbleLayoutAndroidDimenDimen8 = ((androidDatabindingViewModelGetIsVertical) ? (bubbleLayout.getResources().getDimension(R.dimen.dimen_4)) : (bubbleLayout.getResources().getDimension(R.dimen.dimen_8)));
            androidxDatabindingDynamicConverterconvertColorStringToColorTvContentAndroidColorTextGray333333TvContentAndroidColorWhite = ((androidDatabindingViewModelGetIsVertical) ? (DynamicUtil.getColorFromResource(tvContent, R.color.text_gray_333333)) : (DynamicUtil.getColorFromResource(tvContent, R.color.white)));
        }

        // Views are written under the same mask that computed the values, so the locals are never
        // applied while still at their zero or null defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.bubbleLayout, androidxDatabindingDynamicConverterconvertDrawableStringToDrawableBubbleLayoutAndroidDrawableRectangleTransparentBgBubbleLayoutAndroidDrawableRectangleTransparent50Bg);
            // Top and bottom padding get the same value on each layout; left and right padding are
            // not touched by this binding.
            ViewBindingAdapter.setPaddingBottom(this.bubbleLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen4BubbleLayoutAndroidDimenDimen8);
            ViewBindingAdapter.setPaddingTop(this.bubbleLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen4BubbleLayoutAndroidDimenDimen8);
            ViewBindingAdapter.setPaddingBottom(this.messageLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3);
            ViewBindingAdapter.setPaddingTop(this.messageLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3);
            this.tvContent.setTextColor(androidxDatabindingDynamicConverterconvertColorStringToColorTvContentAndroidColorTextGray333333TvContentAndroidColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): invalidateAll
        flags 3-10 (0x8L-0x400L): viewModel.isVertical branches
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 102 goes to setViewModel and returns true. Any id other than 102 and 43
        // returns false and leaves the binding unchanged, which tells the caller this layout does
        // not take that variable.
        boolean variableSet = true;
            if (102 == variableId) {
                setViewModel((FragmentStyleModel) variable);
            }
            else if (43 == variableId) {
                // item is accepted but not bound in this layout
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The model is registered in observer slot 0 before it is stored, so later property changes on
     * it come back through onFieldChange with localFieldId 0. A null model is stored too and makes
     * the next pass use the non-vertical resources.
     */
    public void setViewModel(FragmentStyleModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        // Only the viewModel bit is set here, then property 102 is announced and a rebind is
        // requested. The views change on the next executeBindings pass, not inside this call.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public FragmentStyleModel getViewModel() {
        return mViewModel;
    }
    public void setItem(ChatRoomMessage Item) {
    }
    public ChatRoomMessage getItem() {
        return null;
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed. Because 0x4 lies inside the 0x5 mask, the next
        // pass recomputes everything, whatever bits were set before.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including branch bits, counts as pending. Once executeBindings clears the
        // field, this returns false until a setter or a model change marks it again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered by setViewModel, is handled; changes reported
        // for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FragmentStyleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FragmentStyleModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the viewModel bit and returns true; every other field id is ignored
        // and returns false.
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

    /**
     * Delegates with the default binding component; root and attachToRoot are passed on to the
     * layout inflation unchanged.
     */
    public static ItemChatMsgNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemChatMsgNormalBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.velrivo.live.R.layout.item_chat_msg_normal, root, attachToRoot, bindingComponent);
    }
    public static ItemChatMsgNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks and wraps the view through bind.
     */
    public static ItemChatMsgNormalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_chat_msg_normal, null, false), bindingComponent);
    }
    public static ItemChatMsgNormalBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgNormalBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. A view from another layout, or
        // with a null tag, throws a RuntimeException that names the tag found.
        if (!"layout/item_chat_msg_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatMsgNormalBinding(bindingComponent, view);
    }
    public ItemChatMsgNormalBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed field, slot 0, used by setViewModel. mapBindings then fills
        // four slots: 0 is messageLayout, 1 bubbleLayout, 2 tvContent and 3 tvSenderName.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bubbleLayout = (LinearLayout) bindings[1];
        // Views found by tag have the tag cleared once mapped. tvSenderName was found by its id,
        // so it has no tag to clear.
        this.bubbleLayout.setTag(null);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvSenderName = (TextView) bindings[3];
        // setRootTag attaches this binding to the root view, and invalidateAll queues the first
        // full pass, which sets every bound value at once.
        setRootTag(root);
        invalidateAll();
    }

}
