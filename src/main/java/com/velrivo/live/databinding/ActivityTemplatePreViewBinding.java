/*
 * Binds the template preview screen layout: it holds the root RelativeLayout, a FrescoImgaeView
 * bound to a String variable, and two image views found by id. setImage stores the string, raises
 * bit 1 of mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags
 * under the lock and hands the image view and the string to the component's setImageNoPlaceHodler.
 * That call needs a DataBindingComponent that provides MyComponent, which the constructor checks
 * for when it is created.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MyComponent;
import com.velrivo.live.widget.FrescoImgaeView;

public class ActivityTemplatePreViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout activityTemplatePreView;
    public final ImageView back;
    public final ImageView changeTemplateButton;
    public final FrescoImgaeView image;
    private long mDirtyFlags;
    private String mImage;

    static {
        // No included layouts here, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only back and the change button are found by id; the root (slot 0) and image (slot 1)
        // get slots because they carry binding expressions.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.change_template_button, 3);
    }

    public ActivityTemplatePreViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the image is a plain String, so nothing is registered for change
        // callbacks.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fails at construction if the supplied component is null, rather than later inside
        // executeBindings when getMyComponent is called.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.activityTemplatePreView = (RelativeLayout) bindings[0];
        this.activityTemplatePreView.setTag((Object) null);
        this.back = (ImageView) bindings[2];
        this.changeTemplateButton = (ImageView) bindings[3];
        this.image = (FrescoImgaeView) bindings[1];
        // Clearing the tags on views that carry expressions removes the markers used during
        // mapping.
        this.image.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // No nested bindings, so only this binding's own flags decide.
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 39 is the only one this binding accepts; any other id returns false so
            // the caller knows it was not handled.
            case 39:
                setImage((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setImage(String Image) {
        // No change registration is needed for a String; a new image takes effect only through
        // this setter.
        this.mImage = Image;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public String getImage() {
        return this.mImage;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With no observable slots, every field change is ignored.
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags under the lock so a setImage during the pass stays
            // pending for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String Image = this.mImage;
        // Mask 3 covers bit 1 (image set) and bit 2 (full refresh). For example, after
        // construction the flags are 2, so a null image string is still passed once.
        if ((dirtyFlags & 3) != 0) {
            this.mBindingComponent.getMyComponent().setImageNoPlaceHodler(this.image, Image);
        }
    }

    public static ActivityTemplatePreViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplatePreViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTemplatePreViewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_template_pre_view, root, attachToRoot, bindingComponent);
    }

    public static ActivityTemplatePreViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplatePreViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.activity_template_pre_view, null, false), bindingComponent);
    }

    public static ActivityTemplatePreViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTemplatePreViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other layout's root view fails this check and leads to a RuntimeException that shows
        // the tag it found.
        if ("layout/activity_template_pre_view_0".equals(view.getTag())) {
            return new ActivityTemplatePreViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
