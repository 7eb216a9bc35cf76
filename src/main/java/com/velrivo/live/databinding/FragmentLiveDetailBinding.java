/*
 * Binds the live-detail fragment layout to a LiveStreamViewModel item: it shows the item's title,
 * online count and thumb count, and it sets the visibility of two views. setItem and the item's
 * observed property changes set separate bits in mDirtyFlags, so executeBindings re-reads only the
 * getters whose bits are set before writing text and visibility. No click handlers are attached
 * here; editLive, startLive, pagerIndicator and liveViewPager are only exposed as fields.
 * Instances come from the static inflate and bind methods, which check the root tag first.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.LiveStreamViewModel;

public class FragmentLiveDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 8 hold views without expressions, which mapBindings looks up by layout id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editLive, 5);
        sViewsWithIds.put(R.id.startLive, 6);
        sViewsWithIds.put(R.id.pager_indicator, 7);
        sViewsWithIds.put(R.id.live_view_pager, 8);
    }
    // views
    @NonNull
    public final Button editLive;
    @NonNull
    public final TextView livePeopleNumber;
    @NonNull
    public final TextView livePraiseNumber;
    @NonNull
    public final TextView liveTitle;
    @NonNull
    public final ViewPager liveViewPager;
    @NonNull
    public final TabLayout pagerIndicator;
    @NonNull
    public final Button startLive;
    // variables
    private LiveStreamViewModel mItem;
    // runtime
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;
    // end runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLiveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, used by setItem as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);
        this.editLive = (Button) bindings[5];
        // Only views with expressions have their lookup tag cleared; editLive, startLive,
        // pagerIndicator and liveViewPager were found by id.
        this.livePeopleNumber = (TextView) bindings[2];
        this.livePeopleNumber.setTag(null);
        this.livePraiseNumber = (TextView) bindings[3];
        this.livePraiseNumber.setTag(null);
        this.liveTitle = (TextView) bindings[1];
        this.liveTitle.setTag(null);
        this.liveViewPager = (ViewPager) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.pagerIndicator = (TabLayout) bindings[7];
        this.startLive = (Button) bindings[6];
        setRootTag(root);
        // The first pass computes every text and visibility, because 0x8 is in every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside all the masks tested in executeBindings (0xf, 0xd, 0xb and 0x9),
                // so it forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits, until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; an object of the wrong type makes the cast throw
        // ClassCastException.
        if (43 == variableId) {
            setItem((LiveStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable LiveStreamViewModel Item) {
        // Moves the slot 0 observer to the new item, so its changes arrive in onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 lies inside every mask, so setting a new item re-reads all five getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public LiveStreamViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((LiveStreamViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(LiveStreamViewModel Item, int fieldId) {
        // Field id 0 sets 0x1, which re-reads everything. Field id 57 sets only 0x2, which is in
        // mask 0xb alone, and field id 90 sets only 0x4, which is in mask 0xd alone. For example,
        // a change reported with id 57 rewrites livePeopleNumber and leaves the title, the thumb
        // count and the visibilities untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int itemOnlineNum = 0;
        int itemThumbNum = 0;
        java.lang.String itemOnlineNumJavaLangString = null;
        java.lang.String itemThumbNumJavaLangString = null;
        java.lang.String itemTitle = null;
        synchronized(this) {
            // The bits are taken and cleared under the lock; changes that arrive meanwhile set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIsShowStartButtonViewVISIBLEViewGONE = 0;
        boolean itemIsPreviewLive = false;
        LiveStreamViewModel item = mItem;
        boolean itemIsShowStartButton = false;
        int itemIsPreviewLiveViewVISIBLEViewGONE = 0;

        // 0xf covers every input bit, so this outer test only skips the pass when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null item the count stays 0 and is later shown as "0".
                        if (item != null) {
                            // read item.thumbNum
                            itemThumbNum = item.getThumbNum();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (item != null) {
                            // read item.onlineNum
                            itemOnlineNum = item.getOnlineNum();
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                    // Title, preview and start-button flag share mask 0x9, so they are refreshed
                    // only for a new item, a whole-object change or invalidateAll. A null item
                    // gives a null title and two false flags, so livePraiseNumber stays VISIBLE
                    // and mboundView4 becomes GONE.
                    if (item != null) {
                        // read item.isPreviewLive
                        itemIsPreviewLive = item.isPreviewLive();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.isShowStartButton
                        itemIsShowStartButton = item.isShowStartButton();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsPreviewLive) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemIsShowStartButton) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read item.isPreviewLive()?View.GONE:View.VISIBLE
                itemIsPreviewLiveViewVISIBLEViewGONE = itemIsPreviewLive ? View.GONE : View.VISIBLE;
                // read item.isShowStartButton()?View.VISIBLE:View.GONE
                itemIsShowStartButtonViewVISIBLEViewGONE = itemIsShowStartButton ? View.VISIBLE : View.GONE;
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {

                // read String.valueOf(item.onlineNum)
                itemOnlineNumJavaLangString = java.lang.String.valueOf(itemOnlineNum);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // read String.valueOf(item.thumbNum)
                itemThumbNumJavaLangString = java.lang.String.valueOf(itemThumbNum);
        }
        // Each write uses the same mask as the read that produced its value, so a local left at
        // its default because its branch was skipped is never written to a view.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.livePeopleNumber, itemOnlineNumJavaLangString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.livePraiseNumber, itemThumbNumJavaLangString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When isPreviewLive is true, livePraiseNumber is GONE; when isShowStartButton is
            // true, mboundView4 is VISIBLE, and otherwise it is GONE.
            this.livePraiseNumber.setVisibility(itemIsPreviewLiveViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitle, itemTitle);
            this.mboundView4.setVisibility(itemIsShowStartButtonViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the parent, attaching only if attachToRoot is
        // true.
        return (FragmentLiveDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_live_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_live_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLiveDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated as this layout's root is rejected, and the message includes the
        // tag it actually found.
        if (!"layout/fragment_live_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveDetailBinding(bindingComponent, view);
    }
}
