/*
 * Implements the document kit as a facade over three sub-managers for annotation, document
 * browsing and shared documents. The constructor creates them, and initModule and unInitModule
 * drive all three together. initModule also registers listeners with the RENMELIO SDK singleton,
 * so class-status changes and document switches reach the managers, and unInitModule clears those
 * listeners again. Most setters forward to one manager; setDocRecyclerList feeds two. The
 * isFirstReady flag holds back class-status forwarding until firstReady is called.
 */
package tb.tbconfsdkuikit.module.doc;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.tbconfsdkuikit.listener.doc.ITBDocDownLoadListener;
import tb.tbconfsdkuikit.listener.doc.ITBPDocBrowseStateListener;
import tb.tbconfsdkuikit.listener.doc.ITBPDocStateListener;
import tb.tbconfsdkuikit.module.doc.annotation.ITBPAnnotation;
import tb.tbconfsdkuikit.module.doc.annotation.TBPAnnotationManager;
import tb.tbconfsdkuikit.module.doc.docbrowse.DocBrowseManager;
import tb.tbconfsdkuikit.module.doc.docbrowse.ITBPDocBrowse;
import tb.tbconfsdkuikit.module.doc.sharedoc.ITBPShareDoc;
import tb.tbconfsdkuikit.module.doc.sharedoc.TBPShareDocManager;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;
import tb.tbconfsdkuikit.module.doc.sharedoc.model.TBPShareDocInfo;
import tb.tbconfsdkuikit.module.video.TBPVideoKitImpl;

import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIAntStatusListener;
import renmelio.sdk.listener.ITBUIEDUClassStatusListener;

public class TBPDocKitImpl implements ITBPDocKit {
    private Logger LOG = LoggerFactory.getLogger(TBPVideoKitImpl.class);
    private ITBPAnnotation mAnnotationManager;
    private ITBPDocBrowse mDocBrowseManager;
    private ITBPShareDoc mShareDocManager;
    /**
     * Stays false until firstReady and is reset by unInitModule, so after a re-init, class-status
     * events are ignored until firstReady runs again.
     */
    private boolean isFirstReady = false;

    /**
     * Only constructs the managers, and none is usable until initModule supplies a Context; the
     * share-doc manager is the only one given the Context here as well.
     */
    public TBPDocKitImpl(Context context) {
        mAnnotationManager = new TBPAnnotationManager();
        mDocBrowseManager = new DocBrowseManager();
        mShareDocManager = new TBPShareDocManager(context);
    }

    @Override
    public void initModule(Context context) {
        // A null context aborts the whole init, leaving every manager uninitialised and no SDK
        // listener registered.
        if (context == null) {
            LOG.error("initModule,context = null");
            return;
        }
        mAnnotationManager.initModule(context);
        mDocBrowseManager.initModule(context);
        mShareDocManager.initModule(context);
        // Set after the share-doc manager is initialised, so it can ask the browse manager for
        // already-shared documents and deletions through ShareDocListener.
        mShareDocManager.setShareDocListener(new ShareDocListener());
        RENMELIO.getInstance().getEduModuleKit().setEDUClassStatusListener(new EDUClassStatusListener());
        RENMELIO.getInstance().getAntToolbarModuleKit().setAntStatusListener(new TBUIAntStatusListener());
    }

    @Override
    public void unInitModule() {
        mAnnotationManager.unInitModule();
        mDocBrowseManager.unInitModule();
        mShareDocManager.unInitModule();
        // Listeners are set back to null so the SDK singleton stops calling into this instance
        // after teardown.
        mShareDocManager.setShareDocListener(null);
        RENMELIO.getInstance().getEduModuleKit().setEDUClassStatusListener(null);
        RENMELIO.getInstance().getAntToolbarModuleKit().setAntStatusListener(null);
        isFirstReady = false;
    }

    //设置文档批注界面parent
    @Override
    public void setDocParent(ViewGroup parentView, ITBPDocStateListener listener, TBPShareDocInfoControl baseView) {
        mAnnotationManager.setDocParent(parentView, listener, baseView);
    }

