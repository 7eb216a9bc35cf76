/*
 * Binds an answer row to an AnswerInfoDTO plus a FragmentStyleModel. The name TextView shows the
 * answer's name followed by a colon, the content TextView shows its text, and the content colour
 * comes from the item using the view model's vertical flag. setItem and setViewModel each set
 * their own dirty bit. The view model is also registered as observed slot 0, so its change
 * notifications set that same bit through onFieldChange. executeBindings decides from a copy of
 * the bits which views to touch, and the factories inflate or bind the layout after a tag check.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.data.remote.dto.live.AnswerInfoDTO;
import com.velrivo.live.modules.live.live.FragmentStyleModel;

public class ItemQuestChildBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    private     long mDirtyFlags = -1L;
    public final TextView answerContent;
    public final TextView answerName;
    private final LinearLayout mboundView0;
    private FragmentStyleModel mViewModel;
    private AnswerInfoDTO mItem;

    public ItemQuestChildBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Requires a component that provides MyComponent, because executeBindings uses it to apply
        // the text colour.
        this.ensureBindingComponentIsNotNull(com.velrivo.live.utils.base.MyComponent.class);
        this.answerContent = (TextView) bindings[2];
        this.answerContent.setTag(null);
        this.answerName = (TextView) bindings[1];
        this.answerName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the invalidate bit; it lies inside both the 0x6 and 0x7 masks, so a full
                // pass sets both texts and the colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 102 :
                setViewModel((FragmentStyleModel) variable);
                return true;
            case 43 :
                setItem((AnswerInfoDTO) variable);
                return true;
            // Unknown ids report false, so the caller knows the variable is not part of this
            // layout.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FragmentStyleModel ViewModel) {
        // Moves observation from any previous view model to this one in slot 0, so its later
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public FragmentStyleModel getViewModel() {
        return mViewModel;
    }

    public void setItem(AnswerInfoDTO Item) {
        this.mItem = Item;
        synchronized (this) {
            // The OR is done under the lock so the bit is not lost to a concurrent reset in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public AnswerInfoDTO getItem() {
        return mItem;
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
        switch (fieldId) {
            // Only field id 0 marks the view model bit again; any other field id returns false and
            // leaves the views as they are.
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
        synchronized(this) {
            // Copying and clearing happen together, so a setter running after this point causes a
            // new pass with its own bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelContentColor = 0;
        java.lang.String javaLangStringAnswerName = null;
        com.velrivo.live.modules.live.live.FragmentStyleModel viewModel = mViewModel;
        com.velrivo.live.data.remote.dto.live.AnswerInfoDTO item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemName = null;
        boolean viewModelIsVertical = false;

        // Any bit triggers the colour computation, because the colour depends on both objects.
        // Example: if only setViewModel ran, the flags are 0x1; 0x1 & 0x7 is nonzero, so
        // isVertical is read again and item.getContentColor is recomputed, while 0x1 & 0x6 is
        // zero, so both texts are left alone.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.isVertical
                viewModelIsVertical = viewModel.isVertical();
            }
            // With a null item the colour stays 0, and that 0 is still passed to
            // setTextColorByRes.
            if (item != null) {
                // read item.contentColor
                viewModelContentColor = item.getContentColor(viewModelIsVertical);
            }


            // Texts are recomputed only for the item bit (0x2) or the invalidate bit (0x4). The
            // name gets a colon appended by plain string concatenation, so a null item or a null
            // name yields the text "null:".
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.content
                        itemContent = item.getContent();
                        // read item.name
                        itemName = item.getName();
                    }


                    // read (item.name) + (":")
                    javaLangStringAnswerName = (itemName) + (":");
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerContent, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerName, javaLangStringAnswerName);
        }
        // Runs after the setText calls; setTextColorByRes receives whatever colour was computed
        // above, which is 0 when the item is null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getMyComponent().setTextColorByRes(this.answerContent, viewModelContentColor);
        }
    }

    @NonNull
    public static ItemQuestChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemQuestChildBinding)DataBindingUtil.<ItemQuestChildBinding>inflate(inflater, com.velrivo.live.R.layout.item_quest_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQuestChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_quest_child, null, false), bindingComponent);
    }
    @NonNull
    public static ItemQuestChildBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestChildBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not belong to item_quest_child, so the constructor's
        // fixed indices are not applied to another layout.
        if (!"layout/item_quest_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestChildBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
