/*
 * Tracks which page the board shows and the visible area within it. A sync event for a different
 * module, document or page reloads the board through the listener in fixed steps: notify the
 * change, get the background, publish the content size and scale, build the stroke cache (plus a
 * whiteboard cache), name the save file, then redraw existing strokes. Every event then applies
 * the sync info's shown rectangle. sendSyncRect works in the other direction: as presenter it
 * converts the local view to content coordinates and publishes it. mRectShown is shared by both
 * directions so that an area is not applied twice.
 */
package renmelio.core.antEx.paintboard;

import android.graphics.Rect;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.TBSyncInfo;
import com.tb.conf.api.struct.ant.CAntBgPicInfo;

import java.io.File;

import tb.base.utils.AntSaveBitmapNameUtils;
import tb.base.utils.BitmapUtils;
import tb.base.utils.TBSize;

import renmelio.core.antEx.module.TBUIAntModule;

/**
 * Follows the shown page. A new page is loaded in steps through the listener: clear, load the
 * background, size the stroke cache, redraw the page's strokes. The presenter's shown area is
 * sent with the sync info and applied by the others.
 */
public class AntSyncInfoModule {

    public interface IAntSyncInfoModuleListener {
        BitmapUtils.BitmapInfo AntSyncInfoModule_LoadBGSyncInfo(TBSyncInfo pCurSyncInfo, TBSyncInfo pOldSyncInfo);

        boolean AntSyncInfoModule_OnChange(TBSyncInfo pCurSyncInfo);

        boolean AntSyncInfoModule_OnContentSize(TBSize size, float scaleValue);

        boolean AntSyncInfoModule_OnCreateCache(TBSize size, boolean isForReview);

        boolean AntSyncInfoModule_OnCreateWBCache(TBSize size);

        boolean AntSyncInfoModule_OnSaveBitmapFileNameChanged(String szFileName);

        boolean AntSyncInfoModule_OnDrawOldStroke(TBSyncInfo pCurSyncInfo);

        boolean AntSyncInfoModule_OnShowContentSync(Rect rtShowContentViewBottomView, int syncScale);
    }

    private TBConfMgr mTbConfMgr;
    private IAntSyncInfoModuleListener mListener;
    /**
     * Page last loaded; null after init or reset, so the first sync event always loads.
     */
    private TBSyncInfo mCurSyncInfo;
    /** Page size in content pixels; empty while the page has no background. */
    private final TBSize mContentSize = new TBSize();
    /**
     * Background bitmap pixels per content pixel, 1/inSampleSize; an inSampleSize of 4 gives 0.25.
     */
    private float mfScale = 1f;
    /**
     * Last shown area in content coordinates, whether sent by this board or applied from sync
     * info; equal incoming areas are skipped.
     */
    private final Rect mRectShown = new Rect();

    public AntSyncInfoModule(TBConfMgr tbConfMgr) {
        mTbConfMgr = tbConfMgr;
    }

    public void initModule() {
        _reset();
    }

    public void unInitModule() {
        _reset();
    }

    public void setSyncInfoModuleListener(IAntSyncInfoModuleListener listener) {
        mListener = listener;
    }

    public TBSize getContentSize() {
        return mContentSize;
    }

    public boolean isTheSamePage(int nModuleType, int nDocId, int nPageId, TBSyncInfo syncInfo) {
        // Compares only module, document and page; the shown rectangle plays no part.
        return syncInfo != null && syncInfo.nModuleType == nModuleType
                && syncInfo.nDocId == nDocId && syncInfo.nPageId == nPageId;
    }

    public void TbAntSink_OnSyncInfoChanged(TBSyncInfo syncInfo, TBSyncInfo oldSyncInfo) {
        if (mListener == null || syncInfo == null) {
            return;
        }
        // A move within the same page skips the reload and only applies the new area.
        if (mCurSyncInfo == null || !isTheSamePage(mCurSyncInfo.nModuleType, mCurSyncInfo.nDocId, mCurSyncInfo.nPageId, syncInfo)) {
            mCurSyncInfo = new TBSyncInfo(syncInfo);
            _loadPage(syncInfo, oldSyncInfo);
        }
        _applyShownArea(syncInfo);
    }

