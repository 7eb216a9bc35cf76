/*
 * Builds the bitmap shown under the annotations for a sync position. The whiteboard module gets a
 * fresh white sheet of fixed size. Any other page asks the conference manager how many background
 * pictures the page has and decodes the one at the last index. It returns null when there is no
 * picture yet. AntSyncInfoModule then leaves the content size empty until a later picture event
 * triggers another load.
 */
package renmelio.core.antEx.paintboard;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.TBSyncInfo;

import tb.base.utils.BitmapUtils;

/**
 * Loads the background of the shown page: a blank white sheet for a whiteboard page, otherwise
 * the page's latest picture, decoded small enough for the screen.
 */
public class AntBgImageModule {
    /** Whiteboard pages are 16:9 sheets of this size, in page pixels. */
    public static final int WB_PAGE_WIDTH = 1280;
    public static final int WB_PAGE_HEIGHT = 720;
    private static final int MAX_DECODE_SIDE = 2048;
    /**
     * Package-visible so AntSyncInfoModule can apply the same whiteboard check when it creates the
     * extra whiteboard cache.
     */
    static final int MODULE_WHITEBOARD = 2;

    private TBConfMgr mTbConfMgr;

    public AntBgImageModule(TBConfMgr tbConfMgr) {
        mTbConfMgr = tbConfMgr;
    }

    public void initModule() {
    }

    public void unInitModule() {
    }

    /** Returns null when the page has no picture yet; it is loaded again when one arrives. */
    public BitmapUtils.BitmapInfo loadBackgroundImage(TBSyncInfo cur, TBSyncInfo old) {
        if (cur == null) {
            return null;
        }
        if (cur.nModuleType == MODULE_WHITEBOARD) {
            BitmapUtils.BitmapInfo info = new BitmapUtils.BitmapInfo();
            // Bitmap.createBitmap with dimensions returns a mutable bitmap, which DrawWBBgKit
            // requires before it will paint placed pictures onto this sheet.
            info.bitmap = Bitmap.createBitmap(WB_PAGE_WIDTH, WB_PAGE_HEIGHT, Bitmap.Config.ARGB_8888);
            info.bitmap.eraseColor(Color.WHITE);
            info.picPath = "";
            // A sample size of 1 makes the content size equal the sheet itself, 1280 by 720.
            info.inSampleSize = 1;
            return info;
        }
        int count = mTbConfMgr.AntGetPageBgPicCount(cur.nModuleType, cur.nDocId, cur.nPageId);
        // No picture yet, or a negative count, gives null rather than a blank sheet.
        if (count <= 0) {
            return null;
        }
        // Picks the last index; for a count of 3 it reads index 2.
        String path = mTbConfMgr.AntGetPageBgPicByIdx(cur.nModuleType, cur.nDocId, cur.nPageId, count - 1);
        return BitmapUtils.decodeFile(path, MAX_DECODE_SIDE);
    }
}
