/*
 * Fills a student row from a StudentEntity: the avatar and the source icon through methods of
 * MyComponent, and the name, number and source label as text. There is one variable. Bit 0x1 marks
 * a new item and bit 0x2 a full invalidation, and executeBindings tests both together with the
 * mask 0x3. The image calls go through mBindingComponent, so the row needs a binding component
 * that supplies getMyComponent; the constructor checks this before any binding runs. There are no
 * listeners. The static inflate and bind methods build instances from the item_live_student layout
 * after a tag check.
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

import com.velrivo.live.modules.live.live.student.StudentEntity;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.FrescoImgaeView;

public class ItemLiveStudentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all six views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    public final ImageView fromIcon;
    public final TextView fromStr;
    public final FrescoImgaeView imgIcon;
    private final RelativeLayout mboundView0;
    public final TextView name;
    public final TextView number;
    // variables
    private StudentEntity mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveStudentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, in tag order: root 0, avatar 1, number 2, source icon 3, name 4, source label
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fails at construction when no component was supplied, rather than at the first pass,
        // where mBindingComponent is used.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.fromIcon = (ImageView) bindings[3];
        this.fromIcon.setTag(null);
        this.fromStr = (TextView) bindings[5];
        this.fromStr.setTag(null);
        this.imgIcon = (FrescoImgaeView) bindings[1];
        this.imgIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[4];
        this.name.setTag(null);
        this.number = (TextView) bindings[2];
        this.number.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The "all" bit 0x2 alone satisfies the 0x3 mask, so every view is refreshed.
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
        switch (variableId) {
            // 43 is the id setItem notifies with; any other id returns false.
            case 43 :
                setItem((StudentEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(StudentEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is enough to refresh all five views, because every one of them depends only
            // on the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public StudentEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changing a StudentEntity that is already bound
        // updates nothing until setItem or invalidateAll runs.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed under the lock, so a setter called during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemFromString = null;
        java.lang.String itemName = null;
        java.lang.String itemImgPath = null;
        java.lang.String itemNumber = null;
        int itemFromIcon = 0;
        StudentEntity item = mItem;

        // A null item leaves every string null and fromIcon at 0; these defaults are passed to the
        // adapters unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.fromString
                itemFromString = item.getFromString();
                // read item.name
                itemName = item.getName();
                // read item.imgPath
                itemImgPath = item.getImgPath();
                // read item.number
                itemNumber = item.getNumber();
                // read item.fromIcon
                itemFromIcon = item.getFromIcon();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The source icon is passed as an int; how MyComponent treats it, including the value
            // 0, is decided by setImageSrc.
            mBindingComponent.getMyComponent().setImageSrc(this.fromIcon, itemFromIcon);
            TextViewBindingAdapter.setText(this.fromStr, itemFromString);
            // The avatar path may be null when there is no item; setImage receives it as it is.
            mBindingComponent.getMyComponent().setImage(this.imgIcon, itemImgPath);
            TextViewBindingAdapter.setText(this.name, itemName);
            TextViewBindingAdapter.setText(this.number, itemNumber);
        }
    }
    public static ItemLiveStudentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveStudentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemLiveStudentBinding)DataBindingUtil.<ItemLiveStudentBinding>inflate(inflater, com.velrivo.live.R.layout.item_live_student, root, attachToRoot, bindingComponent);
    }
    public static ItemLiveStudentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveStudentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velrivo.live.R.layout.item_live_student, null, false), bindingComponent);
    }
    public static ItemLiveStudentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLiveStudentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag
        // found.
        if (!"layout/item_live_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveStudentBinding(bindingComponent, view);
    }
}
