/*
 * Bridges the conference manager's annotation callbacks to three sub-modules, registering itself
 * as the manager's stroke listener. Sync-info changes go to AntSyncInfoModule, which calls back
 * through the listener methods here to clear, size, redraw and set the background of
 * AntDrawModule, with backgrounds loaded through AntBgImageModule. Stroke and
 * whiteboard-background events are applied only when they target the page returned by
 * AntGetMySyncInfo and the content size is non-empty; otherwise they are logged and reported as
 * unhandled. The draw module calls back to send sync rectangles and to report annotation-mode
 * changes. initModule wires the cross-module listeners, and unInitModule must run before
 * destroyRes, which drops the modules it uses.
 */
package renmelio.core.antEx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.TBSyncInfo;
import com.tb.conf.api.struct.ant.CAntBgPicInfo;
import com.tb.conf.api.struct.ant.CAntWBBgPicInfo;
import com.tb.conf.api.struct.ant.CTBAntObj;
import com.tb.conf.api.struct.ant.CTBAntObjText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.base.utils.BitmapUtils;
import tb.base.utils.TBSize;

import renmelio.core.antEx.module.TBUIAntModule;
import renmelio.core.antEx.paintboard.AntBgImageModule;
import renmelio.core.antEx.paintboard.AntSyncInfoModule;
import renmelio.core.antEx.paintboard.drawmodule.impl.AntDrawModule;
import renmelio.core.antEx.paintboard.drawmodule.interfacekit.DrawStrokeConfigKit;
import renmelio.core.listener.ITBAntStrokeListener;
import renmelio.sdk.impl.interfacekit.IAntToolbarMenuItemsListener;

/**
 * 批注画板模块：接收内核的笔迹通知，并交给画笔、同步、背景图片模块处理<br/>
 * */
