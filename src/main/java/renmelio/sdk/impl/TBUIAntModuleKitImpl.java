/*
 * Builds and coordinates the annotation subsystem around one TBConfMgr. The constructor registers
 * this object as the manager's annotation sink and creates the video, paint board, whiteboard, DS,
 * AS, toolbar and document browse kits. initModule then builds the view container, attaches the
 * paint board view and prepares the local temp directory, which configAntModule hands to the
 * manager. Sink callbacks from the manager are routed to the toolbar, video and paint board
 * modules. unInitModule undoes initModule and calls AntTerm, and destroyResource must come last
 * because it nulls kits that unInitModule still dereferences.
 */
package renmelio.sdk.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.TBSyncInfo;
import com.tb.conf.api.struct.ant.CAntBgPicInfo;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.base.utils.AntSaveBitmapNameUtils;
import tb.base.utils.FilesUtils;

import renmelio.base.struct.TBReturnInfo;
import renmelio.core.antEx.AntContainerModule;
import renmelio.core.antEx.AntPaintBoardModule;
import renmelio.core.antEx.listener.ITBAntDocChangeListener;
import renmelio.core.antEx.listener.ITBAntVideoPlayListener;
import renmelio.core.antEx.module.TBUIAntModule;
import renmelio.core.antEx.video.AntPlayVideoModule;
import renmelio.core.listener.ITBAntModuleListener;
import renmelio.sdk.impl.ant.TBUIASModuleKitImpl;
import renmelio.sdk.impl.ant.TBUIAntToolbarModuleKitImpl;
import renmelio.sdk.impl.ant.TBUIDSModuleKitImpl;
import renmelio.sdk.impl.ant.TBUIWBModuleKitImpl;
import renmelio.sdk.interfacekit.ITBUIASModuleKit;
import renmelio.sdk.interfacekit.ITBUIAntModuleKit;
import renmelio.sdk.interfacekit.ITBUIAntToolbarModuleKit;
import renmelio.sdk.interfacekit.ITBUIDSModuleKit;
import renmelio.sdk.interfacekit.ITBUIDocBrowseModuleKit;
import renmelio.sdk.interfacekit.ITBUIWBModuleKit;

/**
 * Also acts as the toolbar's pen attribute callback and the video module's view listener, so
 * toolbar choices reach the paint board's stroke config and video views land in the annotation
 * container.
 */
