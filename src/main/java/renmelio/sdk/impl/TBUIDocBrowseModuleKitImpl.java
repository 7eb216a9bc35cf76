/*
 * Exposes document and page thumbnail browsing for a conference. A DocInfoModule built in the
 * constructor supplies document data, and two view modules created in initModule show either the
 * document list or the pages of one document. Show methods initialise a view on first use, attach
 * it to a parent ViewGroup and register it with the DocInfoModule. Close methods reverse this, and
 * the two init flags keep each view from being initialised twice before it is closed. Sync, delete
 * and count calls pass straight to TBConfMgr or the DocInfoModule. initModule must run before any
 * show, close or invalidView call, because the view modules are null until then.
 */
package renmelio.sdk.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.TBSyncInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.base.ITBBaseModule;
import renmelio.core.antEx.docBrowse.DocInfoModule;
import renmelio.core.antEx.docBrowse.ThumbnailDisplayOptions;
import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;
import renmelio.core.antEx.docBrowse.view.DocumentsViewModule;
import renmelio.core.antEx.docBrowse.view.PagesViewModule;
import renmelio.sdk.interfacekit.ITBUIDocBrowseModuleKit;
import renmelio.sdk.listener.ITBUIDocBrowseListener;
import renmelio.sdk.listener.ITBUIDocBrowseThumbnailItemListener;

/**
 * 目前一个document view 和 一个 page view智能使用一个
 */
public final class TBUIDocBrowseModuleKitImpl implements ITBUIDocBrowseModuleKit, ITBBaseModule {
    private Context mContext;
    private TBConfMgr mTbConfMgr;
    private DocInfoModule mDocInfoModule;
    private DocumentsViewModule mDocumentsViewModule = null;
    private PagesViewModule mPagesViewModule = null;
    /**
     * True between a _initDocumentView that did the work and the matching _unInitDocumentView; it
     * blocks a second init or uninit of the documents view.
     */
    private boolean mbInitDocViewsModule = false;
    /**
     * Same guard as mbInitDocViewsModule, for the pages view.
     */
    private boolean mbInitPageViewsModule = false;
    private String mLocalTempDirPath;

    private Logger LOG = LoggerFactory.getLogger(TBUIDocBrowseModuleKitImpl.class);

    /**
     * Builds the DocInfoModule right away, which is why createResource is empty; the view modules
     * are only built in initModule.
     */
    public TBUIDocBrowseModuleKitImpl(Context context, TBConfMgr tbConfMgr){
        mContext = null;
        mTbConfMgr = null;
        mLocalTempDirPath = null;
        mDocumentsViewModule = null;
        mPagesViewModule = null;
        mbInitDocViewsModule = false;
        mbInitPageViewsModule = false;

        mContext = context;
        mTbConfMgr = tbConfMgr;
        mDocInfoModule = new DocInfoModule(context, tbConfMgr);
    }

    public void setLocalTempDirPath(String localTempDirPath){
        mLocalTempDirPath = localTempDirPath;
    }

//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void createResource() {//通过构造函数已经创建

    }

    /**
     * Detaches the browse listener before destroying the DocInfoModule. The reference is then
     * nulled, so no other method of this object may be called afterwards.
     */
    @Override
    public void destroyResource() {
        mDocInfoModule.setDocBrowseListener(null);
        mDocInfoModule.destroyRes();
        mDocInfoModule = null;
        mTbConfMgr = null;
        mContext = null;
    }

    @Override
    public void initModule() {
        mDocInfoModule.initModule();
        mDocumentsViewModule = new DocumentsViewModule(mContext);
        mPagesViewModule = new PagesViewModule(mContext);
    }

    @Override
    public void unInitModule() {
        // Both views are closed while the view modules still exist, because the close methods call
        // into them; only after that are the modules dropped and the flags reset, before the
        // DocInfoModule itself is uninitialised.
        closeDocumentsView();//mDocumentsViewModule.unInitModule();会在这里
        closePagesView();//mPagesViewModule.unInitModule();会在这里
        _unInitDocumentView();
        mDocumentsViewModule = null;
        _unInitPageView();
        mPagesViewModule = null;
        mbInitDocViewsModule = false;
        mbInitPageViewsModule = false;
        mDocInfoModule.unInitModule();
        mLocalTempDirPath = null;
    }

