/*
 * Binds the live summary layout. setItem stores a StopLiveDTO, marks it dirty and schedules a
 * pass. The next executeBindings snapshots and clears the dirty flags, formats five texts from the
 * item and writes them to the five bound text views. Views with ids are exposed as public fields
 * and are never written here. The lock on this guards only the dirty flags, so sets made from any
 * thread merge into one pending pass.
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
import com.velrivo.live.data.remote.dto.live.StopLiveDTO;

/**
 * The live summary: binds a StopLiveDTO (name, watch/share/praise counts, play time; each count
 * line is "item != null ? @string/..(value) : null"). The anchor line is set by the activity.
 * Dirty bits: 0x1 item, 0x2 full rebind.
 */
public class ActivityLiveFinishBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids go to slots 6 to 9; slots 0 to 5 hold the root and the five bound text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.close, 7);
        sViewsWithIds.put(R.id.tv_anchor, 8);
        sViewsWithIds.put(R.id.share_btn, 9);
    }
    // views
    public final android.widget.LinearLayout root;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    public final android.widget.TextView title;
    public final android.widget.TextView close;
    public final android.widget.TextView tvAnchor;
    public final android.widget.Button shareBtn;
    // variables
    private StopLiveDTO mItem;
    /**
     * The field starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor calls invalidateAll, which narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiveFinishBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the total slot count, 0 through 9; the cast indices below must stay in step with
        // it.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag of each bound view once it has been mapped, which leaves setTag
        // free for other code.
        this.root.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.title = (android.widget.TextView) bindings[6];
        this.close = (android.widget.TextView) bindings[7];
        this.tvAnchor = (android.widget.TextView) bindings[8];
        this.shareBtn = (android.widget.Button) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means a full rebind: it passes the 0x3 mask in executeBindings even
                // when no item was set, so all five texts are rewritten, as null when mItem is
                // null.
                mDirtyFlags = 0x2L;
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
        // 43 is the id that setItem notifies with; any other id returns false, which reports that
        // the variable does not belong to this layout.
        switch(variableId) {
            case 43 :
                setItem((StopLiveDTO) variable);
                return true;
        }
        return false;
    }

    /**
     * The item is stored before the flag is set, so a pass that sees the 0x1 bit also sees the new
     * item. requestRebind only schedules a pass, so several sets made before it runs are bound
     * once.
     */
    public void setItem(StopLiveDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public StopLiveDTO getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for change tracking, so edits inside the StopLiveDTO never
        // trigger a rebind; call setItem again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a set that arrives during this pass
        // raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String watchText = null;
        java.lang.String shareText = null;
        java.lang.String praiseText = null;
        java.lang.String playTimeText = null;
        StopLiveDTO item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every text stays null and the views are cleared. With an item, each
            // count becomes the format argument of its string resource, e.g. a watch count of 120
            // is passed to push_finish_watch.
            if (item != null) {
                // read item.name, item.watchTimes, item.shareTimes, item.praiseCount, item.playTimeString
                itemName = item.getName();
                // The Resources of any view would do; each text is formatted through the view that
                // ends up showing it.
                watchText = mboundView2.getResources().getString(R.string.push_finish_watch, item.getWatchTimes());
                shareText = mboundView3.getResources().getString(R.string.push_finish_share_count, item.getShareTimes());
                praiseText = mboundView4.getResources().getString(R.string.push_finish_praise, item.getPraiseCount());
                playTimeText = mboundView5.getResources().getString(R.string.push_finish_play_time, item.getPlayTimeString());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, watchText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shareText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, praiseText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playTimeText);
        }
    }

    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveFinishBinding>inflate(inflater, R.layout.activity_live_finish, root, attachToRoot, bindingComponent);
    }
    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveFinishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_live_finish, null, false), bindingComponent);
    }
    public static ActivityLiveFinishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveFinishBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view from another layout, or one without the layout tag, throws here instead
        // of casting the wrong slots later.
        if (!"layout/activity_live_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveFinishBinding(bindingComponent, view);
    }
}
