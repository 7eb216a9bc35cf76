/*
 * Keeps an in-memory list of shared documents, each with its pages and each page's background
 * pictures, built from the conference SDK's document callbacks. The constructor registers this
 * object as the SDK's document listener. Each add, delete or page-turn event updates the list and
 * then mirrors the change into two optional ViewEditKit views: a document view and a page view for
 * one chosen document. It also reports document and page changes to an optional browse listener.
 * The mShow* fields track the document named by page-turn events, while mModuleType/mDocId track
 * which document the page view is showing. Page-view updates happen only when an event's document
 * matches mModuleType/mDocId.
 */
package renmelio.core.antEx.docBrowse;

import android.content.Context;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.ant.CAntBgPicInfo;
import com.tb.conf.api.struct.ant.CAntDocInfo;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.base.utils.AntSaveBitmapNameUtils;

import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;
import renmelio.core.antEx.docBrowse.view.ViewEditKit;
import renmelio.core.antEx.module.TBUIAntModule;
import renmelio.core.listener.ITBAntDocListener;
import renmelio.sdk.listener.ITBUIDocBrowseListener;

public class DocInfoModule implements IDocInfoModuleKit, ITBAntDocListener{

	//数据缩略图数据
	private List<DocThumbnailInfo> mlistHomeThumbnail;

	/**
	 * Set from page-turn events only when the old and new page ids differ, and reset to 0 when
	 * module type 11 is reported; page-add uses these to decide whether to announce a page change.
	 */
	private int 	mShowModuleType = 0;//翻页通知的moduleType
	private int 	mShowDocId = 0;		//翻页通知的docId
	
	/**
	 * Document whose pages the page view lists, set only through setViewEditKitPage; page-view
	 * updates are made only when an event's module type and doc id match these two values.
	 */
	private int 	mModuleType    = 0;	//当前显示模块
	private int 	mDocId		   = 0;	//当前显示文档

	private ViewEditKit mViewEditKitDoc;
	private ViewEditKit mViewEditKitPage;

	private ITBUIDocBrowseListener mDocBrowseListener;

	/**
	 * Empty until initModule runs; page-add for module 2 joins it with a generated file name, so
	 * initModule must come before pages arrive.
	 */
	private String  mszLocalTempDirPath = "";
	
	private Context mContext = null;
	private Logger LOG = LoggerFactory.getLogger(DocInfoModule.class);
	/**
	 * Registers this object as the SDK's document listener, so callbacks can start as soon as
	 * construction ends; destroyRes undoes the registration.
	 */
	public DocInfoModule(Context context,TBConfMgr tbConfMgr) {
		this.mContext = context;
		this.mtbConfMgr = tbConfMgr;
		mtbConfMgr.setAntDocListener(this);
		mlistHomeThumbnail = new ArrayList<DocThumbnailInfo>();
	}
	/**
	 * Sets the thumbnail list to null, so unInitModule, which clears that list, has to be called
	 * before this, not after.
	 */
	public void destroyRes() {
		mtbConfMgr.setAntDocListener(null);
		mtbConfMgr = null;
		mlistHomeThumbnail = null;
		mContext = null;
	}
	
	private TBConfMgr mtbConfMgr;   //sdk的业务操作接口
	
	public void initModule() {

		mszLocalTempDirPath = TBUIAntModule.getSingleInstance().getAntConfig().getAntLocalTempDirPath();
	}
	
	/**
	 * Zeroes the selection ids and shown-document ids and drops the document view, but keeps the
	 * same list object, emptied, so later adds reuse it.
	 */
	public void unInitModule() {
		mDocId = 0;
		mModuleType = 0;
		mszLocalTempDirPath = null;
		
		setViewEditKitDoc(null);
		setViewEditKitPage(null, 0, 0);
		mlistHomeThumbnail.clear();
		
		mShowModuleType = 0;
		mShowDocId = 0;
	}
	
	public void setDocBrowseListener(ITBUIDocBrowseListener listener) {
		this.mDocBrowseListener = listener;
	}
	