//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean showDocumentsView(ViewGroup parent, ThumbnailDisplayOptions thumbDO, ITBUIDocBrowseThumbnailItemListener listener) {
        // Returns false and does nothing if any argument is null. On the first show after a close,
        // the view module is initialised and registered with the DocInfoModule. A repeated show
        // only moves it to the new parent, options and listener, and keeps the existing
        // registration.
        boolean bRet = false;

        if (null == parent || null == thumbDO || null == listener){
            LOG.error("showDocumentsView, null == parent");
        } else {
            boolean bFirstInit = _initDocumentView();
            mDocumentsViewModule.setParent(parent, thumbDO, listener);

            if (bFirstInit) {
                mDocInfoModule.setViewEditKitDoc(mDocumentsViewModule);
            }
            
            bRet = true;
        }
        
        return bRet;
    }

    @Override
    public boolean closeDocumentsView() {
        // Succeeds only while the documents view is initialised. _unInitDocumentView has then
        // already uninitialised it and cleared its DocInfoModule registration, so this branch only
        // detaches the parent, options and listener.
        boolean bRet = false;

        if (false == _unInitDocumentView()){
            LOG.error("closeDocumentsView, not init");
        } else {
            mDocumentsViewModule.setParent(null, null, null);
            mDocInfoModule.setViewEditKitDoc(null);
            bRet = true;
        }

        return bRet;
    }
    
    @Override
    public boolean showPagesView(ViewGroup parent, ThumbnailDisplayOptions thumbDO, ITBUIDocBrowseThumbnailItemListener listener, int moduleType, int docId) {
        // A zero moduleType or docId is rejected as well as null arguments. Unlike the documents
        // view, the new moduleType and docId go to the DocInfoModule on every call, not only the
        // first. The init result is ignored because a repeated init only logs.
        boolean bRet = false;

        if (null == parent || null == thumbDO || null == listener){
            LOG.error("showPagesView, null == parent");
        } else {
            if (0 == moduleType || 0 == docId) {
                LOG.error("0 == moduleType || 0 == docId");
            } else {
                _initPageView();
                mPagesViewModule.setParent(parent, thumbDO, listener);
                mDocInfoModule.setViewEditKitPage(mPagesViewModule, moduleType, docId);
                bRet = true;
            }
        }
        
        return bRet;
    }

    @Override
    public boolean closePagesView() {
        // Same pattern as closeDocumentsView. The page registration is cleared with a null view
        // and zero ids, the same values that showPagesView rejects.
        boolean bRet = false;

        if (false == _unInitPageView()){
            LOG.error("closePagesView, not init");
        } else {
            mPagesViewModule.setParent(null, null, null);
            mDocInfoModule.setViewEditKitPage(null, 0, 0);
            bRet = true;
        }

        return bRet;
    }

