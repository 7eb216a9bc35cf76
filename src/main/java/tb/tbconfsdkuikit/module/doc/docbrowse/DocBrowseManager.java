/*
 * Hosts the document-browsing view. initModule inflates the layout, sets up one-column horizontal
 * thumbnail options and a page view manager, and registers a listener with the RENMELIO doc-browse
 * kit. setDocBrowseParent attaches the view to a container and shows the pages of the document the
 * kit reports as currently synced; onDocChange redraws into the same page container. The inner
 * listener keeps a list of shared documents in step with add and delete events. unInitModule
 * detaches the view, closes the kit's views, clears the image loader caches and unregisters the
 * listener. Before initModule runs, setDocBrowseParent only logs an error.
 */
package tb.tbconfsdkuikit.module.doc.docbrowse;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.tbconfsdkuikit.R;
import tb.tbconfsdkuikit.listener.doc.ITBPDocBrowseStateListener;
import tb.tbconfsdkuikit.module.doc.docbrowse.manager.DataViewManager;
import tb.tbconfsdkuikit.module.doc.docbrowse.manager.PageViewManager;
import tb.tbconfsdkuikit.module.doc.sharedoc.model.TBPShareDocInfo;
import tb.tbconfsdkuikit.module.video.TBPVideoKitImpl;

import renmelio.core.antEx.docBrowse.ThumbnailDisplayOptions;
import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;
import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIDocBrowseListener;

/**
 * 课件浏览模块
 */
public class DocBrowseManager implements ITBPDocBrowse, IViewControl{

    /**
     * Inflated in initModule and set to null in unInitModule; other methods read null here as "not
     * initialised".
     */
    private View docBrowerView = null;
    /**
     * Taken from the parent container in setDocBrowseParent, not from initModule's argument, so
     * getContext returns null until a parent is set.
     */
    private Context mContext = null;

    /**
     * The builder is kept, and build() is called again for each showPagesView request.
     */
    private ThumbnailDisplayOptions.Builder mBuilder;
    private DataViewManager mDataViewManager;
    private PageViewManager mPageViewManager;
    private FrameLayout mPageContainer;
    private boolean mIsPresenter;
    private boolean mIsPageView;
    private boolean mItemDeleteViewVisible;
    private BaseThumbnailInfo mCurrentInfo;
    /**
     * Filled only by listener events, in the order they arrive; getDocInfosHaveShared returns this
     * live list.
     */
    private List<TBPShareDocInfo> mDocInfos = new ArrayList<TBPShareDocInfo>();
    /**
     * Logger
     */
    private Logger LOG = LoggerFactory.getLogger(TBPVideoKitImpl.class);
    /**
     * 课件浏览模块请求关闭响应回调接口
     */
    private ITBPDocBrowseStateListener mDocBrowerStateListener;

    @Override
    public void initModule(Context context){
        //first: create view
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent so that setDocBrowseParent can attach it to any container later.
        docBrowerView = inflater.inflate(R.layout.tbp_conf_data_browser, null);

        mPageContainer = (FrameLayout)docBrowerView.findViewById(R.id.page_container);

        mBuilder = new ThumbnailDisplayOptions.Builder();
        mBuilder.setColumn(1);
        mBuilder.setOrientation(LinearLayout.HORIZONTAL);

        // The page manager is given this module as its IViewControl.
        mPageViewManager = new PageViewManager(this);

        RENMELIO.getInstance().getDocBrowseModuleKit().setDocBrowseListener(new TBUIDocBrowseListener());
    }

    @Override
    public void unInitModule() {
        mContext = null;

        // The view is detached before its reference is dropped, so its old container no longer
        // shows the layout.
        if (docBrowerView != null && docBrowerView.getParent() != null) {
            ((ViewGroup) docBrowerView.getParent()).removeView(docBrowerView);
        }
        docBrowerView = null;

        // Runs on every uninit: it closes the kit's page and document views and empties both image
        // caches.
        _notifyFinishBrowse();

        mDocBrowerStateListener = null;
        mPageViewManager = null;
        mDataViewManager = null;
        mDocBrowerStateListener = null;
        mDocInfos.clear();
        // Unregistering stops add and delete events from refilling mDocInfos after it was cleared.
        RENMELIO.getInstance().getDocBrowseModuleKit().setDocBrowseListener(null);
    }

