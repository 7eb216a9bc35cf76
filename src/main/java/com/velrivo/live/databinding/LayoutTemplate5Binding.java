/*
 * Binds a file path, a start time, a QR bitmap, a lecture name, an orgName value and a title onto
 * the views of layout_template_5. The setters record a value and a dirty bit, then request a
 * rebind. executeBindings takes and clears the bits under the object lock and updates only the
 * views whose masks match. Bit 0x40 is shared by every mask, so invalidateAll and the first pass
 * after construction fill all six bound views. Instances come from the static inflate and bind
 * methods and need a binding component, because the image views are set through its
 * getMyComponent() helper.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

public class LayoutTemplate5Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives slots 7 and 8 to templateLayout and qrLayout, which are found by id because no
     * expression binds them; slots 0 to 6 hold the root and the six bound views.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.template_layout, 7);
        viewsWithIds.put(R.id.qr_layout, 8);
    }
    // views
    public final android.widget.TextView lectureName;
    /**
     * Slot 0, the layout's root; it is private and reached through getRoot() in the base class.
     */
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView orgName;
    public final android.widget.FrameLayout qrLayout;
    public final android.widget.TextView startTime;
    public final android.widget.ImageView templateImage;
    public final android.widget.RelativeLayout templateLayout;
    public final android.widget.ImageView templateQrcode;
    public final android.widget.TextView title;
    // variables
    private String mFilePath;
    private String mStartTime;
    private android.graphics.Bitmap mQrCode;
    private String mLectureName;
    private String mOrgName;
    private String mTitle;

    public LayoutTemplate5Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills nine slots, and each cast below picks its view by slot number, so these numbers
        // have to agree with the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        // Stops construction when no binding component is supplied, since both image views are
        // later set through getMyComponent().
        this.ensureBindingComponentIsNotNull(com.velrivo.live.utils.base.MyComponent.class);
        this.lectureName = (android.widget.TextView) bindings[4];
        // Drops the tag from each captured bound view; templateLayout and qrLayout, found by id,
        // are left as they are.
        this.lectureName.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orgName = (android.widget.TextView) bindings[2];
        this.orgName.setTag(null);
        this.qrLayout = (android.widget.FrameLayout) bindings[8];
        this.startTime = (android.widget.TextView) bindings[5];
        this.startTime.setTag(null);
        this.templateImage = (android.widget.ImageView) bindings[1];
        this.templateImage.setTag(null);
        this.templateLayout = (android.widget.RelativeLayout) bindings[7];
        this.templateQrcode = (android.widget.ImageView) bindings[6];
        this.templateQrcode.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Narrows the initial all-ones flags to 0x40 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * The single bit 0x40 is enough for a full refresh because each view's mask in executeBindings
     * contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll call until executeBindings resets the flags to
     * 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each known variable id to its setter and returns true; an unknown id is ignored and
     * returns false. A value of the wrong type for a known id fails at the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 33 :
                setFilePath((String) variable);
                break;
            case 84 :
                setStartTime((String) variable);
                break;
            case 73 :
                setQrCode((android.graphics.Bitmap) variable);
                break;
            case 45 :
                setLectureName((String) variable);
                break;
            case 61 :
                setOrgName((String) variable);
                break;
            case 93 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the path, marks bit 0x1 under the lock, notifies property 33 and requests a rebind;
     * the next pass gives the path to setImageFileBitmap for templateImage.
     */
    public void setFilePath(String FilePath) {
        this.mFilePath = FilePath;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public String getFilePath() {
        return mFilePath;
    }
    /**
     * Marks bit 0x2, which only the startTime view tests.
     */
    public void setStartTime(String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public String getStartTime() {
        return mStartTime;
    }
    /**
     * Marks bit 0x4, so the next pass refreshes only templateQrcode, through setImageSrc.
     */
    public void setQrCode(android.graphics.Bitmap QrCode) {
        this.mQrCode = QrCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public android.graphics.Bitmap getQrCode() {
        return mQrCode;
    }
    public void setLectureName(String LectureName) {
        this.mLectureName = LectureName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public String getLectureName() {
        return mLectureName;
    }
    public void setOrgName(String OrgName) {
        this.mOrgName = OrgName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getOrgName() {
        return mOrgName;
    }
    /**
     * Marks bit 0x20, which joins 0x40 in the title view's mask 0x60.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    /**
     * Always returns false; the super call registered zero observable fields, so no field change
     * can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically, so a setter running during this pass sets a new
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reading these fields outside the lock means a newer value can be bound now and once more
        // on the following pass.
        String filePathValue0 = mFilePath;
        String startTimeValue1 = mStartTime;
        android.graphics.Bitmap qrCodeValue3 = mQrCode;
        String lectureNameValue4 = mLectureName;
        String orgNameValue5 = mOrgName;
        String titleValue6 = mTitle;
        // A view is refreshed when its own bit or 0x40 is set. With flags 0x10 after setOrgName,
        // 0x10 & 0x48 is 0 and lectureName is skipped, while 0x10 & 0x50 is 0x10 and only orgName
        // below is set.
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lectureName, lectureNameValue4);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgName, orgNameValue5);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, startTimeValue1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Both image views are bound through getMyComponent() on the binding component, so the
            // component checked in the constructor is needed here.
            this.mBindingComponent.getMyComponent().setImageFileBitmap(this.templateImage, filePathValue0);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mBindingComponent.getMyComponent().setImageSrc(this.templateQrcode, qrCodeValue3);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates layout_template_5 using the default binding component; attachToRoot decides whether
     * the result is added to root.
     */
    public static LayoutTemplate5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTemplate5Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutTemplate5Binding)DataBindingUtil.<LayoutTemplate5Binding>inflate(inflater, R.layout.layout_template_5, root, attachToRoot, bindingComponent);
    }
    public static LayoutTemplate5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and binds the unattached view.
     */
    public static LayoutTemplate5Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_template_5, null, false), bindingComponent);
    }
    public static LayoutTemplate5Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Refuses any view whose tag is not "layout/layout_template_5_0"; a null tag also throws
     * before construction.
     */
    public static LayoutTemplate5Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_template_5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTemplate5Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): filePath
        flag 1 (0x2L): startTime
        flag 2 (0x4L): qrCode
        flag 3 (0x8L): lectureName
        flag 4 (0x10L): orgName
        flag 5 (0x20L): title
        flag 6 (0x40L): null
    flag mapping end*/
}
