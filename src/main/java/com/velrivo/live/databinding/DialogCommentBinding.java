/*
 * Binds the comment dialog layout to a CommentDialog.CommentViewModel and a Presenter, keeping the
 * views and the model in step in both directions. setItem registers the model as an observed slot,
 * so its property changes reach onChangeItem, which turns each field id into a dirty bit.
 * executeBindings later calls only the getters those bits cover and writes the results into the
 * submit button, the input hint, the input text and the emoji icon's visibility. Text typed into
 * the input flows back through inputTextListener into setContent, and a tap on the root layout
 * calls presenter.clickOutside. After construction, the shared mDirtyFlags is changed only inside
 * synchronized blocks.
 */
package com.velrivo.live.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

public class DialogCommentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no bound expression get fixed slots after the tagged views 0 to 3,
        // so mapBindings places them at indices 4, 5 and 6 of the bindings array.
        sViewsWithIds.put(R.id.comment_layout, 4);
        sViewsWithIds.put(R.id.vp_emoji_layout, 5);
        sViewsWithIds.put(R.id.vp_emoji, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout commentLayout;
    @NonNull
    public final android.widget.Button commentSubmitBtn;
    @NonNull
    public final android.widget.EditText input;
    @NonNull
    public final android.widget.ImageView ivEmojiInput;
    @NonNull
    public final android.widget.RelativeLayout outLayout;
    @NonNull
    public final android.support.v4.view.ViewPager vpEmoji;
    @NonNull
    public final android.widget.LinearLayout vpEmojiLayout;
    // variables
    @Nullable
    private com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel mItem;
    @Nullable
    private com.velrivo.live.widget.dialog.CommentDialog.Presenter mPresenter;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Model-ward half of the input binding: on each text change it reads the current text and
     * writes it into the item's content, doing nothing while no item is set. It is attached to the
     * input only on a full pass, when bit 0x40 is set.
     */
    private android.databinding.InverseBindingListener inputTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.content
            //         is mItem.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel mItem = DialogCommentBinding.this.mItem;
            // mItem != null
            boolean mItemJavaLangObjectNull = false;



            mItemJavaLangObjectNull = (mItem) != (null);
            if (mItemJavaLangObjectNull) {


                // If setContent notifies field id 17, onChangeItem sets bit 0x10 and the next pass
                // writes that content back into this same input.
                mItem.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // State variables
    private long mDirtyFlags = -1L;

    /**
     * Dirty bits used here: 0x1 a new or wholly changed item, 0x4 haveEmoji, 0x8 hint, 0x10
     * content, 0x20 sureStr, 0x40 a full pass that also attaches listeners, and 0x2 a presenter
     * change. Starting at -1 makes hasPendingBindings report true until the first pass clears the
     * mask.
     */
    public DialogCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed model slots; slot 0 is the item registered in setItem.
        super(bindingComponent, root, 1);
        // 7 is the size of the bindings array: tagged views 0 to 3 plus the id-mapped views 4 to
        // 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.commentLayout = (android.widget.LinearLayout) bindings[4];
        this.commentSubmitBtn = (android.widget.Button) bindings[3];
        // mapBindings has already located these views by their binding tags, so the tags are
        // cleared once each view is held in a field.
        this.commentSubmitBtn.setTag(null);
        this.input = (android.widget.EditText) bindings[2];
        this.input.setTag(null);
        this.ivEmojiInput = (android.widget.ImageView) bindings[1];
        this.ivEmojiInput.setTag(null);
        this.outLayout = (android.widget.RelativeLayout) bindings[0];
        this.outLayout.setTag(null);
        this.vpEmoji = (android.support.v4.view.ViewPager) bindings[6];
        this.vpEmojiLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // listeners
        mCallback45 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with bit 0x40, so every guarded block below runs and the
        // listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask instead of ORing into it: 0x40 alone is enough, because every read
            // and write mask in executeBindings contains it.
            mDirtyFlags = 0x40L;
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
        // Ids 43 and 72 route to setItem and setPresenter; any other id returns false, so the
        // caller knows the variable was not taken.
        if (43 == variableId) {
            setItem((com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel) variable);
        }
        else if (72 == variableId) {
            setPresenter((com.velrivo.live.widget.dialog.CommentDialog.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel Item) {
        // Registers the new item as observed slot 0 before storing it, so its later property
        // changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel getItem() {
        return mItem;
    }
    public void setPresenter(@Nullable com.velrivo.live.widget.dialog.CommentDialog.Presenter Presenter) {
        // The presenter is read only when a click arrives, so bit 0x2 matches none of the masks in
        // executeBindings and causes no view writes.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Nullable
    public com.velrivo.live.widget.dialog.CommentDialog.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so changes reported for any other slot are
                // ignored.
                return onChangeItem((com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel Item, int fieldId) {
        // Field id 0 means the whole item changed and sets the same bit as setItem; each other id
        // maps to one property bit. Example: id 38 sets 0x8, which only the 0x49 mask tests, so
        // the pass re-reads just the hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unknown field id returns false and marks nothing, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that lands while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSureStr = null;
        java.lang.String itemContent = null;
        boolean itemHaveEmoji = false;
        com.velrivo.live.widget.dialog.CommentDialog.CommentViewModel item = mItem;
        java.lang.String itemHint = null;
        int itemHaveEmojiViewVISIBLEViewGONE = 0;
        com.velrivo.live.widget.dialog.CommentDialog.Presenter presenter = mPresenter;

        // 0x7d is the union of the four read masks; when only 0x2 is set, every getter call is
        // skipped.
        if ((dirtyFlags & 0x7dL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                        if (item != null) {
                            // read item.sureStr
                            itemSureStr = item.getSureStr();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (item != null) {
                            // read item.content
                            itemContent = item.getContent();
                        }
                }
                // Example: bit 0x4 with haveEmoji false gives GONE for the emoji icon; with no
                // item the flag stays false and the icon is hidden as well.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (item != null) {
                            // read item.haveEmoji
                            itemHaveEmoji = item.isHaveEmoji();
                        }
                    if ((dirtyFlags & 0x45L) != 0) {
                        if(itemHaveEmoji) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read item.haveEmoji ? View.VISIBLE : View.GONE
                    itemHaveEmojiViewVISIBLEViewGONE = ((itemHaveEmoji) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (item != null) {
                            // read item.hint
                            itemHint = item.getHint();
                        }
                }
        }
        // Each write uses the same mask as its read, so a view is updated only when its own
        // property, the whole item or a full pass is flagged; with no item the texts are set to
        // null.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentSubmitBtn, itemSureStr);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.input.setHint(itemHint);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.input, itemContent);
        }
        // Only full passes reattach the text watcher and the click listener, since neither
        // listener object ever changes.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
            this.outLayout.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.ivEmojiInput.setVisibility(itemHaveEmojiViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.velrivo.live.widget.dialog.CommentDialog.Presenter presenter = mPresenter;



        // Reading the presenter at click time means one set after binding works without a rebind,
        // while clicks before any presenter is set do nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.clickOutside();
        }
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default one held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogCommentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the result, so the returned root is not
        // attached to any view group.
        return bind(inflater.inflate(R.layout.dialog_comment, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCommentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from; any other view is rejected before the
        // constructor casts its children.
        if (!"layout/dialog_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommentBinding(bindingComponent, view);
    }
}
