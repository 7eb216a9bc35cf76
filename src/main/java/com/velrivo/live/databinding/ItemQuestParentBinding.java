/*
 * Binds a question row to a QuestionInfoDTO and a FragmentStyleModel. Three TextViews show the
 * asker's name, the time string and the question content. The answer icon and the nested answer
 * list take an icon and a background from the view model, and the content colour comes from the
 * item combined with the view model's vertical flag. The setters and the view-model observer in
 * slot 0 set separate dirty bits. executeBindings applies masks to a copy of those bits, so a
 * change to one object only reapplies the views that depend on it. Static factories inflate or
 * bind the layout after checking its root tag.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.data.remote.dto.live.QuestionInfoDTO;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.widget.fullListView.NestFullListView;

public class ItemQuestParentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private     long mDirtyFlags = -1L;
    public final ImageView iconAnswer;
    public final NestFullListView itemAnswer;
    private final RelativeLayout mboundView0;
    public final TextView questContent;
    public final TextView questTime;
    public final TextView questioner;
    private FragmentStyleModel mViewModel;
    private QuestionInfoDTO mItem;

    public ItemQuestParentBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-object slot, which setViewModel fills.
        super(bindingComponent, root, 1);
        // Six mapped views are collected; the casts below read indices 0 through 5 of this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ensureBindingComponentIsNotNull(com.velrivo.live.utils.base.MyComponent.class);
        this.iconAnswer = (ImageView) bindings[1];
        this.iconAnswer.setTag(null);
        this.itemAnswer = (NestFullListView) bindings[5];
        this.itemAnswer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questContent = (TextView) bindings[4];
        this.questContent.setTag(null);
        this.questTime = (TextView) bindings[3];
        this.questTime.setTag(null);
        this.questioner = (TextView) bindings[2];
        this.questioner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside the 0x5, 0x6 and 0x7 masks in executeBindings, so a full
                // invalidation refreshes every view.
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
                setItem((QuestionInfoDTO) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FragmentStyleModel ViewModel) {
        // Switches observation to the new view model in slot 0; without this, changes signalled by
        // the view model would not set the 0x1 bit through onChangeViewModel.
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

    public void setItem(QuestionInfoDTO Item) {
        this.mItem = Item;
        synchronized (this) {
            // The OR is done under the lock so the item bit survives a concurrent copy-and-clear
            // in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public QuestionInfoDTO getItem() {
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
            // Only field id 0 marks the view model dirty; other ids return false and trigger no
            // rebind.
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
            // Reads and resets in one locked step; setter calls made later set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelContentColor = 0;
        java.lang.String itemTimeString = null;
        com.velrivo.live.modules.live.live.FragmentStyleModel viewModel = mViewModel;
        com.velrivo.live.data.remote.dto.live.QuestionInfoDTO item = mItem;
        java.lang.String itemContent = null;
        int viewModelAnswerBg = 0;
        boolean viewModelIsVertical = false;
        int viewModelShareIcon = 0;
        java.lang.String itemUserName = null;

        if ((dirtyFlags & 0x7L) != 0) {



            // Icon and background depend only on the view model, so they are read only for its bit
            // or the invalidate bit. A null view model leaves both at 0, and that 0 is still
            // passed to the component.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // read viewModel.answerBg
                viewModelAnswerBg = viewModel.getAnswerBg();
                // read viewModel.shareIcon
                viewModelShareIcon = viewModel.getShareIcon();
            }
            // isVertical is read on every pass, because the colour below needs it even when only
            // the item changed.
            if (viewModel != null) {
                // read viewModel.isVertical
                viewModelIsVertical = viewModel.isVertical();
            }


            // Example: setItem alone gives flags 0x2. The colour is recomputed with the current
            // view model's isVertical, which is false if there is no view model. The 0x6 mask
            // refreshes the three texts, and since 0x2 & 0x5 is zero, the icon and background are
            // left untouched.
            if (item != null) {
                // read item.contentColor
                viewModelContentColor = item.getContentColor(viewModelIsVertical);
            }

            // Text values come only from the item, so they are gathered for the item bit or the
            // invalidate bit; a null item leaves all three null, and the TextViews are set to
            // null.
            if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.timeString
                    itemTimeString = item.getTimeString();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.userName
                    itemUserName = item.getUserName();
                }
            }
        }
        // Applies the icon resource to the ImageView and the background to the nested answer list.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mBindingComponent.getMyComponent().setImageSrc(this.iconAnswer, viewModelShareIcon);
            this.mBindingComponent.getMyComponent().setBackgroundByDrawable(this.itemAnswer, viewModelAnswerBg);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.questContent, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questTime, itemTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questioner, itemUserName);
        }
        // Applied last, after the texts are set, whenever any dirty bit is present.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getMyComponent().setTextColorByRes(this.questContent, viewModelContentColor);
        }
    }

    @NonNull
    public static ItemQuestParentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestParentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemQuestParentBinding)DataBindingUtil.<ItemQuestParentBinding>inflate(inflater, com.velrivo.live.R.layout.item_quest_parent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQuestParentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestParentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_quest_parent, null, false), bindingComponent);
    }
    @NonNull
    public static ItemQuestParentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestParentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not belong to item_quest_parent, so the constructor's
        // fixed indices are not applied to another layout.
        if (!"layout/item_quest_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestParentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