    @Override
    public void setDocBrowseParent(ViewGroup parentView, ITBPDocBrowseStateListener listener) {
        // The listener is stored even when the view is missing, so closeDocBrowse can still reach
        // it.
        mDocBrowerStateListener = listener;

        if (docBrowerView == null) {
            LOG.error("setDocParent,docBrowerView=null");
        } else {
            ViewGroup parentOld = (ViewGroup) docBrowerView.getParent();
            if (parentOld != null) {
                // For the same parent, the view stays where it is and only the current document's
                // pages are shown again.
                if (parentOld == parentView) {
                    _viewCurrentShow();
                    return;
                }
                parentOld.removeView(docBrowerView);
            }

            // A null parentView only detaches the view from its old parent; nothing is shown and
            // mContext keeps its old value.
            if (parentView != null) {
                mContext = parentView.getContext();
                parentView.addView(docBrowerView);
                _viewCurrentShow();
            }
        }
    }

    @Override
    public List<TBPShareDocInfo> getDocInfosHaveShared() {
        return mDocInfos;
    }

    @Override
    public int delDocument(int module,int fileId) {
        // Returns the kit's result code as is; mDocInfos changes only when the matching delete
        // event arrives.
        return RENMELIO.getInstance().getDocBrowseModuleKit().delDocument(module, fileId);
    }

    @Override
    public void onDocChange() {
        // A local variable is used here, so the field mCurrentInfo is not updated. Pages render
        // into mPageContainer.
        BaseThumbnailInfo mCurrentInfo = RENMELIO.getInstance().getDocBrowseModuleKit().getCurrentSyncInfo();
        if (mCurrentInfo != null && docBrowerView != null) {
            RENMELIO.getInstance().getDocBrowseModuleKit().showPagesView(mPageContainer, mBuilder.build(), mPageViewManager, mCurrentInfo.module, mCurrentInfo.docID);
        }
    }

    @Override
    public void showPageView(int moduleType, String name, int docID) {
        _showPageView(moduleType, name, docID);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private void _viewCurrentShow() {
        // Unlike onDocChange, this stores the synced info in the field.
        mCurrentInfo = RENMELIO.getInstance().getDocBrowseModuleKit().getCurrentSyncInfo();
        if (mCurrentInfo != null) {
            _showPageView(mCurrentInfo.module, mCurrentInfo.docName, mCurrentInfo.docID);
        }
    }

    private void _showPageView(int moduleType, String name, int docID) {
        // Switches to page mode and makes the container visible before the kit renders pages into
        // it.
        mIsPageView = true;
        mPageContainer.setVisibility(View.VISIBLE);
        mIsPresenter = RENMELIO.getInstance().getConfUserListModuleKit().isSelfPresenter();
        mItemDeleteViewVisible = false;
        RENMELIO.getInstance().getDocBrowseModuleKit().showPagesView(mPageContainer, mBuilder.build(), mPageViewManager , moduleType, docID);
    }

    private void _showDataView() {
        mIsPageView = false;
        mPageContainer.setVisibility(View.GONE);
        mIsPresenter = RENMELIO.getInstance().getConfUserListModuleKit().isSelfPresenter();
        mItemDeleteViewVisible = false;
    }

    private void _notifyFinishBrowse(){
        RENMELIO.getInstance().getDocBrowseModuleKit().closePagesView();
        RENMELIO.getInstance().getDocBrowseModuleKit().closeDocumentsView();
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    @Override
    public void closeDocBrowse() {
        _closeDocBrowse();
    }

    private void _closeDocBrowse() {
        // Closing is passed to the listener; this method does not detach the view itself.
        if (mDocBrowerStateListener != null) {
            mDocBrowerStateListener.closeDocBrowse();
        }
    }

    @Override
    public boolean isItemDeleteViewVisible() {
        return mItemDeleteViewVisible;
    }

    private boolean _isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private class TBUIDocBrowseListener implements ITBUIDocBrowseListener{

        @Override
        public void TBUIDocBrowseListener_OnPageChange(int index, int count) {

        }

        @Override
        public void TBUIDocBrowseListener_OnDocAdd(int docId, String docName, String filePath) {
            // Each add appends a new entry, so a docId reported twice appears twice in the list.
            TBPShareDocInfo docInfo = new TBPShareDocInfo();
            docInfo.docId = docId;
            docInfo.utf8FileName = docName;
            docInfo.fileUrl = filePath;
            mDocInfos.add(docInfo);
        }

        @Override
        public void TBUIDocBrowseListener_OnDocDelete(int docId) {
            // Only the first entry with a matching id is removed; an unknown id leaves the list
            // unchanged.
            for (int i = 0; i < mDocInfos.size(); i++){
                TBPShareDocInfo tmp = mDocInfos.get(i);
                if (docId == tmp.docId){
                    mDocInfos.remove(i);
                    break;
                }
            }
        }
    }
}
