/*
 * Gives holders typed references to ten views of dialog_choice_register, found through an
 * id-to-slot table during a single walk of the tree in the constructor. No expression is bound, so
 * the pass that the constructor's invalidateAll schedules only resets the dirty flag. All text,
 * visibility and listener work falls to the code that holds the binding. The static inflate
 * overloads all end in bind, which checks the root's layout tag before constructing.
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
 * The course picker dialog: three cells showing the chosen levels (rows 1 and 2 with a step-back
 * button), a scrolling radio grid of the current level and a confirm button. No variables; every
 * view is found by id.
 */
public class DialogChoiceRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the id-mapped views start at 1; each constructor cast reads the
        // slot given here, and the two must change together.
        sViewsWithIds.put(R.id.choice1_layout, 1);
        sViewsWithIds.put(R.id.choice1_text, 2);
        sViewsWithIds.put(R.id.choice1_bt, 3);
        sViewsWithIds.put(R.id.choice2_layout, 4);
        sViewsWithIds.put(R.id.choice2_text, 5);
        sViewsWithIds.put(R.id.choice2_bt, 6);
        sViewsWithIds.put(R.id.choice3_layout, 7);
        // The scroll view and the radio grid are separate slots (8 and 9), so each gets its own
        // field.
        sViewsWithIds.put(R.id.register_choice_sv, 8);
        sViewsWithIds.put(R.id.register_choice_rg, 9);
        sViewsWithIds.put(R.id.choice_complete, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout choice1Layout;
    public final android.widget.TextView choice1Text;
    public final android.widget.TextView choice1Bt;
    public final android.widget.LinearLayout choice2Layout;
    public final android.widget.TextView choice2Text;
    public final android.widget.TextView choice2Bt;
    public final android.widget.LinearLayout choice3Layout;
    public final android.widget.ScrollView registerChoiceSv;
    /**
     * The constructor's cast throws ClassCastException if the layout puts another view type at
     * register_choice_rg.
     */
    public final com.velrivo.live.widget.LRadioGroup registerChoiceRg;
    public final android.widget.TextView choiceComplete;
    private long mDirtyFlags = -1L;

    public DialogChoiceRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root plus the ten id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views are reached by id and keep their
        // tags.
        this.mboundView0.setTag(null);
        this.choice1Layout = (android.widget.LinearLayout) bindings[1];
        this.choice1Text = (android.widget.TextView) bindings[2];
        this.choice1Bt = (android.widget.TextView) bindings[3];
        this.choice2Layout = (android.widget.LinearLayout) bindings[4];
        this.choice2Text = (android.widget.TextView) bindings[5];
        this.choice2Bt = (android.widget.TextView) bindings[6];
        this.choice3Layout = (android.widget.LinearLayout) bindings[7];
        this.registerChoiceSv = (android.widget.ScrollView) bindings[8];
        this.registerChoiceRg = (com.velrivo.live.widget.LRadioGroup) bindings[9];
        this.choiceComplete = (android.widget.TextView) bindings[10];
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so resetting the flag is the whole pass and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static DialogChoiceRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogChoiceRegisterBinding>inflate(inflater, R.layout.dialog_choice_register, root, attachToRoot, bindingComponent);
    }
    public static DialogChoiceRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root itself.
        return bind(inflater.inflate(R.layout.dialog_choice_register, null, false), bindingComponent);
    }
    public static DialogChoiceRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChoiceRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of dialog_choice_register carries this tag until the constructor clears it, so
        // a second bind of the same root throws here.
        if (!"layout/dialog_choice_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoiceRegisterBinding(bindingComponent, view);
    }
}
