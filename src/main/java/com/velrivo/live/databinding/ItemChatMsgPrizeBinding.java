/*
 * Styles the prize chat row so that its outer and bubble layouts follow the orientation flag of
 * the style model. A caller hands over the model through setViewModel, or through setVariable with
 * the matching id. The binding then registers the model as an observable, sets dirty bit 0x1 and
 * asks for a rebind. A change notice from the model with field id 0 sets the same bit through
 * onFieldChange. executeBindings takes a snapshot of the flags under the lock, reads isVertical
 * once, and applies the background and the vertical paddings to both layouts.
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
import com.velrivo.live.widget.fullListView.NestFullListView;

/**
 * Binds item_chat_msg_prize to a FragmentStyleModel: isVertical picks the bubble background and
 * paddings, as in the other chat rows. The title and the prize list are filled by LiveChatAdapter;
 * the item variable is accepted but not bound.
 */
public class ItemChatMsgPrizeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title and the list have ids here. The two LinearLayouts take slots 0 and 1 of
        // the mapped array, which gives the size of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.full_list_view, 3);
    }
    // views
    public final LinearLayout messageLayout;
    private final LinearLayout bubbleLayout;
    public final TextView tvTitle;
    public final NestFullListView fullListView;
    // variables
    private FragmentStyleModel mViewModel;
    // dirty flags: 0x1 viewModel, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatMsgPrizeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observable slot 0. setViewModel registers the model there, and
        // onFieldChange dispatches on that slot.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.bubbleLayout = (LinearLayout) bindings[1];
        this.bubbleLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.fullListView = (NestFullListView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 102 and 43 both count as accepted, so setVariable returns true for them. Any other
        // id returns false and leaves the binding unchanged.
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

    public void setViewModel(FragmentStyleModel ViewModel) {
        // updateRegistration drops the listener from any earlier model before listening to the new
        // one. Only the current model's changes can then mark this row dirty, and passing null
        // just unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the viewModel property changed. The bit set
        // above makes sure the next rebind recomputes the style.
        notifyPropertyChanged(102);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FragmentStyleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FragmentStyleModel ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty. Notices for any other field id return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentStyleModel viewModel = mViewModel;
        boolean viewModelIsVertical = false;
        Drawable bubbleLayoutBackground = null;
        float bubbleLayoutPadding = 0f;
        float messageLayoutPadding = 0f;

        // Mask 0x3 covers both the model bit and the invalidateAll bit, so either one triggers the
        // recompute.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves isVertical false, so the row gets the non-vertical background
            // and paddings instead of failing.
            if (viewModel != null) {
                // read viewModel.isVertical
                viewModelIsVertical = viewModel.isVertical();
            }
            // vertical: rectangle_transparent_bg, dimen_4, dimen_0; otherwise
            // rectangle_transparent_50_bg, dimen_8, dimen_3
            bubbleLayoutBackground = viewModelIsVertical ? DynamicUtil.getDrawableFromResource(bubbleLayout, R.drawable.rectangle_transparent_bg) : DynamicUtil.getDrawableFromResource(bubbleLayout, R.drawable.rectangle_transparent_50_bg);
            bubbleLayoutPadding = viewModelIsVertical ? bubbleLayout.getResources().getDimension(R.dimen.dimen_4) : bubbleLayout.getResources().getDimension(R.dimen.dimen_8);
            messageLayoutPadding = viewModelIsVertical ? messageLayout.getResources().getDimension(R.dimen.dimen_0) : messageLayout.getResources().getDimension(R.dimen.dimen_3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each layout uses one value for both top and bottom padding. For example, a vertical
            // model gives the bubble dimen_4 top and bottom. Left and right paddings are never
            // touched.
            ViewBindingAdapter.setBackground(this.bubbleLayout, bubbleLayoutBackground);
            ViewBindingAdapter.setPaddingBottom(this.bubbleLayout, bubbleLayoutPadding);
            ViewBindingAdapter.setPaddingTop(this.bubbleLayout, bubbleLayoutPadding);
            ViewBindingAdapter.setPaddingBottom(this.messageLayout, messageLayoutPadding);
            ViewBindingAdapter.setPaddingTop(this.messageLayout, messageLayoutPadding);
        }
    }

    public static ItemChatMsgPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgPrizeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChatMsgPrizeBinding>inflate(inflater, R.layout.item_chat_msg_prize, root, attachToRoot, bindingComponent);
    }
    public static ItemChatMsgPrizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgPrizeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_chat_msg_prize, null, false), bindingComponent);
    }
    public static ItemChatMsgPrizeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatMsgPrizeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other view throws before the
        // constructor casts its children.
        if (!"layout/item_chat_msg_prize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatMsgPrizeBinding(bindingComponent, view);
    }
}
