/*
 * Binds a landscape overlay layout to a LiveLandScapeViewModel, whose eight observable fields
 * drive text views, button images and button visibility. Setting the view model marks bit 0x100. A
 * change in any observed field arrives through onFieldChange, which routes by local field id to a
 * handler that sets that field's own bit. executeBindings snapshots and clears the bits. It then
 * re-reads and re-registers each affected observable with updateRegistration so that later changes
 * keep arriving, and it writes only the views tied to those bits. Image updates go through the
 * MyComponent binding component, so a binding needs one.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.landscape.LiveLandScapePresenter;
import com.velrivo.live.modules.live.live.landscape.LiveLandScapeViewModel;
import com.velrivo.live.utils.base.MyComponent;

public class LayoutLiveLandscapeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_landscape_share_button, 12);
        sViewsWithIds.put(R.id.member_layout, 13);
        sViewsWithIds.put(R.id.praise_layout, 14);
        sViewsWithIds.put(R.id.network_status, 15);
        sViewsWithIds.put(R.id.chat_container, 16);
        sViewsWithIds.put(R.id.document_container, 17);
        sViewsWithIds.put(R.id.currentTime_layout, 18);
    }

    @NonNull
    public final FrameLayout chatContainer;
    @NonNull
    public final TextView chatRoomOnlineNum;
    @NonNull
    public final TextView chatRoomPraiseNum;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final FrameLayout currentTimeLayout;
    @NonNull
    public final FrameLayout documentContainer;
    @NonNull
    public final ImageButton liveLandscapeChatButton;
    @NonNull
    public final ImageView liveLandscapeCloseButton;
    @NonNull
    public final ImageButton liveLandscapeDocButton;
    @NonNull
    public final ImageButton liveLandscapeQuestionButton;
    @NonNull
    public final ImageButton liveLandscapeScaleButton;
    @NonNull
    public final ImageButton liveLandscapeShareButton;
    @NonNull
    public final ImageButton liveLandscapeSwitchFrontButton;
    @NonNull
    public final LinearLayout memberLayout;
    @NonNull
    public final LinearLayout networkLayout;
    @NonNull
    public final ImageView networkStatus;
    @NonNull
    public final TextView networkTip;
    @NonNull
    public final LinearLayout praiseLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private LiveLandScapeViewModel mViewModel;
    private long mDirtyFlags = -1;

    public LayoutLiveLandscapeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observables this binding can watch, matching local field ids 0 to
        // 7 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);

        // 19 slots in all: 12 tagged views plus the 7 id-only views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Fails when no binding component is supplied, since executeBindings calls
        // getMyComponent() on it to set three button images.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.chatContainer = (FrameLayout) bindings[16];
        this.chatRoomOnlineNum = (TextView) bindings[7];
        // Only views that were found through a binding tag get it cleared; the id-only views
        // (chatContainer, memberLayout and the others) are left as they are.
        this.chatRoomOnlineNum.setTag(null);
        this.chatRoomPraiseNum = (TextView) bindings[8];
        this.chatRoomPraiseNum.setTag(null);
        this.currentTime = (TextView) bindings[11];
        this.currentTime.setTag(null);
        this.currentTimeLayout = (FrameLayout) bindings[18];
        this.documentContainer = (FrameLayout) bindings[17];
        this.liveLandscapeChatButton = (ImageButton) bindings[3];
        this.liveLandscapeChatButton.setTag(null);
        this.liveLandscapeCloseButton = (ImageView) bindings[5];
        this.liveLandscapeCloseButton.setTag(null);
        this.liveLandscapeDocButton = (ImageButton) bindings[1];
        this.liveLandscapeDocButton.setTag(null);
        this.liveLandscapeQuestionButton = (ImageButton) bindings[2];
        this.liveLandscapeQuestionButton.setTag(null);
        this.liveLandscapeScaleButton = (ImageButton) bindings[6];
        this.liveLandscapeScaleButton.setTag(null);
        this.liveLandscapeShareButton = (ImageButton) bindings[12];
        this.liveLandscapeSwitchFrontButton = (ImageButton) bindings[4];
        this.liveLandscapeSwitchFrontButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberLayout = (LinearLayout) bindings[13];
        this.networkLayout = (LinearLayout) bindings[9];
        this.networkLayout.setTag(null);
        this.networkStatus = (ImageView) bindings[15];
        this.networkTip = (TextView) bindings[10];
        this.networkTip.setTag(null);
        this.praiseLayout = (LinearLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x400; each mask tested in executeBindings includes 0x400, so this
     * single bit runs every read and every view write.
     */
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to consume it.
     */
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    /**
     * Ids 72 and 102 both return true so a caller treats them as handled, but only 102 stores a
     * value; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 72:
                // presenter is accepted but not bound
                return true;
            case 102:
                setViewModel((LiveLandScapeViewModel) variable);
                return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.question
        flag 1 (0x2L): viewModel.document
        flag 2 (0x4L): viewModel.currentNetwork
        flag 3 (0x8L): viewModel.chat
        flag 4 (0x10L): viewModel.isLecture
        flag 5 (0x20L): viewModel.currentTime
        flag 6 (0x40L): viewModel.praiseNum
        flag 7 (0x80L): viewModel.onLineNum
        flag 8 (0x100L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isLecture is false
        flag 12 (0x1000L): viewModel.isLecture is true
        flag 13 (0x2000L): viewModel.isLecture is false
        flag 14 (0x4000L): viewModel.isLecture is true
    flag mapping end*/

    @Nullable
    public LiveLandScapePresenter getPresenter() {
        return null;
    }

    public void setPresenter(@Nullable LiveLandScapePresenter Presenter) {

    }

    @Nullable
    public LiveLandScapeViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Bit 0x100 is in every per-field mask, so the next pass re-reads all eight observables from
     * the new model and moves each registration from the old model's fields to the new ones.
     */
    public void setViewModel(@Nullable LiveLandScapeViewModel ViewModel) {

        this.mViewModel = ViewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration: 0 question, 1 document, 2 currentNetwork, 3 chat, 4 isLecture, 5
     * currentTime, 6 praiseNum, 7 onLineNum. The result says whether a bit was marked; an unknown
     * slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestionView((ObservableInt) object, fieldId);
            case 1:
                return onChangeDocumentView((ObservableInt) object, fieldId);
            case 2:
                return onChangeCurrentNetwo((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeChatViewMode((ObservableInt) object, fieldId);
            case 4:
                return onChangeIsLectureVie((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCurrentTimeV((ObservableField<String>) object, fieldId);
            case 6:
                return onChangePraiseNumVie((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeOnLineNumVie((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets its field's bit only when fieldId is 0, the id these observables report
     * when their whole value changes; any other fieldId returns false and marks nothing.
     */
    private boolean onChangeQuestionView(ObservableInt QuestionViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDocumentView(ObservableInt DocumentViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCurrentNetwo(ObservableField<String> CurrentNetworkViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeChatViewMode(ObservableInt ChatViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 fans out to four views in executeBindings: close, scale, switch-front and the
     * network layout.
     */
    private boolean onChangeIsLectureVie(ObservableBoolean IsLectureViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCurrentTimeV(ObservableField<String> CurrentTimeViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePraiseNumVie(ObservableField<String> PraiseNumViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOnLineNumVie(ObservableField<String> OnLineNumViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so a change arriving while views are
        // written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every value starts as null, 0 or false. With a null view model each observable stays
        // null, updateRegistration drops its listener, and the views receive these defaults, e.g.
        // null text and the isLecture-false visibilities.
        LiveLandScapeViewModel viewModelEvent = this.mViewModel;
        int viewModelQuestionViewModelQuestion = 0;
        boolean viewModelIsLectureViewModelIsLecture0 = false;
        String viewModelOnLineNum = null;
        int viewModelDocumentViewModelDocument = 0;
        String viewModelCurrentTime = null;
        String viewModelCurrentNetwork = null;
        ObservableInt viewModelQuestionView = null;
        ObservableInt viewModelDocumentView = null;
        int viewModelScaleButtonVisibility = 0;
        ObservableField<String> viewModelCurrentNetworkView = null;
        ObservableInt viewModelChatView = null;
        int viewModelChatViewModelChat0 = 0;
        ObservableBoolean viewModelIsLectureView = null;
        ObservableField<String> viewModelCurrentTimeView = null;
        int viewModelCloseButtonVisibility = 0;
        ObservableField<String> viewModelPraiseNumView = null;
        ObservableField<String> viewModelOnLineNumView = null;
        String viewModelPraiseNum = null;

        // 0x5ff covers bits 0x1 to 0x100 plus 0x400: any field change, a new view model or a full
        // invalidation. Each inner block tests 0x500 together with its own field bit. Example:
        // praiseNum changes, so onChangePraiseNumVie sets 0x40. Only the 0x540 block runs here,
        // and only chatRoomPraiseNum is rewritten below.
        if ((dirtyFlags & 0x5ffL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.question
                    viewModelQuestionView = viewModelEvent.question;
                }
                // Registering in slot 0 points the listener at the current question observable, so
                // its later changes reach onFieldChange with localFieldId 0; a null observable
                // removes the listener for that slot.
                updateRegistration(0, viewModelQuestionView);


                if (viewModelQuestionView != null) {
                    // read viewModel.question.get()
                    viewModelQuestionViewModelQuestion = viewModelQuestionView.get();
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.document
                    viewModelDocumentView = viewModelEvent.document;
                }
                updateRegistration(1, viewModelDocumentView);


                if (viewModelDocumentView != null) {
                    // read viewModel.document.get()
                    viewModelDocumentViewModelDocument = viewModelDocumentView.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.currentNetwork
                    viewModelCurrentNetworkView = viewModelEvent.currentNetwork;
                }
                updateRegistration(2, viewModelCurrentNetworkView);


                if (viewModelCurrentNetworkView != null) {
                    // read viewModel.currentNetwork.get()
                    viewModelCurrentNetwork = viewModelCurrentNetworkView.get();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.chat
                    viewModelChatView = viewModelEvent.chat;
                }
                updateRegistration(3, viewModelChatView);


                if (viewModelChatView != null) {
                    // read viewModel.chat.get()
                    viewModelChatViewModelChat0 = viewModelChatView.get();
                }
            }
            // isLecture drives two opposite visibilities. True gives VISIBLE to close,
            // switch-front and the network layout and GONE to scale; false reverses that. A null
            // isLecture reads as false.
            if ((dirtyFlags & 0x510L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.isLecture
                    viewModelIsLectureView = viewModelEvent.isLecture;
                }
                updateRegistration(4, viewModelIsLectureView);


                if (viewModelIsLectureView != null) {
                    // read viewModel.isLecture.get()
                    viewModelIsLectureViewModelIsLecture0 = viewModelIsLectureView.get();
                }
                if ((dirtyFlags & 0x510L) != 0) {
                    if (viewModelIsLectureViewModelIsLecture0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.isLecture.get() ? View.GONE : View.VISIBLE
                viewModelScaleButtonVisibility = viewModelIsLectureViewModelIsLecture0 ? View.GONE : View.VISIBLE;
                // read viewModel.isLecture.get() ? View.VISIBLE : View.GONE
                viewModelCloseButtonVisibility = viewModelIsLectureViewModelIsLecture0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x520L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.currentTime
                    viewModelCurrentTimeView = viewModelEvent.currentTime;
                }
                updateRegistration(5, viewModelCurrentTimeView);


                if (viewModelCurrentTimeView != null) {
                    // read viewModel.currentTime.get()
                    viewModelCurrentTime = viewModelCurrentTimeView.get();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.praiseNum
                    viewModelPraiseNumView = viewModelEvent.praiseNum;
                }
                updateRegistration(6, viewModelPraiseNumView);


                if (viewModelPraiseNumView != null) {
                    // read viewModel.praiseNum.get()
                    viewModelPraiseNum = viewModelPraiseNumView.get();
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                if (viewModelEvent != null) {
                    // read viewModel.onLineNum
                    viewModelOnLineNumView = viewModelEvent.onLineNum;
                }
                updateRegistration(7, viewModelOnLineNumView);


                if (viewModelOnLineNumView != null) {
                    // read viewModel.onLineNum.get()
                    viewModelOnLineNum = viewModelOnLineNumView.get();
                }
            }
        }
        // The writes below sit outside the read block, but each uses the same mask that computed
        // its value, so a view is only written with a value read in this pass.
        if ((dirtyFlags & 0x580L) != 0) {

            TextViewBindingAdapter.setText(this.chatRoomOnlineNum, viewModelOnLineNum);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            TextViewBindingAdapter.setText(this.chatRoomPraiseNum, viewModelPraiseNum);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            TextViewBindingAdapter.setText(this.currentTime, viewModelCurrentTime);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // The chat, document and question buttons each have their int handed to MyComponent's
            // setlandscapeimage, which chooses the image; a null observable passes 0.
            this.mBindingComponent.getMyComponent().setlandscapeimage(this.liveLandscapeChatButton, viewModelChatViewModelChat0);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            this.liveLandscapeCloseButton.setVisibility(viewModelCloseButtonVisibility);
            this.liveLandscapeScaleButton.setVisibility(viewModelScaleButtonVisibility);
            // Switch-front and the network layout reuse the close button's visibility, so all
            // three show and hide together.
            this.liveLandscapeSwitchFrontButton.setVisibility(viewModelCloseButtonVisibility);
            this.networkLayout.setVisibility(viewModelCloseButtonVisibility);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.mBindingComponent.getMyComponent().setlandscapeimage(this.liveLandscapeDocButton, viewModelDocumentViewModelDocument);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.mBindingComponent.getMyComponent().setlandscapeimage(this.liveLandscapeQuestionButton, viewModelQuestionViewModelQuestion);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            TextViewBindingAdapter.setText(this.networkTip, viewModelCurrentNetwork);
        }
    }

    @NonNull
    public static LayoutLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up this layout id and builds the binding for the inflated root.
        return (LayoutLiveLandscapeBinding) DataBindingUtil.inflate(inflater, R.layout.layout_live_landscape, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root.
        return bind(inflater.inflate(R.layout.layout_live_landscape, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutLiveLandscapeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLiveLandscapeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals layout/layout_live_landscape_0 is accepted; any other tag,
        // including null, throws before construction.
        if (!"layout/layout_live_landscape_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveLandscapeBinding(bindingComponent, view);
    }
}
