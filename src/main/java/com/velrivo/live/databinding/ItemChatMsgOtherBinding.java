/*
 * Binds a chat row that shows an icon and a message. A FragmentStyleModel's isVertical flag picks
 * the bubble background and the vertical paddings, while a ChatRoomMessage supplies the icon, the
 * text and the text color. The model and the message own dirty bits 0x1 and 0x2, and invalidateAll
 * sets 0x4. executeBindings takes the bits, recomputes the layout group under mask 0x5 and the
 * message group under mask 0x6, and writes only the views of the groups that ran. The icon and the
 * color are applied through MyComponent, taken from the binding component, which the constructor
 * requires before any pass.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.modules.live.live.chat.ChatRoomMessage;
import com.velrivo.live.utils.base.MyComponent;

public class ItemChatMsgOtherBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings finds all four through their binding tags, which
        // the constructor clears.
        sViewsWithIds = null;
    }
    // views
    public final ImageView ivIcon;
    private final LinearLayout bubbleLayout;
    public final LinearLayout messageLayout;
    public final TextView tvContent;
    // variables
    private FragmentStyleModel mViewModel;
    /**
     * Unlike mViewModel, the message is never registered for observation. Changes inside the
     * message object show nothing until setItem is called again.
     */
    private ChatRoomMessage mItem;

    // binding methods
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by a setter on another
        // thread during this pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stand when the model or the message is null: false selects the non-vertical
        // resources, and 0, 0 and null pass through to the icon, color and text setters.
        boolean androidDatabindingViewModelGetIsVertical = false;
        int androidDatabindingItemGetChatOtherItemIcon = 0;
        java.lang.String androidDatabindingItemGetOtherMsgStr = null;
        float androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3 = 0f;
        float androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen3BubbleLayoutAndroidDimenDimen7 = 0f;
        int androidDatabindingItemGetChatOtherItemTextColor = 0;
        com.velrivo.live.modules.live.live.FragmentStyleModel viewModel = mViewModel;
        Drawable androidxDatabindingDynamicConverterconvertDrawableStringToDrawableBubbleLayoutAndroidDrawableRectangleTransparentBgBubbleLayoutAndroidDrawableRectangleTransparent50Bg = null;
        // The model and the message are each read once into locals, so one pass sees a single pair
        // even if a setter runs meanwhile.
        com.velrivo.live.modules.live.live.chat.ChatRoomMessage item = mItem;

        // The mask 0x5 is the viewModel bit 0x1 plus the invalidateAll bit 0x4. A setItem call
        // alone leaves this group skipped.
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
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // True picks rectangle_transparent_bg, dimen_0 for the row and dimen_3 for the bubble.
            // False, also the case with a null model, picks rectangle_transparent_50_bg, dimen_3
            // for the row and dimen_7 for the bubble.
            androidxDatabindingDynamicConverterconvertDrawableStringToDrawableBubbleLayoutAndroidDrawableRectangleTransparentBgBubbleLayoutAndroidDrawableRectangleTransparent50Bg = ((androidDatabindingViewModelGetIsVertical) ? (DynamicUtil.getDrawableFromResource(bubbleLayout, R.drawable.rectangle_transparent_bg)) : (DynamicUtil.getDrawableFromResource(bubbleLayout, R.drawable.rectangle_transparent_50_bg)));
            androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3 = ((androidDatabindingViewModelGetIsVertical) ? (messageLayout.getResources().getDimension(R.dimen.dimen_0)) : (messageLayout.getResources().getDimension(R.dimen.dimen_3)));
            androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen3BubbleLayoutAndroidDimenDimen7 = ((androidDatabindingViewModelGetIsVertical) ? (bubbleLayout.getResources().getDimension(R.dimen.dimen_3)) : (bubbleLayout.getResources().getDimension(R.dimen.dimen_7)));
        }
        // The mask 0x6 is the item bit 0x2 plus the invalidateAll bit 0x4. After only setItem the
        // flags are 0x2: 0x2 & 0x5 = 0 skips the layout group, and 0x2 & 0x6 = 0x2 rebinds only
        // the message views.
        if ((dirtyFlags & 0x6L) != 0) {
            // All three getters are read together, so the icon, text and color always come from
            // the same message object.
            if (item != null) {
                // read item.getChatOtherItemTextColor()
                androidDatabindingItemGetChatOtherItemTextColor = item.getChatOtherItemTextColor();
                // read item.getChatOtherItemIcon()
                androidDatabindingItemGetChatOtherItemIcon = item.getChatOtherItemIcon();
                // read item.getOtherMsgStr()
                androidDatabindingItemGetOtherMsgStr = item.getOtherMsgStr();
            }
        }

        // The layout views are written under the same mask that computed their values, so unset
        // defaults are never applied to them.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.bubbleLayout, androidxDatabindingDynamicConverterconvertDrawableStringToDrawableBubbleLayoutAndroidDrawableRectangleTransparentBgBubbleLayoutAndroidDrawableRectangleTransparent50Bg);
            ViewBindingAdapter.setPaddingBottom(this.bubbleLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen3BubbleLayoutAndroidDimenDimen7);
            ViewBindingAdapter.setPaddingTop(this.bubbleLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionBubbleLayoutAndroidDimenDimen3BubbleLayoutAndroidDimenDimen7);
            ViewBindingAdapter.setPaddingBottom(this.messageLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3);
            ViewBindingAdapter.setPaddingTop(this.messageLayout, androidxDatabindingDynamicConverterconvertDimensionStringToDimensionMessageLayoutAndroidDimenDimen0MessageLayoutAndroidDimenDimen3);
        }
        // With a null message this block still runs and passes icon 0, null text and color 0, so a
        // recycled row does not keep the previous message's values.
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon and the text color go through MyComponent's setImageSrc and
            // setTextColorByRes, which receive the raw int values. This call is why the
            // constructor checks that a binding component is present.
            this.mBindingComponent.getMyComponent().setImageSrc(this.ivIcon, androidDatabindingItemGetChatOtherItemIcon);
            TextViewBindingAdapter.setText(this.tvContent, androidDatabindingItemGetOtherMsgStr);
            this.mBindingComponent.getMyComponent().setTextColorByRes(this.tvContent, androidDatabindingItemGetChatOtherItemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
        flags 3-8 (0x8L-0x100L): viewModel.isVertical branches
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed. 0x4 falls inside both masks, so the next pass
        // recomputes both groups, whatever was set before.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the branch bits that executeBindings sets
        // only in its local copy.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 102 goes to setViewModel and id 43 goes to setItem, and both return true.
        // Any other id returns false and changes nothing.
        boolean variableSet = true;
            if (102 == variableId) {
                setViewModel((FragmentStyleModel) variable);
            }
            else if (43 == variableId) {
                setItem((ChatRoomMessage) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * The model is registered in observer slot 0 before it is stored, so its property changes come
     * back through onFieldChange. Setting the viewModel bit schedules only the layout group.
     */
    public void setViewModel(FragmentStyleModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public FragmentStyleModel getViewModel() {
        return mViewModel;
    }
    /**
     * The message is stored without registration, then only bit 0x2 is set, property 43 is
     * announced and a rebind is requested; the views change on the next pass.
     */
    public void setItem(ChatRoomMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public ChatRoomMessage getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the view model, exists, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FragmentStyleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FragmentStyleModel ViewModel, int fieldId) {
        // A change reported with fieldId 0 marks the viewModel bit and returns true; every other
        // field id is ignored and returns false.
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
     * Delegates with the default binding component. That component must supply MyComponent, or
     * construction fails at the check in the constructor.
     */
    public static ItemChatMsgOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemChatMsgOtherBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_chat_msg_other, root, attachToRoot, bindingComponent);
    }
    public static ItemChatMsgOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgOtherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.item_chat_msg_other, null, false), bindingComponent);
    }
    public static ItemChatMsgOtherBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgOtherBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Binding is refused for any view whose tag is not this layout's marker; a null tag also
        // fails the equals check and throws.
        if (!"layout/item_chat_msg_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatMsgOtherBinding(bindingComponent, view);
    }
    public ItemChatMsgOtherBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field is reserved, slot 0 for the view model. mapBindings fills four slots:
        // 0 messageLayout, 1 bubbleLayout, 2 ivIcon and 3 tvContent.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
                    // Checks that a binding component is present for MyComponent, so a missing one
                    // is reported here rather than inside executeBindings at the first
                    // getMyComponent call.
                    ensureBindingComponentIsNotNull(MyComponent.class);
        this.ivIcon = (ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.bubbleLayout = (LinearLayout) bindings[1];
        this.bubbleLayout.setTag(null);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        // The root is tagged with this binding, and invalidateAll sets 0x4 so the first pass runs
        // both groups.
        setRootTag(root);
        invalidateAll();
    }

}
