package renmelio.sdk.impl.ant;

import android.view.ViewGroup;

import renmelio.base.struct.TBReturnInfo;
import renmelio.sdk.interfacekit.ITBUIAntModuleKit;
import renmelio.sdk.interfacekit.ITBUIDSModuleKit;
import renmelio.sdk.listener.ITBUIDSModuleKitListener;

/**
 * 文档分享模块
 */
final public class TBUIDSModuleKitImpl implements ITBUIDSModuleKit {
	/**
	 * Every call except the status update forwards to this instance, so it must be non-null when
	 * the object is constructed.
	 */
	private ITBUIAntModuleKit mAntInstance = null;
	private  ITBUIDSModuleKitListener mDsModuleKitListener = null;
	
	public TBUIDSModuleKitImpl(ITBUIAntModuleKit antInstance) {
		mAntInstance = antInstance;
	}
	
    /**
     * 取消与TB的分享模块
     */
	public void unInitModule(){
		// Only the listener is dropped. The delegating methods keep working through mAntInstance
		// after this call.
		mDsModuleKitListener = null;
	}
	
	/**
	 * 转换状态更新
	 * @param uDocId
	 * @param usStatus
	 * @param usResult
	 * @param usParam
	 * @return 监听者的处理结果，无监听者时为false
	 */
	public boolean onServerImportStatusUpdate(final int uDocId, final int usStatus, final int usResult, final int usParam) {
		// With no listener registered, the update is dropped and false is returned.
		if(mDsModuleKitListener != null) {
			return mDsModuleKitListener.onServerImportStatusUpdate(uDocId, usStatus, usResult, usParam);
		}
		else {
			return false;
		}
    }
	
	/**
	 * 设置文档分享窗口的父窗口
	 * 
	 * @param view
	 *            文档分享窗口的父窗口
	 */
	public void setDocShareViewParentView(ViewGroup view) {

	}
	
	/**
	 * 是否自动同步文档
	 * 
	 * @param isAuto
	 */	 
	public void setAutoSynchronizeDoc(boolean isAuto) {
		mAntInstance.setAutoSynchronizeDoc(isAuto);
	}

	/**
	 * 分享图片
	 * 
	 * @param aPath
	 *            图片路径
	 * @param title
	 *            源文件路径
	 * @param width
	 *            图片的宽度
	 * @param height
	 *            图片的高度
	 */	 
	public int sharePicture(String aPath, String title, int width, int height) {
		return mAntInstance.sharePicture(aPath, title, width, height);
	}

	/**
	 * 判断文档数量是否超过上限
	 */	 
	public int isSuperMaxDocumentAmount() {
		return mAntInstance.isSuperMaxDocumentAmount();
	}

	/**
	 * 分享文档
	 * 
	 * @param name
	 *            文档路径
	 * @param tittle
	 *            分享的标题
	 * @param format
	 *            文档标记
	 * @param isWeb
	 *            是否为远程文档
	 */	 
	public TBReturnInfo shareDoc(String name, String tittle, int format, boolean isWeb) {
		// Sharing is the instance's import. The same document id is later passed to
		// cancelImportDoc.
		return mAntInstance.importDoc(name, tittle, format, isWeb);
	}

	/**
	 * 取消分享文档
	 * 
	 * @param id
	 *            文档ID
	 */	 
	public int cancelShareDoc(int id) {
		return mAntInstance.cancelImportDoc(id);
	}
	
	/**
	 * 设置文档分享模块监听回调函数
	 * @param DsModuleKitListener
	 */
	public void setDsModuleKitListener(ITBUIDSModuleKitListener DsModuleKitListener) {
		mDsModuleKitListener = DsModuleKitListener;
	}

}
