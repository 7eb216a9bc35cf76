/*
 * Lets the host app supply and fill the RecyclerView rows of document and page thumbnails. It
 * creates and binds the holders, then receives per-holder data such as ids, name, image URL and
 * selection. It also gets a notice for an empty list and the visible range while scrolling.
 */
package renmelio.sdk.listener;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/** Supplies and fills the thumbnail items of the document and page views. */
public interface ITBUIDocBrowseThumbnailItemListener {
    RecyclerView.ViewHolder ThumbnailItem_onCreateViewHolder(ViewGroup parent, int viewType);

    void ThumbnailItem_onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    void ThumbnailItem_onEmpty();

    void ThumbnailItem_docCurPage(RecyclerView.ViewHolder holder, boolean isSelect);

    void ThumbnailItem_DocInfo(RecyclerView.ViewHolder holder, int moduleType, int docID, int pageID);

    void ThumbnailItem_docName(RecyclerView.ViewHolder holder, String docname);

    void ThumbnailItem_ImageURL(RecyclerView.ViewHolder holder, String url, int moduleType, int position);

    void ThumbnailView_ScrollListener(int scrollState, int firstVisibleItemPosition, int lastVisibleItemPosition);
}
