/*
 * Links the audio module kit to bitrate reporting. initModule registers this object as the audio
 * kit's listener, and each config-init callback hands the server info to ConfBitrateReportModule.
 * unInitModule removes the listener, and destroyResource drops both references, so it must come
 * after unInitModule, which dereferences the audio kit.
 */
package renmelio.sdk.impl.confcontrol;

import renmelio.base.ITBBaseModule;
import renmelio.core.confcontrol.ConfBitrateReportModule;
import renmelio.sdk.impl.TBAudioModuleKitImpl;

/**
 * audio清流统计上报的交互处理类
 */
final public class TBAudioInterfaction implements ITBBaseModule,TBAudioModuleKitImpl.ITBAudioModuleKitImplListener
{
	private TBAudioModuleKitImpl maudioModuleKitImpl = null;
	private ConfBitrateReportModule mconfBitrateReportModule = null;

	public TBAudioInterfaction(TBAudioModuleKitImpl audioModuleKitImpl, ConfBitrateReportModule confBitrateRportModule)
	{
		maudioModuleKitImpl = audioModuleKitImpl;
		mconfBitrateReportModule = confBitrateRportModule;
	}
	
	@Override
	public void createResource()
	{
		
	}
	
	@Override
	public void destroyResource()
	{
		maudioModuleKitImpl = null;
		mconfBitrateReportModule = null;
	}

	@Override
	public void initModule()
	{
		maudioModuleKitImpl.setAudioModuleKitImplListener(this);
	}

	@Override
	public void unInitModule()
	{
		maudioModuleKitImpl.setAudioModuleKitImplListener(null);
	}

	@Override
	public void ITBAudioModuleKitListener_isAudioConfigInitSuccess(String audioServerInfo) 
	{
		// The string is passed unchanged, and this runs only while registered.
		mconfBitrateReportModule.addAudioConfigInfo(audioServerInfo);
	}
}
