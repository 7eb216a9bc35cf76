/*
 * Holds the annotation toolbar's pen state and pushes it to an IPenAttributeOption callback. The
 * state is the stroke color, the stroke width, the annotation permission and whether AS may be
 * requested. Permission, document and module-type changes are reported to an
 * ITBUIAntStatusListener. Each callback call is skipped while its target is null, so until
 * setPenAttributeCallback and setAntStatusListener are called the methods only update fields.
 * setDocChange recomputes the AS flag that setStrokeType later forwards, so a stroke choice uses
 * whatever the last document change left. unInitModule restores the field defaults, and destroyRes
 * also drops the pen callback.
 */
package renmelio.sdk.impl.ant;

import android.content.Context;
import android.graphics.Color;

import com.tb.conf.api.TBConfMgr;

import renmelio.sdk.impl.interfacekit.IAntToolbarMenuItemsListener;
import renmelio.sdk.interfacekit.ITBUIAntToolbarModuleKit;
import renmelio.sdk.listener.ITBUIAntStatusListener;

/**
 * 工具条相关操作
 */
final public class TBUIAntToolbarModuleKitImpl implements ITBUIAntToolbarModuleKit,IAntToolbarMenuItemsListener 
{ 
	/**
	 * True only when the last setDocChange had permission, a scanner module and bastext false.
	 * setStrokeType forwards it, and while it is true the stored pen color and width are not
	 * reapplied.
	 */
	private boolean mbIsCanRequestAS = false; 
	/**
	 * setDocChange reports AS status only while this is true.
	 */
	private boolean mbAntPermission = false;
	/**
	 * Last color and width from setStrokeColor and setStrokeWidth, reapplied when toolbar kind 1
	 * is chosen; 44 equals _getPenWidth's default.
	 */
	private int mcolorStrokeColor = Color.RED;
	private int mnStrokeWidth = 44;
	private IPenAttributeOption mIPenAttributeOption = null;
	 //annotate status Listener
    private ITBUIAntStatusListener mAnnotateBarModuleKitListener = null;
    
	public TBUIAntToolbarModuleKitImpl(Context context, TBConfMgr tbConf) {
	   
	}
	/**
	 * 初始化该工具条的模块
	 */
    public void initModule() 
    {
    	
    }

    /**
     * 销毁该工具条的模块，恢复实例化的对象为默认值，并移除状态监听。
     */
    public void unInitModule()
    {
    	setAntStatusListener(null);
    	mbIsCanRequestAS = false; 
    	mbAntPermission = false;
    	mcolorStrokeColor = Color.RED;
    	mnStrokeWidth = 44;
    }
    
    /**
     * 销毁该工具条的模块，恢复实例化的对象为默认值。
     */
    public void destroyRes()
    {
    	unInitModule();
    	mIPenAttributeOption = null;
    	mAnnotateBarModuleKitListener = null;
    }
    
    /**
     * 设置批注权限，并通知工具界面
     * @param bantPermission
     */
    public void setAntPermission(boolean bantPermission)
    {
    	mbAntPermission = bantPermission;
		// Losing permission resets the stroke type to 0, the selection type in setStrokeType's
		// mapping; granting permission changes no stroke.
		if (!mbAntPermission && mIPenAttributeOption != null) {
			mIPenAttributeOption.PenAttributeOption_setStrokeType(0, false);
		}

		if (mAnnotateBarModuleKitListener != null) {
			mAnnotateBarModuleKitListener.TBUIAntStatus_OnAntPermissonChange(bantPermission);
		}
    }
    
    /**
     * 文档变化时更新批注状态
     */
    public void setDocChange(boolean bPageClose, boolean bScanerModule, boolean bastext)
    {
    	// Starts false so any call failing the conditions below clears the flag; e.g.
    	// setDocChange(false, true, false) without permission leaves it false.
    	boolean bIsCanRequestAS = false;
    	
    	if (bPageClose)
    	{
    		if (mIPenAttributeOption != null)
    		{
    			mIPenAttributeOption.PenAttributeOption_setStrokeType(0, false);
    		}
    		
    		if (mAnnotateBarModuleKitListener != null) 
    		{
				mAnnotateBarModuleKitListener.TBUIAntStatus_OnDocChange();
			} 
    	}
    	
		// With permission and a scanner module, bastext true only reports AS status, while bastext
		// false sets the flag and resets the stroke type to 0.
		if (mbAntPermission && bScanerModule) 
		{
			if (mAnnotateBarModuleKitListener != null) 
			{
				mAnnotateBarModuleKitListener.TBUIAntStatus_OnAsAntStatus(bastext);
			}
			
    		bIsCanRequestAS = !bastext;
    		if (!bastext) 
    		{
                if (mIPenAttributeOption != null) 
                {                 
                	mIPenAttributeOption.PenAttributeOption_setStrokeType(0, false);
                }               
            }
		}

    	// Written once at the end so the flag reflects only this call's inputs.
    	mbIsCanRequestAS = bIsCanRequestAS;
    }
    
