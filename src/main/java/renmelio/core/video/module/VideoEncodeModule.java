/*
 * Feeds camera video to the encoder under two flags. The first camera preview callback fits the
 * capture config to the camera size and rotation and configures the video source. startEncode then
 * starts capture encoding from those configs. Each preview frame is pushed to the encoder only
 * while encoding is on. Calls must run preview first, then startEncode; stopping the preview
 * clears the config flag, and unInit stops encoding and clears it too.
 */
package renmelio.core.video.module;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.video.CapVideoConfigure;
import com.tb.conf.api.struct.video.VideoSrcConfigure;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 视频编码模块。
 * 相机开始预览时，根据相机分辨率调整CapVideoConfigure中的编码分辨率和旋转角度，
 * 并通过MediaConfigureVideoSource设置视频源分辨率；
 * 开启采集编码MediaCaptureVideo后，通过IVideoPreviewSink_OnCamerPreviewFrame把相机数据送入编码。
 */
public class VideoEncodeModule {
	// 管理对象
	private TBConfMgr mConfMgr = null;

	// 视频源是否已配置
	private boolean mbVideoConfig = false;
	// 是否正在编码
	private boolean mbVideoEncodeStatus = false;

	private Logger LOG = LoggerFactory.getLogger(VideoEncodeModule.class);

	public VideoEncodeModule(TBConfMgr tbConfMgr) {
		mConfMgr = tbConfMgr;
	}

	public void destroyRes() {
		mConfMgr = null;
	}

	/**
	 * Stops encoding first (which only logs if not encoding), then clears the config flag so the
	 * next preview callback configures the source again.
	 */
	public void unInit() {
		stopEncode();
		mbVideoConfig = false;
	}

	// 相机开始预览，配置编码分辨率和视频源分辨率
	public void IVideoPreviewSink_OnCamerPreview(int width, int height,
			int nSpinDegree) {
		// Resizing is refused while encoding runs; stopEncode must be called first.
		if (mbVideoEncodeStatus) {
			LOG.error("IVideoPreviewSink_OnCamerPreview---has encode,u should stop encode first");
			return;
		}
		// Only the first preview callback configures; repeats are ignored until OnCamerStopPreview
		// or unInit clears the flag.
		if (mbVideoConfig) {// 已经配置过
			LOG.error("IVideoPreviewSink_OnCamerPreview,has config");
			return;
		}
		CapVideoConfigure config = TBUIVideoModel.getInstance()
				.getVideoUIModuleConfig().getCapVideoConfig();
		// 相机宽度或高度小于编码宽度或高度时，编码分辨率改用相机分辨率
		if (width < config.nWidth || height < config.nHeight) {
			// Both dimensions are replaced together: camera 640x480 with encode 1280x720 gives
			// encode 640x480, camera 1920x1080 keeps 1280x720, and camera 640x1080 gives 640x1080.
			config.nWidth = width;
			config.nHeight = height;
		}
		// 记录旋转角度
		config.nSpinDegree = nSpinDegree;
		LOG.debug("IVideoPreviewSink_OnCamerPreview,chang width,nHeight,nSpinDegree"
				+ config.nWidth + "," + config.nHeight + "," + config.nSpinDegree);

		VideoSrcConfigure videoSrcConfig =TBUIVideoModel.getInstance()
				.getVideoUIModuleConfig().getVideoSrcConfig();
		// The source always takes the full camera size, so it can differ from the encode size set
		// above.
		videoSrcConfig.nWidth = width;
		videoSrcConfig.nHeight = height;

		boolean bRet = mConfMgr.MediaConfigureVideoSource(
				videoSrcConfig.UserDataCS, videoSrcConfig.nWidth,
				videoSrcConfig.nHeight, videoSrcConfig.SrcCodec);
		LOG.debug("IVideoPreviewSink_OnCamerPreview,ConfigureVideoSource result:"
				+ bRet);
		// Set even when MediaConfigureVideoSource returns false; its result is only logged.
		mbVideoConfig = true;
	}

	// 相机停止预览，清除配置标志
	public void IVideoPreviewSink_OnCamerStopPreview() {
		mbVideoConfig = false;
	}

