/*
 * Ties the document-choice layout to code, exposing a FrameLayout container and holding the
 * included main_toolbar as a nested binding. The one bound variable, a MainToolBar, is stored by
 * setToolbar and tracked through mDirtyFlags: bit 0x1 for a toolbar change and bit 0x2 for a full
 * invalidate. executeBindings swaps the flags out under the lock, forwards the toolbar to the
 * nested binding when either bit is set, and always flushes that binding. The static inflate and
 * bind methods are the entry points, and bind refuses views without this layout's tag.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;

public class ActivityChoiceDocumentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root LinearLayout at 0, toolbar include at 1, fragment container at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sViewsWithIds = new SparseIntArray();
    }

    public final FrameLayout fragmentContainer;
    private final MainToolbarBinding mboundView0;
    private final LinearLayout mboundView01;

    private MainToolBar mToolbar;

    static {
        // Records that slot 0 holds one include of main_toolbar, whose binding belongs in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_toolbar"},
            new int[] {1},
            new int[] {R.layout.main_toolbar});
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    public ActivityChoiceDocumentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills the three slots from the view tree using the include and id tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (MainToolbarBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-rebind bit; the toolbar bit need not survive
                // because both bits lead to the same push.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 94 :
                setToolbar((MainToolBar) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Registers the toolbar at local field 0, the index onFieldChange switches on.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        // Calls requestRebind on the superclass, which schedules executeBindings rather than
        // running it at once.
        super.requestRebind();
    }
    public MainToolBar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the toolbar dirty; other ids are ignored and return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolBar Toolbar = mToolbar;
        // A constructor pass carries flags 0x2, so 0x2 & 0x3 is nonzero and the toolbar is
        // forwarded even if it was never set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setToolbar(Toolbar);
        }
        mboundView0.executePendingBindings();
    }

    public static ActivityChoiceDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChoiceDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChoiceDocumentBinding)DataBindingUtil.<ActivityChoiceDocumentBinding>inflate(inflater, com.velrivo.live.R.layout.activity_choice_document, root, attachToRoot, bindingComponent);
    }
    public static ActivityChoiceDocumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChoiceDocumentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false yields a detached root, which bind
        // then checks.
        return bind(inflater.inflate(com.velrivo.live.R.layout.activity_choice_document, null, false), bindingComponent);
    }
    public static ActivityChoiceDocumentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChoiceDocumentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag ends in RuntimeException rather than a binding over the wrong
        // views.
        if (!"layout/activity_choice_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoiceDocumentBinding(bindingComponent, view);
    }
  /**
   * The constructor's invalidateAll sets this to 0x2 before any bindings run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
