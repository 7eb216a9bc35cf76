/*
 * Links the annotation module kit to video rendering. initModule registers this object for
 * video-play and doc-change callbacks, which create, start, stop and destroy renders through the
 * video kit's render module. Each created surface reports its lifecycle, so the conference manager
 * starts or stops AS video (module 2) or scanner video (module 3). unInitModule unregisters both
 * listeners, and destroyResource clears references, so it must follow unInitModule.
 */
package renmelio.sdk.impl.confcontrol;

import android.view.View;

import com.tb.conf.api.TBConfMgr;

import renmelio.base.ITBBaseModule;
import renmelio.core.antEx.listener.ITBAntDocChangeListener;
import renmelio.core.antEx.listener.ITBAntVideoPlayListener;
import renmelio.core.video.view.VideoRenderView;
import renmelio.sdk.impl.TBUIAntModuleKitImpl;
import renmelio.sdk.impl.TBUIVideoModuleKitImpl;

/**
 * Ant的交互处理类
 */
final public class TBUIAntInteraction implements ITBBaseModule, ITBAntVideoPlayListener, ITBAntDocChangeListener {
	private TBUIVideoModuleKitImpl mvideoModuleKitImpl = null;
	private TBUIAntModuleKitImpl mantModuleKitImpl = null;
	private TBConfMgr mTBConfMgr;

	public TBUIAntInteraction(TBConfMgr TBConfMgr, TBUIAntModuleKitImpl antModuleKitImpl, TBUIVideoModuleKitImpl videoModuleKitImpl) {
		mTBConfMgr = TBConfMgr;
		mvideoModuleKitImpl = videoModuleKitImpl;
		mantModuleKitImpl = antModuleKitImpl;
	}

	@Override
	public void createResource() {

	}

	@Override
	public void destroyResource() {
		mTBConfMgr = null;
		mvideoModuleKitImpl = null;
		mantModuleKitImpl = null;
	}

	@Override
	public void initModule() {
		mantModuleKitImpl.setAntVideoPlayListener(this);
		mantModuleKitImpl.setAntDocChangeListener(this);
	}

	@Override
	public void unInitModule() {
		mantModuleKitImpl.setAntVideoPlayListener(null);
		mantModuleKitImpl.setAntDocChangeListener(null);
	}

	@Override
	public View AntPlayVideo_createView(final short uid, final int uTermClientID, final int usUIModuleID) {
		// 数据类型 2：辅助(AS)视频，3：扫描仪视频
		View aview = mvideoModuleKitImpl.getVideoRenderModuleKit().createVideoRender(uid, uTermClientID, usUIModuleID, 1, new VideoRenderView.IVideoRenderSurfaceViewListener() {
			
			@Override
			public void IVideoPlayerSurfaceViewListener_OnSurfaceViewDestroyed(short uid, int uTermClientID, int usUIModuleID) {
				// When a surface goes away the matching stream stops, and module IDs other than 2
				// and 3 are ignored; mTBConfMgr must still be set when this fires.
				if (2 == usUIModuleID)
				{
					mTBConfMgr.AntStopPlayAntASVideo(true);
				}
				else if (3 == usUIModuleID) 
				{
					mTBConfMgr.AntStopPlayScanerVideo(true);
				}
			}
			
			@Override
			public void IVideoPlayerSurfaceViewListener_OnSurfaceViewCreated(short uid, int uTermClientID, int usUIModuleID) {
				// Playback starts only once the surface exists; e.g. module 3 calls
				// AntPlayScanerVideo(true).
				if (2 == usUIModuleID)
				{
					mTBConfMgr.AntPlayAntASVideo(true);
				}
				else if (3 == usUIModuleID) 
				{
					mTBConfMgr.AntPlayScanerVideo(true);
				}
			}
		});

		return aview;
		
	}

	@Override
	public boolean AntPlayVideo_removeView(short uid, int uTermClientID, int usUIModuleID,View view) {
		// The render is found by uid, client ID and module ID, and success is always reported.
		mvideoModuleKitImpl.getVideoRenderModuleKit().destroyVideoRender(uid, uTermClientID, usUIModuleID);
		return true;
	}

	@Override
	public boolean AntPlayVideo_ScanerVideoStartPlay(short uid, int uTermClientID,
			int usUIModuleID) {
		// Scanner and AS start and stop paths are identical, since the IDs alone select the
		// render.
		mvideoModuleKitImpl.getVideoRenderModuleKit().startPlayVideoRender(uid, uTermClientID, usUIModuleID);
		return true;
	}

	@Override
	public boolean AntPlayVideo_ScanerVideoStopPlay(short uid, int uTermClientID, int usUIModuleID) {
		mvideoModuleKitImpl.getVideoRenderModuleKit().stopPlayVideoRender(uid, uTermClientID, usUIModuleID);
		return true;
	}

	@Override
	public boolean AntPlayVideo_AsVideoStartPlay(short uid, int uTermClientID, int usUIModuleID) {
		mvideoModuleKitImpl.getVideoRenderModuleKit().startPlayVideoRender(uid, uTermClientID, usUIModuleID);
		return true;
	}

	@Override
	public boolean AntPlayVideo_AsVideoStopPlay(short uid, int uTermClientID, int usUIModuleID) {
		mvideoModuleKitImpl.getVideoRenderModuleKit().stopPlayVideoRender(uid, uTermClientID, usUIModuleID);
		return true;
	}

	@Override
	public boolean TBAntDocChange_OnAntDocOrPageCountChange() {
		// Accepts every doc or page count change with no further action.
		return true;
	}

}