	/**
	 * Hands the whole document list to the new view, selecting the first entry whose bSelect is
	 * set, or position 0 when none is; e.g. three documents with the second selected give
	 * initItem(list, 1).
	 */
	public void setViewEditKitDoc(ViewEditKit viewEditKitDoc) {
		mViewEditKitDoc = viewEditKitDoc;
		
		if(mViewEditKitDoc != null){
			
			int selectPos = 0;
			
			int size = mlistHomeThumbnail.size();
			for(int i=0; i<size; i++){
				if(mlistHomeThumbnail.get(i).bSelect){
					selectPos = i;
					
					break;
				}
			}
			
			mViewEditKitDoc.initItem(mlistHomeThumbnail,selectPos);
		}
	}
	
	/**
	 * Returns early when the module type and doc id equal the current ones, so a different view
	 * passed for the same document is not stored.
	 */
	public void setViewEditKitPage(ViewEditKit viewEditKitPage, int moduleType, int docId) {
		
		if(mModuleType == moduleType && mDocId == docId){
			LOG.error("not change data");
			
			return;
		}
		
		mModuleType = moduleType;
		mDocId = docId;
		mViewEditKitPage = viewEditKitPage;
		
		if (mViewEditKitPage != null) {
		
			List<PageThumbnailInfo> list = null;
			for(DocThumbnailInfo elemt : mlistHomeThumbnail){
				if(moduleType == elemt.module && docId == elemt.docID){
					list = elemt.pageList;

					break;
				}
			}

			// An unknown document gives the view a fresh empty list that is not stored in any
			// document, so pages added later go to the document's own list, not to this one.
			if(list == null){
				list = new ArrayList<PageThumbnailInfo>();
			}
			
			int selectPos = 0;
			
			int size = list.size();
			for(int i=0; i<size; i++){
				if(list.get(i).bSelect){
					selectPos = i;
					
					break;
				}
			}
			
			mViewEditKitPage.initItem(list,selectPos);
		}
	}

	/**
	 * Routes a locally made page turn through the same handler the SDK callback uses, so both
	 * update the selection and notify alike.
	 */
	public void setDocInfoChanged_CurPage(int nModuleType, int nDocId, int nCurPageIdOld, int nCurPageIdNew) {
		TbAntSink_OnDocInfoChanged_CurPage(nModuleType, nDocId, nCurPageIdOld, nCurPageIdNew);
	}
	
	/**
	 * Returns null for any module not listed; modules 3 and 4 query the SDK on each call, and
	 * module 4 reduces the stored path to a file name through _getDSUTF8Name.
	 */
	public String getDocName(int docId, int module) {
		String docName = null;
		
		switch (module) {
			case 2://白板
				docName = wb_share;
				break;
				
			case 3://屏幕共享
				CAntDocInfo cAntDocInfo1 = mtbConfMgr.AntGetDocInfoByDocId(module, docId);
				if(cAntDocInfo1.byteShareType == 0){
					docName = desk_Share;
				}else{
					docName = app_Share;
				}
				break;
				
			case 4://文档
				CAntDocInfo cAntDocInfo2 = mtbConfMgr.AntGetDocInfoByDocId(module, docId);
				docName = _getDSUTF8Name(cAntDocInfo2.szName);
				break;
			case 12://高拍仪
				docName = video_scaner;
				break;
				
			default:
				
				break;
		}
		
		return docName;
	}

	@Override
	public boolean TbAntSink_OnAntDocAdd(int module, int docId) {
		int 			 index 		 = 0;
		CAntDocInfo		 docInfo	 = null;
		String 			 docName 	 = null;
		int 			 curPage	 = 0;
		boolean 		 bAdd 		 = false;
		
		DocThumbnailInfo docInfoData = _findDocThumbnailInfo(module, docId);
		if(docInfoData != null){
			bAdd = false;
			
			LOG.error("TbAntSink_OnAntDocAdd, has find doc");
		}else{
			bAdd = true;
			
			//add docs
			docInfoData = new DocThumbnailInfo(module, docId);
			
			switch(module){
				case 2://白板

					//获取当前白板的文档信息
					docInfo = mtbConfMgr.AntGetDocInfoByDocId(module, docId);
					curPage = docInfo.nCurPageId;
					docName = wb_share;
					
					break;

				case 4://文档

					docInfo = mtbConfMgr.AntGetDocInfoByDocId(module, docId);
					curPage = docInfo.nCurPageId;
					docName = _getDSUTF8Name(docInfo.szName);
					
					break;
					
				case 12://高拍仪
					
					docInfo = mtbConfMgr.AntGetDocInfoByDocId(module, docId);
					if(docInfo != null)
					{
						curPage = docInfo.nCurPageId;
					}
					docName = video_scaner;
					break;
					
				case 3://屏幕共享
					docInfo = mtbConfMgr.AntGetDocInfoByDocId(module, docId);
					curPage = 1;
					if(docInfo.byteShareType == 0){
						docName = desk_Share;
					}else{
						docName = app_Share;
					}
					
					break;
					
				default:
					
					break;
			}

			docInfoData.docName = docName;
			docInfoData.curPage = curPage;
			// Both branches give the list size, so the new document takes the next position: an
			// empty list gives 0, three documents give 3.
			index = (mlistHomeThumbnail.size() == 0) ? 0 : mlistHomeThumbnail.size();
			docInfoData.index	= index;
			mlistHomeThumbnail.add(docInfoData);
			if(mViewEditKitDoc != null){
				mViewEditKitDoc.addItem(docInfoData, docInfoData.index);
			}

			if(docInfo != null && mDocBrowseListener != null){
				mDocBrowseListener.TBUIDocBrowseListener_OnDocAdd(docInfo.nDocId, docName, docInfo.pathName);
			}
		}
		
		return bAdd;
	}

