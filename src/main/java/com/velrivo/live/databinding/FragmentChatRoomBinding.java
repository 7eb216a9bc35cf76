/*
 * Binds the chat-room layout to two inputs. A FragmentStyleModel picks the icons, the backgrounds
 * and which of two chat bars is shown. A QuestionInfoDTO fills the question panel with its title,
 * asker, time and content. The setters and the view model's change callback only record bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the inputs they mark, and pushes values to the views through plain setters,
 * TextViewBindingAdapter and the MyComponent adapters. Instances come from bind or inflate, which
 * check the root tag before the constructor maps the views.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.QuestionInfoDTO;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.fullListView.NestFullListView;

public class FragmentChatRoomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views reached only by id, not by any expression, get fixed slots 10 to 14 in the
        // bindings array; slots 0 to 9 hold the views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_frame_layout, 10);
        sViewsWithIds.put(R.id.iv_emoji_input, 11);
        sViewsWithIds.put(R.id.refresh_view, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.quest_layout, 14);
    }

    public final FrameLayout chatFrameLayout;
    private final RelativeLayout mboundView0;
    // views
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final TextView chatLayout2;
    @NonNull
    public final ImageView closeQuest;
    @NonNull
    public final ImageView iconShare;
    @NonNull
    public final NestFullListView itemAnswer;
    @NonNull
    public final ImageView ivEmojiInput;
    @NonNull
    public final TextView questContent;
    @NonNull
    public final RelativeLayout questLayout;
    @NonNull
    public final TextView questTime;
    @NonNull
    public final TextView questTitle;
    @NonNull
    public final TextView questioner;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpringView refreshView;
    // variables
    private QuestionInfoDTO mItem;
    private FragmentStyleModel mViewModel;
    /**
     * Pending-work bits: 0x1 means the view model changed, 0x2 means the item changed, and 0x4
     * means a full refresh was asked for by invalidateAll. The field starts as all ones, and the
     * constructor's call to invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fifteen slots, one per index used below. Views bound to expressions have their layout
        // tag cleared after lookup, while the id-only views in slots 10 to 14 are left as found.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Fails here when no binding component was supplied, instead of later in executeBindings,
        // which calls getMyComponent() on it for images, backgrounds and text colours.
        this.ensureBindingComponentIsNotNull(MyComponent.class);
        this.chatFrameLayout = (FrameLayout) bindings[10];
        this.chatLayout = (LinearLayout) bindings[1];
        this.chatLayout.setTag(null);
        this.chatLayout2 = (TextView) bindings[2];
        this.chatLayout2.setTag(null);
        this.closeQuest = (ImageView) bindings[3];
        this.closeQuest.setTag(null);
        this.iconShare = (ImageView) bindings[5];
        this.iconShare.setTag(null);
        this.itemAnswer = (NestFullListView) bindings[9];
        this.itemAnswer.setTag(null);
        this.ivEmojiInput = (ImageView) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questContent = (TextView) bindings[8];
        this.questContent.setTag(null);
        this.questLayout = (RelativeLayout) bindings[14];
        this.questTime = (TextView) bindings[7];
        this.questTime.setTag(null);
        this.questTitle = (TextView) bindings[4];
        this.questTitle.setTag(null);
        this.questioner = (TextView) bindings[6];
        this.questioner.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.refreshView = (SpringView) bindings[12];
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, using the default values
        // when no item or view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 is in every mask tested in executeBindings (0x5, 0x6
            // and 0x7), so this one bit forces every block to run.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match the ones setItem and setViewModel pass to notifyPropertyChanged. Any other
        // id returns false, so a caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 43:
                setItem((QuestionInfoDTO) variable);
                break;
            case 102:
                setViewModel((FragmentStyleModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model is registered, in slot 0 by setViewModel. The item is never
        // registered, so changes inside a QuestionInfoDTO reach the views only when setItem is
        // called again.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FragmentStyleModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FragmentStyleModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A notification with field id 0 marks the view model dirty; any other field id
            // returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable FragmentStyleModel ViewModel) {
        // Moves the observer registration to the new view model, or drops it for null, before
        // storing it, so notifications from the old object no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Only schedules a rebind. The views change when executeBindings runs, so several setters
        // called in a row cost a single pass.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Nullable
    public FragmentStyleModel getViewModel() {
        return mViewModel;
    }

    public void setItem(@Nullable QuestionInfoDTO Item) {
        this.mItem = Item;
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter called during this pass then
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FragmentStyleModel viewModel = mViewModel;
        final QuestionInfoDTO item = mItem;
        int viewModelCloseIcon = 0;
        boolean viewModelVertical = false;
        boolean viewModelVertical1 = false;
        String itemUserName = null;
        int viewModelAnswerBg = 0;
        String itemContent = null;
        int itemContentColor = 0;
        int viewModelShareIcon = 0;
        int viewModelVisibility = 0;
        String itemMessageTitle = null;
        int viewModelBackgroundColor = 0;
        int viewModelVisibility1 = 0;
        String itemTimeString = null;
        int itemContentColor1 = 0;
        // 0x7 means any of the three bits is set. With nothing dirty, every local keeps its
        // default and no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {
            // The icons are read only when the view model or a full refresh is pending. With a
            // null view model they stay 0 and are still passed to the adapters below.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // read viewModel.answerBg
                viewModelAnswerBg = viewModel.getAnswerBg();
                // read viewModel.closeIcon
                viewModelCloseIcon = viewModel.getCloseIcon();
                // read viewModel.shareIcon
                viewModelShareIcon = viewModel.getShareIcon();
            }
            // read viewModel.vertical
            if (viewModel != null) {
                // vertical is read on every pass, not only on view model changes, because the
                // item's text colours below also depend on it. With no view model it stays false.
                viewModelVertical = viewModel.isVertical();
                viewModelVertical1 = viewModel.isVertical();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelVertical) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelVertical1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelVertical) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: vertical true gives chatLayout VISIBLE, chatLayout2 GONE and the
            // create_doc_bg colour on the root. False gives the reverse visibilities and a
            // transparent root, and a null view model counts as false.
            if ((dirtyFlags & 0x5L) != 0) {
                // read viewModel.vertical ? View.VISIBLE : View.GONE
                viewModelVisibility = viewModelVertical ? View.VISIBLE : View.GONE;
                // read viewModel.vertical ? View.GONE : View.VISIBLE
                viewModelVisibility1 = viewModelVertical ? View.GONE : View.VISIBLE;
                // Resolves the colour resource to a colour value through the root view's resources
                // before the adapter applies it.
                viewModelBackgroundColor = viewModelVertical1 ? DynamicUtil.getColorFromResource(this.mboundView0, R.color.create_doc_bg) : DynamicUtil.getColorFromResource(this.mboundView0, R.color.transparent);
            }
            // read item.contentColor(viewModel.vertical)
            if (item != null) {
                // The content colour is recomputed on every pass that has a non-null item, so a
                // view model change alone still recolours the question text. A null item leaves
                // the colour at 0.
                itemContentColor = item.getContentColor(viewModelVertical);
                itemContentColor1 = item.getContentColor(viewModelVertical1);
            }
            // The texts are read only when the item or a full refresh is pending. A null item
            // leaves all four as null, and that null is what gets written to the text views.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                // read item.userName
                itemUserName = item.getUserName();
                // read item.timeString
                itemTimeString = item.getTimeString();
                // read item.content
                itemContent = item.getContent();
                // read item.messageTitle
                itemMessageTitle = item.getMessageTitle();
            }
        }
        // Example: setViewModel alone gives flags 0x1. This block and the colour block run, and
        // the question texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            this.chatLayout.setVisibility(viewModelVisibility);
            this.chatLayout2.setVisibility(viewModelVisibility1);
            this.mBindingComponent.getMyComponent().setImageSrc(this.closeQuest, viewModelCloseIcon);
            this.mBindingComponent.getMyComponent().setImageSrc(this.iconShare, viewModelShareIcon);
            this.mBindingComponent.getMyComponent().setBackgroundByDrawable(this.itemAnswer, viewModelAnswerBg);
            this.mBindingComponent.getMyComponent().setBackgroundByColor(this.mboundView0, viewModelBackgroundColor);
        }
        // Example: setItem alone gives 0x2. The four texts and both colours update, while
        // visibilities, icons and backgrounds stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.questContent, itemContent);
            TextViewBindingAdapter.setText(this.questTime, itemTimeString);
            TextViewBindingAdapter.setText(this.questTitle, itemMessageTitle);
            TextViewBindingAdapter.setText(this.questioner, itemUserName);
        }
        // Uses mask 0x7 because each colour depends on both the item and the view model's vertical
        // flag.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mBindingComponent.getMyComponent().setTextColorByRes(this.questContent, itemContentColor);
            this.mBindingComponent.getMyComponent().setTextColorByRes(this.questTitle, itemContentColor1);
        }
    }

    @NonNull
    public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for the layout id, and the cast expects
        // fragment_chat_room to bind to this class.
        return (FragmentChatRoomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then validates the
        // root and wraps it through bind.
        return bind(inflater.inflate(R.layout.fragment_chat_room, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChatRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChatRoomBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view raises a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_chat_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatRoomBinding(bindingComponent, view);
    }
}
