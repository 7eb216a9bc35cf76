/*
 * Binds the micro_layout_template_1 layout, which holds a QR image and several text views, to a
 * single Bitmap variable. setQrCode stores the bitmap, marks bit 0x4 and requests a rebind.
 * executeBindings then passes it to the binding component's MyComponent through setImageSrc on
 * templateQrcode. The text views are exposed only as fields for callers to fill; nothing here
 * reads or writes them. A DataBindingComponent that can supply getMyComponent is required, and
 * construction fails without one.
 */
package com.velrivo.live.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;

public class MicroLayoutTemplate1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id get binding indices 2 to 7; indices 0 (root) and 1 (templateQrcode) are
     * found by binding tag, which is why only those two have their tags cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.template_layout, 2);
        sViewsWithIds.put(R.id.orgName, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.lecture_name, 5);
        sViewsWithIds.put(R.id.start_time, 6);
        sViewsWithIds.put(R.id.qr_layout, 7);
    }

    // views
    public final android.widget.TextView lectureName;
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView orgName;
    public final android.widget.FrameLayout qrLayout;
    public final android.widget.TextView startTime;
    public final android.widget.RelativeLayout templateLayout;
    public final android.widget.ImageView templateQrcode;
    public final android.widget.TextView title;
    // variables
    private android.graphics.Bitmap mQrCode;

    /**
     * Bits: 0x4 qrCode, 0x40 full rebind; the initial -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public MicroLayoutTemplate1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots: the bitmap is a plain value, so it changes only through setQrCode
        // and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 8 slots cover the root and the seven child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Checking here makes a missing component fail at construction rather than at the first
        // executeBindings; bind(view) and the short inflate overloads rely on the default
        // component, so one must be installed before they are used.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.lectureName = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orgName = (android.widget.TextView) bindings[3];
        this.qrLayout = (android.widget.FrameLayout) bindings[7];
        this.startTime = (android.widget.TextView) bindings[6];
        this.templateLayout = (android.widget.RelativeLayout) bindings[2];
        this.templateQrcode = (android.widget.ImageView) bindings[1];
        this.templateQrcode.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone triggers the image update because mask 0x44 includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 73 goes to setQrCode, and a non-Bitmap value fails the cast; ids 33, 45, 61, 84 and 93
     * return true without storing anything; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 33:
            case 45:
            case 61:
            case 84:
            case 93:
                break;
            case 73:
                setQrCode((android.graphics.Bitmap) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFilePath(String FilePath) {
    }

    public String getFilePath() {
        return null;
    }

    public void setStartTime(String StartTime) {
    }

    public String getStartTime() {
        return null;
    }

    public void setLectureName(String LectureName) {
    }

    public String getLectureName() {
        return null;
    }

    public void setOrgName(String OrgName) {
    }

    public String getOrgName() {
        return null;
    }

    public void setTitle(String Title) {
    }

    public String getTitle() {
        return null;
    }

    /**
     * There is no comparison with the previous bitmap, so setting the same one again still
     * schedules another setImageSrc call.
     */
    public void setQrCode(android.graphics.Bitmap QrCode) {
        this.mQrCode = QrCode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public android.graphics.Bitmap getQrCode() {
        return mQrCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap qrCode = mQrCode;

        // Example: setQrCode(bmp) ORs 0x4, 0x4 & 0x44 is nonzero, and setImageSrc receives bmp; on
        // the first full pass (0x40) with no bitmap set, null is passed through as is.
        if ((dirtyFlags & 0x44L) != 0) {

            // mBindingComponent is the component given at construction, which the constructor
            // already checked is non-null.
            this.mBindingComponent.getMyComponent().setImageSrc(this.templateQrcode, qrCode);
        }
    }

    public static MicroLayoutTemplate1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MicroLayoutTemplate1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MicroLayoutTemplate1Binding>inflate(inflater, R.layout.micro_layout_template_1, root, attachToRoot, bindingComponent);
    }

    public static MicroLayoutTemplate1Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MicroLayoutTemplate1Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied.
        return bind(inflater.inflate(R.layout.micro_layout_template_1, null, false), bindingComponent);
    }

    public static MicroLayoutTemplate1Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MicroLayoutTemplate1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of the micro_layout_template_1 layout; any other view throws
        // RuntimeException showing its actual tag.
        if (!"layout/micro_layout_template_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicroLayoutTemplate1Binding(bindingComponent, view);
    }
}
