/*
 * Shares documents and pictures: it starts and cancels a share, sets automatic document sync,
 * hosts the share view in a caller-supplied ViewGroup and registers a module listener.
 */
package renmelio.sdk.interfacekit;

import android.view.ViewGroup;

import renmelio.base.struct.TBReturnInfo;
import renmelio.sdk.listener.ITBUIDSModuleKitListener;

public interface ITBUIDSModuleKit {
    
    public TBReturnInfo shareDoc(String path, String name, int pageType, boolean synchro); // 导入文档
    
    public int isSuperMaxDocumentAmount();
    
    /**
     * Returns a plain int, unlike shareDoc, which wraps its outcome in TBReturnInfo.
     */
    public int cancelShareDoc(int docIndex); // 打断导入文档
    
    public void setAutoSynchronizeDoc(boolean bAuto); // 设置自动同步文档
    
    public void setDocShareViewParentView(ViewGroup parentView); // 设置批注TabletView
    
    public void setDsModuleKitListener(ITBUIDSModuleKitListener listener);
    
    public int sharePicture(String lpsrcFile, String lstrTitle, int nFileType, int nDocOrder); // 设置图片为共享文档
}