    //设置文档浏览界面parent
    @Override
    public void setDocBrowseParent(ViewGroup parentView, ITBPDocBrowseStateListener listener) {
        mDocBrowseManager.setDocBrowseParent(parentView, listener );
    }

    //设置共享文档url
    @Override
    public void setShareDocListUrl(String shareDocListUrl) {
        mShareDocManager.setShareDocListUrl(shareDocListUrl);
    }

    //设置共享文档界面parent
    @Override
    public void setShareDocParent(ViewGroup parentView,String file_dir,String docId,int page) {
        Log.e("2017/9/11", "setShareDocParent(TBPDocKitImpl.java:67)-->>");
        mShareDocManager.setShareDocParent(parentView,file_dir,docId,page);
    }

    //共享文档界面加载监听
    @Override
    public void setShareDocLoadListener(ITBDocDownLoadListener docDownLoadListener) {
        mShareDocManager.setDocDownLoadParent(docDownLoadListener);
    }

    @Override
    public void setShareDocPopupShow(ViewGroup parentView) {
        mShareDocManager.setShareDocPopupShow(parentView);
    }

    @Override
    public void setInitShareDocParent(ViewGroup viewGroup) {
        mShareDocManager.setInitShareDocParent(viewGroup);
    }

    @Override
    public void setDocRecyclerList(ViewGroup viewGroup) {
        mShareDocManager.setDocRecyclerList(viewGroup);
        // The same list container also goes to the browse manager, with no browse state listener.
        mDocBrowseManager.setDocBrowseParent(viewGroup, null);
    }

    @Override
    public void setShareDocStatusBarParent(ViewGroup viewGroup) {
        mShareDocManager.setShareDocStatusBarParent(viewGroup);
    }

    /**
     * 添加一页白板
     */
    @Override
    public int addNewWhiteBoard() {
        // Delegates to the SDK whiteboard kit and returns its int result unchanged.
        return RENMELIO.getInstance().getWBUIModuleKit().addNewWhiteBoardPage();
    }

    /**
     * 在显示文档状态栏的时候请调用这个接口
     */
    @Override
    public void firstReady() {
        isFirstReady = true;
    }

    /**
     * Receives class status changes from the SDK; before firstReady or after unInitModule, they
     * are dropped instead of passed on.
     */
    public class EDUClassStatusListener implements ITBUIEDUClassStatusListener {
        @Override
        public void TBUIEDUClassStatus_OnStatusChange(int nStatus) {
            if(isFirstReady)
                mShareDocManager.onClassStatusChange(nStatus);
        }
    }

    /**
     * Lets the share-doc manager query and delete through the browse manager without holding a
     * reference to it; both calls return the browse manager's results unchanged.
     */
    public class ShareDocListener implements TBPShareDocManager.IShareDocListener {
        @Override
        public List<TBPShareDocInfo> getDocInfosHaveShared() {
            return mDocBrowseManager.getDocInfosHaveShared();
        }
        @Override
        public int delDocument(int docId, int page) {
            return mDocBrowseManager.delDocument(docId, page);
        }
    }


    /**
     * Of the four SDK annotation callbacks, only the document-change one acts; permission,
     * annotation-state and module-type events are ignored.
     */
    public class TBUIAntStatusListener implements ITBUIAntStatusListener {
        @Override
        public void TBUIAntStatus_OnAntPermissonChange(boolean bAnnotationPermission) {
        }

        @Override
        public void TBUIAntStatus_OnAsAntStatus(boolean bShareDocAnnotationState) {
        }

        @Override
        public void TBUIAntStatus_OnDocModuleType(int iModuleType) {
        }

        @Override
        public void TBUIAntStatus_OnDocChange() {
            // On a document switch each sub-manager is told in turn: browse, then share-doc, then
            // annotation, whose handler clears the toolbar selection.
            mDocBrowseManager.onDocChange();
            mShareDocManager.onDocChange();
            mAnnotationManager.onDocChange();
        }
    }

}