public final class TBUIAntModuleKitImpl implements ITBUIAntModuleKit, TBUIAntToolbarModuleKitImpl.IPenAttributeOption, ITBAntModuleListener,
		AntPlayVideoModule.IUIAntVideoViewListener {
	//annotation container
	private  AntContainerModule mantContainerModule;
	//video module 
	private AntPlayVideoModule mantPlayVideoModule;
	
	/**
	 * Created in the constructor, so it exists before initModule, but its view only enters the
	 * container once initModule runs.
	 */
	private AntPaintBoardModule mantPaintboardModule;
	private Context mContext = null;
	

	private TBUIDocBrowseModuleKitImpl mConfDataThumbnailModule=null;
	/**
	 * Set only through setAntPermisson, which forwards it to the toolbar together with the current
	 * module type.
	 */
	private boolean mHasAnnotatePermission = false;
	private boolean mbHandwritingEnable=false;
	
	public TBUIAntModuleKitImpl(Context context, TBConfMgr tbConfMgr) {
		mContext = context;
		mTbConfMgr = tbConfMgr;
		// From here on, manager callbacks such as TbAntSink_OnSyncInfoChanged arrive at this
		// object, until destroyResource clears the registration.
		mTbConfMgr.setAntSinkListener(this);
		
		mantPlayVideoModule = new AntPlayVideoModule(mTbConfMgr);
		mantPaintboardModule = new  AntPaintBoardModule(context, mTbConfMgr);
		
		mwbUIModuleImpl = new TBUIWBModuleKitImpl(this);
		mdsUIModuleImpl = new TBUIDSModuleKitImpl(this);
		masUIModuleImpl = new TBUIASModuleKitImpl(this);
		mAntToolbarModuleKitImpl = new TBUIAntToolbarModuleKitImpl(context,tbConfMgr);
		mConfDataThumbnailModule = new TBUIDocBrowseModuleKitImpl(context, tbConfMgr);
		
		// The paint board and this kit share one toolbar instance.
		mantPaintboardModule.setAntToolBarMenuItemsKit(mAntToolbarModuleKitImpl);
		
	}
	
	
	/**
	 * Unregisters the sink and drops every kit and the manager reference; afterwards unInitModule
	 * or any sink-driven method would hit null fields.
	 */
	public void destroyResource() {
		mTbConfMgr.setAntSinkListener(null);
		mwbUIModuleImpl = null;
		mdsUIModuleImpl = null;
		masUIModuleImpl = null;
		if (null!=mAntToolbarModuleKitImpl) {
			mAntToolbarModuleKitImpl.destroyRes();
			mAntToolbarModuleKitImpl = null;
		}
		if (null != mConfDataThumbnailModule) {
			mConfDataThumbnailModule.destroyResource();
			mConfDataThumbnailModule = null;
		}
		
		mContext = null;
		mTbConfMgr = null;
	}

	public void initModule() {
		mAntToolbarModuleKitImpl.setPenAttributeCallback(this);
		
		TBUIAntModule.getSingleInstance().initModule();
		
		// The container is created here, not in the constructor, so setAnnotationParentView called
		// earlier is silently skipped and annotationView would throw.
		mantContainerModule = new AntContainerModule(mContext);
		
		
		mantPlayVideoModule.initModule();
		mantPlayVideoModule.setAntPlayVideoViewListener(this);
		
		mantPaintboardModule.initModule();
		mantContainerModule.addPaintBoardView(mantPaintboardModule.getAntPaintBoardView());
		
		// The temp path is resolved from the context and shared with the thumbnail module, then
		// emptied so no files from an earlier session remain before thumbnails are written.
		TBUIAntModule.getSingleInstance().getAntConfig().setAntLocalTempDirPath(mContext);
		mszLocalTempDirPath = TBUIAntModule.getSingleInstance().getAntConfig().getAntLocalTempDirPath();
		mConfDataThumbnailModule.setLocalTempDirPath(mszLocalTempDirPath);
		FilesUtils.deleteFiles(mszLocalTempDirPath);
		mConfDataThumbnailModule.initModule();
		
		if (null != mAntToolbarModuleKitImpl) {
			mAntToolbarModuleKitImpl.initModule();
		}
	}
	
	
	/**
	 * Must follow initModule, since mszLocalTempDirPath is only assigned there; called earlier, it
	 * would pass null to the manager.
	 */
	public void configAntModule(boolean bTbrPlayer, int hConf, short userSeq, String szNickName) {
		mTbConfMgr.AntInit(bTbrPlayer, hConf, userSeq, szNickName);
		LOG.debug("configAntModule,LocalTempDirPath,"+mszLocalTempDirPath);
		mTbConfMgr.AntSetLocalTempDirPath(mszLocalTempDirPath);
	}

	/**
	 * External listeners are cleared first so no callbacks leave this object during teardown, and
	 * AntTerm runs only after every submodule has been uninitialised.
	 */
	public void unInitModule() {		
		mAntToolbarModuleKitImpl.setPenAttributeCallback(null);
		
		setAntDocChangeListener(null);
		setAntVideoPlayListener(null);

		mwbUIModuleImpl.unInitModule();
		mdsUIModuleImpl.unInitModule();
		masUIModuleImpl.unInitModule();

		
		mantPlayVideoModule.setAntPlayVideoViewListener(null);
		mantPlayVideoModule.unInitModule();
		
		mantPaintboardModule.unInitModule();
		
		FilesUtils.deleteFiles(mszLocalTempDirPath);
		if (null != mConfDataThumbnailModule) {
			mConfDataThumbnailModule.unInitModule();
		}
		if (null!=mantContainerModule) {
			mantContainerModule.unInitModule();
		}
		mantContainerModule=null;
		
		TBUIAntModule.getSingleInstance().unInitModule();
		
		if (null != mAntToolbarModuleKitImpl) {
			mAntToolbarModuleKitImpl.unInitModule();
		}
		
		mTbConfMgr.AntTerm();
		
		// Cleared so a later configAntModule requires a fresh initModule.
		mszLocalTempDirPath=null;
	}
	
	
	public void setHandwriting(boolean enable) {
		mbHandwritingEnable=enable;
	}
	
	public void setPresenterUid(short serverSequence) {
	}
	
	/**
	 * 设置批注权限
	 * @param hasAnnotatePermission
	 */
	public void setAntPermisson(boolean hasAnnotatePermission){
		mHasAnnotatePermission = hasAnnotatePermission;
		
		// Module type 3 is the one whose paint board updates depend on mbASAnnotateStat, so the
		// toolbar is told whether that module is active, without marking a document change.
		TBSyncInfo mySyncInfo = mTbConfMgr.AntGetMySyncInfo();
		mAntToolbarModuleKitImpl.setAntPermission(mHasAnnotatePermission);
		mAntToolbarModuleKitImpl.setDocChange(false,mySyncInfo.nModuleType== 3,mbASAnnotateStat);
	}
	
	public boolean TbAntSink_OnSyncInfoChanged(TBSyncInfo syncInfo,TBSyncInfo oldSyncInfo) {
		// The document change flag is true when module type or document id differs; for example
		// old {module 2, doc 5} and new {module 2, doc 6} give true, while a page change within
		// doc 5 gives false.
		mAntToolbarModuleKitImpl.setDocChange(!_isTheSameDoc(syncInfo, oldSyncInfo),syncInfo.nModuleType==3,mbASAnnotateStat);
		
		// The video module is always notified, whatever the module type, and gets the AS
		// annotation state as well.
		mantPlayVideoModule.TbAntSink_OnSyncInfoChanged(syncInfo,oldSyncInfo,mbASAnnotateStat);
		
		//过滤
		boolean bNotify=_isNotifyPaintBoard(syncInfo);
		if (bNotify) {
			mantPaintboardModule.TbAntSink_OnSyncInfoChanged(syncInfo,oldSyncInfo);
		}
		
		mAntToolbarModuleKitImpl.setDocModuleType(syncInfo.nModuleType);
		return true;
	}

	
	public void setAntVideoPlayListener(ITBAntVideoPlayListener listener) {
		mantPlayVideoModule.setAntVideoPlayListener(listener);
	}

	public void setAntDocChangeListener(ITBAntDocChangeListener listener) {
		mantDocChangeListener=listener;
	}
	
	@Override
	public void setAnnotationParentView(ViewGroup parent) {
		if (null != mantContainerModule) {
			mantContainerModule.setParentView(parent);
		}
	}
	
	/**
	 * Throws before initModule or after unInitModule, because the container is null then.
	 */
	@Override
	public View annotationView() {
		return mantContainerModule.getAntContainerView();
	}

	@Override
	public ITBUIDocBrowseModuleKit getDocBrowseModuleKit() {
		return mConfDataThumbnailModule;
	}
	@Override
	public ITBUIWBModuleKit getWbUIModuleKit() {
		return mwbUIModuleImpl;
	}
	
	@Override
	public ITBUIDSModuleKit getDsUIModuleKit() {
		return mdsUIModuleImpl;
	}

	@Override
	public ITBUIASModuleKit getAsUIModuleKit() {
		return masUIModuleImpl;
	}
	
	@Override
	public ITBUIAntToolbarModuleKit getAntToolbarModuleKit() {
		return mAntToolbarModuleKitImpl;
	}
	
	@Override
	public int addNewWhiteBoardPage() {
		return mTbConfMgr.AntAddWhiteboardPage();
	}

	@Override
	public void setArrowImage(Bitmap arrowBmp) {
		mantPaintboardModule.setArrowImage(arrowBmp);
	}

	@Override
	public void setAutoSynchronizeDoc(boolean isAuto) {
		mTbConfMgr.AntsetAutoSynchronizeDoc(isAuto);
	}

	@Override
	public void setLoadingImage(Bitmap bitmap) {
		mantPaintboardModule.setLoadingImage(bitmap);
	}

	@Override
	public int sharePicture(String filePath, String originalName,
			int currentSettingValueSendPicWidth,
			int currentSettingValueSendPicHeight) {
		
		return mTbConfMgr.AntSharePicture(filePath, originalName, currentSettingValueSendPicWidth, currentSettingValueSendPicHeight);
	}

	@Override
	public int isSuperMaxDocumentAmount() {
		return mTbConfMgr.AntIsSuperSharingDocsAmount();
	}

	@Override
	public void rotateContentView(int rotation) {
		mantPaintboardModule.getDrawStrokeConfigKit().setAntViewRotation(rotation);
	}

	@Override
	public TBReturnInfo importDoc(String szFilePath, String szOriginalName,
			int usParam, boolean bAutoShow) {
		
		return mTbConfMgr.AntImportDoc(szFilePath, szOriginalName, usParam, bAutoShow);
	}

	@Override
	public int cancelImportDoc(int usRequestId) {
		return mTbConfMgr.AntCancelImportDoc(usRequestId);
	}

	@Override
	public boolean TbAntSink_OnAntDocOrPageCountChange() {
		if (null != mantDocChangeListener) {
			mantDocChangeListener.TBAntDocChange_OnAntDocOrPageCountChange();
		}
		
		return true;
	}
	
	@Override
	public boolean TbAntSink_OnAntBgPicAdd(CAntBgPicInfo bgPicInfo,String szFilePath) {
		mantPaintboardModule.TbAntSink_OnAntBgPicAdd(bgPicInfo, szFilePath);
		return true;
	}

	@Override
	public boolean TbAntSink_OnAsAntStatusChanged(boolean bStartAnt) {
		// This flag drives both the paint board filter for module type 3 and the check in
		// TbAntSink_OnAsAntASContentPartialHiding.
		mbASAnnotateStat=bStartAnt;
		
		mAntToolbarModuleKitImpl.setDocChange(false, true,bStartAnt);
		return true;
	}

	@Override
	public boolean TbAntSink_OnAsAntASContentPartialHiding() {
		// The result stays true unless AS annotation has not started and conference sync or follow
		// is on, in which case the AS kit decides.
		boolean bAnt=true;
		if (!mbASAnnotateStat) {
			if (mTbConfMgr.ConfGetConfSynchr() || mTbConfMgr.ConfGetFollowConference()) {
				bAnt = masUIModuleImpl.asAntASContentPartialHiding();
			}
		}
		
		return bAnt;
	}

	@Override
	public void TbAntSink_OnAntPageDel(int module, int docId, int pageId) {
		// Only module 2 pages have a cached thumbnail removed, at temp dir plus separator plus the
		// name built from module, doc and page ids.
		if (module == 2) {
			// drop the cached thumbnail of the deleted page
			String thumbnailPicPath = mszLocalTempDirPath+ File.separator	+ AntSaveBitmapNameUtils.toFileName(module, docId, pageId);
			FilesUtils.deleteFile(thumbnailPicPath);
		}
	}
	
	
	

	@Override
	public boolean TbAntSink_OnServerImportStatusUpdate(int docID, int module,
			int importState, int totalPageNumber) {
		return mdsUIModuleImpl.onServerImportStatusUpdate(docID, module, importState, totalPageNumber);
	}

	//----------------------------------------------------------------------
	@Override
	public void PenAttributeOption_setPenColor(int Color) {
		mantPaintboardModule.getDrawStrokeConfigKit().setStrokeColor(Color);
		
		
	}

	@Override
	public void PenAttributeOption_setPenWidth(int width) {
		mantPaintboardModule.getDrawStrokeConfigKit().setStrokeWidth(width);
	}

	
	@Override
	public void PenAttributeOption_setStrokeType(int strokeKind,
			boolean canRequestAS) {
		// Kind 1 with canRequestAS asks the manager to start AS annotation and leaves the stroke
		// type unchanged; kind 1 without it is set as an ordinary stroke type.
		if(strokeKind == 1 && canRequestAS){
			mTbConfMgr.AntAsRequesStartAnnotation(true);
		}else{
			mantPaintboardModule.getDrawStrokeConfigKit().setStrokeType(strokeKind);
		}
	}

	

	@Override
	public void PenAttributeOption_cleanAnnotation() {
		mTbConfMgr.AntClearAllStroke();
	}
	
	
	
	@Override
	public boolean AntVideoView_addView(View v) {
		mantContainerModule.addVideoView(v);
		return true;
	}

	@Override
	public boolean AntVideoView_removeView(View v) {
		mantContainerModule.removeVideoView(v);
		return true;
	}







	/**
	 * Only module type and document id are compared, so page or position changes inside one
	 * document still count as the same document.
	 */
	private boolean _isTheSameDoc(TBSyncInfo syncInfo, TBSyncInfo oldSyncInfo) {
		boolean bRet = true;
		if ( (oldSyncInfo.nModuleType != syncInfo.nModuleType) 
				|| (oldSyncInfo.nDocId != syncInfo.nDocId)) {
			bRet = false;
			LOG.warn("_isTheSameDoc,module,docid not the same");
		}
		return bRet;
	}
	
	
	/**
	 * The listed types 0, 1, 5 to 9, 11 and 12 give false; type 3 follows mbASAnnotateStat; 2, 4,
	 * 10 and any other value take the default and give true while logging an unknown module.
	 */
	private boolean _isNotifyPaintBoard(TBSyncInfo syncInfo) {
		boolean nResult=true;
		switch (syncInfo.nModuleType) {
		case 0:
		case 1:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 11:
		case 12:
			nResult=false;
			LOG.error("_isNotifyPaintBoard, not ant module,"+syncInfo.nModuleType);
			break;
		case 3:
			nResult = mbASAnnotateStat;
			if (!nResult) {
				LOG.error("_isNotifyPaintBoard, as data is video stream");
			}
			break;
		default:
			nResult = true;
			LOG.error("_isNotifyPaintBoard, unknow module="+syncInfo.nModuleType);
			break;
		}
		
		return nResult;
	}
	
	private TBConfMgr mTbConfMgr=null;
	
	/**
	 * False until TbAntSink_OnAsAntStatusChanged reports that AS annotation has started.
	 */
	private boolean mbASAnnotateStat=false;
	
	private ITBAntDocChangeListener mantDocChangeListener = null;
	private String mszLocalTempDirPath;
	private Logger LOG = LoggerFactory.getLogger(TBUIAntModuleKitImpl.class);

	private TBUIWBModuleKitImpl mwbUIModuleImpl = null;
	private TBUIDSModuleKitImpl mdsUIModuleImpl = null;
	private TBUIASModuleKitImpl masUIModuleImpl = null;
	private TBUIAntToolbarModuleKitImpl mAntToolbarModuleKitImpl = null;
	
}
