/*
 * Coordinates local and remote video for a conference client. Conference callbacks about local and
 * remote video come in here and are routed to an encoder, a per-stream subscription tracker, a
 * view manager and a sync module, all created in the constructor. Local capture runs from the
 * camera preview callbacks into the encoder, gated by a flag that the local-video enable and
 * disable callbacks set. A remote stream must first be announced as available, then bound to a
 * view, then played. Playback subscribes at once if the view's surface exists; otherwise the
 * surface-created callback subscribes later.
 */
package renmelio.core.video.module;

import android.content.Context;
import android.view.Surface;
import android.view.ViewGroup;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.video.VideoSrcConfigure;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.base.utils.TBVideoSize;

import renmelio.core.video.struct.CameraConfig;
import renmelio.core.video.view.LocalVideoView;
import renmelio.core.video.view.VideoRenderView;
import renmelio.struct.video.MultiVideoInfo;

/**
 * One object serves as preview sink for the local camera view and as play and surface listener for
 * remote render views, so the same `this` is handed to the view manager for every role.
 */
public class MultiVideoModule implements LocalVideoView.IVideoPreviewSink, VideoRenderView.IVideoRenderPlayListener,
        VideoRenderView.IVideoRenderSurfaceViewListener {

    /**
     * Callbacks out to the UI. Each one is forwarded only while a sink is set, and unInitModule
     * clears the sink.
     */
    public interface IMultiVideoModuleSink {
        void IMultiVideoModuleSink_OnCameraPreview(int width, int height);
        void IMultiVideoModuleSink_OnCameraStopPreview();
        void IMultiVideoModuleSink_OnCameraOpenEnabled(boolean enabled);
    }

    private IMultiVideoModuleSink mIMultiVideoModuleSink = null;

    /**
     * Tracks which remote (uid, channel) streams are available and which are being played.
     */
    private SubscribeMultiVideoEvent msubscribeMultiVideoEvent = null;
    private VideoViewManager mVideoViewManager = null;
    private TBConfMgr mTbConfMgr = null;
    private VideoEncodeModule mVideoEncodeModule = null;
    /**
     * True from a successful OnMyVideoEnabled until OnMyVideoDisabled. While it is set, a camera
     * preview start begins frame capture and encoding, and rotation updates reach the encoder.
     */
    private boolean mIsEncodeEnable = false;
    private RenderVideoEvent mRenderVideoEvent = null;
    private VideoSyncModule mVideoSyncModule = null;
    private Logger LOG = LoggerFactory.getLogger(MultiVideoModule.class);

    public MultiVideoModule(TBConfMgr tbConfMgr, Context context, RenderVideoEvent renderVideoEvent) {
        mTbConfMgr = tbConfMgr;
        msubscribeMultiVideoEvent = new SubscribeMultiVideoEvent(mTbConfMgr);
        mVideoEncodeModule = new VideoEncodeModule(mTbConfMgr);
        mVideoViewManager = new VideoViewManager(context);
        mVideoSyncModule = new VideoSyncModule(mTbConfMgr, context);
        mRenderVideoEvent = renderVideoEvent;
    }

    /**
     * Releases the sub-modules and nulls every reference. No other method may be called
     * afterwards, since most of them dereference these fields without checks. unInitModule is the
     * lighter reset that keeps the objects.
     */
    public void destroyRes() {
        msubscribeMultiVideoEvent.destroyRes();
        msubscribeMultiVideoEvent = null;
        mVideoEncodeModule.destroyRes();
        mVideoEncodeModule = null;
        mTbConfMgr = null;
        mIsEncodeEnable = false;
        mIMultiVideoModuleSink = null;
        mVideoViewManager.destroyRes();
        mVideoViewManager = null;
        mRenderVideoEvent = null;
        mVideoSyncModule.destroyResource();
        mVideoSyncModule = null;
    }

    /**
     * Only the sync module is initialized here; the other sub-modules get no init call after
     * construction.
     */
    public void initModule() {
        mVideoSyncModule.initModule();
    }

    /**
     * Clears both stream lists, view bindings and encode state, and drops the UI sink, while
     * keeping the sub-module objects.
     */
    public void unInitModule() {
        msubscribeMultiVideoEvent.unInitModule();
        mVideoViewManager.unInitModule();
        mVideoEncodeModule.unInit();
        mIsEncodeEnable = false;
        setIMultiVideoModuleSink(null);
        mVideoSyncModule.unInitModule();
    }

    public void setIMultiVideoModuleSink(IMultiVideoModuleSink listener) {
        mIMultiVideoModuleSink = listener;
    }

    public void setClsType(boolean clsType) {
        mVideoSyncModule.setClsType(clsType);
    }

    /// ---TbConfSink---
    public boolean TbConfSink_OnMeetingJoined(short uid, String dn) {
        return true;
    }

    public boolean TbConfSink_OnMeetingLeft() {
        return true;
    }

    public boolean TbConfSink_OnUserJoined(short uid, String dn) {
        return true;
    }

    public boolean TbConfSink_OnUserLeft(short uid, String dn) {
        return true;
    }


    /**
     * The sync module is told first, whatever the outcome. The flag is set before the view and
     * camera checks. So if no local view is bound or its camera is closed, this returns false, but
     * a later IVideoPreviewSink_OnCameraPreview still starts capture and encoding. A second call
     * while the flag is already set logs an error and returns false.
     */
    public boolean OnMyVideoEnabled(byte byDevType, int nChannel) {

        mVideoSyncModule.OnMyVideoEnabled(byDevType, nChannel);

        if (mIsEncodeEnable) {
            LOG.error("OnMyVideoEnabled, has encode");
            return false;
        }

        mIsEncodeEnable = true;

        if (getLocalVideoView() == null)
        {
            return false;
        }

        if (!getLocalVideoView().getCameraStatus())
        {
            LOG.error("OnMyVideoEnabled, camera not open");
            return false;
        }

        // Capture starts at the view's current preview size.
        TBVideoSize.Size previewSize = getLocalVideoView().getPreviewSize();

        if (mIsEncodeEnable) {
            getLocalVideoView().startCapturePreviewFrameData(previewSize.width, previewSize.height);
            mVideoEncodeModule.startEncode();
        }

        return true;
    }

    /**
     * Mirrors OnMyVideoEnabled: the sync module is told first, then encoding stops and the flag
     * clears. If encoding was not enabled, it returns false and changes nothing.
     */
    public boolean OnMyVideoDisabled(byte byDevType, int nChannel) {

        mVideoSyncModule.OnMyVideoDisabled(byDevType, nChannel);

        if (!mIsEncodeEnable) {
            LOG.error("OnMyVideoDisabled, not encode");
            return false;
        }

        if (mVideoEncodeModule != null) {
            mVideoEncodeModule.stopEncode();
        }

        mIsEncodeEnable = false;

        return true;
    }

    public boolean OnMyVideoStatusChanged(byte byDevType, int nChannel) {
        return true;
    }

    /**
     * Duplicate (uid, channel) announcements are rejected here. This keeps one available entry per
     * pair, and that matters because the tracker's lookups return the first match.
     */
    public boolean OnUserVideoEnabled(short uid, String dn, byte byDevType, int nChannel) {
        if (msubscribeMultiVideoEvent.findCanSubScribeVideo(uid, nChannel)) {
            LOG.error("OnUserVideoEnabled,has add can subscribe queue");
            return false;
        }

        msubscribeMultiVideoEvent.addCanSubscibeVideo(uid, nChannel, 1, byDevType);
        return true;
    }

    /**
     * Drops only the available entry; a played entry for the same stream stays in the subscribed
     * list.
     */
    public boolean OnUserVideoDisabled(short uid, byte byDevType, int nChannel) {
        if (!msubscribeMultiVideoEvent.findCanSubScribeVideo(uid, nChannel)) {
            return false;
        }

        msubscribeMultiVideoEvent.removeCanSubscibeVideo(uid, nChannel, 1, byDevType);
        return true;
    }

    public boolean TbConfSink_OnRecvModifyPresenter(short uid_old, short uid_new)
    {
        mVideoSyncModule.TbConfSink_OnRecvModifyPresenter(uid_old, uid_new);
        return true;
    }

    /// ---TbConfMobileMediaEvent---

    public boolean TbConfMobileMediaEv_OnRecvSubVideoResult(short uid, int nChannelId, byte devType, int result) {
        return true;
    }

    /**
     * Starts or stops the encoder directly, without reading or changing mIsEncodeEnable.
     */
    public boolean TbConfMobileMediaEv_OnVideoSend(short uid, int nChannelId, boolean bSendData) {
        if (bSendData) {
            mVideoEncodeModule.startEncode();
        } else {
            mVideoEncodeModule.stopEncode();
        }
        return true;
    }

    // ----IVideoPlayerSurfaceViewListener-----
    @Override
    public void IVideoPlayerSurfaceViewListener_OnSurfaceViewCreated(short uid, int channelID, int dataType) {
        // Completes a subscription that playVideo deferred because the render surface did not yet
        // exist.
        msubscribeMultiVideoEvent.OnSurfaceViewCreated(uid, channelID, dataType);
    }

    @Override
    public void IVideoPlayerSurfaceViewListener_OnSurfaceViewDestroyed(short uid, int channelID, int dataType) {
        // The subscription is released while the surface is gone. A new surface, or resumeVideo,
        // restores it.
        msubscribeMultiVideoEvent.OnSurfaceViewDestroyed(uid, channelID, dataType);
    }

    // --IVideoPlayListener-----------
    @Override
    public void IVideoPlayListener_OnMediaStartPlayVideo(Surface surface, short uid, int channelID, int dataType, int scaleType) {
        mRenderVideoEvent.startPlayVideoRender(surface, uid, channelID, dataType, scaleType);
    }

    @Override
    public void IVideoPlayListener_OnMediaUpdateRenderWindow(Surface surface, short uid, int channelID, int dataType, int scaleType) {
        mRenderVideoEvent.updateRenderWindow(surface, uid, channelID, dataType, scaleType);
    }

    @Override
    public void IVideoPlayListener_OnMediaStopPlayVideo(short uid, int channelID, int dataType, int scaleType) {
        // No surface is passed when stopping.
        mRenderVideoEvent.stopPlayVideoRender(null, uid, channelID, dataType, scaleType);
    }

    // ----IVideoPreviewSink-----
    @Override
    public void IVideoPreviewSink_OnCameraPreview(int width, int height, int nSpinDegree) {
        // The encoder receives the new width, height and rotation before startEncode below.
        mVideoEncodeModule.IVideoPreviewSink_OnCamerPreview(width, height, nSpinDegree);

        // Preview can start after the conference has already enabled our video (see
        // OnMyVideoEnabled). In that case capture and encoding start here at the new preview size.
        if (mIsEncodeEnable) {
            getLocalVideoView().startCapturePreviewFrameData(width, height);
            mVideoEncodeModule.startEncode();
        }

        if (null != mIMultiVideoModuleSink) {
            mIMultiVideoModuleSink.IMultiVideoModuleSink_OnCameraPreview(width, height);
        }
    }

    @Override
    public void IVideoPreviewSink_OnCameraStopPreview() {
        mVideoEncodeModule.IVideoPreviewSink_OnCamerStopPreview();

        // Encoding stops with the preview but the flag stays set, so the next preview start
        // resumes it.
        if (mIsEncodeEnable) {
            mVideoEncodeModule.stopEncode();
        }

        if (null != mIMultiVideoModuleSink) {
            mIMultiVideoModuleSink.IMultiVideoModuleSink_OnCameraStopPreview();
        }
    }

    @Override
    public void IVideoPreviewSink_OnCameraPreviewFrame(byte[] data) {
        // Each preview frame is handed to the encoder unchanged.
        mVideoEncodeModule.IVideoPreviewSink_OnCamerPreviewFrame(data);
    }

    @Override
    public void IVideoPreviewSink_OnCameraOpenEnabled(boolean enabled) {
        if (null != mIMultiVideoModuleSink) {
            mIMultiVideoModuleSink.IMultiVideoModuleSink_OnCameraOpenEnabled(enabled);
        }
    }

    @Override
    public void IVideoPreviewSink_OnUpdateSpinDegree(int nSpinDegree) {

        // Rotation is forwarded only while encoding is enabled. Otherwise the next OnCameraPreview
        // supplies the degree.
        if (mIsEncodeEnable) {
            mVideoEncodeModule.IVideoPreviewSink_OnUpdateSpinDegree(nSpinDegree);
        }

    }

    public void setCameraResolution(int width, int height) {

        if (getLocalVideoView() != null) {
            getLocalVideoView().setCameraResolution(width, height);
        }

    }

    public void switchCamera() {
        if (getLocalVideoView() != null) {
            getLocalVideoView().switchCamera();
        }
    }

    // Returns 0 on success, 1 when no parent view is given
    public int bindLocalVideoView(ViewGroup groupView) {
        if (groupView == null) {
            return 1;
        }
        // On success (0), the camera opens at the width and height from the shared video source
        // configuration. These override the sizes in the view's camera config, and its other
        // fields keep their values. A nonzero result from the manager is returned unchanged and
        // the camera stays closed.
        int nRet = mVideoViewManager.bindLocalVideoView(groupView, this);

        if (nRet == 0) {
            VideoSrcConfigure config = TBUIVideoModel.getInstance().getVideoUIModuleConfig().getVideoSrcConfig();
            CameraConfig cameraConfig = getLocalVideoView().getCameraConfig();
            cameraConfig.width = config.nWidth;
            cameraConfig.height = config.nHeight;
            getLocalVideoView().openCamera(cameraConfig);
        }

        return nRet;
    }

    /**
     * The camera is closed only when the manager reports a successful unbind; its result code is
     * returned unchanged.
     */
    public int unbindLocalVideoView() {
        int nRet = mVideoViewManager.unbindLocalVideoView();
        if (nRet == 0) {
            getLocalVideoView().closeCamera();
        }

        return nRet;
    }

    public void setMonitorOriention(boolean bIsMonitorOriention) {
        LocalVideoView localVideoView = getLocalVideoView();
        if (localVideoView != null) {
            localVideoView.setMonitorOriention(bIsMonitorOriention);
        }
    }

    /**
     * Returns 1 for a null parent and 3 when the stream was never announced through
     * OnUserVideoEnabled. Otherwise it returns the view manager's result, with this object
     * registered as both play and surface listener.
     */
    public int bindVideoView(short uid, int channelID, ViewGroup groupView) {
        if (groupView == null) {
            return 1;
        }

        if (!msubscribeMultiVideoEvent.findCanSubScribeVideo(uid, channelID)) {
            return 3;
        }

        int nResult = mVideoViewManager.bindMultyVideoView(uid, channelID, groupView, this, this);
        return nResult;
    }

    /**
     * Returns 4 when no view is bound and 5 while the stream is still being played, so stopVideo
     * has to run before unbinding.
     */
    public int unbindVideoView(short uid, int channelID) {
        VideoRenderView videoViewBind = mVideoViewManager.findMultyVideoViewByUidAndChannelId(uid, channelID);
        if (videoViewBind == null) {
            return 4;
        }

        MultiVideoInfo info = msubscribeMultiVideoEvent.findSubscribeVideo(uid, channelID);
        if (info != null) {
            return 5;
        }

        return mVideoViewManager.unbindMultyVideoView(uid, channelID);
    }

    /**
     * Requires a bound view (else 4), no existing playback (else 5) and an announced stream (else
     * 3). The new entry copies the device type from the announced stream. For example, if the
     * surface is not yet created, the entry is added with subscribe=false and startPlay runs. When
     * OnSurfaceViewCreated fires later, the tracker subscribes and sets the flag.
     */
    public int playVideo(short uid, int channelID) {
        VideoRenderView videoView = mVideoViewManager.findMultyVideoViewByUidAndChannelId(uid, channelID);
        if (videoView == null) {
            return 4;
        }

        MultiVideoInfo videoInfo = msubscribeMultiVideoEvent.findSubscribeVideo(uid, channelID);
        if (videoInfo != null) {
            return 5;
        }
        MultiVideoInfo canSubscribeVideo = msubscribeMultiVideoEvent.getCanSubScribeVideoInfo(uid, channelID);
        if (canSubscribeVideo == null) {
            return 3;
        }

        MultiVideoInfo multiVideoInfo = new MultiVideoInfo(uid, channelID, canSubscribeVideo.getDevType(), false);

        // Without a surface the subscription happens once the surface is created
        if (videoView.isSurfaceCreate()) {
            multiVideoInfo.setSubscribe(true);
            msubscribeMultiVideoEvent.subscribeVideo(uid, channelID, canSubscribeVideo.getDevType());
        }

        videoView.startPlay();
        msubscribeMultiVideoEvent.addSubscibeVideo(multiVideoInfo);

        return 0;
    }

    /**
     * Removes the entry and unsubscribes unconditionally, even if the entry was paused or never
     * subscribed, then stops the view.
     */
    public int stopVideo(short uid, int channelID) {
        VideoRenderView videoView = mVideoViewManager.findMultyVideoViewByUidAndChannelId(uid, channelID);
        if (videoView == null) {
            return 4;
        }

        MultiVideoInfo videoInfo = msubscribeMultiVideoEvent.findSubscribeVideo(uid, channelID);
        if (videoInfo == null) {
            return 3;
        }

        msubscribeMultiVideoEvent.removeSubscibeVideo(videoInfo);
        msubscribeMultiVideoEvent.unSubscribeVideo(uid, channelID, videoInfo.getDevType());
        videoView.stopPlay();
        return 0;
    }

    /**
     * Re-subscribes a paused stream. Returns 3 if the stream is not being played and 5 if it is
     * already subscribed. Without a surface it returns 0 without subscribing, and
     * OnSurfaceViewCreated does the subscribing later.
     */
    public int resumeVideo(short uid, int channelID) {
        MultiVideoInfo videoInfo = msubscribeMultiVideoEvent.findSubscribeVideo(uid, channelID);
        if (videoInfo == null) {
            return 3;
        }
        VideoRenderView videoView = mVideoViewManager.findMultyVideoViewByUidAndChannelId(uid, channelID);

        if (videoView.isSurfaceCreate()) {
            if (videoInfo.isSubscribe()) {
                return 5;
            }
            videoInfo.setSubscribe(true);
            msubscribeMultiVideoEvent.subscribeVideo(uid, channelID, videoInfo.getDevType());
        }


        return 0;
    }

    /**
     * Keeps the entry in the played list but drops the conference subscription. Returns 6 when the
     * entry was already paused or is still waiting for its surface. resumeVideo reverses this.
     */
    public int pauseVideo(short uid, int channelID) {
        MultiVideoInfo videoInfo = msubscribeMultiVideoEvent.findSubscribeVideo(uid, channelID);
        if (videoInfo == null) {
            return 3;
        }
        if (!videoInfo.isSubscribe()) {
            return 6;
        }

        msubscribeMultiVideoEvent.unSubscribeVideo(uid, channelID, videoInfo.getDevType());
        videoInfo.setSubscribe(false);

        return 0;
    }

    /**
     * Only streams that are being played can change scale: returns 3 when the stream is not played
     * and 4 when no view is bound.
     */
    public int setScaleType(short uid, int channelID, int scaleType) {
        MultiVideoInfo videoInfo = msubscribeMultiVideoEvent.findSubscribeVideo(uid, channelID);
        if (videoInfo == null) {
            return 3;
        }
        VideoRenderView videoView = mVideoViewManager.findMultyVideoViewByUidAndChannelId(uid, channelID);
        if (videoView == null) {
            return 4;
        }
        videoView.setScaleType(scaleType);
        return 0;
    }

    /**
     * Null once destroyRes has nulled the manager; otherwise whatever local view the manager
     * holds, which may itself be null.
     */
    private LocalVideoView getLocalVideoView() {
        if (mVideoViewManager == null) {
            return null;
        }
        return mVideoViewManager.getlocalVideoView();
    }
}
