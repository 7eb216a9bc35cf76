/*
 * Declares the document module's contract with its host. The host calls initModule with a Context,
 * then hands over the ViewGroups that should hold the annotation, browse, shared-document, popup,
 * list and status-bar screens, sets the shared-document list address and a download listener, and
 * ends with unInitModule. addNewWhiteBoard returns an int result for the new page, and firstReady
 * is meant to be called once the document status bar is shown.
 */
package tb.tbconfsdkuikit.module.doc;

import android.content.Context;
import android.view.ViewGroup;

import tb.tbconfsdkuikit.listener.doc.ITBDocDownLoadListener;
import tb.tbconfsdkuikit.listener.doc.ITBPDocBrowseStateListener;
import tb.tbconfsdkuikit.listener.doc.ITBPDocStateListener;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;

public interface ITBPDocKit {
    /**
     * Must run before the parent setters, because in the implementation the views they attach are
     * created here.
     */
    void initModule(Context context);
    void unInitModule();
    //设置文档批注界面parent
    //@param parentView parent
    void setDocParent(ViewGroup parentView, ITBPDocStateListener listener, TBPShareDocInfoControl baseView);
    //设置文档浏览界面parent
    //@param parentView parent
    void setDocBrowseParent(ViewGroup parentView, ITBPDocBrowseStateListener listener);
    //设置共享文档url
    //@param shareDocListUrl 设置共享文档url
    void setShareDocListUrl(String shareDocListUrl);
    //设置共享文档界面parent
    //@param parentView parent
    void setShareDocParent(ViewGroup parentView,String file_dir,String docId,int page);
    //共享文档界面加载监听
    void setShareDocLoadListener(ITBDocDownLoadListener docDownLoadListener);
    //设置共享文档弹出文档显示界面的parent
    //@param parentView parent
    void setShareDocPopupShow(ViewGroup parentView);
    //初始化共享文档parent
    void setInitShareDocParent(ViewGroup viewGroup);
    //文档列表view
    void setDocRecyclerList(ViewGroup viewGroup);
    //共享文档状态栏
    void setShareDocStatusBarParent(ViewGroup viewGroup);
    //添加一页白板
    int addNewWhiteBoard();
    //在显示文档状态栏的时候请调用这个接口
    void firstReady();
}