//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public BaseThumbnailInfo getCurrentSyncInfo() {
        // Returns null when TBConfMgr reports no sync info. Otherwise it copies the document id
        // and module type and looks up the document name through the DocInfoModule; the page id is
        // not copied.
        BaseThumbnailInfo baseThumbnailInfo = null;

        TBSyncInfo syncInfo = mTbConfMgr.AntGetMySyncInfo();
        
        if (null == syncInfo) {

        } else {
            baseThumbnailInfo = new BaseThumbnailInfo();
            baseThumbnailInfo.docID = syncInfo.nDocId;
            baseThumbnailInfo.module = syncInfo.nModuleType;
            baseThumbnailInfo.docName = mDocInfoModule.getDocName(syncInfo.nDocId, syncInfo.nModuleType);
        }

        return baseThumbnailInfo;
    }

    @Override
    public boolean setSyncInfo(byte module, int docId, int pageID) {
        // Builds a fresh TBSyncInfo from the arguments and sends it; the result of ConfSetSyncInfo
        // is not checked, so this always returns true.
        TBSyncInfo syncInfo = new TBSyncInfo();
        syncInfo.nModuleType = module;
        syncInfo.nDocId = docId;
        syncInfo.nPageId = pageID;
        mTbConfMgr.ConfSetSyncInfo(syncInfo);

        return true;
    }

    @Override
    public void invalidView(boolean bPage) {
        // True refreshes the pages view and false the documents view; both modules exist only
        // between initModule and unInitModule.
        if (bPage) {
            mPagesViewModule.notifyChanged();
        } else {
            mDocumentsViewModule.notifyChanged();
        }
    }

    @Override
    public int delDocument(int module, int docId){
        int retVal = 0;

        // Module 2 deletes every whiteboard in one call and ignores docId; any other module
        // deletes the single shared document docId. The TBConfMgr return code is passed back
        // unchanged.
        if(2 == module){
            //docId不起作用
            retVal = mTbConfMgr.AntDelAllWhiteboard();
        } else {
            retVal = mTbConfMgr.AntDelDocShare(docId);
        }

        return retVal;
    }

    @Override
    public boolean delPage(int module, int docId, int pageId) {
        boolean bRet = false;

        // Only module 2 pages can be deleted, and they are found by pageId alone; docId is unused.
        // True is returned once the request is made, whatever TBConfMgr does with it.
        if (2 != module){
            LOG.error("delPage, not support delete page");
        } else {
            mTbConfMgr.AntDelWhiteboardPage(pageId);
            bRet = true;
        }

        return bRet;
    }
//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void setDocBrowseListener(ITBUIDocBrowseListener listener) {
        mDocInfoModule.setDocBrowseListener(listener);
    }
//////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public int allPagesCount(int module, int docID) {
        return mDocInfoModule.allPagesCount(module, docID);
    }

    @Override
    public int allDocsCount() {
        return mDocInfoModule.getDocumentCount();
    }

//////////////////////////////////////////////////////////////////////////////////////////
    private boolean _initDocumentView(){
        // Returns true only when this call performs the initialisation, which lets
        // showDocumentsView register the view once per open.
        boolean bRet = true;

        if (mbInitDocViewsModule){
            LOG.error("_initDocumentView, has init");
            bRet = false;
        } else {
            mDocumentsViewModule.initModule();
            mbInitDocViewsModule = true;
        }

        return bRet;
    }

    private boolean _unInitDocumentView(){
        // Returns true only when it actually uninitialises. It also clears the DocInfoModule's
        // documents view, so the DocInfoModule no longer holds a view that has been uninitialised.
        boolean bRet = false;

        if (false == mbInitDocViewsModule){
            LOG.error("_unInitDocumentView, has uninit");
        } else {
            mDocumentsViewModule.unInitModule();
            mDocInfoModule.setViewEditKitDoc(null);
            mbInitDocViewsModule = false;
            bRet = true;
        }

        return bRet;
    }

    //////////////////////////////
    private boolean _initPageView(){
        // Counterpart of _initDocumentView for the pages view, with the same return rule.
        boolean bRet = true;

        if (mbInitPageViewsModule){
            LOG.error("_initPageView, has init");
            bRet = false;
        } else {
            mPagesViewModule.initModule();
            mbInitPageViewsModule = true;
        }

        return bRet;
    }

    /**
     * Counterpart of _unInitDocumentView for the pages view; it clears the page registration with
     * a null view and zero ids.
     */
    private boolean _unInitPageView(){
        boolean bRet = false;

        if (false == mbInitPageViewsModule){
            LOG.error("_unInitPageView, has uninit");
        } else {
            mPagesViewModule.unInitModule();
            mDocInfoModule.setViewEditKitPage(null, 0, 0);
            mbInitPageViewsModule = false;
            bRet = true;
        }

        return bRet;
    }
}
