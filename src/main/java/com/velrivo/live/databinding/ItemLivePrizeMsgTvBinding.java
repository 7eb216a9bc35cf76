/*
 * Holds the prize name TextView and the nested winners list of item_live_prize_msg_tv and binds no
 * data to either one. The factories inflate the layout or take an inflated root, check its tag,
 * and call the constructor. The constructor maps the views into a three-slot array and keeps the
 * two children in public fields. The flag methods only report whether the first rebind has run.
 * executeBindings clears the flag and leaves both views as the caller set them.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;

/**
 * One prize of a prize chat message: its name and the nested list of winners. No variables;
 * LiveChatAdapter fills both views.
 */
public class ItemLivePrizeMsgTvBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_prize_name, 1);
        // The name goes to slot 1 and the nested list to slot 2. Together with the root in slot 0
        // this gives the array size of 3.
        sViewsWithIds.put(R.id.person_layout, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvPrizeName;
    /**
     * The nested list of winners. No data reaches it through this binding, so its contents come
     * only from whoever fills it.
     */
    public final com.velrivo.live.widget.fullListView.NestFullListView personLayout;
    /**
     * Every bit is set at the start, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemLivePrizeMsgTvBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slot, so onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrizeName = (android.widget.TextView) bindings[1];
        this.personLayout = (com.velrivo.live.widget.fullListView.NestFullListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind that only resets the flag. It never repaints the name or the list.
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
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ItemLivePrizeMsgTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLivePrizeMsgTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLivePrizeMsgTvBinding>inflate(inflater, R.layout.item_live_prize_msg_tv, root, attachToRoot, bindingComponent);
    }
    public static ItemLivePrizeMsgTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLivePrizeMsgTvBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate. The returned view still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_live_prize_msg_tv, null, false), bindingComponent);
    }
    public static ItemLivePrizeMsgTvBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLivePrizeMsgTvBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's marker tag throws, and the message quotes the tag that
        // was found.
        if (!"layout/item_live_prize_msg_tv_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLivePrizeMsgTvBinding(bindingComponent, view);
    }
}
