/*
 * Shows a start time, lecture name, organisation name, title and QR bitmap in the views of the
 * micro_layout_template_3 layout. The static inflate and bind methods create an instance, and the
 * constructor collects the views and schedules a full refresh. Each setter stores its value, sets
 * a single bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears those
 * bits under one lock. It updates only the views whose bit, or the full-refresh bit 0x40, is
 * present.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class MicroLayoutTemplate3Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no bound value to fixed slots of the array from mapBindings:
     * template_layout to 6, text to 7 and qr_layout to 8. The constructor reads them back at those
     * indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.template_layout, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.qr_layout, 8);
    }

    @NonNull
    public final TextView lectureName;
    @NonNull
    public final TextView orgName;
    @NonNull
    public final FrameLayout qrLayout;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final RelativeLayout templateLayout;
    @NonNull
    public final ImageView templateQrcode;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

    /**
     * Pending-update bits are 0x2 start time, 0x4 QR code, 0x8 lecture name, 0x10 organisation
     * name, 0x20 title and 0x40 refresh everything; zero means nothing is waiting.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String mLectureName;
    @NonNull
    private final FrameLayout rootView;
    @Nullable
    private String mOrgName;
    @Nullable
    private String mStartTime;
    @Nullable
    private String mTitle;
    @Nullable
    private Bitmap mQrCode;

    /**
     * Nine slots hold the root (0), the five bound views (1 to 5) and the three id-only views (6
     * to 8). Here slot 7 is the text view and slot 8 the QR frame; a view of another type fails
     * its cast.
     */
    public MicroLayoutTemplate3Binding(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        super(bindingComponent, root, 0);
        // 收集布局中的视图
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // 确保提供了MyComponent
        ensureBindingComponentIsNotNull(MyComponent.class);
        // 绑定固定元素
        this.lectureName = (TextView) bindings[3];
        // Tags are cleared only on the views that executeBindings writes; qrLayout, templateLayout
        // and text keep theirs.
        this.lectureName.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.orgName = (TextView) bindings[1];
        this.orgName.setTag(null);
        this.qrLayout = (FrameLayout) bindings[8];
        this.startTime = (TextView) bindings[4];
        this.startTime.setTag(null);
        this.templateLayout = (RelativeLayout) bindings[6];
        this.templateQrcode = (ImageView) bindings[5];
        this.templateQrcode.setTag(null);
        this.text = (TextView) bindings[7];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        // 给根节点设置标志
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment is enough, because 0x40 by itself satisfies every mask tested in
        // executeBindings.
        synchronized (this) {
            // 写死字段位数
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by numeric id to the typed setter whose notifyPropertyChanged call uses the
        // same id. A value of the wrong type fails the cast.
        boolean variableSet = true;
        // 可以设置的变量
        switch (variableId) {
            case 84: {
                setStartTime((String) variable);
                break;
            }
            case 33: {
                break;
            }
            case 73: {
                setQrCode((Bitmap) variable);
                break;
            }
            case 45: {
                setLectureName((String) variable);
                break;
            }
            case 61: {
                setOrgName((String) variable);
                break;
            }
            case 93: {
                setTitle((String) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setFilePath(@Nullable String filePath) {
    }
    @Nullable
    public String getFilePath() {
        return null;
    }

    /**
     * The field is written before the bit and outside the lock, so a pass already running may show
     * the old value, but the bit makes the next pass write the new one.
     */
    public void setStartTime(@Nullable String startTime) {
        mStartTime = startTime;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        // 调用requestRebind()
        super.requestRebind();
    }

    @Nullable
    public String getStartTime() {
        return this.mStartTime;
    }

    public void setQrCode(@Nullable Bitmap qrCode) {
        mQrCode = qrCode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        // 调用requestRebind()
        super.requestRebind();
    }

    @Nullable
    public Bitmap getQrCode() {
        return mQrCode;
    }

    public void setLectureName(@Nullable String lectureName) {
        mLectureName = lectureName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        // 调用requestRebind()
        super.requestRebind();
    }

    @Nullable
    public String getLectureName() {
        return mLectureName;
    }

    public void setOrgName(@Nullable String orgName) {
        mOrgName = orgName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        // 调用requestRebind()
        super.requestRebind();
    }

    @Nullable
    public String getOrgName() {
        return mOrgName;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(93);
        // 调用requestRebind()
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * 处理observable字段的变更
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * 真正执行数据绑定
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing the bits together under the lock means a setter racing with
            // this pass is either applied now or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 获取bind对象的数据
        String startTime = mStartTime;
        Bitmap qrCode = mQrCode;
        String lectureName = mLectureName;
        String orgName = mOrgName;
        String title = mTitle;
        // 批量设置值
        if ((dirtyFlags & 0x48L) != 0) {
            // For example, after only setOrgName, dirtyFlags is 0x10, so 0x10 & 0x48 is 0 and the
            // lecture name is left alone, while 0x10 & 0x50 is not 0 and the organisation name is
            // updated.
            TextViewBindingAdapter.setText(this.lectureName, lectureName);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.orgName, orgName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.startTime, startTime);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Relies on the MyComponent that the constructor insisted on, so a missing component
            // fails at creation instead of during a pass.
            mBindingComponent.getMyComponent().setImageSrc(this.templateQrcode, qrCode);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @NonNull
    public static MicroLayoutTemplate3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent; without one, the constructor's
        // MyComponent check fails.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicroLayoutTemplate3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // 再次调用DataBindingUtil.inflate()方法创建
        return DataBindingUtil.<MicroLayoutTemplate3Binding>inflate(inflater, R.layout.micro_layout_template_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MicroLayoutTemplate3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, so the root gets no container layout params, then goes
     * through bind's tag check.
     */
    @NonNull
    public static MicroLayoutTemplate3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // 没有添加至容器
        return bind(inflater.inflate(R.layout.micro_layout_template_3, null, false), bindingComponent);
    }

    @NonNull
    public static MicroLayoutTemplate3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MicroLayoutTemplate3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; a view from another layout, or one with no
        // tag, raises an exception that names the tag found.
        if (!"layout/micro_layout_template_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicroLayoutTemplate3Binding(bindingComponent, view);
    }
}