	//文档删除了，删除文档和全部页，有文档数为0的情况，通知页码界面不显示页数以及文档名称
	@Override
	public boolean TbAntSink_OnAntDocDel(int module, int docId) {
		DocThumbnailInfo 	docInfoData  = _findDocThumbnailInfo(module, docId);
		if(docInfoData == null){
			LOG.error("TbAntSink_OnAntDocDel, not find doc");
		}else{
			mlistHomeThumbnail.remove(docInfoData);
			
			if(mViewEditKitDoc != null){
				mViewEditKitDoc.deleteItem(docInfoData.index);
				if(mlistHomeThumbnail.size() == 0){
					mViewEditKitDoc.empty();
				}
			}
			
			// The page view is emptied only when it was showing the deleted document.
			if(mViewEditKitPage != null && mModuleType == module && mDocId == docId){
				mViewEditKitPage.empty();
			}

			// When the last document goes, a 0 of 0 page change is sent so the page counter can
			// clear.
			if(this.getDocumentCount() == 0) {
				_notifyPageChanged(0, 0);
			}
			if(mDocBrowseListener != null) {
				mDocBrowseListener.TBUIDocBrowseListener_OnDocDelete(docId);
			}
		}
		
		return false;
	}

	//sdk的页添加事件为页添加时
	@Override
	public boolean TbAntSink_OnAntPageAdd(int module, int docId, int pageId) {
		int 	pageIndex  	 = 0;
		
		DocThumbnailInfo docInfoData = _findDocThumbnailInfo(module, docId);
		if(docInfoData == null){
			LOG.error("TbAntSink_OnAntPageAdd, not find doc");
		}else{
			//添加页
			PageThumbnailInfo pageThumbnailInfo = new PageThumbnailInfo(module, docId, pageId);
			
			pageIndex = docInfoData.pageList.size();
			pageThumbnailInfo.bSelect = (docInfoData.curPage == pageId);
			pageIndex = (pageIndex == 0) ? 0 : pageIndex;
			pageThumbnailInfo.index	  = pageIndex;
			
			//根据不同的文档类型填充pageName
			switch(module){
				case 2://白板
					pageThumbnailInfo.docName = (pageThumbnailInfo.index + 1) + "";
					// A fresh page has an empty map, so each module 2 page gets a step-0 picture
					// whose file path is built from the temp directory and the module, doc and
					// page ids.
					if(pageThumbnailInfo.bgpic.size() == 0){
						BgPicThumbnailInfo bgPic = new BgPicThumbnailInfo(module, docId, pageId, (byte)0x00);
						bgPic.fileUrl = mszLocalTempDirPath + File.separator + AntSaveBitmapNameUtils.toFileName(module, docId, pageId);
						pageThumbnailInfo.bgpic.put((byte)0x00, bgPic);
					}
					break;

				case 4://文档
					
					pageThumbnailInfo.docName = pageId + "";
					break;
					
				case 12://高拍仪
					
					pageThumbnailInfo.docName = 1 + "";
					break;
					
				case 3://屏幕共享
					
					pageThumbnailInfo.docName = 1 + "";
					break;
					
				default:
					
					break;
			}
			
			docInfoData.pageList.add(pageThumbnailInfo);

			//更新PageView：将该page添加到当前pageview中
			if(mViewEditKitPage != null && mModuleType == pageThumbnailInfo.module && mDocId == pageThumbnailInfo.docID){
				mViewEditKitPage.addItem(pageThumbnailInfo, pageThumbnailInfo.index);
			}

			//检查当前页是否为最后一页，且是否为当前显示文档，TBUIDocBrowseListener_OnPageChange需为当前文档
			if(mShowModuleType == module && mShowDocId == docId && docInfoData.pageList.size() == mtbConfMgr.AntGetPageCount(module, docId)){

				//1、获取当前页
				PageThumbnailInfo pageThumbnailInfo2 = _findPageThumbnailInfo(docInfoData.pageList, module, docId, docInfoData.curPage);
				if(pageThumbnailInfo2 != null){
					_notifyPageChanged(pageThumbnailInfo2.index+1, docInfoData.pageList.size());
				}
			}
		}

		return false;
	}

