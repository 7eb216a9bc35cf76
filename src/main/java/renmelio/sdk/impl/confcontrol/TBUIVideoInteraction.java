/*
 * Forwards video kit camera and bitrate events to ConfBitrateReportModule. initModule registers
 * this object as both camera and bitrate listener, and unInitModule removes both. Camera preview
 * callbacks do nothing. An unusable camera triggers a report, and bitrate checks pass through to
 * the report module and always return true.
 */
package renmelio.sdk.impl.confcontrol;

import com.tb.conf.api.TBConfMgr;

import renmelio.base.ITBBaseModule;
import renmelio.core.confcontrol.ConfBitrateReportModule;
import renmelio.core.video.listener.IUIVideoBitrateListener;
import renmelio.core.video.listener.IUIVideoCameraListener;
import renmelio.sdk.impl.TBUIAntModuleKitImpl;
import renmelio.sdk.impl.TBUIVideoModuleKitImpl;

/**
 * Video的交互处理类
 */
final public class TBUIVideoInteraction implements ITBBaseModule, IUIVideoCameraListener, IUIVideoBitrateListener {
	private TBUIVideoModuleKitImpl mvideoModuleKitImpl = null;
	private TBUIAntModuleKitImpl mantModuleKitImpl = null;
	private ConfBitrateReportModule mconfBitrateRportModule = null;
	private TBConfMgr mTBConfMgr;
	
	public TBUIVideoInteraction(TBConfMgr TBConfMgr, TBUIVideoModuleKitImpl videoModuleKitImpl, TBUIAntModuleKitImpl antModuleKitImpl, ConfBitrateReportModule confBitrateRportModule)
	{
		mTBConfMgr = TBConfMgr;
		mvideoModuleKitImpl = videoModuleKitImpl;
		mantModuleKitImpl = antModuleKitImpl;
		mconfBitrateRportModule = confBitrateRportModule;
	}
	
	@Override
	public void createResource() {
		
	}

	@Override
	public void destroyResource() {
		mTBConfMgr = null;
		mvideoModuleKitImpl = null;
		mantModuleKitImpl = null;
		mconfBitrateRportModule = null;
	}

	@Override
	public void initModule() {
		mvideoModuleKitImpl.setVideoCameraListener(this);
		mvideoModuleKitImpl.setBitrateListener(this);
		
	}

	@Override
	public void unInitModule() {
		mvideoModuleKitImpl.setVideoCameraListener(null);
		mvideoModuleKitImpl.setBitrateListener(null);
		// Never reassigned, so mTBConfMgr stays null for the rest of this instance's life.
		mTBConfMgr = null;
	}

	@Override
	public void IUIVideoCamera_OnCameraPreview(int nWidth, int nHeight) {
	}

	@Override
	public void IUIVideoCamera_OnCameraStopPreview() {
	}

	@Override
	public void UIVideoBitrate_OnCameraOpenEnabled(boolean bCameraCanUse) {

		// Reports only when bCameraCanUse is false, and true does nothing.
		if (!bCameraCanUse) {
			mconfBitrateRportModule.reportBitrateToServerChangeByLocalVideoOpenEnabled();
		}
	}

	@Override
	public boolean UIVideoBitrate_OnCheckUpBitrateChangeBitrate(int nCurrentBitrate, int nVideoWidth, int nVideoHeight) {
		// Values pass through unchanged, and true is returned whatever the report module does.
		mconfBitrateRportModule.UIVideoBitrate_OnCheckUpBitrateChangeBitrate(nCurrentBitrate, nVideoWidth, nVideoHeight);
		return true;
	}

	@Override
	public boolean UIVideoBitrate_OnCheckDownBitrateCurrentBitrate(int newBitrate, String videoDataBuffer, final int bSmallVideo) {
		// The int bSmallVideo flag and the buffer string are forwarded as is.
		mconfBitrateRportModule.UIVideoBitrate_OnCheckDownBitrateCurrentBitrate(newBitrate, videoDataBuffer, bSmallVideo);
		return true;
	}
}
