/*
 * Hands the role dialog typed references to its radio group, its three role buttons and its
 * confirm text. The constructor walks the inflated tree once and fills a six-slot array, with the
 * root in slot 0 and the id-mapped views in slots 1 to 5. Nothing is bound by expression, so the
 * rebind the constructor schedules only clears the dirty flag. No listener or value is set here;
 * all behavior is wired by whoever holds the binding.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

/**
 * The role dialog: a radio group of the three roles and a confirm button. No variables; every
 * view is found by id.
 */
public class DialogChoiceLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the constructor; changing an entry here
        // without changing its cast would hand a view to the wrong field.
        sViewsWithIds.put(R.id.user_type_rg, 1);
        sViewsWithIds.put(R.id.radio_teacher, 2);
        sViewsWithIds.put(R.id.radio_lecture, 3);
        sViewsWithIds.put(R.id.radio_assistant, 4);
        sViewsWithIds.put(R.id.choice_complete, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The constructor's cast throws ClassCastException if the layout puts another view type at
     * user_type_rg.
     */
    public final com.velrivo.live.widget.LRadioGroup userTypeRg;
    public final android.widget.RadioButton radioTeacher;
    public final android.widget.RadioButton radioLecture;
    public final android.widget.RadioButton radioAssistant;
    public final android.widget.TextView choiceComplete;
    private long mDirtyFlags = -1L;

    public DialogChoiceLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so passing this root to bind again fails the tag check.
        this.mboundView0.setTag(null);
        this.userTypeRg = (com.velrivo.live.widget.LRadioGroup) bindings[1];
        this.radioTeacher = (android.widget.RadioButton) bindings[2];
        this.radioLecture = (android.widget.RadioButton) bindings[3];
        this.radioAssistant = (android.widget.RadioButton) bindings[4];
        this.choiceComplete = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 stands for a full rebind and is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static DialogChoiceLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogChoiceLoginBinding>inflate(inflater, R.layout.dialog_choice_login, root, attachToRoot, bindingComponent);
    }
    public static DialogChoiceLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must attach the root.
        return bind(inflater.inflate(R.layout.dialog_choice_login, null, false), bindingComponent);
    }
    public static DialogChoiceLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound here, throws with its tag in the
        // message.
        if (!"layout/dialog_choice_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoiceLoginBinding(bindingComponent, view);
    }
}
