/*
 * Renders a teacher row: the teacher's name, and a marker image shown only when the teacher's id
 * equals the current-choice string. There are two variables. Bit 0x1 marks a new item, 0x2 a new
 * choice, and 0x4 a full invalidation. The marker depends on both variables and is tested with
 * 0x7; the name depends only on the item and is tested with 0x5. Setters flag their bit and
 * request a rebind; executeBindings takes and clears the mask under the lock. The static inflate
 * and bind methods create instances from the item_live_teacher layout after checking the tag.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.data.remote.dto.live.TeacherListDTO;

public class ItemLiveTeacherBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views are found through binding tags: root 0, name 1, marker image 2.
        sViewsWithIds = null;
    }
    // views
    public final TextView teacherName;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView2;
    // variables
    private String mCurrentChoice;
    private TeacherListDTO mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveTeacherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.teacherName = (TextView) bindings[1];
        this.teacherName.setTag(null);
        setRootTag(root);
        // The first full pass sets both the name and the marker before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 satisfies both the 0x7 and 0x5 tests, so every view is refreshed.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 20 and 43 are the ids that setCurrentChoice and setItem notify with; other ids
            // return false.
            case 20 :
                setCurrentChoice((String) variable);
                break;
            case 43 :
                setItem((TeacherListDTO) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(TeacherListDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public TeacherListDTO getItem() {
        return mItem;
    }
    public void setCurrentChoice(String CurrentChoice) {
        this.mCurrentChoice = CurrentChoice;
        synchronized(this) {
            // Bit 0x2 is inside 0x7 but outside 0x5, so a new choice re-evaluates only the marker
            // and leaves the name text as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public String getCurrentChoice() {
        return mCurrentChoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen under one lock, so a choice that changes during a pass
            // still triggers the next pass.
            mDirtyFlags = 0;
        }
        boolean itemTeacherIdEqualsCurrentChoice = false;
        java.lang.String itemName = null;
        java.lang.String itemTeacherId = null;
        int itemTeacherIdEqualsCurrentChoiceVisibility = 0;
        TeacherListDTO item = mItem;
        java.lang.String currentChoice = mCurrentChoice;

        // teacherId is read whenever either variable changes, because the marker compares it with
        // the choice.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.teacherId
                itemTeacherId = item.getTeacherId();
            }


            // A null item or a null teacherId leaves the match false; a null choice makes equals
            // return false. For example, with teacherId "7" the choice "7" gives VISIBLE and the
            // choice "8" gives GONE.
            if (itemTeacherId != null) {
                // read item.teacherId.equals(currentChoice)
                itemTeacherIdEqualsCurrentChoice = itemTeacherId.equals(currentChoice);
            }
        // Bits 0x10 and 0x8 only record the branch taken; later tests use 0x7 and 0x5 and ignore
        // them.
        if((dirtyFlags & 0x7L) != 0) {
            if(itemTeacherIdEqualsCurrentChoice) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

                itemTeacherIdEqualsCurrentChoiceVisibility = itemTeacherIdEqualsCurrentChoice ? View.VISIBLE : View.GONE;
        // The name is read only when the item changed or everything is invalid, so a choice change
        // skips this read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // GONE rather than INVISIBLE, so rows that are not chosen reserve no space for the
            // marker.
            this.mboundView2.setVisibility(itemTeacherIdEqualsCurrentChoiceVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item sets null text on the name view.
            TextViewBindingAdapter.setText(this.teacherName, itemName);
        }
    }
    public static ItemLiveTeacherBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveTeacherBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLiveTeacherBinding)DataBindingUtil.<ItemLiveTeacherBinding>inflate(inflater, com.velrivo.live.R.layout.item_live_teacher, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveTeacherBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveTeacherBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_live_teacher, null, false), bindingComponent);
    }
    public static ItemLiveTeacherBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveTeacherBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag is rejected with a RuntimeException that names the
        // tag found.
        if (!"layout/item_live_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveTeacherBinding(bindingComponent, view);
    }
}
