/*
 * Whiteboard kit: it sets the loading and arrow bitmaps, adds a page, and takes the ViewGroup that
 * will host the whiteboard view.
 */
package renmelio.sdk.interfacekit;

import android.graphics.Bitmap;
import android.view.ViewGroup;

public interface ITBUIWBModuleKit {
    public void setLoadingImage(Bitmap bitmap); // 设置loading图片
    
    public void setArrowImage(Bitmap bitmap); // 设置arrow图片
    
    public int addNewWhiteBoardPage(); // 添加白板
    
    public void setWhiteBoardViewParentView(ViewGroup myViewgroup);
    
}
