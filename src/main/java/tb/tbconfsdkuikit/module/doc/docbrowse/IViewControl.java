/*
 * Operations DocBrowseManager provides to its PageViewManager: show pages, give context, close
 * browsing, report delete-view visibility.
 */
package tb.tbconfsdkuikit.module.doc.docbrowse;

import android.content.Context;

public interface IViewControl {

    public void showPageView(int type, String message, int docID);

    public Context getContext();

    public void closeDocBrowse();

    public boolean isItemDeleteViewVisible();

}