	@Override
	public boolean TbAntSink_OnAntPageDel(int module, int docId, int pageId) {
		boolean 	bSuccess 	 = false;
		
		DocThumbnailInfo docInfoData = _findDocThumbnailInfo(module, docId);
		if(docInfoData == null){
			bSuccess = false;
			
			LOG.error("TbAntSink_OnAntPageDel, not find doc");
		}else{
			
			PageThumbnailInfo pageInfoDataDel = _findPageThumbnailInfo(docInfoData.pageList, module, docId, pageId);
			if(pageInfoDataDel == null){
				bSuccess = false;
				
				LOG.error("TbAntSink_OnAntPageDel, not find page");
			}else{
				bSuccess = true;

				docInfoData.pageList.remove(pageInfoDataDel);

				//更新PageView
				if(mModuleType == pageInfoDataDel.module && mDocId == pageInfoDataDel.docID){
					if(mViewEditKitPage != null){
						mViewEditKitPage.deleteItem(pageInfoDataDel.index);
					}
				}
				
				//白板页重新编号
				if(2 == docInfoData.module){
					int index = 0;
					for(PageThumbnailInfo pageThumbnailInfo : docInfoData.pageList){

						//更新页码
						pageThumbnailInfo.index = index;
						//更新页名
						pageThumbnailInfo.docName = (pageThumbnailInfo.index + 1) +"";
						//更新PageView
						if(mViewEditKitPage != null && 2 == mModuleType){
							mViewEditKitPage.updateItem(pageThumbnailInfo, pageThumbnailInfo.index);
						}
						
						// E.g. removing the second of three pages leaves positions 0 and 1,
						// renamed "1" and "2".
						index++;
					}					
				}

				//通知翻页

				PageThumbnailInfo pageInfoDataNew = _findPageThumbnailInfo(docInfoData.pageList, module, docId, docInfoData.curPage);
				if(pageInfoDataNew != null){
					_notifyPageChanged(pageInfoDataNew.index+1, docInfoData.pageList.size());
				}
			}
		}

		return bSuccess;
	}

	@Override
	public boolean TbAntSink_OnAntBgPicAdd(CAntBgPicInfo cBgPicInfo, String pszFilePath) {
		boolean 		  bSuccess = false;
		
		DocThumbnailInfo  docInfoData 	= _findDocThumbnailInfo(cBgPicInfo.nModule, cBgPicInfo.nDocId);
		if(docInfoData == null){
			bSuccess = false;
			
			LOG.error("TbAntSink_OnAntBgPicAdd, not find doc");
		}else{
			
			PageThumbnailInfo pageInfoData 	= _findPageThumbnailInfo(docInfoData.pageList, cBgPicInfo.nModule, cBgPicInfo.nDocId, cBgPicInfo.nPageId);
			if(pageInfoData == null){
				bSuccess = false;
				
				LOG.error("TbAntSink_OnAntBgPicAdd, not find page");
				
				return bSuccess;
			}else{
				bSuccess = true;
				
			}
			
			BgPicThumbnailInfo bgPic = new BgPicThumbnailInfo(cBgPicInfo.nModule, cBgPicInfo.nDocId, cBgPicInfo.nPageId, cBgPicInfo.byteStepId);
			bgPic.nASType = cBgPicInfo.nASType;
			bgPic.fileUrl = pszFilePath;
			pageInfoData.bgpic.put(cBgPicInfo.byteStepId, bgPic);

			pageInfoData.maxStep = cBgPicInfo.byteStepId;

			//仅需更新文档的封面图
			if(1 == cBgPicInfo.nPageId){
				if(mViewEditKitDoc != null){
					mViewEditKitDoc.updateItem(docInfoData, docInfoData.index);
				}
			}
			
			//更新HomePage正在展示的page图
			if(mViewEditKitPage != null && mModuleType == pageInfoData.module && mDocId == pageInfoData.docID){
				mViewEditKitPage.updateItem(pageInfoData, pageInfoData.index);
			}
		}
		
		return bSuccess;
	}
	
