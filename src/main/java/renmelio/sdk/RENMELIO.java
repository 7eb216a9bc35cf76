/*
 * Exposes one process-wide entry point that owns a single conference UI module implementation and
 * hands out the module kits it holds. The instance is built during class initialization, and its
 * constructor creates the delegate. init must then be called with the Application context and a
 * JSON options string, so that the parsed appKey and appPwd reach the delegate. Most getters cast
 * the delegate to its concrete type and return a kit it owns, either directly or through its ant
 * UI module kit.
 */
package renmelio.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.base.utils.ArrayMapEX;

import renmelio.base.utils.JsonToolKit;
import renmelio.sdk.impl.TBUIConfModuleKitImpl;
import renmelio.sdk.interfacekit.ITBAudioModuleKit;
import renmelio.sdk.interfacekit.ITBUIASModuleKit;
import renmelio.sdk.interfacekit.ITBUIAntToolbarModuleKit;
import renmelio.sdk.interfacekit.ITBUIConfConfigModuleKit;
import renmelio.sdk.interfacekit.ITBUIConfModuleKit;
import renmelio.sdk.interfacekit.ITBUIConfUserListModuleKit;
import renmelio.sdk.interfacekit.ITBUIDSModuleKit;
import renmelio.sdk.interfacekit.ITBUIDocBrowseModuleKit;
import renmelio.sdk.interfacekit.ITBUIEduModuleKit;
import renmelio.sdk.interfacekit.ITBUIVideoModuleKit;
import renmelio.sdk.interfacekit.ITBUIVideoScanerModuleKit;
import renmelio.sdk.interfacekit.ITBUIWBModuleKit;

public final class RENMELIO {
	public int init(Context context,String opts){
		// Only an Application instance passes this check; an Activity or other context throws
		// before the options are parsed.
		if ( !Application.class.isInstance(context)) {
			throw new IllegalArgumentException("renmelio init ,context should use ApplicationContext");
		}
		LOG.debug("init,parsonJson:"+opts);
		ArrayMapEX<String, Object> ret = JsonToolKit.parsonJson(opts);
		String appKey = ret.getString("appKey", null);
		String appPwd = ret.getString("appPwd", null);
		// The error-level log runs only when both appKey and appPwd are non-empty. In either
		// branch both values, which may be null when the keys are absent, are passed on to the
		// delegate.
		if(!TextUtils.isEmpty(appKey)&&!TextUtils.isEmpty(appPwd)){
			LOG.error("init, unsafe mode for sdk,do u want to change");
		}else{
			LOG.debug("init, safe mode for sdk");
		}
		
		((TBUIConfModuleKitImpl)mtbExportDelegate).setAppkey(context,appKey, appPwd);
		// Always returns 0, so failures surface only as exceptions.
		return 0;
	}
	public static RENMELIO getInstance() {
		return mInstance;
	}
	public final String getVersion(){
		return "1.0.0.0.8";
	}
	/**
	 * Private, so the static field below is the only place an instance is created.
	 */
	private RENMELIO() {
		 mtbExportDelegate = new TBUIConfModuleKitImpl();
		 Log.d("RENMELIO", "sdk verison="+getVersion());
		 LOG.debug("sdk verison="+getVersion());
	}

	public ITBUIConfModuleKit getConfUIModuleKit() {
		return mtbExportDelegate;
	}
	
	public ITBUIVideoModuleKit getVideoModuleKit() {
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getVideoModuleKit();
	}
	
	public ITBAudioModuleKit getAudioModuleKit(){
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getAudioModuleKit();
	}
	
	public ITBUIConfUserListModuleKit getConfUserListModuleKit(){
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getConfUserListModuleKit();
	}
	
	public ITBUIWBModuleKit getWBUIModuleKit(){
		// The whiteboard, DS, AS, doc browse and toolbar kits are reached through the delegate's
		// ant UI module kit rather than the delegate itself.
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getAntUIModuleKit().getWbUIModuleKit();
	}
	public ITBUIDSModuleKit getDSModuleKit(){
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getAntUIModuleKit().getDsUIModuleKit();
	}
	public ITBUIASModuleKit getASModuleKit(){
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getAntUIModuleKit().getAsUIModuleKit();
	}
	
	public ITBUIVideoScanerModuleKit getVideoScanerModuleKit() {
		return null;
	}
	
	public ITBUIDocBrowseModuleKit getDocBrowseModuleKit(){
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getAntUIModuleKit().getDocBrowseModuleKit();
	}
	
	public ITBUIAntToolbarModuleKit getAntToolbarModuleKit(){
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getAntUIModuleKit().getAntToolbarModuleKit();
	}
	public ITBUIEduModuleKit getEduModuleKit(){
		
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getEDUModuleKit();
	}
	public ITBUIConfConfigModuleKit getConfConfigModuleKit(){
		return ((TBUIConfModuleKitImpl) mtbExportDelegate).getConfConfigModuleKit();
	}
	
	/**
	 * Created during class initialization, which runs before any static call, so getInstance needs
	 * no locking and never returns an uncreated instance.
	 */
	private static RENMELIO mInstance = new RENMELIO();
	private ITBUIConfModuleKit mtbExportDelegate = null;
	/**
	 * Instance field initializers run before the constructor body, so the logger already exists
	 * when the constructor logs.
	 */
	private Logger LOG = LoggerFactory.getLogger(RENMELIO.class); 
	
}
