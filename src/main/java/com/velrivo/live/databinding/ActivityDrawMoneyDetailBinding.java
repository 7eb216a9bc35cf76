/*
 * Binds the activity_draw_money_detail layout by mapping its inflated tree into typed fields for
 * text, image, line and container views, and keeps one included toolbar binding. The only bindable
 * variable is a MainToolBar, which this class forwards to the included binding. setToolbar and
 * change events from the toolbar set bit 0x1, invalidateAll sets bit 0x2, and either bit makes
 * executeBindings push the current toolbar down before running the included binding's pending
 * bindings. The view fields are final and are filled once in the constructor, while the toolbar
 * variable can be replaced at any time.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.widget.FrescoImgaeView;

public class ActivityDrawMoneyDetailBinding extends ViewDataBinding {
    /**
     * The root, slot 0, includes main_toolbar at index 1 of a 27-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    /**
     * Each id's value is its position in the bindings array; for example, R.id.img_pro4 maps to
     * 21, so imgPro4 is read from bindings[21] and layout4 from bindings[20].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnResult;
    public final FrescoImgaeView imgBank;
    public final ImageView imgPro1;
    public final ImageView imgPro2;
    public final ImageView imgPro3;
    public final ImageView imgPro4;
    public final LinearLayout layout4;
    public final View line1;
    public final View line2;
    public final View line3;
    public final TextView tvAccount;
    public final TextView tvBankName;
    public final TextView tvCreateTime;
    public final TextView tvIndentNumber;
    public final TextView tvMoneyNumber;
    public final TextView tvPro1;
    public final TextView tvPro2;
    public final TextView tvPro3;
    public final TextView tvPro4;
    public final TextView tvReason;
    public final TextView tvResult;
    public final TextView tvTime1;
    public final TextView tvTime2;
    public final TextView tvTime3;
    public final TextView tvTime4;
    private final LinearLayout containerLayout;
    private final MainToolbarBinding mainToolbarBinding;

    private MainToolBar mToolbar;

    /**
     * Bit 0x1 means the toolbar changed and bit 0x2 means a full invalidation; the -1 start is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0,
                new String[]{"main_toolbar"},
                new int[]{1},
                new int[]{R.layout.main_toolbar});
        sViewsWithIds.put(R.id.img_bank, 2);
        sViewsWithIds.put(R.id.tv_bank_name, 3);
        sViewsWithIds.put(R.id.tv_money_number, 4);
        sViewsWithIds.put(R.id.tv_result, 5);
        sViewsWithIds.put(R.id.tv_reason, 6);
        sViewsWithIds.put(R.id.btn_result, 7);
        sViewsWithIds.put(R.id.img_pro1, 8);
        sViewsWithIds.put(R.id.tv_pro1, 9);
        sViewsWithIds.put(R.id.tv_time1, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.img_pro2, 12);
        sViewsWithIds.put(R.id.tv_pro2, 13);
        sViewsWithIds.put(R.id.tv_time2, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.img_pro3, 16);
        sViewsWithIds.put(R.id.tv_pro3, 17);
        sViewsWithIds.put(R.id.tv_time3, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.layout4, 20);
        sViewsWithIds.put(R.id.img_pro4, 21);
        sViewsWithIds.put(R.id.tv_pro4, 22);
        sViewsWithIds.put(R.id.tv_time4, 23);
        sViewsWithIds.put(R.id.tv_account, 24);
        sViewsWithIds.put(R.id.tv_create_time, 25);
        sViewsWithIds.put(R.id.tv_indent_number, 26);
    }

    public ActivityDrawMoneyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 gives room for one observed object, the toolbar, registered in slot 0.
        super(bindingComponent, root, 1);
        // Fills slots 2 to 26 by id, slot 1 with the toolbar binding and slot 0 with the root, so
        // 27 must stay equal to the highest index plus one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnResult = (Button) bindings[7];
        this.imgBank = (FrescoImgaeView) bindings[2];
        this.imgPro1 = (ImageView) bindings[8];
        this.imgPro2 = (ImageView) bindings[12];
        this.imgPro3 = (ImageView) bindings[16];
        this.imgPro4 = (ImageView) bindings[21];
        this.layout4 = (LinearLayout) bindings[20];
        this.line1 = (View) bindings[11];
        this.line2 = (View) bindings[15];
        this.line3 = (View) bindings[19];
        this.mainToolbarBinding = (MainToolbarBinding) bindings[1];
        this.containerLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping has used it.
        this.containerLayout.setTag(null);
        this.tvAccount = (TextView) bindings[24];
        this.tvBankName = (TextView) bindings[3];
        this.tvCreateTime = (TextView) bindings[25];
        this.tvIndentNumber = (TextView) bindings[26];
        this.tvMoneyNumber = (TextView) bindings[4];
        this.tvPro1 = (TextView) bindings[9];
        this.tvPro2 = (TextView) bindings[13];
        this.tvPro3 = (TextView) bindings[17];
        this.tvPro4 = (TextView) bindings[22];
        this.tvReason = (TextView) bindings[6];
        this.tvResult = (TextView) bindings[5];
        this.tvTime1 = (TextView) bindings[10];
        this.tvTime2 = (TextView) bindings[14];
        this.tvTime3 = (TextView) bindings[18];
        this.tvTime4 = (TextView) bindings[23];
        // Stores this binding on the root view so it can be found from the view later, then
        // invalidates so the first frame is bound.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2; this is harmless because executeBindings reacts
            // to either bit.
            mDirtyFlags = 0x2L;
        }
        // Keeps the included toolbar binding in step, so a full invalidation also reaches the
        // views it owns.
        mainToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means work is waiting; otherwise the answer depends on the included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 94 is accepted and cast to MainToolBar; a wrong object type for
            // that id throws ClassCastException, and other ids return false.
            case 94:
                setToolbar((MainToolBar) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbar(MainToolBar Toolbar) {
        // Registering in slot 0 detaches the listener from the previous toolbar, so only the
        // current toolbar's change events reach onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing this binding that the toolbar variable was replaced, then
        // schedules a rebind.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public MainToolBar getToolbar() {
        return mToolbar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other local id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((MainToolBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(MainToolBar Toolbar, int fieldId) {
        switch (fieldId) {
            // A field id 0 event marks the toolbar dirty and returns true so a rebind is
            // scheduled; other field ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock makes each pass handle a fixed
            // set of changes; anything set meanwhile waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolBar Toolbar = mToolbar;
        // For example, after setToolbar the flags are 0x1 and 0x1 & 0x3 is nonzero, so the
        // included binding receives the toolbar; with flags 0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            mainToolbarBinding.setToolbar(Toolbar);
        }
        // Always called, so changes that only the included binding recorded still reach its views.
        mainToolbarBinding.executePendingBindings();
    }

    public static ActivityDrawMoneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDrawMoneyDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_draw_money_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDrawMoneyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives a detached root whose tag bind then checks.
        return bind(inflater.inflate(R.layout.activity_draw_money_detail, null, false), bindingComponent);
    }
    public static ActivityDrawMoneyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDrawMoneyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag fails the test and throws instead of causing a
        // NullPointerException.
        if (!"layout/activity_draw_money_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDrawMoneyDetailBinding(bindingComponent, view);
    }
}