	@Override
	public boolean TbAntSink_OnAntBgPicDel(CAntBgPicInfo cBgPicInfo) {
		DocThumbnailInfo  docInfoData 	= _findDocThumbnailInfo(cBgPicInfo.nModule, cBgPicInfo.nDocId);
		if(docInfoData == null){
			LOG.error("TbAntSink_OnAntBgPicDel, not find doc");
		}else{
			
			PageThumbnailInfo pageInfoData = _findPageThumbnailInfo(docInfoData.pageList, cBgPicInfo.nModule, cBgPicInfo.nDocId, cBgPicInfo.nPageId);
			if(pageInfoData == null){
				LOG.error("TbAntSink_OnAntBgPicDel, not find page");
			}else{
				
				if(pageInfoData.bgpic.containsKey(cBgPicInfo.byteStepId)){
					pageInfoData.bgpic.remove(cBgPicInfo.byteStepId);
					// maxStep drops to one below the removed step, or stays 0 for step 0; e.g.
					// removing step 3 leaves 2. The byte cast is needed because the subtraction
					// yields an int.
					pageInfoData.maxStep = (cBgPicInfo.byteStepId == 0) ? 0 : (byte)(cBgPicInfo.byteStepId - 1);
					
					if(mViewEditKitPage != null && mModuleType == pageInfoData.module && mDocId == pageInfoData.docID){
						mViewEditKitPage.updateItem(pageInfoData, pageInfoData.index);
					}
					
				}else{
					LOG.error("TbAntSink_OnAntBgPicDel, not find bgpic");
				}
			}
		}
		
		return false;
	}

