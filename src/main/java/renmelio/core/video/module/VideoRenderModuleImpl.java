/*
 * Forwards render view calls to a VideoRenderManager, keyed by user id and channel. It registers
 * itself as each new view's play listener, so that view's start, window-update and stop events are
 * passed on to RenderVideoEvent. destroyRes releases both references and must be the last call.
 */
package renmelio.core.video.module;

import android.content.Context;
import android.view.Surface;
import android.view.View;

import renmelio.core.video.view.VideoRenderView;

/**
 * 视频渲染接口代理实现类。作用，实现IVideoRenderModuleKit接口的转发，同时把视频播放事件转发给RenderVideoEvent。
 */
public class VideoRenderModuleImpl implements IVideoRenderModuleKit, VideoRenderView.IVideoRenderPlayListener {
	// 视频渲染底层代理实现
	private VideoRenderManager mVideoRenderManager = null;

	private RenderVideoEvent mRenderVideoEvent = null;

	public VideoRenderModuleImpl(Context context, RenderVideoEvent renderVideoEvent) {
		this.mVideoRenderManager = new VideoRenderManager(context);
		this.mRenderVideoEvent = renderVideoEvent;
	}

	@Override
	public View createVideoRender(short uid, int channelID, int dataType, int scaleType,
			VideoRenderView.IVideoRenderSurfaceViewListener videoSurfaceViewListener) {
		// Setting this object as the play listener is what routes the view's playback events to
		// the three IVideoPlayListener methods below.
		VideoRenderView videoRenderView = mVideoRenderManager.createVideoRender(uid, channelID, dataType, scaleType);
		videoRenderView.setVideoPlayerSurfaceViewListener(videoSurfaceViewListener);// 设置SurfaceView事件监听
		videoRenderView.setVideoPlayListener(this);
		return videoRenderView;
	}

	@Override
	public int startPlayVideoRender(short uid, int channelID, int dataType) {
		VideoRenderView videoRenderView = mVideoRenderManager.findViewRender(uid, channelID);
		// Returns 1 when no view exists for that uid and channel, otherwise the view's own result;
		// dataType plays no part in the lookup.
		return videoRenderView != null ? videoRenderView.startPlay() : 1;
	}

	@Override
	public int stopPlayVideoRender(short uid, int channelID, int dataType) {
		VideoRenderView videoRenderView = mVideoRenderManager.findViewRender(uid, channelID);
		// Same lookup and missing-view result of 1 as startPlayVideoRender.
		return videoRenderView != null ? videoRenderView.stopPlay() : 1;
	}

	@Override
	public int destroyVideoRender(short uid, int channelID, int dataType) {
		// Unlike start and stop, dataType is passed on to the manager here.
		return mVideoRenderManager.destroyVideoRender(uid, channelID, dataType);
	}

	@Override
	public void IVideoPlayListener_OnMediaStartPlayVideo(Surface surface, short uid, int channelID, int dataType,
			int scaleType) {
		mRenderVideoEvent.startPlayVideoRender(surface, uid, channelID, dataType, scaleType);
	}

	@Override
	public void IVideoPlayListener_OnMediaUpdateRenderWindow(Surface surface, short uid, int channelID, int dataType,
			int scaleType) {
		mRenderVideoEvent.updateRenderWindow(surface, uid, channelID, dataType, scaleType);
	}

	@Override
	public void IVideoPlayListener_OnMediaStopPlayVideo(short uid, int channelID, int dataType, int scaleType) {
		// No surface is available on stop, so RenderVideoEvent receives null for it.
		mRenderVideoEvent.stopPlayVideoRender(null, uid, channelID, dataType, scaleType);
	}

	/**
	 * The other methods use these references without null checks, so nothing else may be called
	 * after this.
	 */
	public void destroyRes() {
		mVideoRenderManager.destroyRes();
		mVideoRenderManager = null;
		mRenderVideoEvent = null;
	}

	public void initModule() {
		mVideoRenderManager.initModule();
	}

	public void unInitModule() {
		mVideoRenderManager.unInitModule();

	}
}
