/*
 * Whiteboard facade that forwards the parent view, new-page requests and the arrow and loading
 * bitmaps to the ITBUIAntModuleKit given at construction, keeping no state of its own.
 */
package renmelio.sdk.impl.ant;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import renmelio.sdk.interfacekit.ITBUIAntModuleKit;
import renmelio.sdk.interfacekit.ITBUIWBModuleKit;

/**
 * 白板模块
 */
final public class TBUIWBModuleKitImpl implements ITBUIWBModuleKit 
{
	/**
	 * Set only by the constructor and never cleared; every forwarding method calls through it, so
	 * it must be non-null.
	 */
	private ITBUIAntModuleKit mAntInstance = null;
	
	public TBUIWBModuleKitImpl(ITBUIAntModuleKit antInstance) {
		mAntInstance = antInstance;
	}
	
	
	/**
	 * 反初始化白板ModuleKit
	 */
	public void unInitModule() {
		
	}
	
	
    
    /**
     * 设置画板窗口的父窗口
     */
    public void setWhiteBoardViewParentView(ViewGroup aViewGroup)
    {
		mAntInstance.setAnnotationParentView(aViewGroup);
    }
    
    
    /**
     * 添加新的白板页
     */
    public int addNewWhiteBoardPage() 
	{
    	// The count or code from the annotation kit is returned unchanged.
    	return mAntInstance.addNewWhiteBoardPage();
	}
    
    /**
     * 设置光标图片
     * @param bitmap
     */
    public void setArrowImage(Bitmap bitmap)
    {
    	mAntInstance.setArrowImage(bitmap);
    }

    /**
     * 设置loadingImage图片
     * @param bitmap
     */   
    public void setLoadingImage(Bitmap bitmap)
    {
    	mAntInstance.setLoadingImage(bitmap);    	   	
    }
    
}