    /** A picture arrived for the shown page: the page is loaded again with it. */
    public void TbAntSink_OnAntBgPicAdd(CAntBgPicInfo info, String bgPicPath, TBSyncInfo syncInfo) {
        if (mListener == null || syncInfo == null) {
            return;
        }
        // Reloads even when it is the same page, passing the current info as the old one, so the
        // newly arrived picture replaces an empty or older background.
        mCurSyncInfo = new TBSyncInfo(syncInfo);
        _loadPage(syncInfo, syncInfo);
        _applyShownArea(syncInfo);
    }

    /** Sends the area the presenter now shows (background bitmap pixels) with the sync info. */
    public void sendSyncRect(Rect backgroundRect) {
        // Nothing is sent before a page is loaded, and nothing is sent unless this client is the
        // presenter.
        if (mCurSyncInfo == null || !mTbConfMgr.ConfIsSelfPresenter()) {
            return;
        }
        // Divides by the scale to go from bitmap pixels to content pixels. With inSampleSize 2 the
        // scale is 0.5, so a bitmap left of 100 becomes content left 200.
        mRectShown.set((int) (backgroundRect.left / mfScale), (int) (backgroundRect.top / mfScale),
                (int) (backgroundRect.right / mfScale), (int) (backgroundRect.bottom / mfScale));
        TBSyncInfo info = new TBSyncInfo(mCurSyncInfo);
        info.nShowLeft = mRectShown.left;
        info.nShowTop = mRectShown.top;
        info.nShowRight = mRectShown.right;
        info.nShowBottom = mRectShown.bottom;
        mTbConfMgr.ConfSetSyncInfo(info);
    }

    private void _loadPage(TBSyncInfo cur, TBSyncInfo old) {
        // Cleared so the new page's area is always applied, even if it equals the previous page's
        // area.
        mRectShown.setEmpty();
        mListener.AntSyncInfoModule_OnChange(cur);
        BitmapUtils.BitmapInfo bg = mListener.AntSyncInfoModule_LoadBGSyncInfo(cur, old);
        if (bg == null || bg.bitmap == null) {
            // An empty content size makes _applyShownArea ignore areas until a background exists,
            // and the remaining steps, including stroke redraw, are skipped.
            mContentSize.set(0, 0);
            return;
        }
        TBSize cacheSize = new TBSize(bg.bitmap.getWidth(), bg.bitmap.getHeight());
        // Content size undoes the sampling: a 1024 by 768 bitmap with inSampleSize 2 gives 2048 by
        // 1536 and a scale of 0.5.
        mContentSize.set(cacheSize.width * bg.inSampleSize, cacheSize.height * bg.inSampleSize);
        mfScale = 1f / bg.inSampleSize;
        mListener.AntSyncInfoModule_OnContentSize(mContentSize, mfScale);
        // The caches are sized to the decoded bitmap, not the full content size, so strokes share
        // the background's resolution.
        mListener.AntSyncInfoModule_OnCreateCache(cacheSize, false);
        if (cur.nModuleType == AntBgImageModule.MODULE_WHITEBOARD) {
            mListener.AntSyncInfoModule_OnCreateWBCache(cacheSize);
        }
        String dir = TBUIAntModule.getSingleInstance().getAntConfig().getAntLocalTempDirPath();
        // The path is null before the config is set or after TBUIAntModule teardown; in that case
        // no file name is sent.
        if (dir != null) {
            mListener.AntSyncInfoModule_OnSaveBitmapFileNameChanged(dir + File.separator
                    + AntSaveBitmapNameUtils.toFileName(cur.nModuleType, cur.nDocId, cur.nPageId));
        }
        // Comes last because the strokes need the cache created above.
        mListener.AntSyncInfoModule_OnDrawOldStroke(cur);
    }

    /** Shows the area the sync info names, unless it is what this board already shows. */
    private void _applyShownArea(TBSyncInfo syncInfo) {
        Rect area = new Rect(syncInfo.nShowLeft, syncInfo.nShowTop, syncInfo.nShowRight, syncInfo.nShowBottom);
        // Skips an empty area, the area already shown, and any area arriving before the page has a
        // background.
        if (area.isEmpty() || area.equals(mRectShown) || mContentSize.isEmpty()) {
            return;
        }
        mRectShown.set(area);
        // The area stays in content coordinates; the receiver converts it to bitmap pixels.
        mListener.AntSyncInfoModule_OnShowContentSync(area, 100);
    }

    private void _reset() {
        mCurSyncInfo = null;
        mContentSize.set(0, 0);
        mfScale = 1f;
        mRectShown.setEmpty();
    }
}
