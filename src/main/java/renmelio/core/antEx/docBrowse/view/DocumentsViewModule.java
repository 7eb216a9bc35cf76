/*
 * Shows a list of thumbnail records in a RecyclerView grid. The caller runs initModule, then
 * setParent to attach and lay out the grid, then initItem to hand over the list. The ViewEditKit
 * calls only tell the adapter which positions changed, so the caller must change that same list
 * first. All item views and bindings are delegated to the item listener. With no listener the
 * adapter reports zero items. Subclasses change only the page id and picture reported for each
 * item.
 */
package renmelio.core.antEx.docBrowse.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import renmelio.core.antEx.docBrowse.DocInfoModule;
import renmelio.core.antEx.docBrowse.ThumbnailDisplayOptions;
import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;
import renmelio.sdk.listener.ITBUIDocBrowseThumbnailItemListener;

/**
 * Thumbnail grid of the shared documents. Item views come from the thumbnail item listener, which
 * is also told each item's ids, name, picture and selection.
 */
public class DocumentsViewModule implements ViewEditKit {
    protected Context mContext;
    private RecyclerView mRecyclerView;
    private ThumbnailAdapter mAdapter;
    private ITBUIDocBrowseThumbnailItemListener mListener;
    /**
     * Shared reference to the caller's list, not a copy; every position passed to the edit calls
     * indexes into it.
     */
    private List<? extends BaseThumbnailInfo> mList = new ArrayList<BaseThumbnailInfo>();

    public DocumentsViewModule(Context context) {
        mContext = context;
    }

    /**
     * Must run before setParent; until then setParent only stores the listener and shows nothing.
     */
    public void initModule() {
        mRecyclerView = new RecyclerView(mContext);
        mAdapter = new ThumbnailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Reports each scroll state change with the first and last visible positions.
        // GridLayoutManager extends LinearLayoutManager, so the grid installed by setParent passes
        // this check.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (mListener != null && lm instanceof LinearLayoutManager) {
                    mListener.ThumbnailView_ScrollListener(newState,
                            ((LinearLayoutManager) lm).findFirstVisibleItemPosition(),
                            ((LinearLayoutManager) lm).findLastVisibleItemPosition());
                }
            }
        });
    }

    public void unInitModule() {
        if (mRecyclerView != null) {
            // Removes the grid from its parent first, so no detached parent keeps a view that has
            // no adapter.
            _detach();
            mRecyclerView.setAdapter(null);
        }
        mRecyclerView = null;
        mAdapter = null;
        mListener = null;
        // A fresh empty list replaces the caller's list, so nothing from the old session can be
        // bound later.
        mList = new ArrayList<BaseThumbnailInfo>();
    }

    /** Shows the grid in parent laid out by options; a null parent only detaches it. */
    public void setParent(ViewGroup parent, ThumbnailDisplayOptions options, ITBUIDocBrowseThumbnailItemListener listener) {
        mListener = listener;
        if (mRecyclerView == null) {
            return;
        }
        // When the grid is already in the same parent, only the data is refreshed; the existing
        // layout manager is kept, so new options are ignored in this case.
        if (mRecyclerView.getParent() == parent && parent != null) {
            notifyChanged();
            return;
        }
        // ViewGroup.addView rejects a child that still has a parent, so the grid leaves its old
        // parent before any re-add.
        _detach();
        if (parent != null) {
            int orientation = options.getOrientation() == LinearLayout.HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, options.getColumn(), orientation, false));
            parent.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            notifyChanged();
        }
    }

    public void notifyChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initItem(List<? extends BaseThumbnailInfo> list, int selectPos) {
        mList = list;
        notifyChanged();
        // Scrolls only to a valid index. For a list of 5, selectPos 5 or -1 just refreshes without
        // scrolling.
        if (mRecyclerView != null && selectPos >= 0 && selectPos < list.size()) {
            mRecyclerView.scrollToPosition(selectPos);
        }
    }

    @Override
    public void addItem(BaseThumbnailInfo item, int position) {
        // Only notifies the adapter; the item must already be at this position in the list given
        // to initItem.
        if (mAdapter != null) {
            mAdapter.notifyItemInserted(position);
        }
    }

    @Override
    public void deleteItem(int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void updateItem(BaseThumbnailInfo item, int position) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void updateSelectItem(BaseThumbnailInfo item, int position) {
        updateItem(item, position);
        // Only a newly selected item is scrolled into view; deselecting an item just rebinds it.
        if (item.bSelect && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void empty() {
        // Refreshes first, so the grid drops its items before the listener reacts to the empty
        // state.
        notifyChanged();
        if (mListener != null) {
            mListener.ThumbnailItem_onEmpty();
        }
    }

    /** Page id reported for an item: a document reports its current page. */
    protected int pageIdOf(BaseThumbnailInfo item) {
        // Any record other than a document reports page 0.
        return (item instanceof DocInfoModule.DocThumbnailInfo) ? ((DocInfoModule.DocThumbnailInfo) item).curPage : 0;
    }

    /** Picture of an item: a document shows its first page. */
    protected String pictureOf(BaseThumbnailInfo item) {
        if (item instanceof DocInfoModule.DocThumbnailInfo) {
            List<DocInfoModule.PageThumbnailInfo> pages = ((DocInfoModule.DocThumbnailInfo) item).pageList;
            // A document without pages has no picture, so the listener gets null.
            return pages.isEmpty() ? null : pagePicture(pages.get(0));
        }
        return null;
    }

    /** The page's picture at its last step, or any picture it has. */
    protected static String pagePicture(DocInfoModule.PageThumbnailInfo page) {
        // Tries the picture stored under the page's maxStep. If there is none, it takes the first
        // entry the map iterates, and it returns null for a page with no pictures.
        DocInfoModule.BgPicThumbnailInfo pic = page.bgpic.get(page.maxStep);
        if (pic == null) {
            for (Map.Entry<Byte, DocInfoModule.BgPicThumbnailInfo> e : page.bgpic.entrySet()) {
                pic = e.getValue();
                break;
            }
        }
        return pic == null ? null : pic.fileUrl;
    }

    private void _detach() {
        ViewGroup old = (ViewGroup) mRecyclerView.getParent();
        if (old != null) {
            old.removeView(mRecyclerView);
        }
    }

    /**
     * Bridges RecyclerView to the item listener; every view it shows is created and filled by that
     * listener.
     */
    private class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemCount is 0 while mListener is null, so RecyclerView asks for holders only
            // when a listener is set.
            return mListener.ThumbnailItem_onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (mListener == null) {
                return;
            }
            BaseThumbnailInfo item = mList.get(position);
            // Calls the listener in a fixed order: the generic bind, then ids, name, picture URL
            // and selection state.
            mListener.ThumbnailItem_onBindViewHolder(holder, position);
            mListener.ThumbnailItem_DocInfo(holder, item.module, item.docID, pageIdOf(item));
            mListener.ThumbnailItem_docName(holder, item.docName);
            mListener.ThumbnailItem_ImageURL(holder, pictureOf(item), item.module, position);
            mListener.ThumbnailItem_docCurPage(holder, item.bSelect);
        }

        @Override
        public int getItemCount() {
            return mListener == null ? 0 : mList.size();
        }
    }
}
