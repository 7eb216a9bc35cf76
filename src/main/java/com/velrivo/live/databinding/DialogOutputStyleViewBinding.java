/*
 * Gives typed access to the dialog_output_style_view layout: a TextView, a LinearLayout and ten
 * groups p1 to p10, each a RelativeLayout holding an ImageView and a TextView. All factories end
 * in the constructor, which fills a 33-slot array from the view tree and casts every slot into a
 * field. One observed field is declared. onFieldChange sends changes of a LiveOutputStyleModel to
 * onChangeModel, which ors value 1 into the lock-guarded dirty flags, while invalidateAll sets
 * them to 4. executeBindings reads and zeros the flags, and hasPendingBindings reports whether any
 * bit is set.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.outputstyle.LiveOutputStyleModel;
import com.velrivo.live.modules.live.live.outputstyle.LiveOutputStylePresenter;

public class DialogOutputStyleViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final RelativeLayout p1;
    public final RelativeLayout p10;
    public final TextView p10Icon;
    public final ImageView p10Image;
    public final TextView p1Icon;
    public final ImageView p1Image;
    public final RelativeLayout p2;
    public final TextView p2Icon;
    public final ImageView p2Image;
    public final RelativeLayout p3;
    public final TextView p3Icon;
    public final ImageView p3Image;
    public final RelativeLayout p4;
    public final TextView p4Icon;
    public final ImageView p4Image;
    public final RelativeLayout p5;
    public final TextView p5Icon;
    public final ImageView p5Image;
    public final RelativeLayout p6;
    public final TextView p6Icon;
    public final ImageView p6Image;
    public final RelativeLayout p7;
    public final TextView p7Icon;
    public final ImageView p7Image;
    public final RelativeLayout p8;
    public final TextView p8Icon;
    public final ImageView p8Image;
    public final RelativeLayout p9;
    public final TextView p9Icon;
    public final ImageView p9Image;
    public final LinearLayout pLayout1;
    public final TextView pTitle;

    static {
        // Slots follow a fixed pattern: p_title at 1 and p_layout_1 at 2. Group k then takes 3k
        // for its RelativeLayout, 3k+1 for its image and 3k+2 for its icon, so p4 sits at 12, 13
        // and 14, and p10 ends at 32.
        sViewsWithIds.put(R.id.p_title, 1);
        sViewsWithIds.put(R.id.p_layout_1, 2);
        sViewsWithIds.put(R.id.p1, 3);
        sViewsWithIds.put(R.id.p1_image, 4);
        sViewsWithIds.put(R.id.p1_icon, 5);
        sViewsWithIds.put(R.id.p2, 6);
        sViewsWithIds.put(R.id.p2_image, 7);
        sViewsWithIds.put(R.id.p2_icon, 8);
        sViewsWithIds.put(R.id.p3, 9);
        sViewsWithIds.put(R.id.p3_image, 10);
        sViewsWithIds.put(R.id.p3_icon, 11);
        sViewsWithIds.put(R.id.p4, 12);
        sViewsWithIds.put(R.id.p4_image, 13);
        sViewsWithIds.put(R.id.p4_icon, 14);
        sViewsWithIds.put(R.id.p5, 15);
        sViewsWithIds.put(R.id.p5_image, 16);
        sViewsWithIds.put(R.id.p5_icon, 17);
        sViewsWithIds.put(R.id.p6, 18);
        sViewsWithIds.put(R.id.p6_image, 19);
        sViewsWithIds.put(R.id.p6_icon, 20);
        sViewsWithIds.put(R.id.p7, 21);
        sViewsWithIds.put(R.id.p7_image, 22);
        sViewsWithIds.put(R.id.p7_icon, 23);
        sViewsWithIds.put(R.id.p8, 24);
        sViewsWithIds.put(R.id.p8_image, 25);
        sViewsWithIds.put(R.id.p8_icon, 26);
        sViewsWithIds.put(R.id.p9, 27);
        sViewsWithIds.put(R.id.p9_image, 28);
        sViewsWithIds.put(R.id.p9_icon, 29);
        sViewsWithIds.put(R.id.p10, 30);
        sViewsWithIds.put(R.id.p10_image, 31);
        sViewsWithIds.put(R.id.p10_icon, 32);
    }

    public DialogOutputStyleViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed field, local index 0, which onFieldChange maps to the model.
        super(bindingComponent, root, 1);
        // The 33 slots are the root plus the 32 ids registered above, the highest being 32 for
        // p10_icon.
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared; every other field is taken by id.
        this.mboundView0.setTag(null);
        this.p1 = (RelativeLayout) bindings[3];
        this.p10 = (RelativeLayout) bindings[30];
        this.p10Icon = (TextView) bindings[32];
        this.p10Image = (ImageView) bindings[31];
        this.p1Icon = (TextView) bindings[5];
        this.p1Image = (ImageView) bindings[4];
        this.p2 = (RelativeLayout) bindings[6];
        this.p2Icon = (TextView) bindings[8];
        this.p2Image = (ImageView) bindings[7];
        this.p3 = (RelativeLayout) bindings[9];
        this.p3Icon = (TextView) bindings[11];
        this.p3Image = (ImageView) bindings[10];
        this.p4 = (RelativeLayout) bindings[12];
        this.p4Icon = (TextView) bindings[14];
        this.p4Image = (ImageView) bindings[13];
        this.p5 = (RelativeLayout) bindings[15];
        this.p5Icon = (TextView) bindings[17];
        this.p5Image = (ImageView) bindings[16];
        this.p6 = (RelativeLayout) bindings[18];
        this.p6Icon = (TextView) bindings[20];
        this.p6Image = (ImageView) bindings[19];
        this.p7 = (RelativeLayout) bindings[21];
        this.p7Icon = (TextView) bindings[23];
        this.p7Image = (ImageView) bindings[22];
        this.p8 = (RelativeLayout) bindings[24];
        this.p8Icon = (TextView) bindings[26];
        this.p8Image = (ImageView) bindings[25];
        this.p9 = (RelativeLayout) bindings[27];
        this.p9Icon = (TextView) bindings[29];
        this.p9Image = (ImageView) bindings[28];
        this.pLayout1 = (LinearLayout) bindings[2];
        this.pTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than or-ing it in, so a pending value 1 from onChangeModel is
            // replaced rather than kept.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Accepts variable ids 51 and 72; any other id returns false, signalling that this
            // layout does not declare it.
            case 51:
                break;
            case 72:
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setModel(LiveOutputStyleModel model) {
    }

    public LiveOutputStyleModel getModel() {
        return null;
    }

    public void setPresenter(LiveOutputStylePresenter presenter) {
    }

    public LiveOutputStylePresenter getPresenter() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = true;
        // Only local field 0 exists. Its change counts only if onChangeModel accepts the field id,
        // and the base class requests a rebind when true comes back.
        switch (localFieldId) {
            case 0:
                // The cast assumes slot 0 is only ever registered with a LiveOutputStyleModel; any
                // other type here would throw ClassCastException.
                if (!onChangeModel((LiveOutputStyleModel) object, fieldId)) {
                    z = false;
                    break;
                }
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    private boolean onChangeModel(LiveOutputStyleModel model, int fieldId) {
        boolean z = true;
        // Field id 0 is the only change that gets marked; other ids return false and leave the
        // flags alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Or-ing keeps an earlier invalidation: after invalidateAll the flags are 4, a
                    // model change makes them 5, and the next executeBindings brings them to 0.
                    this.mDirtyFlags |= 1;
                }
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset share the lock that onChangeModel and invalidateAll write
            // under, so no change lands between the read and the zero.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogOutputStyleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOutputStyleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogOutputStyleViewBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_output_style_view, root, attachToRoot, bindingComponent);
    }

    public static DialogOutputStyleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOutputStyleViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the new root gets no layout parameters from one, and bind still
        // insists on the layout tag.
        return bind(inflater.inflate(R.layout.dialog_output_style_view, null, false), bindingComponent);
    }

    public static DialogOutputStyleViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOutputStyleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this exact layout; a null tag or any other layout's tag falls
        // through to the exception.
        if ("layout/dialog_output_style_view_0".equals(view.getTag())) {
            return new DialogOutputStyleViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
