/*
 * Declares the top-level annotation-meeting contract: document import and cancel, content
 * rotation, hosting of the annotation view, whiteboard pages and picture sharing. It also has
 * getters that hand out the document-browse, AS, DS, WB and toolbar kits. Several of its methods
 * repeat signatures found on those sub-kits, so a caller can reach the same operation here or on
 * the returned kit.
 */
package renmelio.sdk.interfacekit;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import renmelio.base.struct.TBReturnInfo;

public interface ITBUIAntModuleKit {
    //Ant会议
    
    public TBReturnInfo importDoc(String path, String name, int pageType, boolean syncFlag); // 导入文档
    
    public int cancelImportDoc(int docIndex); // 打断导入文档
    
    public void setAutoSynchronizeDoc(boolean bAuto); // 设置自动同步文档
    
    public void rotateContentView(int angle); // 旋转屏幕
    
    public void setAnnotationParentView(ViewGroup myViewGroup); // 设置批注TabletView
    
    public ITBUIDocBrowseModuleKit getDocBrowseModuleKit(); // 获得ITBUIDocBrowseModuleKit
                                                            
    public ITBUIASModuleKit getAsUIModuleKit(); // 获得ITBUIASModuleKit
                                                
    public ITBUIDSModuleKit getDsUIModuleKit(); // 获得DS模块的ModuleKit
                                                
    public ITBUIWBModuleKit getWbUIModuleKit(); // 获得WB的模块kit
                                                
    public ITBUIAntToolbarModuleKit getAntToolbarModuleKit(); // 获得ToolbarModule的类
                                                              
    
    /**
     * setLoadingImage, setArrowImage and addNewWhiteBoardPage below share signatures with
     * ITBUIWBModuleKit. sharePicture and isSuperMaxDocumentAmount share signatures with
     * ITBUIDSModuleKit.
     */
    public View annotationView(); // 获得批注UIView视图
    
    public int isSuperMaxDocumentAmount();
    
    //Wb会议
    public int addNewWhiteBoardPage(); // 添加白板
    
    public void setLoadingImage(Bitmap bitmap); // 设置loading图片
    
    public void setArrowImage(Bitmap bitmap); // 设置arrow图片
    
    //图片共享
    public int sharePicture(String lpsrcFile, String lstrTitle, int nFileType, int nDocOrder);
}
