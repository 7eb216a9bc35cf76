/*
 * Binds the assistant settings screen. It finds the layout's views, passes a MainToolBar to the
 * main_toolbar layout included inside the header, shows two text variables on the delete and
 * select-tip views, and routes three clicks to a presenter. Each setter sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings takes and clears the bits, sets text and the toolbar
 * where their bits are set, and attaches the click listeners only on a full rebind. Clicks arrive
 * in _internalCallbackOnClick with a source ID and go to whatever presenter is set at that moment.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.user.mine.assistant.AssistantSettingPresenter;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivityAssistantSettingBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // main_toolbar is included inside the header layout, slot 1, not in the root; its binding
        // lands in slot 6 of the 8-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"main_toolbar"},
                new int[]{6},
                new int[]{R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the container is looked up by ID, landing in slot 7; the other slots are read from
        // the same array in the constructor.
        sViewsWithIds.put(R.id.assistant_container, 7);
    }

    public final ImageView assistantAddBt;
    public final LinearLayout assistantContainer;
    public final LinearLayout assistantEditLayout;
    public final TextView delete;
    public final TextView selectTip;
    private final View.OnClickListener addClickListener;
    private final LinearLayout rootLayout;

    /**
     * Sets bit 0x8, but no view in executeBindings depends on the presenter. The click handlers
     * read mPresenter when a click arrives, so a new presenter takes effect without rebinding any
     * view.
     */
    public void setPresenter(
            @Nullable
                    AssistantSettingPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public AssistantSettingPresenter getPresenter() {
        return mPresenter;
    }

    private final MainToolbarBinding toolbarBinding;
    private final LinearLayout headerLayout;
    private final View.OnClickListener selectAllClickListener;
    private final View.OnClickListener deleteClickListener;
    private String mDelete;
    private MainToolBar mToolbar;
    private AssistantSettingPresenter mPresenter;
    /**
     * Bits: 0x1 means toolbar, 0x2 delete text, 0x4 select-tip text, 0x8 presenter and 0x10 rebind
     * everything. -1 marks everything dirty until invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;
    private String mSelectTip;

    public ActivityAssistantSettingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the toolbar, registered as local field 0 in setToolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.assistantAddBt = (ImageView) bindings[2];
        this.assistantAddBt.setTag(null);
        this.assistantContainer = (LinearLayout) bindings[7];
        this.assistantEditLayout = (LinearLayout) bindings[3];
        this.assistantEditLayout.setTag(null);
        this.delete = (TextView) bindings[5];
        this.delete.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        // The header hosts the include, and its tag is cleared like those of the other located
        // views; the root's clearing also makes a repeated bind of this root fail the tag check.
        this.headerLayout.setTag(null);
        this.toolbarBinding = (MainToolbarBinding) bindings[6];
        this.selectTip = (TextView) bindings[4];
        this.selectTip.setTag(null);
        setRootTag(root);
        // listeners
        this.selectAllClickListener = new OnClickListener(this, 2);
        this.addClickListener = new OnClickListener(this, 1);
        this.deleteClickListener = new OnClickListener(this, 3);
        // rebind dynamics
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit that attaches the click listeners, so each full rebind attaches
            // them again.
            mDirtyFlags = 0x10L;
        }
        // The include keeps separate flags and needs its own invalidation for a full refresh.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable IDs: 94 is the toolbar, 25 the delete text, 72 the presenter and 77 the
            // select-tip text. Each matches the ID its setter passes to notifyPropertyChanged, and
            // any other ID returns false.
            case 94:
                setToolbar((com.velrivo.live.utils.base.MainToolBar) variable);
                break;
            case 25:
                setDelete((String) variable);
                break;
            case 72:
                setPresenter((AssistantSettingPresenter) variable);
                break;
            case 77:
                setSelectTip((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(@Nullable com.velrivo.live.utils.base.MainToolBar toolbar) {
        // Watches the toolbar as local field 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, toolbar);
        this.mToolbar = toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Nullable
    public com.velrivo.live.utils.base.MainToolBar getToolbar() {
        return mToolbar;
    }

    /**
     * A plain String that is not observed; the delete view's text changes only when this setter is
     * called again.
     */
    public void setDelete(@Nullable String delete) {
        this.mDelete = delete;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public String getDelete() {
        return mDelete;
    }

    /**
     * Like setDelete, this stores the text and sets bit 0x4; the select-tip view shows it on the
     * next pass.
     */
    public void setSelectTip(@Nullable String selectTip) {
        this.mSelectTip = selectTip;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Nullable
    public String getSelectTip() {
        return mSelectTip;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.velrivo.live.utils.base.MainToolBar) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.velrivo.live.utils.base.MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 on the toolbar marks it dirty; other field IDs return false.
            case 0: {
                synchronized (this) {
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
        // Snapshotting and zeroing the flags under the lock means a setter that runs during this
        // pass schedules another pass rather than losing its change.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrivo.live.utils.base.MainToolBar toolbar = mToolbar;
        String delete = mDelete;
        String selectTip = mSelectTip;
        AssistantSettingPresenter presenter = mPresenter;

        // Listeners are attached only on a full rebind, such as the first pass after construction;
        // none of the setters sets 0x10, so none of them reaches this block.
        if ((dirtyFlags & 0x10L) != 0) {

            this.assistantAddBt.setOnClickListener(this.addClickListener);
            this.delete.setOnClickListener(this.deleteClickListener);
            this.selectTip.setOnClickListener(this.selectAllClickListener);
        }
        // Mask 0x12 is the delete bit or the rebind-all bit. For example, setDelete sets 0x2: 0x2
        // & 0x12 is nonzero, so the text updates, while 0x2 & 0x11 is zero, so the toolbar is left
        // alone.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.delete, delete);
        }
        // Mask 0x11 is the toolbar bit or the rebind-all bit.
        if ((dirtyFlags & 0x11L) != 0) {
            this.toolbarBinding.setToolbar(toolbar);
        }
        // Mask 0x14 is the select-tip bit or the rebind-all bit.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.selectTip, selectTip);
        }
        // The include's pending bindings run on every pass.
        toolbarBinding.executePendingBindings();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source IDs come from the listeners built in the constructor: 1 is the add button, 2 the
        // select tip and 3 the delete view.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                AssistantSettingPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // A click that arrives before any presenter is set, or after the presenter is set
                // to null, does nothing.
                if (presenterJavaLangObjectNull) {


                    presenter.addLayout();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                AssistantSettingPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter, a click on the select tip is ignored in the same way.
                if (presenterJavaLangObjectNull) {


                    presenter.allSelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                AssistantSettingPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter, a click on delete is ignored in the same way.
                if (presenterJavaLangObjectNull) {


                    presenter.deleteChoice();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityAssistantSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload has DataBindingUtil inflate
        // activity_assistant_setting and create the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAssistantSettingBinding) DataBindingUtil.<ActivityAssistantSettingBinding>inflate(inflater, R.layout.activity_assistant_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAssistantSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_assistant_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAssistantSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssistantSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_assistant_setting carries this tag. Any other view, or a root
        // whose tag an earlier binding already cleared, throws.
        if (!"layout/activity_assistant_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssistantSettingBinding(bindingComponent, view);
    }
}