public class AntPaintBoardModule implements ITBAntStrokeListener,
		AntSyncInfoModule.IAntSyncInfoModuleListener,
		AntDrawModule.AntDrawModuleListener {

	private Logger LOG = LoggerFactory.getLogger(AntPaintBoardModule.class);
	private Context mContext = null;

	/** 通知内核的实体类 */
	private TBConfMgr mtbConfMgr;
	/** 批注画板的事件接收 */
	private AntDrawModule mantDrawModule;
	/** 对于批注的同步SyncInfo处理类 */
	private AntSyncInfoModule mantSyncInfoModule;
	/** 画板的背景图片模块 */
	private AntBgImageModule mantBgImageModule;
	/** 对于画笔的选择之类的 做一些操作 */
	private IAntToolbarMenuItemsListener antToolBarMenuItemsKit;

	/**
	 * Builds the sub-modules over the same manager; the listener links between them are only set
	 * later, in initModule.
	 */
	public AntPaintBoardModule(Context context, TBConfMgr tbConfMgr) {
		this.mContext = context;
		/** 注册为内核的批注笔迹监听 */
		this.mtbConfMgr = tbConfMgr;
		mtbConfMgr.setAntStrokeListener(this);
		/** 画板批注事件接收者 */
		mantDrawModule = new AntDrawModule(context, tbConfMgr);
		/** 对于批注的同步SyncInfo处理类 */
		mantSyncInfoModule = new AntSyncInfoModule(mtbConfMgr);
		mantBgImageModule = new AntBgImageModule(mtbConfMgr);
	}

	/** 释放各模块，并注销内核的笔迹监听 */
	public void destroyRes() {
		// The sub-modules are dropped without being uninitialized. Any later call that reaches
		// them or the manager throws NullPointerException, so unInitModule has to run first.
		this.mantDrawModule = null;
		this.mantSyncInfoModule = null;
		this.mantBgImageModule = null;
		// The manager is told to drop this listener before the reference is cleared, because
		// afterwards the manager can no longer be reached from here.
		mtbConfMgr.setAntStrokeListener(null);
		this.mtbConfMgr = null;

	}

	/** 初始化AntModule */
	public void initModule() {
		DisplayMetrics displayMetrics = mContext.getResources()
				.getDisplayMetrics();
		// Caps the DPI given to the annotation config at 96, so a densityDpi of 480 becomes 96
		// while 72 passes through unchanged.
		int densityDpi = 0;
		// 批注DPI最大取96
		if (displayMetrics.densityDpi > 96) {
			float ratio = displayMetrics.densityDpi / 96;
			densityDpi = 96;
		} else {
			densityDpi = displayMetrics.densityDpi;
		}
		// Stored in the shared singleton's annotation config, so it applies to every reader of
		// that config, not just this board.
		TBUIAntModule.getSingleInstance().getAntConfig()
				.setAntDPI(densityDpi);

		/** 背景图片 模块初始化 */
		mantBgImageModule.initModule();
		/** 同步SyncInfo模块 初始化 */
		mantSyncInfoModule.initModule();
		// Each listener is attached after that sub-module's own initModule, so these sync and draw
		// callbacks are wired only once initModule has run.
		mantSyncInfoModule.setSyncInfoModuleListener(this);
		/** 画笔模块的初始化 */
		mantDrawModule.initModule();
		mantDrawModule.setAntDrawModuleListener(this);

	}

	/**
	 * Clears the drawn content first, while the draw module is still initialized, and then
	 * uninitializes each sub-module. The sync listener is detached along the way.
	 */
	public void unInitModule() {
		_clearDrawModule();
		/** 背景图片 模块反初始化 */
		mantBgImageModule.unInitModule();
		/** 同步SyncInfo模块 反初始化 */
		mantSyncInfoModule.unInitModule();
		mantSyncInfoModule.setSyncInfoModuleListener(null);
		/** 画笔模块的反初始化 */
		mantDrawModule.unInitModule();

	}

	public void setArrowImage(Bitmap arrowBmp) {
		mantDrawModule.setArrowImage(arrowBmp);
	}

	public void setLoadingImage(Bitmap loadingBmp) {
		mantDrawModule.setLoadingImage(loadingBmp);
	}

	public void setAntToolBarMenuItemsKit(
			IAntToolbarMenuItemsListener antToolBarMenuItemsKit) {
		this.antToolBarMenuItemsKit = antToolBarMenuItemsKit;
	}

	/** 画笔的配置类 */
	public DrawStrokeConfigKit getDrawStrokeConfigKit() {
		// Returns the draw module itself, which implements DrawStrokeConfigKit, so configuration
		// changes act on it directly.
		return mantDrawModule;
	}

	public View getAntPaintBoardView() {
		return mantDrawModule.getAntPaintBoardView();
	}

	/** Note:接收到内核发送的SyncInfo 后交给同步模块处理 */
	public void TbAntSink_OnSyncInfoChanged(TBSyncInfo pSyncinfo,
			TBSyncInfo pOldsyncinfo) {
		// Passed on without the current-page check that the other kernel callbacks apply, and the
		// sync module receives both the new and the previous info.
		mantSyncInfoModule.TbAntSink_OnSyncInfoChanged(pSyncinfo, pOldsyncinfo);
	}

	/** 内核通知添加背景图片，只处理当前页 */
	public void TbAntSink_OnAntBgPicAdd(CAntBgPicInfo antBgpicInfo,
			String bgPicPath) {
		// The sync info is read once and used both for the page check and by the sync module, so
		// both see the same page.
		TBSyncInfo pSyncInfo = mtbConfMgr.AntGetMySyncInfo();
		if (!mantSyncInfoModule.isTheSamePage(antBgpicInfo.nModule,
				antBgpicInfo.nDocId, antBgpicInfo.nPageId, pSyncInfo)) {
			LOG.error("TbAntSink_OnAntBgPicAdd, not current page");
			return;
		}
		mantSyncInfoModule.TbAntSink_OnAntBgPicAdd(antBgpicInfo, bgPicPath,
				pSyncInfo);
	}

	@Override
	public BitmapUtils.BitmapInfo AntSyncInfoModule_LoadBGSyncInfo(
			TBSyncInfo pCurSyncInfo, TBSyncInfo pOldSyncInfo) {
		// Called by the sync module to load the background for the new page. The result is applied
		// to the draw module and also returned to the caller.
		BitmapUtils.BitmapInfo mBitmapInfo = mantBgImageModule.loadBackgroundImage(
				pCurSyncInfo, pOldSyncInfo);
		/** 笔迹画笔对象设置背静 */
		if (mBitmapInfo != null) {
			mantDrawModule.setBackground(mBitmapInfo.bitmap, mBitmapInfo.picPath,
					mBitmapInfo.inSampleSize);
		} else {
			// With no loaded image the background is reset to nothing: a null bitmap, an empty
			// path and a sample size of 1, which means no downsampling.
			mantDrawModule
					.setBackground(null, "", 1);
		}
		return mBitmapInfo;
	}

	/** SyncInfo发生改变：清理笔迹及缓存、重置笔宽 */
	@Override
	public boolean AntSyncInfoModule_OnChange(TBSyncInfo pCurSyncInfo) {
		_clearDrawModule();
		// Re-applies the current width through its setter so that whatever the setter does runs
		// again after the clear; the width value itself is unchanged.
		mantDrawModule.setStrokeWidth(mantDrawModule.getStrokeWidth());
		return true;
	}

	/** 设置笔迹的缩放系数 */
	@Override
	public boolean AntSyncInfoModule_OnContentSize(TBSize size, float scaleValue) {
		mantDrawModule.getDrawStrokeKit().setScale(scaleValue);
		// Only the stroke kit's scale is updated, and this callback reports false where the cache
		// callbacks report true.
		return false;
	}

	/** 创建 笔迹批注模块的原始尺寸Cache画布 */
	@Override
	public boolean AntSyncInfoModule_OnCreateCache(TBSize size,
			boolean isForReview) {
		mantDrawModule.getDrawStrokeKit().createAnnotateCacheContext(size,
				isForReview);
		return true;
	}

	/** 创建书写板背静 模块的原始尺寸Cache画布 */
	@Override
	public boolean AntSyncInfoModule_OnCreateWBCache(TBSize size) {
		mantDrawModule.getDrawWBBgKit().createBgCacheContext(size);
		return true;
	}

	/** 当保存路径发生改变后 */
	@Override
	public boolean AntSyncInfoModule_OnSaveBitmapFileNameChanged(
			String szFileName) {
		mantDrawModule.onSaveBitmapFileNameChanged(szFileName);
		return true;
	}

	/** 重绘已有笔迹 */
	@Override
	public boolean AntSyncInfoModule_OnDrawOldStroke(
			TBSyncInfo pCurSyncInfo) {
		// Repaints into the stroke layer the strokes stored for the page named by the sync info.
		mantDrawModule.getDrawStrokeKit().drawOldStrokeModule(
				pCurSyncInfo.nModuleType, pCurSyncInfo.nDocId,
				pCurSyncInfo.nPageId);
		/** 模块类型2：书写板，需重绘背景图片 */
		if (pCurSyncInfo.nModuleType == 2) {
			mantDrawModule.getDrawWBBgKit().drawOldBgModule(
					pCurSyncInfo.nModuleType, pCurSyncInfo.nDocId,
					pCurSyncInfo.nPageId);
		}
		return true;
	}

	/** 同步显示内容区域 */
	@Override
	public boolean AntSyncInfoModule_OnShowContentSync(
			Rect rtShowContentViewBottomView, int syncScale) {
		mantDrawModule.showContentSync(rtShowContentViewBottomView, syncScale);
		return false;
	}

	/**
	 * Reads the manager's own sync info on every call, so the check reflects the page current at
	 * the time of the event.
	 */
	private boolean _isCurrentSyncInfo(int nModuleType, int nDocId, int nPage) {
		TBSyncInfo pSyncInfo = mtbConfMgr.AntGetMySyncInfo();
		return mantSyncInfoModule.isTheSamePage(nModuleType, nDocId, nPage,
				pSyncInfo);
	}

	/**
	 * Every kernel sink handler below shares the same two guards and returns false when either one
	 * fails. The event's module, document and page must match the current sync info, and the sync
	 * module's content size must be non-empty. Only after both pass is the change applied and true
	 * returned.
	 */
	@Override
	public boolean TbAntSink_OnAntPageClearscreen(int nModuleType,
			int nDocId, int nPageId) {
		boolean bHandle = false;
		final boolean bCurrentSyncInfo = _isCurrentSyncInfo(nModuleType,
				nDocId, nPageId);
		if (bCurrentSyncInfo == false) {
			LOG.error("TbAntSink_OnAntPageClearscreen, not current page");
			return bHandle;
		}
		if (mantSyncInfoModule.getContentSize().isEmpty()) {
			LOG.error("TbAntSink_OnAntPageClearscreen,size empty");
			return bHandle;
		}
		/** 清除Paint上面的笔迹 */
		mantDrawModule.getDrawStrokeKit().clearContent();
		// 清屏
		mantDrawModule.clearScreen();
		bHandle = true;
		return bHandle;
	}

	/** SDK层开始接收内核的Stroke笔迹 */
	@Override
	public boolean TbAntSink_OnAntStrokeAdd(int nModuleType, int nDocId,
			int nPageId, CTBAntObjText pStroke) {
		// An added stroke is drawn on top of the existing layer with no clear, so it takes a
		// single draw.
		boolean bHandle = false;
		
		final boolean bCurrentSyncInfo = _isCurrentSyncInfo(nModuleType,
				nDocId, nPageId);
		if (bCurrentSyncInfo == false) {
			LOG.error("TbAntSink_OnAntStrokeAdd, not current page");
			return bHandle;
		}
		if (mantSyncInfoModule.getContentSize().isEmpty()) {
			LOG.error("TbAntSink_OnAntStrokeAdd,size empty");
			return bHandle;
		}
		/** SDK画笔模块 添加笔迹 */
		mantDrawModule.getDrawStrokeKit().drawStroke(pStroke);
		bHandle = true;
		return bHandle;
	}

	/**
	 * 批注笔迹修改时调用 <br/>
	 * */
	@Override
	public boolean TbAntSink_OnAntStrokeModify(int nModuleType,
			int nDocId, int nPageId, CTBAntObj pStroke) {
		boolean bHandle = false;
		final boolean bCurrentSyncInfo = _isCurrentSyncInfo(nModuleType,
				nDocId, nPageId);
		if (bCurrentSyncInfo == false) {
			LOG.error("TbAntSink_OnAntStrokeModify, not current page");
			return bHandle;
		}
		if (mantSyncInfoModule.getContentSize().isEmpty()) {
			LOG.error("TbAntSink_OnAntStrokeModify,size empty");
			return bHandle;
		}
		/** SDK画笔模块 修改 */
		mantDrawModule.getDrawStrokeKit().drawStroke(pStroke);
		bHandle = true;
		return bHandle;
	}

	@Override
	public boolean TbAntSink_OnAntStrokeDel(int nModuleType, int nDocId,
			int nPageId, CTBAntObj pStroke) {
		boolean bHandle = false;
		final boolean bCurrentSyncInfo = _isCurrentSyncInfo(nModuleType,
				nDocId, nPageId);
		if (bCurrentSyncInfo == false) {
			LOG.error("TbAntSink_OnAntStrokeDel, not current page");
			return bHandle;
		}
		if (mantSyncInfoModule.getContentSize().isEmpty()) {
			LOG.error("TbAntSink_OnAntStrokeDel,size empty");
			return bHandle;
		}
		/** SDK画笔模块的Clear的Bitmap 及Cache */
		mantDrawModule.getDrawStrokeKit().clearContent();
		mantDrawModule.getDrawStrokeKit().drawOldStrokeModule(nModuleType,
				nDocId, nPageId);
		/** 清除书写板背静，书写板(模块类型2)重绘背景图片 */
		mantDrawModule.getDrawWBBgKit().clear();
		// The background layer is cleared for every module type, but only the whiteboard, type 2,
		// gets its background images redrawn.
		if (nModuleType == 2) {
			mantDrawModule.getDrawWBBgKit().drawOldBgModule(nModuleType,
					nDocId, nPageId);
		}
		bHandle = true;
		return bHandle;
	}

	@Override
	public boolean TbAntSink_OnAntWbBgPicAdd(CAntWBBgPicInfo pBgInfo) {
		// Whiteboard background images live in the draw module's image cache. Adding, moving and
		// deleting an image map to addImageCache, modifyImageCache and removeImageCache, each
		// after the same two guards.
		boolean bHandle = false;
		final boolean bCurrentSyncInfo = _isCurrentSyncInfo(
				pBgInfo.nModule, pBgInfo.nDocId, pBgInfo.nPageId);
		if (bCurrentSyncInfo == false) {
			LOG.error("TbAntSink_OnAntWbBgPicAdd, not current page");
			return bHandle;
		}
		if (mantSyncInfoModule.getContentSize().isEmpty()) {
			LOG.error("TbAntSink_OnAntWbBgPicAdd,size empty");
			return bHandle;
		}
		/** 添加书写板背景图片 */
		mantDrawModule.getDrawWBBgKit().addImageCache(pBgInfo);
		bHandle = true;

		return bHandle;
	}

	@Override
	public boolean TbAntSink_OnAntWbBgPosModify(
			CAntWBBgPicInfo pBgInfo) {
		boolean bHandle = false;
		final boolean bCurrentSyncInfo = _isCurrentSyncInfo(
				pBgInfo.nModule, pBgInfo.nDocId, pBgInfo.nPageId);
		if (bCurrentSyncInfo == false) {
			LOG.error("TbAntSink_OnAntWbBgPosModify, not current page");
			return bHandle;
		}
		if (mantSyncInfoModule.getContentSize().isEmpty()) {
			LOG.error("TbAntSink_OnAntWbBgPosModify,size empty");
			return bHandle;
		}
		mantDrawModule.getDrawWBBgKit().modifyImageCache(pBgInfo);
		bHandle = true;
		return bHandle;
	}

	@Override
	public boolean TbAntSink_OnAntWbBgPicDel(CAntWBBgPicInfo pBgInfo) {
		boolean bHandle = false;
		final boolean bCurrentSyncInfo = _isCurrentSyncInfo(
				pBgInfo.nModule, pBgInfo.nDocId, pBgInfo.nPageId);
		if (bCurrentSyncInfo == false) {
			LOG.error("TbAntSink_OnAntWbBgPicDel, not current page");
			return bHandle;
		}
		if (mantSyncInfoModule.getContentSize().isEmpty()) {
			LOG.error("TbAntSink_OnAntWbBgPicDel,size empty");
			return bHandle;
		}
		mantDrawModule.getDrawWBBgKit().removeImageCache(pBgInfo);
		bHandle = true;
		return bHandle;
	}

	@Override
	public void AntDrawModule_sendSynchrRect(Rect backgroundBitMapRect) {
		// Forwards the draw module's background rectangle to the sync module's sendSyncRect.
		mantSyncInfoModule.sendSyncRect(backgroundBitMapRect);
	}

	@Override
	public void AntDrawModule_isAnnotationModeChangedWhenStroking(
			int strokingTool, boolean annotationMode) {
		// The toolbar listener is optional and is only set through setAntToolBarMenuItemsKit, so a
		// mode change is ignored while it is null.
		if (antToolBarMenuItemsKit != null) {
			antToolBarMenuItemsKit
					.IAntToolbarMenuItemsListener_isAnnotationModeChangedWhenStroking(
							strokingTool, annotationMode);
		}
	}

	/**
	 * Shared by unInitModule and AntSyncInfoModule_OnChange. It empties the stroke layer and the
	 * whiteboard background layer, then calls isSyncInfoPageChanged on the draw module.
	 */
	private void _clearDrawModule() {
		mantDrawModule.getDrawStrokeKit().clearContent();
		mantDrawModule.getDrawWBBgKit().clear();
		mantDrawModule.isSyncInfoPageChanged();
	}
}
