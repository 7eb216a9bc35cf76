/*
 * Binds five values (start time, QR bitmap, lecture name, org name and title) onto the views of
 * the micro_layout_template_5 layout. Each setter stores its value, sets one dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits, then writes only the changed
 * values into their views. The static inflate and bind methods build or check the view tree and
 * hand it to the constructor, which maps the views and marks everything dirty so the first pass
 * fills every view. The QR image is set through the binding component's MyComponent, so a
 * component that supplies it is required.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;

public class MicroLayoutTemplate5Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag, mapped to slots 6 and 7 of the
     * array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.template_layout, 6);
        sViewsWithIds.put(R.id.qr_layout, 7);
    }
    // views
    public final TextView lectureName;
    private final FrameLayout mboundView0;
    public final TextView orgName;
    public final FrameLayout qrLayout;
    public final TextView startTime;
    public final RelativeLayout templateLayout;
    public final ImageView templateQrcode;
    public final TextView title;
    // variables
    private String mLectureName;
    private String mOrgName;
    private Bitmap mQrCode;
    private String mStartTime;
    private String mTitle;
    /**
     * Dirty bits: 0x2 start time, 0x4 QR code, 0x8 lecture name, 0x10 org name, 0x20 title, 0x40
     * full refresh. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public MicroLayoutTemplate5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills an 8-slot array, with slots 0 to 5 taken from the layout's
        // binding tags and slots 6 and 7 from sViewsWithIds; the casts below depend on that slot
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fails at construction if the binding component can't supply MyComponent, rather than at
        // the first QR image bind.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.lectureName = (TextView) bindings[3];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.lectureName.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orgName = (TextView) bindings[1];
        this.orgName.setTag(null);
        this.qrLayout = (FrameLayout) bindings[7];
        this.startTime = (TextView) bindings[4];
        this.startTime.setTag(null);
        this.templateLayout = (RelativeLayout) bindings[6];
        this.templateQrcode = (ImageView) bindings[5];
        this.templateQrcode.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets only bit 0x40, which every mask in executeBindings includes, so the first pass
        // writes all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has consumed the bits, and true again after any
            // setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Dispatches on the variable id, and each setter passes the same id to
            // notifyPropertyChanged. A value of the wrong type fails its cast with
            // ClassCastException.
            if (33 == variableId) {
                setFilePath((String) variable);
            }
            else if (84 == variableId) {
                setStartTime((String) variable);
            }
            else if (73 == variableId) {
                setQrCode((Bitmap) variable);
            }
            else if (45 == variableId) {
                setLectureName((String) variable);
            }
            else if (61 == variableId) {
                setOrgName((String) variable);
            }
            else if (93 == variableId) {
                setTitle((String) variable);
            }
            else {
                // An id not listed here is left alone and reported with false, so the caller knows
                // this layout has no such variable.
                variableSet = false;
            }
        return variableSet;
    }

    public void setFilePath(String filePath) {

    }
    public String getFilePath() {
        return null;
    }
    /**
     * Stores the value, sets bit 0x2 under the lock and schedules a rebind. Several setters called
     * before the pass runs share one executeBindings call, because their bits accumulate.
     */
    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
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
     * Same pattern with bit 0x4. The bitmap reaches the view through MyComponent.setImageSrc, not
     * directly.
     */
    public void setQrCode(Bitmap qrCode) {
        this.mQrCode = qrCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public Bitmap getQrCode() {
        return mQrCode;
    }
    public void setLectureName(String lectureName) {
        this.mLectureName = lectureName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public String getLectureName() {
        return mLectureName;
    }
    public void setOrgName(String orgName) {
        this.mOrgName = orgName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getOrgName() {
        return mOrgName;
    }
    public void setTitle(String title) {
        this.mTitle = title;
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
        // No observable fields are registered (the constructor passes 0 to super), so there is
        // never a field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock means a setter that runs
            // during this pass sets fresh bits and gets a later pass of its own, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a pass may already see a newer value
        // whose bit is still set; the next pass then writes that value again.
        java.lang.String startTime = mStartTime;
        android.graphics.Bitmap qrCode = mQrCode;
        java.lang.String lectureName = mLectureName;
        java.lang.String orgName = mOrgName;
        java.lang.String title = mTitle;

        // Each mask is the view's own bit plus 0x40. Example: after only setTitle, dirtyFlags is
        // 0x20. Then 0x20 & 0x60 is nonzero, so the title is written, while 0x20 & 0x48 is zero,
        // so the lecture name view is untouched.
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lectureName, lectureName);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgName, orgName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, startTime);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            mBindingComponent.getMyComponent().setImageSrc(this.templateQrcode, qrCode);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    /**
     * Uses the default binding component that DataBindingUtil holds.
     */
    public static MicroLayoutTemplate5Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MicroLayoutTemplate5Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MicroLayoutTemplate5Binding)DataBindingUtil.<MicroLayoutTemplate5Binding>inflate(inflater, com.velrivo.live.R.layout.micro_layout_template_5, root, attachToRoot, bindingComponent);
    }
    public static MicroLayoutTemplate5Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MicroLayoutTemplate5Binding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // the tag and binds the view.
        return bind(inflater.inflate(com.velrivo.live.R.layout.micro_layout_template_5, null, false), bindingComponent);
    }
    public static MicroLayoutTemplate5Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MicroLayoutTemplate5Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker; a view from any other layout is refused
        // with a RuntimeException.
        if (!"layout/micro_layout_template_5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicroLayoutTemplate5Binding(bindingComponent, view);
    }
}
