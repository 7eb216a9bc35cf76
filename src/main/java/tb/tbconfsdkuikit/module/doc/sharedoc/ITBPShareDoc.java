/*
 * Declares the contract for the shared-document module. The host hands in its views, the list URL,
 * a listener and a download listener through the setters, and pushes in class-status and
 * document-change events. An implementation is set up with initModule and torn down with
 * unInitModule.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc;

import android.content.Context;
import android.view.ViewGroup;

import tb.tbconfsdkuikit.listener.doc.ITBDocDownLoadListener;

public interface ITBPShareDoc {
    void setShareDocListUrl(String url);
    void setShareDocListener(TBPShareDocManager.IShareDocListener listener);
    void setShareDocParent(ViewGroup viewGroup, String meetingId, String filePathString, int isCreateJoin);
    void setShareDocStatusBarParent(ViewGroup viewGroup);
    void onClassStatusChange(int statusCode);
    void onDocChange();
    void setDocRecyclerList(ViewGroup viewGroup);
    void setInitShareDocParent(ViewGroup viewGroup);
    void setShareDocPopupShow(ViewGroup viewGroup);
    void setDocDownLoadParent(ITBDocDownLoadListener listener);

    void initModule(Context context);
    void unInitModule();
}
