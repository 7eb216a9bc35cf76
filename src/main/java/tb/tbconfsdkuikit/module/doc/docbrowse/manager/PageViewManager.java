/*
 * Drives the item views of a grid of pages within one document through the same SDK listener
 * callbacks and item layout. Each row's tag holds module type, document ID and page ID, and a
 * click hands these to the SDK's setSyncInfo. When a row is reported as the current page, its
 * entity is stored in the SaveDataEntity singleton. The name text is the given name plus "/" and a
 * count from allPagesCount, taken for the ID last stored by ThumbnailItem_DocInfo, so DocInfo for
 * a row must come before its docName call. Thumbnails load only while scroll state is 0 and are
 * not reloaded when the ImageView's tag already holds the same URL; URLs and views are recorded by
 * position so the visible range reloads when scrolling stops.
 */
package tb.tbconfsdkuikit.module.doc.docbrowse.manager;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.HashMap;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.module.doc.SaveDataEntity;
import tb.tbconfsdkuikit.module.doc.docbrowse.IViewControl;
import tb.tbconfsdkuikit.module.doc.docbrowse.model.DataEntity;

import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIDocBrowseThumbnailItemListener;

public class PageViewManager implements ITBUIDocBrowseThumbnailItemListener {
    /**
     * Maps a position to the last URL reported for it; a null URL is stored too, and
     * _notifyImageView skips it.
     */
    private HashMap<Integer,String> mUrlMap = new HashMap<Integer, String>();
    private HashMap<Integer,ImageView> mImageViewMap = new HashMap<Integer,ImageView>();
    /**
     * One value shared by all rows: the docID from the most recent ThumbnailItem_DocInfo call,
     * read by ThumbnailItem_docName.
     */
    private int allPages;
    private int mScrollState;
    private IViewControl mViewControl;

