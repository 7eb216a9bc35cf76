/*
 * Drives the item views of a thumbnail grid of documents through the SDK's thumbnail-item listener
 * callbacks. Each row is built from the grid item layout, gets its name, selection marker and a
 * DataEntity tag, and loads a local-file thumbnail through Universal Image Loader. A click reads
 * that tag and the row's name text, closes the documents view and asks the view control to show
 * the page view for that document. Thumbnails load only while the scroll state is 0. Each ImageURL
 * call also records the URL and ImageView by position, so when scrolling returns to 0 the visible
 * range is loaded from those maps.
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
import tb.tbconfsdkuikit.module.doc.docbrowse.IViewControl;
import tb.tbconfsdkuikit.module.doc.docbrowse.model.DataEntity;

import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIDocBrowseThumbnailItemListener;

public class DataViewManager implements ITBUIDocBrowseThumbnailItemListener{
    /**
     * Maps an adapter position to the last URL reported for it; entries are only replaced, never
     * removed.
     */
    private HashMap<Integer,String> mDocUrlMap = new HashMap<Integer, String>();
    /**
     * Because holders are recycled, the same ImageView can sit under several positions here, and
     * the latest put for a position wins.
     */
    private HashMap<Integer,ImageView> mImageViewMap = new HashMap<Integer,ImageView>();
    /**
     * Starts at 0, so thumbnails load at once until ThumbnailView_ScrollListener reports another
     * state.
     */
    private int mScrollState;
    private IViewControl mViewControl;

    private DisplayImageOptions moptions;
    private DisplayImageOptions moptionsWB;
    private DisplayImageOptions moptionsAS;

    /**
     * Chosen again on each loading ImageURL call from the module type; it only carries the choice
     * to the displayImage call just after it.
     */
    private DisplayImageOptions mInitOptionS;

    public DataViewManager(IViewControl viewControl){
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
    public void ThumbnailItem_onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        // The entity is read from the view's tag at click time, so it reflects the latest
        // ThumbnailItem_DocInfo for this row, not the state at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 删除文档 的按钮还在显示，会忽略点击事件
                 */
                if(!mViewControl.isItemDeleteViewVisible()){
                    DataEntity entity = (DataEntity)v.getTag();
                    RENMELIO.getInstance().getDocBrowseModuleKit().closeDocumentsView();
                    String documentName = ((ViewHolder)holder).pagerPosition.getText().toString();
                    // The document name passed on is whatever ThumbnailItem_docName last wrote
                    // into the row's text.
                    mViewControl.showPageView(entity.moduleType,documentName,entity.docID);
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
        // INVISIBLE rather than GONE keeps the marker's space, so the item layout does not shift
        // when selection changes.
        if(isSelect){
            ((ViewHolder)holder).selectedView.setVisibility(View.VISIBLE);
        }else{
            ((ViewHolder)holder).selectedView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void ThumbnailItem_DocInfo(RecyclerView.ViewHolder holder, int moduleType, int docID,int pageID) {
        DataEntity entity = new DataEntity();
        entity.docID = docID;
        // The narrowing cast to byte wraps values outside -128..127; for example 300 becomes 44.
        entity.moduleType = (byte)moduleType;
        holder.itemView.setTag(entity);
    }

    @Override
    public void ThumbnailItem_docName(RecyclerView.ViewHolder holder, String docname) {
        ((ViewHolder)holder).pagerPosition.setText(docname);
    }

    @Override
    public void ThumbnailItem_ImageURL(RecyclerView.ViewHolder holder, String url,int moduleType,int position) {
        ((ViewHolder)holder).ivThumbnail.setTag(position);
        // Stored before the idle check so that a load skipped during scrolling can be done later
        // by _notifyImageView.
        mImageViewMap.put(position,((ViewHolder)holder).ivThumbnail);
        mDocUrlMap.put(position, url);
        // 0: scrolling is idle
        if(mScrollState == 0){
            // 3 and 12: desktop sharing, 2: whiteboard
            if(moduleType == 3 || moduleType == 12){
                // For example, moduleType 12 picks moptionsAS, whose empty and fail image is the
                // desktop sharing icon.
                mInitOptionS = moptionsAS;
            }else if(moduleType == 2){
                mInitOptionS = moptionsWB;
            }else{
                mInitOptionS = moptions;
            }
            ImageLoader.getInstance().displayImage("file://"+url, ((ViewHolder)holder).ivThumbnail, mInitOptionS);
        }
    }

    @Override
    public void ThumbnailView_ScrollListener(int scrollState, int firstVisibleItemPosition, int lastVisibleItemPosition) {
        mScrollState = scrollState;
        if(scrollState == 0){
            // Once scrolling stops, the visible range is reloaded, which covers rows whose
            // ImageURL call came during scrolling.
            _notifyImageView(firstVisibleItemPosition,lastVisibleItemPosition);
        }
    }
    /**
     * The three sets differ only in their placeholder drawables, and only moptions shows a stub
     * while loading; all cache in memory but not on disk, decode as RGB_565 and scale exactly.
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
        // The bound is inclusive: for visible positions 4 to 7 it visits 4, 5, 6 and 7.
        for (int i = firstItemPosition;i < lastItemPosition + 1;i++){
            String url = mDocUrlMap.get(i);
            ImageView imageView = mImageViewMap.get(i);
            if(url != null && url.length() > 0){
                // No options are passed, so the loader's configured defaults apply here rather
                // than the module-specific set.
                ImageLoader.getInstance().displayImage("file://" + url,imageView);
            }
        }
    }

    /**
     * Looks up the item's child views once by ID when the holder is created, so binds don't search
     * again.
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
