/*
 * Drives the articulation choice dialog, where three radio buttons labelled "LD", "SD" and "HD"
 * are checked according to one string. setArticulation stores the string, sets dirty bit 0x1 and
 * requests a rebind. executeBindings compares the string against each label with TextUtils.equals,
 * checks the button whose label matches and unchecks the other two. The binding has no includes
 * and no observed fields, so the buttons only change after setArticulation or invalidateAll.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.widget.LRadioGroup;

public class DialogChoiceArticulationBinding extends ViewDataBinding {
    /**
     * The layout includes nothing, so null is handed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * The done label and the radio group are found by id, in slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LRadioGroup artTypeRg;
    public final TextView choiceComplete;
    public final RadioButton radioButton;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final RadioButton mboundView3;
    private final RadioButton mboundView4;
    private String mArticulation;
    /**
     * Bit 0x1 means the articulation changed and 0x2 a full invalidate. The initial -1 forces the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.choice_complete, 5);
        sViewsWithIds.put(R.id.art_type_rg, 6);
    }

    public DialogChoiceArticulationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since no bound value here raises change events.
        super(bindingComponent, root, 0);
        // 7 slots: the root frame, the inner layout, the three radio buttons and the two id-mapped
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.artTypeRg = (LRadioGroup) bindings[6];
        this.choiceComplete = (TextView) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        // Each button's lookup tag is replaced by the label it stands for. These are the same
        // strings executeBindings compares against, so a button's tag names its label.
        this.mboundView3.setTag("SD");
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag("HD");
        this.radioButton = (RadioButton) bindings[2];
        this.radioButton.setTag("LD");
        setRootTag(root);
        invalidateAll();
    }

    public static DialogChoiceArticulationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChoiceArticulationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogChoiceArticulationBinding>inflate(inflater, R.layout.dialog_choice_articulation, root, attachToRoot, bindingComponent);
    }

    public static DialogChoiceArticulationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChoiceArticulationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_choice_articulation, null, false), bindingComponent);
    }

    public static DialogChoiceArticulationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChoiceArticulationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_choice_articulation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoiceArticulationBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so a full invalidate re-evaluates every button.
            mDirtyFlags = 0x2L;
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
        // Id 2 is the articulation. A non-String value throws on the cast, and other ids return
        // false.
        switch (variableId) {
            case 2:
                setArticulation((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setArticulation(String Articulation) {
        // The string is read only during executeBindings, so the buttons update once the requested
        // rebind runs.
        this.mArticulation = Articulation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public String getArticulation() {
        return mArticulation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a call to setArticulation during the
        // pass triggers another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean articulationSDItemSelectedMboundView3RadioButtonBooleanTrueFalse = false;
        boolean articulationLDItemSelectedRadioButtonBooleanTrueFalse = false;
        java.lang.String articulation = mArticulation;
        boolean articulationItemSelectedMboundView4RadioButtonBooleanTrueFalse = false;
        boolean articulationItemSelect = false;
        boolean articulationSDItemSelect = false;
        boolean articulationLDItemSelect = false;

        // Runs for an articulation change (0x1) or a full invalidate (0x2). TextUtils.equals
        // accepts null, so a null articulation yields three false results and leaves every button
        // unchecked.
        if ((dirtyFlags & 0x3L) != 0) {


                // read "HD".equals(articulation)
                articulationItemSelect = TextUtils.equals(articulation, "HD");
                // read "SD".equals(articulation)
                articulationSDItemSelect = TextUtils.equals(articulation, "SD");
                // read "LD".equals(articulation)
                articulationLDItemSelect = TextUtils.equals(articulation, "LD");
            // Each comparison's branch is recorded as an extra bit in the local copy: 0x20 or 0x10
            // for "HD", 0x8 or 0x4 for "SD", 0x80 or 0x40 for "LD".
            if ((dirtyFlags & 0x3L) != 0) {
                if (articulationItemSelect) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (articulationSDItemSelect) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (articulationLDItemSelect) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read "HD".equals(articulation) ? true : false
                articulationItemSelectedMboundView4RadioButtonBooleanTrueFalse = articulationItemSelect ? true : false;
                // read "SD".equals(articulation) ? true : false
                articulationSDItemSelectedMboundView3RadioButtonBooleanTrueFalse = articulationSDItemSelect ? true : false;
                // read "LD".equals(articulation) ? true : false
                articulationLDItemSelectedRadioButtonBooleanTrueFalse = articulationLDItemSelect ? true : false;
        }
        // At most one label can match. For "SD", mboundView3 is checked while mboundView4 and
        // radioButton are unchecked. A string matching no label, such as "sd", which differs only
        // in case, unchecks all three.
        if ((dirtyFlags & 0x3L) != 0) {

                // read "SD".equals(articulation) ? true : false
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, articulationSDItemSelectedMboundView3RadioButtonBooleanTrueFalse);
                // read "HD".equals(articulation) ? true : false
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, articulationItemSelectedMboundView4RadioButtonBooleanTrueFalse);
                // read "LD".equals(articulation) ? true : false
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, articulationLDItemSelectedRadioButtonBooleanTrueFalse);
        }
    }
}
