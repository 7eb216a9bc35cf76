/*
 * Shows a grid of the pages of one document using the same machinery as DocumentsViewModule. Only
 * two hooks change: the reported page id is each page's own pageID, and the picture is that page's
 * own picture instead of a document's first page.
 */
package renmelio.core.antEx.docBrowse.view;

import android.content.Context;

import renmelio.core.antEx.docBrowse.DocInfoModule;
import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;

/** Thumbnail grid of the pages of one document; each item shows the page picture. */
public class PagesViewModule extends DocumentsViewModule {

    public PagesViewModule(Context context) {
        super(context);
    }

    @Override
    protected int pageIdOf(BaseThumbnailInfo item) {
        return (item instanceof DocInfoModule.PageThumbnailInfo) ? ((DocInfoModule.PageThumbnailInfo) item).pageID : 0;
    }

    @Override
    protected String pictureOf(BaseThumbnailInfo item) {
        // Records that are not pages show no picture.
        return (item instanceof DocInfoModule.PageThumbnailInfo) ? pagePicture((DocInfoModule.PageThumbnailInfo) item) : null;
    }
}
