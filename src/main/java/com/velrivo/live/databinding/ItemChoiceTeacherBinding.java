/*
 * Binds one teacher row: a root LinearLayout and a TextView that shows the teacher's name, colored
 * by whether that teacher is the current choice. Callers set the current-choice string and a
 * TeacherListDTO, either through the typed setters or through setVariable. Each setter marks its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object's lock, recomputes only the values whose inputs changed, and writes them to the
 * TextView.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

public class ItemChoiceTeacherBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView textTeacher;
    // variables
    private java.lang.String mCurrentChoiceTeache;
    private com.velrivo.live.data.remote.dto.live.TeacherListDTO mItem;

    public ItemChoiceTeacherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has two bound views: slot 0 is the root and slot 1 is the name text. Their
        // tags are cleared once captured, and the root is then tagged with this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTeacher = (android.widget.TextView) bindings[1];
        this.textTeacher.setTag(null);
        setRootTag(root);
        // The first bind treats everything as dirty, so the name and color are written even if no
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It is part of both masks in executeBindings
                // (0x7 and 0x6) and replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 routes to the current-choice setter and id 43 to the item setter. Any other id
        // returns false, so the caller knows the variable does not belong to this layout. A value
        // of the wrong type throws ClassCastException at the cast.
        switch(variableId) {
            case 21 :
                setCurrentChoiceTeacher((java.lang.String) variable);
                break;
            case 43 :
                setItem((com.velrivo.live.data.remote.dto.live.TeacherListDTO) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentChoiceTeacher(java.lang.String currentChoiceTeacher) {
        this.mCurrentChoiceTeache = currentChoiceTeacher;
        synchronized(this) {
            // Bit 0x1 falls only under mask 0x7, so changing the choice re-colors the row but does
            // not rewrite the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public java.lang.String getCurrentChoiceTeacher() {
        return mCurrentChoiceTeache;
    }
    public void setItem(com.velrivo.live.data.remote.dto.live.TeacherListDTO item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new item refreshes both the name and the color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public com.velrivo.live.data.remote.dto.live.TeacherListDTO getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter that runs while the views
            // are being written therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentChoiceTeacher = mCurrentChoiceTeache;
        com.velrivo.live.data.remote.dto.live.TeacherListDTO item = mItem;
        java.lang.String textTeacherGetNameItem = null;
        java.lang.String itemTeacherId = null;
        boolean currentChoiceTeacherItemTeacherId = false;
        int textTeacherJavaLangObjectNullTextTeacherAndroidColorMainColorTextTeacherAndroidColorTextColor666666 = 0;

        // The row counts as selected only when the item and its teacherId are both non-null and
        // teacherId.equals(currentChoice). For example, teacherId "7" with choice "7" gives
        // mainColor. A null choice, null item or null teacherId all give text_color_666666.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.teacherId
                    itemTeacherId = item.getTeacherId();
                }


                if (itemTeacherId != null) {
                    // read item.teacherId.equals(currentChoiceTeacher)
                    currentChoiceTeacherItemTeacherId = itemTeacherId.equals(currentChoiceTeacher);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(currentChoiceTeacherItemTeacherId) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.teacherId.equals(currentChoiceTeacher) ? @color/mainColor : @color/text_color_666666
                textTeacherJavaLangObjectNullTextTeacherAndroidColorMainColorTextTeacherAndroidColorTextColor666666 = ((currentChoiceTeacherItemTeacherId) ? DynamicUtil.getColorFromResource(textTeacher, R.color.mainColor) : DynamicUtil.getColorFromResource(textTeacher, R.color.text_color_666666));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.name
                    textTeacherGetNameItem = item.getName();
                }
        }
        // The name is written only on an item change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTeacher, textTeacherGetNameItem);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.textTeacher.setTextColor(textTeacherJavaLangObjectNullTextTeacherAndroidColorMainColorTextTeacherAndroidColorTextColor666666);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemChoiceTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChoiceTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemChoiceTeacherBinding) DataBindingUtil.inflate(inflater, R.layout.item_choice_teacher, root, attachToRoot, bindingComponent);
    }

    public static ItemChoiceTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChoiceTeacherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_choice_teacher, null, false), bindingComponent);
    }

    public static ItemChoiceTeacherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChoiceTeacherBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view fails immediately with a
        // RuntimeException that names the tag it found.
        if (!"layout/item_choice_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChoiceTeacherBinding(bindingComponent, view);
    }
}
