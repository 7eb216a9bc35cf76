/*
 * Connects the user-setting screen layout to a presenter and a toolbar. The constructor maps the
 * inflated view tree into fields. The two setters record which input changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits and pushes the
 * presenter's hint, value and three visibility flags onto the single-line editor, the multi-line
 * editor and the item section. The toolbar is handed to an included toolbar binding, which is
 * flushed at the end of every pass. Instances come from inflate or bind, and bind rejects a view
 * whose tag is not this layout's marker.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.user.mine.setting.UserSettingPresenter;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.DrawableEditText;

public class ActivityUserSettingBinding extends ViewDataBinding {
    /**
     * The root (slot 0) includes main_toolbar, whose binding takes slot 6 of the 9-entry array
     * that mapBindings fills.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    /**
     * Views found by resource id rather than by tag, mapped to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final DrawableEditText multiEt;
    public final LinearLayout multiLayout;
    public final RecyclerView recyclerView;
    public final DrawableEditText singleEt;
    public final LinearLayout singleLayout;
    public final TextView tvSizeCounter;
    private final MainToolbarBinding mboundView0;
    private final LinearLayout mboundView01;
    private final LinearLayout mboundView5;
    private UserSettingPresenter mPresenter;
    private MainToolBar mToolbar;
    /**
     * Bit 0x1 means the toolbar changed, 0x2 the presenter changed and 0x4 a full invalidate.
     * Starting at -1 sets every bit, so nothing counts as clean before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"main_toolbar"}, new int[]{6}, new int[]{R.layout.main_toolbar});
        // Slots 7 and 8 are exposed only as fields; executeBindings never writes to them.
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tv_size_counter, 8);
    }

    public ActivityUserSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setToolbar fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Walks the root's view tree and returns 9 objects indexed by slot, with the included
        // toolbar's binding at index 6.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (MainToolbarBinding) bindings[6];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Views that were located by their tag get the tag cleared once they are captured;
        // recyclerView and tvSizeCounter were found by id, so they are skipped.
        this.mboundView01.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.multiEt = (DrawableEditText) bindings[4];
        this.multiEt.setTag(null);
        this.multiLayout = (LinearLayout) bindings[3];
        this.multiLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.singleEt = (DrawableEditText) bindings[2];
        this.singleEt.setTag(null);
        this.singleLayout = (LinearLayout) bindings[1];
        this.singleLayout.setTag(null);
        this.tvSizeCounter = (TextView) bindings[8];
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first full pass so the views reflect the initial null presenter and
        // toolbar.
        invalidateAll();
    }

    public static ActivityUserSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserSettingBinding>inflate(inflater, R.layout.activity_user_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_user_setting, null, false), bindingComponent);
    }

    public static ActivityUserSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this marker tag. Any other view, including one with a null
        // tag, throws instead of being bound with wrong casts.
        if (!"layout/activity_user_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserSettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 still passes both masks used later: 0x4 & 0x6 and 0x4 &
            // 0x5 are both non-zero, so every block runs.
            mDirtyFlags = 0x4L;
        }
        // The included toolbar binding is invalidated too, so its views are refreshed in the same
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked under the lock first, then the included binding is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 94 is the toolbar and 72 the presenter. Any other id returns false, and a value of
        // the wrong type throws ClassCastException on the cast.
        switch (variableId) {
            case 94:
                setToolbar((MainToolBar) variable);
                break;
            case 72:
                setPresenter((UserSettingPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Replaces any earlier listener in slot 0 with one on the new toolbar, so later toolbar
        // changes come back through onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public MainToolBar getToolbar() {
        return mToolbar;
    }

    public void setPresenter(UserSettingPresenter Presenter) {
        // The presenter is not registered for change events. Changes to its state reach the views
        // only when setPresenter or invalidateAll runs again.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public UserSettingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; every other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the toolbar dirty and returns true. Any other field id is ignored
            // and returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter running during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterHint = null;
        boolean presenterIsMultiLine = false;
        boolean presenterIsSingleLine = false;
        java.lang.String presenterValue = null;
        com.velrivo.live.modules.user.mine.setting.UserSettingPresenter presenter = mPresenter;
        int presenterIsItemSelectBooleanTrueViewVISIBLEViewGONE = 0;
        boolean presenterIsItemSelect = false;
        int presenterIsMultiLineBooleanTrueViewVISIBLEViewGONE = 0;
        int presenterIsSingleLineBooleanTrueViewVISIBLEViewGONE = 0;
        com.velrivo.live.utils.base.MainToolBar Toolbar = mToolbar;

        // Runs when the presenter changed (0x2) or on a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null presenter, the hint and value stay null and all three flags stay
                // false, so every section below ends up GONE.
                if (presenter != null) {
                    // read presenter.isMultiLine()
                    presenterIsMultiLine = presenter.isMultiLine();
                    // read presenter.hint
                    presenterHint = presenter.getHint();
                    // read presenter.isSingleLine()
                    presenterIsSingleLine = presenter.isSingleLine();
                    // read presenter.isItemSelect()
                    presenterIsItemSelect = presenter.isItemSelect();
                    // read presenter.value
                    presenterValue = presenter.getValue();
                }
            // Each boolean's branch is recorded as an extra bit in the local copy: 0x40 or 0x20
            // for multi-line, 0x100 or 0x80 for single-line, 0x10 or 0x8 for item select.
            if ((dirtyFlags & 0x6L) != 0) {
                if (presenterIsMultiLine) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (presenterIsSingleLine) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (presenterIsItemSelect) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read presenter.isMultiLine() ? View.VISIBLE : View.GONE
                presenterIsMultiLineBooleanTrueViewVISIBLEViewGONE = presenterIsMultiLine ? View.VISIBLE : View.GONE;
                // read presenter.isSingleLine() ? View.VISIBLE : View.GONE
                presenterIsSingleLineBooleanTrueViewVISIBLEViewGONE = presenterIsSingleLine ? View.VISIBLE : View.GONE;
                // read presenter.isItemSelect() ? View.VISIBLE : View.GONE
                presenterIsItemSelectBooleanTrueViewVISIBLEViewGONE = presenterIsItemSelect ? View.VISIBLE : View.GONE;
        }
        // Runs when the toolbar changed (0x1) or on a full invalidate (0x4), and forwards the
        // toolbar to the included binding.
        if ((dirtyFlags & 0x5L) != 0) {

                // read toolbar
                mboundView0.setToolbar(Toolbar);
        }
        // Both editors get the same hint and value. Visibility follows the flags: for isSingleLine
        // true, isMultiLine false and isItemSelect false, only singleLayout is VISIBLE, while
        // multiLayout and mboundView5 are GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read presenter.isItemSelect() ? View.VISIBLE : View.GONE
                this.mboundView5.setVisibility(presenterIsItemSelectBooleanTrueViewVISIBLEViewGONE);
                // read presenter.hint
                this.multiEt.setHint(presenterHint);
                // read presenter.value
                TextViewBindingAdapter.setText(this.multiEt, presenterValue);
                // read presenter.isMultiLine() ? View.VISIBLE : View.GONE
                this.multiLayout.setVisibility(presenterIsMultiLineBooleanTrueViewVISIBLEViewGONE);
                // read presenter.hint
                this.singleEt.setHint(presenterHint);
                // read presenter.value
                TextViewBindingAdapter.setText(this.singleEt, presenterValue);
                // read presenter.isSingleLine() ? View.VISIBLE : View.GONE
                this.singleLayout.setVisibility(presenterIsSingleLineBooleanTrueViewVISIBLEViewGONE);
        }
        // batch finished
        mboundView0.executePendingBindings();
    }
}