	// 视频采集数据
	public void IVideoPreviewSink_OnCamerPreviewFrame(byte[] data) {
		// Frames arriving before startEncode or after stopEncode are dropped.
		if (mbVideoEncodeStatus) {
			mConfMgr.MediaInputCaptureVideoData(data, data.length);
		}
	}

	// 开启采集编码
	public void startEncode() {
		if (!mbVideoConfig) {
			LOG.error("startEncode,video has not config");
			return;
		}
		if (mbVideoEncodeStatus) {
			LOG.error("startEncode,has encode");
			return;
		}
		// The flag is set before MediaCaptureVideo and stays set even if the call returns false,
		// so stopEncode will still call MediaStopCaptrueVideo.
		mbVideoEncodeStatus = true;

		CapVideoConfigure config = TBUIVideoModel.getInstance()
				.getVideoUIModuleConfig().getCapVideoConfig();
		VideoSrcConfigure videoSrc =  TBUIVideoModel.getInstance()
				.getVideoUIModuleConfig().getVideoSrcConfig();
		// Compares encode and source aspect ratios with a small tolerance: encode 640x360 against
		// source 1280x720 (both 1.778) gives false, while encode 640x480 (1.333) against source
		// 1920x1080 gives true.
		float codeRate = config.nWidth * 1.0F / config.nHeight;
		float srcRate = videoSrc.nWidth * 1.0F / videoSrc.nHeight;

		boolean bSizeRateChange = false;
		if (Math.abs(codeRate - srcRate) >= 0.000001) {
			bSizeRateChange = true;
		}
		boolean bRet = mConfMgr
				.MediaCaptureVideo(config.nVideoId, config.nWidth, config.nHeight,
						config.nFPS, config.nBitRate, config.StreamType,
						config.CodecType, config.bBitrateAutoAdjust,
						config.nSpinDegree, bSizeRateChange);
		LOG.debug("startEncode,MediaCaptureVideo,ret," + bRet);
	}


	public void stopEncode() {
		if (!mbVideoEncodeStatus) {	
			LOG.error("stopEncode,not encode");
			return;
		} else {
			boolean bRet = mConfMgr.MediaStopCaptrueVideo(TBUIVideoModel
					.getInstance().getVideoUIModuleConfig().getCapVideoConfig().nVideoId);
			LOG.debug("stopEncode---MediaStopCaptrueVideo, bRet:" + bRet);

			mbVideoEncodeStatus = false;
		}
	}
	
	/**
	 * 更新编码旋转角度
	 * 
	 * @param nSpinDegree
	 *            旋转角度
	 */
	public void IVideoPreviewSink_OnUpdateSpinDegree(int nSpinDegree) {
		// Checks neither flag, so the rotation is stored and sent to MediaUpdateEncodeParam
		// whether or not encoding is running.
		CapVideoConfigure pCapConfig = TBUIVideoModel
				.getInstance().getVideoUIModuleConfig().getCapVideoConfig();
		pCapConfig.nSpinDegree = nSpinDegree;
		// 判断源视频与编码视频比例属性是否不一致
		VideoSrcConfigure videoSrcConfig =TBUIVideoModel.getInstance()
				.getVideoUIModuleConfig().getVideoSrcConfig();
		// Same aspect-ratio test as in startEncode, recomputed because the encode size may have
		// changed since.
		float codeRate = pCapConfig.nWidth * 1.0F / pCapConfig.nHeight;
		float srcRate = videoSrcConfig.nWidth * 1.0F / videoSrcConfig.nHeight;

		boolean bSizeRateChange = false;
		if (Math.abs(codeRate - srcRate) >= 0.000001) {
			bSizeRateChange = true;
		}
		// 按新的旋转角度更新编码参数
		boolean bRet = mConfMgr.MediaUpdateEncodeParam(1, pCapConfig.nWidth,
				pCapConfig.nHeight, pCapConfig.nFPS, pCapConfig.nBitRate,
				pCapConfig.StreamType, pCapConfig.CodecType,
				pCapConfig.nSpinDegree, bSizeRateChange);
		LOG.debug("updateEncode---MediaUpdateEncodeParam, bRet, width, height, nSpinDegree:"
				+ bRet
				+ ","
				+ pCapConfig.nWidth
				+ ","
				+ pCapConfig.nHeight
				+ ","
				+ pCapConfig.nSpinDegree);
	}

}
