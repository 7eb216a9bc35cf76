/*
 * Binds the teacher-list screen layout: it finds the root LinearLayout, an included toolbar layout
 * and two views by id, and keeps one observable MainToolBar variable in sync with the included
 * toolbar binding. Setting the toolbar, or a field change reported by it, raises bit 1 of
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, passes the toolbar down when bit 1 or 2 is set, and always flushes the nested binding. The
 * static inflate and bind methods are the entry points, and bind accepts only a view carrying this
 * layout's tag.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.views.DefaultFrameLayout;

public class ActivityTeacherListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DefaultFrameLayout teacherListDefaultFrameLayout;
    public final RecyclerView teacherListRecyclerview;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final MainToolbarBinding mboundView1;
    private MainToolBar mToolbar;

    static {
        // Four binding slots: 0 is the root, 1 is the included toolbar binding placed inside slot
        // 0, and 2 and 3 are the views listed by id below.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"main_toolbar"}, new int[]{1}, new int[]{R.layout.main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_list_defaultFrameLayout, 2);
        sViewsWithIds.put(R.id.teacher_list_recyclerview, 3);
    }

    public ActivityTeacherListBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, used as local field id 0 for the toolbar
        // in setToolbar and onFieldChange.
        super(bindingComponent, root, 1);
        // Starts with every bit set so nothing counts as clean before invalidateAll narrows the
        // flags to the full-refresh bit.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (MainToolbarBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag read during mapping; setRootTag then links the root view back to
        // this binding.
        this.mboundView0.setTag((Object) null);
        this.teacherListDefaultFrameLayout = (DefaultFrameLayout) bindings[2];
        this.teacherListRecyclerview = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means refresh everything, so it replaces any pending bits instead of being
            // ORed in.
            this.mDirtyFlags = 2;
        }
        // The included toolbar binding keeps its own flags, so it has to be invalidated on its
        // own.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, because executeBindings flushes it on
        // every pass.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 94:
                setToolbar((MainToolBar) variable);
                return true;
            default:
                return false;
        }
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Ties the new toolbar object to observable slot 0, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding with id 94, the same id that setVariable routes to
        // this setter.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public MainToolBar getToolbar() {
        return this.mToolbar;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MainToolBar) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the toolbar dirty; any other field id returns false and
            // schedules nothing.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under the lock means a flag raised during the pass stays set
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MainToolBar Toolbar = this.mToolbar;
        // Mask 3 covers the toolbar bit 1 and the full-refresh bit 2. For example, after
        // construction the flags are 2, 2 & 3 = 2, and the toolbar, which may still be null, is
        // pushed once.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setToolbar(Toolbar);
        }
        // Runs on every pass, even when no flag matched, so the nested binding applies its own
        // pending changes.
        this.mboundView1.executePendingBindings();
    }

    public static ActivityTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTeacherListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTeacherListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_teacher_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityTeacherListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTeacherListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the result still passes the tag check.
        return bind(inflater.inflate(R.layout.activity_teacher_list, null, false), bindingComponent);
    }

    public static ActivityTeacherListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTeacherListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check and causes a RuntimeException
        // that shows the tag it found.
        if ("layout/activity_teacher_list_0".equals(view.getTag())) {
            return new ActivityTeacherListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