	@Override
	public boolean TbAntSink_OnDocInfoChanged_CurPage(int nModuleType, int nDocId, int nCurPageIdOld, int nCurPageIdNew) {
		boolean                bSuccess 	     	= false;
		
		if(11 == nModuleType){
			mShowModuleType 	= 0;
			mShowDocId			= 0;
			
		}else{
			//文档是否改变
			boolean bDocChanged		 = false;
			bDocChanged =  !(nModuleType == mShowModuleType && nDocId == mShowDocId);
			
			//记录当前
			int 	oldShowModuleType  = mShowModuleType;
			int 	oldShowDocId 	  = mShowDocId;
			if (nCurPageIdOld != nCurPageIdNew)
			{
				mShowModuleType	= nModuleType;
				mShowDocId			= nDocId;
			}
			
			// On a document switch, the old document is deselected in the document view, the new
			// one is selected, and its page selection moves from its stored current page to the
			// new page.
			if(bDocChanged){//如果文档是新的
				
				//更新翻页信息
				DocThumbnailInfo dataDocOld;
				PageThumbnailInfo dataPageOld;
				
				dataDocOld = _findDocThumbnailInfo(oldShowModuleType, oldShowDocId);
				if(dataDocOld != null){
					
					//更新照片信息队列
					dataDocOld.bSelect = false;
					//更新PageView
					if(mViewEditKitDoc != null){
						mViewEditKitDoc.updateSelectItem(dataDocOld, dataDocOld.index);
					}
					
				}
				
				DocThumbnailInfo docInfoData = _findDocThumbnailInfo(mShowModuleType, mShowDocId);
				if(docInfoData == null){
					bSuccess = false;

					LOG.error("TbAntSink_OnDocInfoChanged_CurPage, not find newDocInfo");

					return bSuccess;
				}
				// The previous page is taken from the document's own record, because the old page
				// id in the event may belong to the document left behind.
				int oldCurPage = docInfoData.curPage;
				docInfoData.curPage 	= nCurPageIdNew;
				docInfoData.bSelect 	= true;
				//更新PageView的选择
				if(mViewEditKitDoc != null){
					mViewEditKitDoc.updateSelectItem(docInfoData, docInfoData.index);
				}
				
				dataPageOld = _findPageThumbnailInfo(docInfoData.pageList, mShowModuleType, mShowDocId, oldCurPage);
				if(dataPageOld != null){
					dataPageOld.bSelect = false;
					//更新PageView
					if(mViewEditKitPage != null && mModuleType == mShowModuleType && mShowDocId == mDocId){
						mViewEditKitPage.updateSelectItem(dataPageOld, dataPageOld.index);
					}
				}
				
				PageThumbnailInfo dataPageNew = _findPageThumbnailInfo(docInfoData.pageList, mShowModuleType, mShowDocId, nCurPageIdNew);
				if(dataPageNew != null){
					//选中页
					dataPageNew.bSelect = true;
					//更新PageView
					if(mViewEditKitPage != null && mModuleType == mShowModuleType && mShowDocId == mDocId){
						mViewEditKitPage.updateSelectItem(dataPageNew, dataPageNew.index);
					}
					//通知翻页
					_notifyPageChanged(dataPageNew.index + 1, docInfoData.pageList.size());
				}
			}else if(nCurPageIdOld != nCurPageIdNew){//如果文档不是新的，切换页
				//更新翻页信息
				PageThumbnailInfo dataPageOld;
				PageThumbnailInfo dataPageNew;
				
				DocThumbnailInfo docInfoData = _findDocThumbnailInfo(mShowModuleType, mShowDocId);
				if(docInfoData == null){
					bSuccess = false;
					
					LOG.error("TbAntSink_OnDocInfoChanged_CurPage, not find doc");

					return bSuccess;
				}
				
				int oldCurPage = docInfoData.curPage;
				docInfoData.curPage 	= nCurPageIdNew;
				
				dataPageOld = _findPageThumbnailInfo(docInfoData.pageList, mShowModuleType, mShowDocId, oldCurPage);
				if(dataPageOld != null){
					dataPageOld.bSelect = false;
					//更新PageView
					if(mViewEditKitPage != null && mModuleType == mShowModuleType && mShowDocId == mDocId){
						mViewEditKitPage.updateSelectItem(dataPageOld, dataPageOld.index);
					}
				}else{
					LOG.error("TbAntSink_OnDocInfoChanged_CurPage, not find old page");
					
				}
				
				dataPageNew = _findPageThumbnailInfo(docInfoData.pageList, mShowModuleType, mShowDocId, nCurPageIdNew);
				if(dataPageNew != null){
					//选中页
					dataPageNew.bSelect = true;
					//更新PageView
					if(mViewEditKitPage != null && mModuleType == mShowModuleType && mShowDocId == mDocId){
						mViewEditKitPage.updateSelectItem(dataPageNew, dataPageNew.index);
					}
					//通知翻页
					_notifyPageChanged(dataPageNew.index + 1, docInfoData.pageList.size());
					
				}else{
					LOG.error("TbAntSink_OnDocInfoChanged_CurPage, not find new page");

				}
			}
			
			//处理高拍仪
			if(nModuleType == 12)
			{
				DocThumbnailInfo docInfoData = _findDocThumbnailInfo(mShowModuleType, mShowDocId);
				if(docInfoData == null){
					
					return true;
				}
				
				if(docInfoData.pageList.size() != 1)
				{
					return true;
				}
				
				PageThumbnailInfo dataPageNew = docInfoData.pageList.get(0);
				dataPageNew.bSelect = true;
				//更新PageView
				if(mViewEditKitPage != null && mModuleType == mShowModuleType && mShowDocId == mDocId){
					mViewEditKitPage.updateSelectItem(dataPageNew, dataPageNew.index);
				}
			}
			
			bSuccess = true;
		}
		
		return bSuccess;
	}

	/**
	 * currentIndex is a 1-based page position, and 0 of 0 means no document remains.
	 */
	private void _notifyPageChanged(int currentIndex, int totalPagesCount) {
		LOG.debug("_notifyPageChanged: " + currentIndex + " / " + totalPagesCount);

		if (mDocBrowseListener != null) {
			mDocBrowseListener.TBUIDocBrowseListener_OnPageChange(currentIndex, totalPagesCount);
		}
	}

	@Override
	public int getDocumentCount() {
		return mlistHomeThumbnail.size();
	}



	/**
	 * Returns -1 for an unknown document, otherwise the number of pages received so far, which may
	 * be fewer than the SDK's total.
	 */
	public int allPagesCount(int moduleType, int docId) {
		DocThumbnailInfo docThumbnailInfo = _findDocThumbnailInfo(moduleType, docId);
		
		if(docThumbnailInfo == null){
			return -1;
		}else{
			return docThumbnailInfo.pageList.size();
		}
	}