    private DisplayImageOptions moptions;
    private DisplayImageOptions moptionsWB;
    private DisplayImageOptions moptionsAS;
    private DisplayImageOptions mInitOptionS;
    public PageViewManager(IViewControl viewControl){
        mViewControl = viewControl;
        _initOption();
    }
    @Override
    public RecyclerView.ViewHolder ThumbnailItem_onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tbp_doc_browser_gridview_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void ThumbnailItem_onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 删除文档 的按钮还在显示，会忽略点击事件
                 */
                if(!mViewControl.isItemDeleteViewVisible()){
                    DataEntity entity = (DataEntity)v.getTag();
                    // Sends the tapped row's module type, document and page, read from the tag as
                    // set by the latest DocInfo call.
                    RENMELIO.getInstance().getDocBrowseModuleKit().setSyncInfo(entity.moduleType,entity.docID,entity.pageId);
                }
            }
        });
    }

    @Override
    public void ThumbnailItem_onEmpty() {
        mViewControl.closeDocBrowse();
    }

    @Override
    public void ThumbnailItem_docCurPage(RecyclerView.ViewHolder holder, boolean isSelect) {
        if(isSelect){
            ((ViewHolder)holder).selectedView.setVisibility(View.VISIBLE);
            // The saved entity is this row's tag, so ThumbnailItem_DocInfo must have tagged the
            // holder first; each newly selected row replaces the saved entity.
            DataEntity entity = (DataEntity)holder.itemView.getTag();
            SaveDataEntity.getInstance().setEntity(entity);
        }else{
            ((ViewHolder)holder).selectedView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void ThumbnailItem_DocInfo(RecyclerView.ViewHolder holder, int moduleType, int docID, int pageID) {
        DataEntity entity = new DataEntity();
        entity.docID = docID;
        // For example, docID 17 sets allPages to 17, and the next docName call asks
        // allPagesCount(4, 17).
        allPages = docID;
        entity.moduleType = (byte)moduleType;
        entity.pageId = pageID;
        holder.itemView.setTag(entity);
    }

    @Override
    public void ThumbnailItem_docName(RecyclerView.ViewHolder holder, String docname) {
        // If another row's DocInfo ran since this row's, that row's ID is used; with name "3" and
        // a count of 10, the text reads "3/10".
        int Pages = RENMELIO.getInstance().getDocBrowseModuleKit().allPagesCount(4,allPages);
        ((ViewHolder)holder).pagerPosition.setText(docname + "/" + Pages);
    }

    @Override
    public void ThumbnailItem_ImageURL(RecyclerView.ViewHolder holder, String url,int moduleType,int position) {
        // 0: scrolling is idle
        if(mScrollState == 0){
            // 3 and 12: desktop sharing, 2: whiteboard
            if(moduleType == 3 || moduleType == 12){
                mInitOptionS = moptionsAS;
            }else if(moduleType == 2){
                mInitOptionS = moptionsWB;
            }else{
                mInitOptionS = moptions;
            }
            // The tag holds the URL last given to this ImageView. A rebind with the same URL skips
            // the reload, and a null URL skips it and shows the empty icon directly, even while
            // scrolling.
            Object object = ((ViewHolder)holder).ivThumbnail.getTag();
            if (!(url == null || url.equals(object))) {
                ImageLoader.getInstance().displayImage("file://" + url,((ViewHolder) holder).ivThumbnail,mInitOptionS);
            }
        }
        if (url == null) {
            ((ViewHolder) holder).ivThumbnail.setImageResource(R.drawable.tbp_docb_gv_ic_empty);
        }
        ((ViewHolder)holder).ivThumbnail.setTag(url);
        // Recorded whatever the scroll state, so rows skipped while scrolling can be loaded when
        // it stops.
        mUrlMap.put(position,url);
        mImageViewMap.put(position,((ViewHolder)holder).ivThumbnail);
    }

    @Override
    public void ThumbnailView_ScrollListener(int scrollState, int firstVisibleItemPosition, int lastVisibleItemPosition) {
        mScrollState = scrollState;
        if(scrollState == 0){
            // On reaching idle, the whole visible range is reloaded from the maps, including rows
            // whose tag already matched.
            _notifyImageView(firstVisibleItemPosition,lastVisibleItemPosition);
        }
    }
    /**
     * Same three option sets as the document grid: only the placeholder drawables differ, with a
     * loading stub only in moptions.
     */
    private void _initOption() {
        moptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.tbp_docb_gv_ic_stub)
                .showImageForEmptyUri(R.drawable.tbp_docb_gv_ic_empty)
                .showImageOnFail(R.drawable.tbp_docb_gv_ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        moptionsWB = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.tbp_docb_gv_ic_fail)
                .showImageOnFail(R.drawable.tbp_docb_gv_ic_fail)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.EXACTLY).build();
        moptionsAS = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.tbp_docb_gv_ic_desktop_sharing)
                .showImageOnFail(R.drawable.tbp_docb_gv_ic_desktop_sharing)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }
    private void _notifyImageView(final int firstItemPosition, final int lastItemPosition){
        // The range is inclusive: visible positions 0 to 5 give six loads, one per stored
        // non-empty URL.
        for (int i = firstItemPosition;i <= lastItemPosition;i++){
            String url = mUrlMap.get(i);
            ImageView imageView = mImageViewMap.get(i);
            if(url != null && url.length() > 0){
                // No options are passed, so the loader's configured defaults apply instead of the
                // module-specific set.
                ImageLoader.getInstance().displayImage("file://" + url,imageView);
            }
        }
    }

    /**
     * Looks up the item's child views once by ID when the holder is created, matching the document
     * grid's holder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumbnail;
        FrameLayout flContentContainer;
        TextView pagerPosition;
        ImageView selectedView;
        public ViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = (ImageView)itemView.findViewById(R.id.image);
            pagerPosition = (TextView)itemView.findViewById(R.id.page_position);
            flContentContainer = (FrameLayout)itemView.findViewById(R.id.content_container);
            selectedView = (ImageView)itemView.findViewById(R.id.isSelect);
        }
    }

}