    /**
     * 设置画笔属性回调函数接口
     */
    public void setPenAttributeCallback(IPenAttributeOption IPenAttrOption)
    {
    	mIPenAttributeOption = IPenAttrOption;
    }
    
    
    public void setDocModuleType(int nDocModuleType)
    {
    	if (mAnnotateBarModuleKitListener != null) {
			mAnnotateBarModuleKitListener.TBUIAntStatus_OnDocModuleType(nDocModuleType);
		}
    }
    
    @Override
    public void setStrokeType(int nKind)
    {
    	if (mIPenAttributeOption != null) 
    	{
    		// 工具条类型映射为画笔类型：选择、笔、橡皮擦、文字
    		int StrokeType = 0;
    		// Kinds map as 0→0, 1→1, 2→4 and 3→6; any other kind stays 0. For example, kind 2
    		// becomes type 4 and gets width 420 below.
    		switch (nKind) {
			case  0:
				StrokeType = 0;
				break;
			case  1:
				StrokeType = 1;
				break;
			case  2:
				StrokeType = 4;
				break;
			case  3:
				StrokeType = 6;
				break;
			default:
				break;
			}
    		final boolean bIsCanRequestAS = mbIsCanRequestAS;
    		// Stored color and width are pushed for the pen only when AS cannot be requested; with
    		// the flag true the pen keeps the callback's current values. Type 4 always gets width
    		// 420 without touching mnStrokeWidth.
    		if (!bIsCanRequestAS && StrokeType == 1)
    		{
    			mIPenAttributeOption.PenAttributeOption_setPenColor(mcolorStrokeColor);
        		mIPenAttributeOption.PenAttributeOption_setPenWidth(mnStrokeWidth);		
			}
    		else if (StrokeType == 4)
    		{
    			mIPenAttributeOption.PenAttributeOption_setPenWidth(420);
    		}
    		
        	// The stroke type goes out last, after any color or width, together with the AS flag.
        	mIPenAttributeOption.PenAttributeOption_setStrokeType(StrokeType, bIsCanRequestAS);
    	}
    }
    
    @Override
    public void clearAllStroke()
    {
    	if (mIPenAttributeOption != null) {

    		mIPenAttributeOption.PenAttributeOption_cleanAnnotation();
    	}
    }
    
    @Override
    public void IAntToolbarMenuItemsListener_isAnnotationModeChangedWhenStroking(int nKind , boolean bhavePenStroke)
    {
    	
    }
    
    @Override
    public void setStrokeColor(int colorType)
    {
        // Stored even with no callback, so a later pen choice in setStrokeType reapplies it.
        mcolorStrokeColor = _getPenColor(colorType);
        if (mIPenAttributeOption != null)
        {
        	mIPenAttributeOption.PenAttributeOption_setPenColor(mcolorStrokeColor);
        }
    }
    
    @Override
    public void setStrokeWidth(int nWidth)
    {
        // Only index 2 changes the stored width; every other index gives 44.
        mnStrokeWidth = _getPenWidth(nWidth);
        if (mIPenAttributeOption != null)
        {
        	mIPenAttributeOption.PenAttributeOption_setPenWidth(mnStrokeWidth);
        }
    }
    
    @Override
    public int getStrokeColor(int nColor)
    {
    	// Only translates the index and neither stores nor applies the color.
    	return _getPenColor(nColor);
    }

    @Override
    public void setAntStatusListener(ITBUIAntStatusListener listener)
    {
    	mAnnotateBarModuleKitListener = listener;
	}
    
    /**
     * 根据线宽枚举变量获取对应的线宽值
     * @param nWidth
     * @return 实际绘图时的宽度(作为批注数据的线宽值)
     */
    private int _getPenWidth(int nWidth)
    {
        // Every value but 2 yields 44; e.g. 1 → 44, 2 → 104.
        int nPenWidth = 44;
        switch (nWidth) {
        
            case  2:
                nPenWidth = 104;
                break;
 
            default:
                break;
        }
        
        return nPenWidth;
    }
    
    /**
     * 根据颜色索引获取对应的颜色
     * @param nColor
     * @return color
     */
    private int _getPenColor(int nColor)
    {
        // Index 0, index 3 and any unlisted value fall back to black; e.g. 4 → yellow.
        int color = Color.BLACK;
        switch (nColor) {
            
            case  1:
                color = Color.RED;
                break;

            case  2:
                color = Color.BLUE;
                break;
                
            case  4:
                color = Color.YELLOW;
                break;
                
            case  5:
                color = Color.GREEN;
                break;
                
            default:
                break;
        }
        
        return color;
    }
    
    /**
     * setStrokeType's second argument carries mbIsCanRequestAS. setPenColor and setPenWidth
     * receive a color int and a width despite their parameter name.
     */
    public interface IPenAttributeOption {
    	public void PenAttributeOption_setStrokeType(int StrokeType, boolean bIsCanRequestAS);
    	
    	public void PenAttributeOption_setPenColor(int StrokeType);
    	
    	public void PenAttributeOption_setPenWidth(int StrokeType);
    	
    	public void PenAttributeOption_cleanAnnotation();
    }
}
