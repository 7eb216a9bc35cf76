/*
 * Binds the class-switch dialog: a title built from the class count, and a list that trades places
 * with a progress image. Callers set hasdata and classnum through the setters or through
 * setVariable. Each setter stores the value, ORs its dirty bit, notifies and requests a rebind.
 * Later, executeBindings reads the stored values and updates only the views whose bits are set.
 * The cancel view has no expression and is only exposed by id.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velrivo.live.R;

/**
 * The switch-class dialog: a title with the class count, the class list shown once data is bound
 * (hasdata) and a loading image until then. Dirty bits: 0x1 hasdata, 0x2 classnum, 0x4 full rebind.
 */
public class DialogClassChangedBinding extends ViewDataBinding {

    /**
     * No included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the cancel view is found by id; mapBindings fills slots 1 to 3 from the views that
        // carry expressions.
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final ListView lvClass;
    public final ImageView progressImage;
    public final TextView tvCancel;
    // variables
    private boolean mHasdata;
    /**
     * May be null, in which case the title is formatted with an empty string.
     */
    private String mClassnum;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public DialogClassChangedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, title, list, progress image and cancel.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.lvClass = (ListView) bindings[2];
        this.lvClass.setTag(null);
        this.progressImage = (ImageView) bindings[3];
        // Tags of the views with expressions are cleared after mapping, while tvCancel's tag is
        // left untouched.
        this.progressImage.setTag(null);
        this.tvCancel = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 alone matches both masks 0x5 and 0x6, so the next
                // run rewrites both the visibility and the title.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 36 and 13 are the ids this binding notifies for hasdata and classnum. A value of the
        // wrong type throws ClassCastException, and a null hasdata fails when it is unboxed.
        if (36 == variableId) {
            setHasdata((Boolean) variable);
        }
        else if (13 == variableId) {
            setClassnum((String) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and report false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setHasdata(boolean Hasdata) {
        this.mHasdata = Hasdata;
        synchronized(this) {
            // ORed so that a pending classnum change survives. For example, setting classnum and
            // then hasdata before a rebind gives 0x3, and both parts update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Only queues executeBindings and does not run it now, so several setters in a row lead to
        // one rebind.
        super.requestRebind();
    }
    public boolean getHasdata() {
        return mHasdata;
    }

    public void setClassnum(String Classnum) {
        this.mClassnum = Classnum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getClassnum() {
        return mClassnum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a setter that runs during
            // the rebind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasdata = mHasdata;
        String classnum = mClassnum;
        int hasdataViewVISIBLEViewGONE = 0;
        int hasdataViewGONEViewVISIBLE = 0;
        String titleString = null;

        // Mask 0x5 means hasdata changed or a full rebind. With hasdata true the list is VISIBLE
        // and the progress image GONE, and false gives the reverse, so exactly one of the two
        // shows.
        if ((dirtyFlags & 0x5L) != 0) {
                // read hasdata ? View.VISIBLE : View.GONE
                hasdataViewVISIBLEViewGONE = ((hasdata) ? (View.VISIBLE) : (View.GONE));
                // read hasdata ? View.GONE : View.VISIBLE
                hasdataViewGONEViewVISIBLE = ((hasdata) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x6 means classnum changed or a full rebind; the string resource is formatted with
        // classnum, or with "" when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
                // read @string/home_class_title(classnum ?? "")
                titleString = mboundView1.getResources().getString(R.string.home_class_title, ((classnum) != (null)) ? (classnum) : (""));
        }
        // Views are written only after all values are computed, under the same masks.
        if ((dirtyFlags & 0x5L) != 0) {
            this.lvClass.setVisibility(hasdataViewVISIBLEViewGONE);
            this.progressImage.setVisibility(hasdataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Goes through the adapter, which skips the set when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.mboundView1, titleString);
        }
    }

    public static DialogClassChangedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogClassChangedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogClassChangedBinding>inflate(inflater, R.layout.dialog_class_changed, root, attachToRoot, bindingComponent);
    }
    public static DialogClassChangedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogClassChangedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_class_changed, null, false), bindingComponent);
    }
    public static DialogClassChangedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogClassChangedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view that is not this layout's root; a root already bound fails too,
        // since the constructor cleared its tag.
        if (!"layout/dialog_class_changed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogClassChangedBinding(bindingComponent, view);
    }
}
