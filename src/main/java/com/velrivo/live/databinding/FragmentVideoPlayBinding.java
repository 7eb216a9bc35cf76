/*
 * Binds a video-play screen layout to a VideoModel and a VideoPlayPresenter. It looks up the
 * layout's views once, watches the model for property changes, and copies model values into view
 * visibility, text, text color and backgrounds. Setting the item or presenter, or a change
 * reported by the item, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose masks intersect them. The share
 * image is the click target wired here, and its clicks go to whatever presenter is held at click
 * time; the static inflate and bind methods build instances and need a binding component that
 * supplies MyComponent.
 */
package com.velrivo.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.modules.live.live.play.VideoModel;
import com.velrivo.live.modules.live.live.play.VideoPlayPresenter;
import com.velrivo.live.utils.base.MyComponent;

/**
 * Implements the click-listener callback so that mCallback, built with this object and source id
 * 1, sends clicks to _internalCallbackOnClick.
 */
public class FragmentVideoPlayBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because the layout pulls in no included layouts that would need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no bound expression; the
     * static block fills slots 12 to 25, while slots 0 to 11 are the views whose lookup tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.TextView choiceEpisodes;
    public final android.widget.GridLayout episodesList;
    public final android.widget.ImageView ivWatermarkBackground;
    public final android.widget.ImageView playBtn;
    public final android.widget.TextView playErrorText;
    public final android.widget.ImageView playScreen;
    public final android.widget.TextView playTime;
    /**
     * Holds bindings[0], the same root object that videoPlayLayout holds, typed only as View.
     */
    public final View progressToast;
    public final android.widget.SeekBar seekbar;
    public final android.widget.ImageView shareImage;
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.TextView totalTime;
    public final android.widget.TextView tvWatermark;
    public final android.widget.ImageView videoBack;
    public final android.widget.LinearLayout videoEpisodes;
    public final android.widget.FrameLayout videoPlayLayout;
    public final pl.droidsonroids.gif.GifImageView videoProgress;
    public final android.widget.LinearLayout videoProgressLayout;
    public final android.widget.TextView videoProgressText;
    public final android.widget.TextView videoSrcHd;
    public final android.widget.LinearLayout videoSrcLayout;
    public final android.widget.TextView videoSrcLd;
    public final android.widget.TextView videoSrcSd;
    public final android.widget.TextView videoSrcText;
    public final android.widget.TextView videoTitle;
    public final tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView videoView;
    /**
     * The bound model; replaced through setItem, which also moves the property-change registration
     * to the new object.
     */
    private VideoModel mItem;
    /**
     * Not observed: a new presenter causes no view update and is simply read when the share image
     * is clicked.
     */
    private VideoPlayPresenter mPresenter;
    // variables
    private long mDirtyFlags = -1;
    /**
     * Click listener carrying source id 1, which is passed back to _internalCallbackOnClick on
     * each click.
     */
    private final android.view.View.OnClickListener mCallback;

    static {
        // Slot numbers must match the casts in the constructor, e.g. R.id.seekbar goes to slot 19,
        // which the constructor casts to SeekBar; a mismatch would fail there with a
        // ClassCastException.
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.tv_watermark, 13);
        sViewsWithIds.put(R.id.top_layout, 14);
        sViewsWithIds.put(R.id.video_back, 15);
        sViewsWithIds.put(R.id.choice_episodes, 16);
        sViewsWithIds.put(R.id.bottom_layout, 17);
        sViewsWithIds.put(R.id.play_time, 18);
        sViewsWithIds.put(R.id.seekbar, 19);
        sViewsWithIds.put(R.id.total_time, 20);
        sViewsWithIds.put(R.id.play_screen, 21);
        sViewsWithIds.put(R.id.video_progress, 22);
        sViewsWithIds.put(R.id.video_progress_text, 23);
        sViewsWithIds.put(R.id.iv_watermark_background, 24);
        sViewsWithIds.put(R.id.episodes_list, 25);
    }

    public FragmentVideoPlayBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setItem uses for the VideoModel and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 26 views, indexed both by their binding tags and by
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Fails early when the component cannot provide MyComponent, since executeBindings calls
        // getMyComponent() to set the play button background.
        ensureBindingComponentIsNotNull(MyComponent.class);
        this.bottomLayout = (android.widget.LinearLayout) bindings[17];
        this.choiceEpisodes = (android.widget.TextView) bindings[16];
        this.episodesList = (android.widget.GridLayout) bindings[25];
        this.ivWatermarkBackground = (android.widget.ImageView) bindings[24];
        this.playBtn = (android.widget.ImageView) bindings[3];
        // Clears the binding tag that marked this view for lookup, since mapping is finished and
        // the fields now hold the view.
        this.playBtn.setTag(null);
        this.playErrorText = (android.widget.TextView) bindings[6];
        this.playErrorText.setTag(null);
        this.playScreen = (android.widget.ImageView) bindings[21];
        this.playTime = (android.widget.TextView) bindings[18];
        this.progressToast = (View) bindings[0];
        this.progressToast.setTag(null);
        this.seekbar = (android.widget.SeekBar) bindings[19];
        this.shareImage = (android.widget.ImageView) bindings[2];
        this.shareImage.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[14];
        this.totalTime = (android.widget.TextView) bindings[20];
        this.tvWatermark = (android.widget.TextView) bindings[13];
        this.videoBack = (android.widget.ImageView) bindings[15];
        this.videoEpisodes = (android.widget.LinearLayout) bindings[11];
        this.videoEpisodes.setTag(null);
        this.videoPlayLayout = (android.widget.FrameLayout) bindings[0];
        this.videoPlayLayout.setTag(null);
        this.videoProgress = (pl.droidsonroids.gif.GifImageView) bindings[22];
        this.videoProgressLayout = (android.widget.LinearLayout) bindings[5];
        this.videoProgressLayout.setTag(null);
        this.videoProgressText = (android.widget.TextView) bindings[23];
        this.videoSrcHd = (android.widget.TextView) bindings[8];
        this.videoSrcHd.setTag(null);
        this.videoSrcLayout = (android.widget.LinearLayout) bindings[7];
        this.videoSrcLayout.setTag(null);
        this.videoSrcLd = (android.widget.TextView) bindings[10];
        this.videoSrcLd.setTag(null);
        this.videoSrcSd = (android.widget.TextView) bindings[9];
        this.videoSrcSd.setTag(null);
        this.videoSrcText = (android.widget.TextView) bindings[4];
        this.videoSrcText.setTag(null);
        this.videoTitle = (android.widget.TextView) bindings[1];
        this.videoTitle.setTag(null);
        this.videoView = (tv.danmaku.ijk.media.player.ijkplayer.IjkVideoView) bindings[12];
        // Tags the root so DataBindingUtil can later find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Overwrites the initial -1 with only the full-rebind bit 0x2000 and requests the first
        // bind; every update mask in executeBindings contains 0x2000, so the first pass writes
        // every bound view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000 because that bit alone already reaches every update mask,
     * making any finer pending bits redundant; it is also the only bit that attaches the share
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the presenter bit 0x2, which executeBindings
     * applies to no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return false
                || mDirtyFlags != 0
                ;
        }
    }

    /**
     * Routes a variable id to its typed setter; the cast throws ClassCastException if the object
     * has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 43 is the item variable id, the same id setItem reports through
            // notifyPropertyChanged.
            case 43 :
                setItem((com.velrivo.live.modules.live.live.play.VideoModel) variable);
                break;
            case 72 :
                setPresenter((com.velrivo.live.modules.live.live.play.VideoPlayPresenter) variable);
                break;
            // Any other id returns false so the caller knows this layout has no such variable.
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Order matters: the registration moves to the new item before it is stored, and bit 0x1 is in
     * every item-driven mask, so replacing the item recomputes every view that depends on it.
     */
    public void setItem(VideoModel item) {
        // Slot 0 starts listening to the new item's property changes and stops listening to the
        // previous one; a null item leaves slot 0 unobserved.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 43 changed.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public VideoModel getItem() {
        return mItem;
    }
    /**
     * Only sets bit 0x2, which is left out of 0x3ffd and out of every update mask, so no view is
     * rebound; the new presenter takes effect on the next share click.
     */
    public void setPresenter(VideoPlayPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public VideoPlayPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Called for changes on observed slots; only slot 0 exists here, and a true result makes the
     * base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((VideoModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own dirty bit so executeBindings touches only dependent
     * views; for example fieldId 82 (showSrcLayout) sets 0x80, and 0x80 & 0x2081 is nonzero, so
     * only videoSrcLayout's visibility is reapplied.
     */
    private boolean onChangeItem(VideoModel item, int fieldId) {
        // item (all properties)
        if (fieldId == 0) {
            // fieldId 0 means all properties changed, so it sets 0x1, which every item-driven mask
            // contains.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.biaoQing
        else if (fieldId == 9) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // item.currentDefinition
        else if (fieldId == 22) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // item.currentDefinitionValue
        else if (fieldId == 23) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // item.error
        else if (fieldId == 31) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // item.gaoQing
        else if (fieldId == 35) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // item.landScape
        else if (fieldId == 44) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // item.liuChang
        else if (fieldId == 46) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // item.playBg
        else if (fieldId == 69) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // item.showEpisodesLayout
        else if (fieldId == 79) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // item.showSpeed
        else if (fieldId == 81) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // item.showSrcLayout
        else if (fieldId == 82) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown property ids return false and leave the flags unchanged, so no rebind follows.
        return false;
    }

    /**
     * Computes values in a first pass and applies them in a second, each step guarded by the same
     * mask, so a view is written only when a bit it depends on is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so that changes arriving while views are
        // updated set fresh bits and get their own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsShowEpisodesLayout = false;
        boolean itemLandScape = false;
        int videoSrcLayoutVisibility = 0;
        int videoSrcLdTextColor = 0;
        // Read once into a local so the whole pass works on one item even if setItem runs
        // meanwhile; with a null item every getter is skipped and the defaults above are used.
        com.velrivo.live.modules.live.live.play.VideoModel item = mItem;
        java.lang.String itemVideoName = null;
        boolean itemShowSrcLayout = false;
        Drawable videoSrcLdBackground = null;
        int videoSrcTextVisibility = 0;
        int videoSrcHdTextColor = 0;
        int playErrorTextVisibility = 0;
        java.lang.String itemLiuChang = null;
        java.lang.String itemBiaoQing = null;
        int videoSrcLdVisibility = 0;
        java.lang.String itemCurrentDefinitionValue = null;
        int itemPlayBg = 0;
        Drawable videoSrcSdBackground = null;
        int videoSrcSdVisibility = 0;
        int videoSrcSdTextColor = 0;
        boolean itemIsError = false;
        java.lang.String itemGaoQing = null;
        Drawable videoSrcHdBackground = null;
        int videoSrcHdVisibility = 0;
        int videoProgressLayoutVisibility = 0;
        int itemCurrentDefinition = 0;
        boolean itemIsShowSpeed = false;
        int videoEpisodesVisibility = 0;

        // 0x3ffd is every bit from 0x1 to 0x2000 except the presenter bit 0x2, so a presenter-only
        // change skips all reads.
        if ((dirtyFlags & 0x3ffdL) != 0) {

            // 0x3001 joins the showEpisodesLayout bit 0x1000, item replacement 0x1 and full rebind
            // 0x2000.
            if ((dirtyFlags & 0x3001L) != 0) {

                // With a null item the flag stays false and the episodes layout becomes GONE.
                if (item != null) {
                    // read item.isShowEpisodesLayout
                    itemIsShowEpisodesLayout = item.isShowEpisodesLayout();
                }
                // Records in the local copy which branch was taken; these higher bits lie outside
                // every mask tested further down.
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (itemIsShowEpisodesLayout) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // read item.isShowEpisodesLayout ? View.VISIBLE : View.GONE
                videoEpisodesVisibility = ((itemIsShowEpisodesLayout) ? (View.VISIBLE) : (View.GONE));
            }
            // landScape decides only whether videoSrcText is shown; its text comes from
            // currentDefinitionValue under 0x2009.
            if ((dirtyFlags & 0x2011L) != 0) {

                if (item != null) {
                    // read item.landScape
                    itemLandScape = item.getLandScape();
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if (itemLandScape) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read item.landScape ? View.VISIBLE : View.GONE
                videoSrcTextVisibility = ((itemLandScape) ? (View.VISIBLE) : (View.GONE));
            }
            // videoName has no bit of its own in onChangeItem, so the title is refreshed only when
            // the item is replaced (0x1) or on a full rebind (0x2000).
            if ((dirtyFlags & 0x2001L) != 0) {

                if (item != null) {
                    // read item.videoName
                    itemVideoName = item.getVideoName();
                }
            }
            // showSrcLayout shows or hides the whole source selector as one layout.
            if ((dirtyFlags & 0x2081L) != 0) {

                if (item != null) {
                    // read item.showSrcLayout
                    itemShowSrcLayout = item.getShowSrcLayout();
                }
                if ((dirtyFlags & 0x2081L) != 0) {
                    if (itemShowSrcLayout) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read item.showSrcLayout ? View.VISIBLE : View.GONE
                videoSrcLayoutVisibility = ((itemShowSrcLayout) ? (View.VISIBLE) : (View.GONE));
            }
            // The LD option is shown only when liuChang is non-null; a null item also leaves it
            // null, so the option is hidden.
            if ((dirtyFlags & 0x2801L) != 0) {

                if (item != null) {
                    // read item.liuChang
                    itemLiuChang = item.getLiuChang();
                }

                // read item.liuChang == null
                boolean itemLiuChangNull = (itemLiuChang) == (null);
                if ((dirtyFlags & 0x2801L) != 0) {
                    if (itemLiuChangNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read item.liuChang == null ? View.GONE : View.VISIBLE
                videoSrcLdVisibility = ((itemLiuChangNull) ? (View.GONE) : (View.VISIBLE));
            }
            // Same null-to-GONE rule for the SD option, driven by biaoQing.
            if ((dirtyFlags & 0x2401L) != 0) {

                if (item != null) {
                    // read item.biaoQing
                    itemBiaoQing = item.getBiaoQing();
                }

                // read item.biaoQing == null
                boolean itemBiaoQingNull = (itemBiaoQing) == (null);
                if ((dirtyFlags & 0x2401L) != 0) {
                    if (itemBiaoQingNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // read item.biaoQing == null ? View.GONE : View.VISIBLE
                videoSrcSdVisibility = ((itemBiaoQingNull) ? (View.GONE) : (View.VISIBLE));
            }
            // Text for the current-definition label; a null item gives null text.
            if ((dirtyFlags & 0x2009L) != 0) {

                if (item != null) {
                    // read item.currentDefinitionValue
                    itemCurrentDefinitionValue = item.getCurrentDefinitionValue();
                }
            }
            // playBg is a resource id handed to MyComponent in the apply pass; with a null item it
            // stays 0.
            if ((dirtyFlags & 0x2005L) != 0) {

                if (item != null) {
                    // read item.playBg
                    itemPlayBg = item.getPlayBg();
                }
            }
            // error set to true shows playErrorText, false hides it.
            if ((dirtyFlags & 0x2041L) != 0) {

                if (item != null) {
                    // read item.error
                    itemIsError = item.isError();
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    if (itemIsError) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read item.error ? View.VISIBLE : View.GONE
                playErrorTextVisibility = ((itemIsError) ? (View.VISIBLE) : (View.GONE));
            }
            // Same null-to-GONE rule for the HD option, driven by gaoQing.
            if ((dirtyFlags & 0x2201L) != 0) {

                if (item != null) {
                    // read item.gaoQing
                    itemGaoQing = item.getGaoQing();
                }

                // read item.gaoQing == null
                boolean itemGaoQingNull = (itemGaoQing) == (null);
                if ((dirtyFlags & 0x2201L) != 0) {
                    if (itemGaoQingNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read item.gaoQing == null ? View.GONE : View.VISIBLE
                videoSrcHdVisibility = ((itemGaoQingNull) ? (View.GONE) : (View.VISIBLE));
            }
            // currentDefinition picks the highlighted option: 2 marks HD, 1 SD and 0 LD with
            // mainColor text and the video_art_choose background, while the others get white text
            // and no background. With a null item the value stays 0, so LD is highlighted; a value
            // such as 3 highlights none.
            if ((dirtyFlags & 0x2101L) != 0) {

                if (item != null) {
                    // read item.currentDefinition
                    itemCurrentDefinition = item.getCurrentDefinition();
                }

                // read item.currentDefinition == 2
                boolean itemCurrentDefinition2 = (itemCurrentDefinition) == (2);
                // read item.currentDefinition == 1
                boolean itemCurrentDefinition1 = (itemCurrentDefinition) == (1);
                // read item.currentDefinition == 0
                boolean itemCurrentDefinition0 = (itemCurrentDefinition) == (0);
                // Each comparison records two branch bits because each one decides both a text
                // color and a background.
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (itemCurrentDefinition2) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (itemCurrentDefinition1) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (itemCurrentDefinition0) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read item.currentDefinition == 2 ? com.velrivo.live.R.color.mainColor : com.velrivo.live.R.color.white
                videoSrcHdTextColor = ((itemCurrentDefinition2) ? (DynamicUtil.getColorFromResource(videoSrcHd, R.color.mainColor)) : (DynamicUtil.getColorFromResource(videoSrcHd, R.color.white)));
                // read item.currentDefinition == 2 ? R.drawable.video_art_choose : null
                videoSrcHdBackground = ((itemCurrentDefinition2) ? (DynamicUtil.getDrawableFromResource(videoSrcHd, R.drawable.video_art_choose)) : (null));
                // read item.currentDefinition == 1 ? R.drawable.video_art_choose : null
                videoSrcSdBackground = ((itemCurrentDefinition1) ? (DynamicUtil.getDrawableFromResource(videoSrcSd, R.drawable.video_art_choose)) : (null));
                // read item.currentDefinition == 1 ? com.velrivo.live.R.color.mainColor : com.velrivo.live.R.color.white
                videoSrcSdTextColor = ((itemCurrentDefinition1) ? (DynamicUtil.getColorFromResource(videoSrcSd, R.color.mainColor)) : (DynamicUtil.getColorFromResource(videoSrcSd, R.color.white)));
                // read item.currentDefinition == 0 ? com.velrivo.live.R.color.mainColor : com.velrivo.live.R.color.white
                videoSrcLdTextColor = ((itemCurrentDefinition0) ? (DynamicUtil.getColorFromResource(videoSrcLd, R.color.mainColor)) : (DynamicUtil.getColorFromResource(videoSrcLd, R.color.white)));
                // read item.currentDefinition == 0 ? R.drawable.video_art_choose : null
                videoSrcLdBackground = ((itemCurrentDefinition0) ? (DynamicUtil.getDrawableFromResource(videoSrcLd, R.drawable.video_art_choose)) : (null));
            }
            // showSpeed shows videoProgressLayout when true.
            if ((dirtyFlags & 0x2021L) != 0) {

                if (item != null) {
                    // read item.isShowSpeed
                    itemIsShowSpeed = item.isShowSpeed();
                }
                if ((dirtyFlags & 0x2021L) != 0) {
                    if (itemIsShowSpeed) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // read item.isShowSpeed ? View.VISIBLE : View.GONE
                videoProgressLayoutVisibility = ((itemIsShowSpeed) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2005L) != 0) {
            // read com.velrivo.live.utils.base.MyComponent.setBackgroundByRes(playBtn, item.playBg)
            this.mBindingComponent.getMyComponent().setBackgroundByRes(this.playBtn, itemPlayBg);
        }
        // Each apply guard repeats the mask its value was computed under, so a value is written
        // only in a pass where it was actually computed.
        if ((dirtyFlags & 0x2041L) != 0) {
            this.playErrorText.setVisibility(playErrorTextVisibility);
        }
        // Only a full rebind attaches the listener; since the click reads mPresenter at click
        // time, it need not be attached again when the presenter changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.shareImage.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.videoEpisodes.setVisibility(videoEpisodesVisibility);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            this.videoProgressLayout.setVisibility(videoProgressLayoutVisibility);
        }
        // All three options are restyled together because one currentDefinition value decides
        // every one of them.
        if ((dirtyFlags & 0x2101L) != 0) {
            ViewBindingAdapter.setBackground(this.videoSrcHd, videoSrcHdBackground);
            this.videoSrcHd.setTextColor(videoSrcHdTextColor);
            ViewBindingAdapter.setBackground(this.videoSrcLd, videoSrcLdBackground);
            this.videoSrcLd.setTextColor(videoSrcLdTextColor);
            ViewBindingAdapter.setBackground(this.videoSrcSd, videoSrcSdBackground);
            this.videoSrcSd.setTextColor(videoSrcSdTextColor);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            this.videoSrcHd.setVisibility(videoSrcHdVisibility);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            this.videoSrcLayout.setVisibility(videoSrcLayoutVisibility);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.videoSrcLd.setVisibility(videoSrcLdVisibility);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            this.videoSrcSd.setVisibility(videoSrcSdVisibility);
        }
        // videoSrcText has two guards, text under 0x2009 and visibility under 0x2011, so a
        // landScape change leaves its text as it was.
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.videoSrcText, itemCurrentDefinitionValue);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            this.videoSrcText.setVisibility(videoSrcTextVisibility);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            TextViewBindingAdapter.setText(this.videoTitle, itemVideoName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.velrivo.live.modules.live.live.play.VideoPlayPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = presenter != null;
        // A click before setPresenter, or after the presenter is set to null, does nothing;
        // sourceId goes unchecked since mCallback is the single listener built here.
        if (presenterNotNull) {
            // presenter.share()
            presenter.share();
        }
    }

    /**
     * Uses the app-wide default component, which must supply MyComponent or the constructor's
     * check fails.
     */
    public static FragmentVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }    public static FragmentVideoPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding from the layout's root.
        return (FragmentVideoPlayBinding)DataBindingUtil.<FragmentVideoPlayBinding>inflate(inflater, R.layout.fragment_video_play, root, attachToRoot, bindingComponent);
    }
    public static FragmentVideoPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }    public static FragmentVideoPlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.fragment_video_play, null, false), bindingComponent);
    }
    public static FragmentVideoPlayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }    public static FragmentVideoPlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as the root of fragment_video_play, reporting
        // the tag found, so an unrelated view tree is never cast into these fields.
        if (!"layout/fragment_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, whose constructor schedules a full first bind through
        // invalidateAll.
        return new FragmentVideoPlayBinding(bindingComponent, view);
    }
}
