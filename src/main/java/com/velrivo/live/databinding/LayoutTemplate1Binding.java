/*
 * Puts six values (an image file path, a QR bitmap and four strings) onto the views of the
 * layout_template_1 layout. Each setter stores its value, raises one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those flags and updates only the views
 * whose own bit, or the all-views bit 0x40, is set. Text goes through TextViewBindingAdapter,
 * while both images go through the object returned by the binding component's getMyComponent(), so
 * a component must be supplied. The static inflate and bind methods create an instance from the
 * layout or from an already inflated view.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;

public class LayoutTemplate1Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 7 and 8 of the bindings
     * array, after the root and the expression-bound views in slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView lectureName;
    public final FrameLayout qrLayout;
    public final TextView orgName;
    public final TextView startTime;
    public final ImageView templateImage;
    public final RelativeLayout templateLayout;
    public final ImageView templateQrcode;
    public final TextView title;
    private String mFilePath;
    private String mLectureName;
    private String mOrgName;
    private Bitmap mQrCode;
    private String mStartTime;
    private String mTitle;
    private final FrameLayout mboundView0;
    /**
     * One bit per variable: 0x1 filePath, 0x2 startTime, 0x4 qrCode, 0x8 lectureName, 0x10
     * orgName, 0x20 title, plus 0x40 meaning refresh every view. The field starts with all bits
     * set, and the constructor then replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.template_layout, 7);
        sViewsWithIds.put(R.id.qr_layout, 8);
    }

    public LayoutTemplate1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 must cover every slot read below, 0 to 8; a larger layout change needs this
        // number and the indexes updated together.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Fails during construction when no binding component was supplied, because
        // executeBindings calls it for both image views.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.lectureName = (TextView) bindings[4];
        // Only views that carry binding expressions have their tag cleared here; qrLayout and
        // templateLayout are not touched.
        this.lectureName.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orgName = (TextView) bindings[2];
        this.orgName.setTag(null);
        this.qrLayout = (FrameLayout) bindings[8];
        this.startTime = (TextView) bindings[5];
        this.startTime.setTag(null);
        this.templateImage = (ImageView) bindings[1];
        this.templateImage.setTag(null);
        this.templateLayout = (RelativeLayout) bindings[7];
        this.templateQrcode = (ImageView) bindings[6];
        this.templateQrcode.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // Every view is marked dirty, so the first executeBindings pass fills all six views,
        // including those whose variable is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized(this) {
                    // Overwriting instead of OR-ing is enough, because 0x40 on its own satisfies
                    // every mask checked in executeBindings.
                    mDirtyFlags = 0x40L;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    // Stays true from any setter or invalidateAll until executeBindings clears the
                    // flags.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // An unknown id returns false so the caller can tell this layout has no such variable;
            // a value of the wrong type makes the cast throw ClassCastException.
            switch(variableId) {
                case 33 :
                    setFilePath((String) variable);
                    return true;
                case 84 :
                    setStartTime((String) variable);
                    return true;
                case 73 :
                    setQrCode((Bitmap) variable);
                    return true;
                case 45 :
                    setLectureName((String) variable);
                    return true;
                case 61 :
                    setOrgName((String) variable);
                    return true;
                case 93 :
                    setTitle((String) variable);
                    return true;
            }
        return false;
    }

    /**
     * Like every setter here, the value is stored first and its bit is then raised under the lock;
     * bits pile up until the next pass, so setTitle followed by setOrgName leaves 0x30.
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
    public void setQrCode(Bitmap QrCode) {
        this.mQrCode = QrCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public Bitmap getQrCode() {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a setter running during
        // this pass raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filePath = mFilePath;
        java.lang.String startTime = mStartTime;
        android.graphics.Bitmap qrCode = mQrCode;
        java.lang.String lectureName = mLectureName;
        java.lang.String orgName = mOrgName;
        java.lang.String title = mTitle;
        // Each mask is one variable's bit plus 0x40. With flags 0x30, 0x30 & 0x48 is 0, so
        // lectureName is skipped, while the orgName (0x50) and title (0x60) checks below hit.
        if ((dirtyFlags & 0x48L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.lectureName, lectureName);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.orgName, orgName);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, startTime);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // A null filePath or qrCode is still passed on; the component method alone decides
                // what the image view then shows.
                this.mBindingComponent.getMyComponent().setImageFileBitmap(this.templateImage, filePath);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                this.mBindingComponent.getMyComponent().setImageSrc(this.templateQrcode, qrCode);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    public static LayoutTemplate1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTemplate1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutTemplate1Binding)DataBindingUtil.<LayoutTemplate1Binding>inflate(inflater, R.layout.layout_template_1, root, attachToRoot, bindingComponent);
    }
    public static LayoutTemplate1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTemplate1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies to
        // this path too.
        return bind(inflater.inflate(R.layout.layout_template_1, null, false), bindingComponent);
    }
    public static LayoutTemplate1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutTemplate1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this exact string, including a view with no tag, is rejected
        // with a RuntimeException before a binding is built.
        if (!"layout/layout_template_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTemplate1Binding(bindingComponent, view);
    }
}