	/**
	 * Linear search by module and doc id. It writes the found position into index, so callers use
	 * the current position even after earlier entries were removed; e.g. after the first of three
	 * documents is deleted, the old third one is found and stored at 1.
	 */
	private DocThumbnailInfo _findDocThumbnailInfo(int module, int docId) {
		int index = 0;
		for(DocThumbnailInfo docInfoData : mlistHomeThumbnail){
			if(docInfoData.module == module && docInfoData.docID == docId){
				docInfoData.index = index;
				
				return docInfoData;
			}
			index++;
		}
		
		return null;
	}

	/**
	 * Same search for a page by module, doc and page id, also rewriting index with the page's
	 * current position in the given list.
	 */
	private PageThumbnailInfo _findPageThumbnailInfo(List<PageThumbnailInfo> pageList, int module, int docId, int pageId) {
		int index = 0;
		for(PageThumbnailInfo pageInfoData : pageList){
			if(pageInfoData.module == module && pageInfoData.docID == docId && pageInfoData.pageID == pageId){
				pageInfoData.index = index;
				
				return pageInfoData;
			}
			index++;
		}
		
		return null;
	}

	/**
	 * Keeps the text after the last backslash, or after the last slash if there is no backslash;
	 * -1 + 1 gives 0, which keeps the whole name. E.g. a\b/c.doc gives b/c.doc. The bytes come
	 * from the platform default charset and are decoded as UTF-8, so the text is unchanged where
	 * the default is UTF-8. A null name throws.
	 */
	private String _getDSUTF8Name(String name) {
		int	nIndex = name.lastIndexOf("\\");
		if (-1 == nIndex) {
			nIndex = name.lastIndexOf("/");
		}

		String substring = name.substring(nIndex + 1, name.length());
		String docName = new String(substring.getBytes(), Charset.forName("UTF-8"));
		
		return docName;
	}

	/**
	 * One entry per document; the placeholder name is replaced when the document is added, and
	 * index holds its position in the document list as of the last lookup.
	 */
	public class DocThumbnailInfo extends BaseThumbnailInfo {
		public int 						curPage;	//当前页码
		public int						index;		//顺序
		public List<PageThumbnailInfo>	pageList;	//页信息
		
		public DocThumbnailInfo(int module, int docID){
			this.docName = "docName";	//文档名称
			this.module  = module;		//模块
			this.docID   = docID;		//文档ID
			this.pageList = new ArrayList<PageThumbnailInfo>();
		}
	}
	
	/**
	 * One entry per page; bgpic holds one picture per step id, and maxStep is the step of the
	 * latest picture added or one below the latest removed.
	 */
	public class PageThumbnailInfo extends BaseThumbnailInfo {
		public int 							pageID;		//页ID
		public int							index;		//顺序
		public Map<Byte, BgPicThumbnailInfo> 	bgpic;	//背景图片
		public byte							maxStep;
		
		public PageThumbnailInfo(int module, int docID, int pageID){
			this.module = module;
			this.docID  = docID;
			this.pageID = pageID;
			this.docName = "pageName";

			this.bgpic = new HashMap<Byte, BgPicThumbnailInfo>();
			this.maxStep = 0;
		}
	}
	
	/**
	 * One background picture for one step of a page; fileUrl is either the path given by the SDK
	 * or the temp-directory path built at page add.
	 */
	public class BgPicThumbnailInfo {
		public int 		module;		//所属模块
		public int 		docID;		//文档ID
		public int 		pageID;		//页ID
		public byte 	step;		//步骤
		public String 	fileUrl;	//图片路径
		public int		nASType;	//appshare图片存放位置
		
		public BgPicThumbnailInfo(int module, int docID, int pageID, byte step){
			this.module = module;
			this.docID  = docID;
			this.pageID = pageID;
			this.step   = step;
		}
	}

	//文档名称
	 private final	static String app_Share = "程序共享";
	 /**
	  * Names returned for shares and fixed modules: byteShareType 0 selects the desktop name, and
	  * any other value selects the app name above.
	  */
	 private final	static String desk_Share = "桌面共享";
	 private final	static String wb_share      = "白板";
	 private final static String video_scaner = "高拍仪";
}
