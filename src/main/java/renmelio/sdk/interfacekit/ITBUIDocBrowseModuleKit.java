/*
 * Shows and closes thumbnail views, one of all documents and one of a single document's pages,
 * each placed in a caller-supplied ViewGroup with display options and an item listener. It also
 * exposes counts, deletion, and getting and setting the currently synced document and page.
 * showPagesView picks the document by docId and type.
 */
package renmelio.sdk.interfacekit;

import android.view.ViewGroup;

import renmelio.core.antEx.docBrowse.ThumbnailDisplayOptions;
import renmelio.core.antEx.docBrowse.struct.BaseThumbnailInfo;
import renmelio.sdk.listener.ITBUIDocBrowseListener;
import renmelio.sdk.listener.ITBUIDocBrowseThumbnailItemListener;

public interface ITBUIDocBrowseModuleKit {
    public void setDocBrowseListener(ITBUIDocBrowseListener docBroseListener);
    
    public boolean showDocumentsView(ViewGroup viewGroup, ThumbnailDisplayOptions displayOptions,
            ITBUIDocBrowseThumbnailItemListener docBrowseThumbnailItemListener);
    
    public boolean closeDocumentsView();
    
    public boolean showPagesView(ViewGroup viewGroup, ThumbnailDisplayOptions displayOptions,
            ITBUIDocBrowseThumbnailItemListener docBrowseThumbnailItemListener, int docId, int type);
    
    public boolean closePagesView();
    
    public int allDocsCount();
    
    public int allPagesCount(int pageId, int type);
    
    public boolean delPage(int pageId, int pageType, int type);
    
    public int delDocument(int docId, int type);
    
    /**
     * docType is a byte here, while the other calls take an int type.
     */
    public boolean setSyncInfo(byte docType, int docId, int pageId);
    
    public BaseThumbnailInfo getCurrentSyncInfo(); // 获取当前同步的文档或页的ID
    
    public void invalidView(boolean bInvalid);
}
