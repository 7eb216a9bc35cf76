/*
 * Routes conference video events from TBConfMgr into a MultiVideoModule, a bitrate-check module
 * and the app-facing listeners, and applies resolution and bitrate settings to shared video
 * configuration objects. The constructor builds one RenderVideoEvent and hands it to both
 * MultiVideoModule and VideoRenderModuleImpl. The expected call order is construct, then
 * initModule to register as sink, then unInitModule to detach, then destroyRes to release. Most
 * participant and subscription events are filtered by the config's multi-video flag, passed to
 * MultiVideoModule, and then reported to the delegate. Setter methods map numeric codes to sizes
 * and bitrates, and encoder changes go through _setVideoEncdeoParams.
 */
package renmelio.sdk.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;
import com.tb.conf.api.struct.video.CapVideoConfigure;
import com.tb.conf.api.struct.video.VideoSrcConfigure;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renmelio.core.listener.ITBVideoModuleListener;
import renmelio.core.video.bitrateadjust.VideoBitrateCheckModule;
import renmelio.core.video.listener.IUIVideoBitrateListener;
import renmelio.core.video.listener.IUIVideoCameraListener;
import renmelio.core.video.module.IVideoRenderModuleKit;
import renmelio.core.video.module.MultiVideoModule;
import renmelio.core.video.module.RenderVideoEvent;
import renmelio.core.video.module.TBUIVideoModel;
import renmelio.core.video.module.VideoRenderModuleImpl;
import renmelio.core.video.module.VideoUIModuleConfig;
import renmelio.sdk.interfacekit.ITBUIVideoModuleKit;
import renmelio.sdk.listener.ITBUIVideoModuleListener;

/**
 * Passes itself to TBConfMgr as the video sink and to MultiVideoModule as its sink in initModule,
 * so conference media events and camera events both arrive here.
 */
public final class TBUIVideoModuleKitImpl implements ITBUIVideoModuleKit,ITBVideoModuleListener, MultiVideoModule.IMultiVideoModuleSink {

    /**
     * The three listener fields stay null until the app sets them, and every call site null-checks
     * them before calling.
     */
    private IUIVideoBitrateListener muiVideoBitrateListener = null;
    private ITBUIVideoModuleListener    mITBUIVideoDelegate = null;
    private IUIVideoCameraListener muiVideoCameraListener = null;

    private MultiVideoModule mMultiVideoModule = null;
    private VideoRenderModuleImpl mVideoRenderModule = null;
    /**
     * One instance is shared by MultiVideoModule and VideoRenderModuleImpl, so both receive the
     * same event object.
     */
    private RenderVideoEvent mRenderVideoEvent = null;
    private VideoBitrateCheckModule mvideoBitrateCheckModule = null;

    /**
     * Holds the last local camera or share state reported to the delegate; OnMyVideoStatusChanged
     * compares against it to avoid reporting the same state twice.
     */
    private boolean mbOpenLocalVideo = false;

    private VideoUIModuleConfig mVideoUIModuleConfig = null;//配置类

    private TBConfMgr mTbConfMgr = null;
    private Logger LOG = LoggerFactory.getLogger(TBUIVideoModuleKitImpl.class);

    /**
     * RenderVideoEvent is created first because both video modules take it. The bitrate module
     * receives the config before anything uses it.
     */
    public TBUIVideoModuleKitImpl(Context context,TBConfMgr tbConfMgr){
        mTbConfMgr = tbConfMgr;
        mRenderVideoEvent = new RenderVideoEvent(tbConfMgr);
        mMultiVideoModule = new MultiVideoModule(tbConfMgr,context,mRenderVideoEvent);

        mVideoUIModuleConfig = TBUIVideoModel.getInstance().getVideoUIModuleConfig();
        mvideoBitrateCheckModule = new VideoBitrateCheckModule(tbConfMgr);
        mvideoBitrateCheckModule.setVideoUIModuleConfig(mVideoUIModuleConfig);
        mVideoRenderModule = new VideoRenderModuleImpl(context,mRenderVideoEvent);
    }

    /**
     * Must be the last call on this instance, because the modules, TBConfMgr and LOG are set to
     * null and later calls would dereference them.
     */
    public void destroyRes(){
        mvideoBitrateCheckModule.destroyModule();
        mvideoBitrateCheckModule = null;

        // The bitrate module is already null here, so setTBUIVideoListener(null) skips forwarding
        // to it.
        setBitrateListener(null);
        setVideoCameraListener(null);
        setTBUIVideoListener(null);
        mMultiVideoModule.destroyRes();
        mMultiVideoModule = null;
        mVideoRenderModule.destroyRes();
        mVideoRenderModule = null;
        mRenderVideoEvent = null;
        mTbConfMgr = null;
        LOG = null;

        mVideoUIModuleConfig = null;
    }

    /**
     * The object registers with TBConfMgr before MultiVideoModule is initialised, and sets itself
     * as MultiVideoModule's sink only after that module's initModule returns.
     */
    public void initModule(){
        mTbConfMgr.setVideoSinkListener(this);
        mMultiVideoModule.initModule();
        mMultiVideoModule.setIMultiVideoModuleSink(this);
        TBUIVideoModel.getInstance().initModule();
        mVideoRenderModule.initModule();
    }

    public void unInitModule(){
        // Cleared so that the first camera-state change after the next start is reported again.
        mbOpenLocalVideo = false;

        // Probing stops here unconditionally, whereas TbConfSink_OnMeetingLeft stops it only in
        // multi-video mode.
        mvideoBitrateCheckModule.stopNetCheck();

        mMultiVideoModule.unInitModule();
        TBUIVideoModel.getInstance().unInitModule();
        mVideoRenderModule.unInitModule();
        mTbConfMgr.setVideoSinkListener(null);
        // Clears conference data only after the sink is detached, so no events arrive for cleared
        // state.
        mTbConfMgr.ConfCleanData();
        setTBUIVideoListener(null);
        setBitrateListener(null);
        setVideoCameraListener(null);
    }

    public void setBitrateListener(IUIVideoBitrateListener listener){
        muiVideoBitrateListener = listener;
    }

    public void setVideoCameraListener(IUIVideoCameraListener listener){
        muiVideoCameraListener = listener;
    }

    public void setClsType(boolean cls){
        mMultiVideoModule.setClsType(cls);
    }

    /**
     * Bitrate probing starts on every join, whatever the multi-video setting.
     */
    public void TbConfSink_OnMeetingJoined(short uid,String dn) { // 接收我已成功加入会议的通告

        mMultiVideoModule.TbConfSink_OnMeetingJoined(uid,dn);

        mvideoBitrateCheckModule.startNetCheck();
    }

    public void TbConfSink_OnMeetingLeft() { // 接收会议已关闭的通告

        mMultiVideoModule.TbConfSink_OnMeetingLeft();

        if (mVideoUIModuleConfig.isSupportMuiltVideos())//多路,停止探测
            mvideoBitrateCheckModule.stopNetCheck();
    }

    /**
     * The return value tells the caller whether the event was handled: false without multi-video
     * support, otherwise the user is forwarded to MultiVideoModule and the delegate and the method
     * returns true.
     */
    public boolean TbConfSink_OnUserJoined(CTBUserEx user_pc) { // 接收新人员加入（来自他人）的通告

        if (!mVideoUIModuleConfig.isSupportMuiltVideos()) { //多路才有

            return false;
        } else {

            mMultiVideoModule.TbConfSink_OnUserJoined(user_pc.uid, user_pc.name);
            if (mITBUIVideoDelegate != null)
                mITBUIVideoDelegate.TBUIVideoDelegate_OnUserJoined(user_pc.uid, user_pc.name);
            return true;
        }
    }

    public void TbConfSink_OnUserLeft(CTBUserEx user_pc) { // 接收人员离开的通告


        // Without multi-video support the departure is dropped silently, because the method
        // returns void.
        if (mVideoUIModuleConfig.isSupportMuiltVideos()){

            mMultiVideoModule.TbConfSink_OnUserLeft(user_pc.uid,user_pc.name);
            if (mITBUIVideoDelegate != null)
                mITBUIVideoDelegate.TBUIVideoDelegate_OnUserLeft(user_pc.uid);
        }
    }

    /**
     * The event is only forwarded and always reports handled; the delegate is informed later
     * through OnMyVideoStatusChanged.
     */
    public boolean OnMyVideoEnabled(byte byDevType, int nChannel) { // 接收本人视频已重新打开的通告

        mMultiVideoModule.OnMyVideoEnabled(byDevType,nChannel);

        return true;
    }

    public boolean OnMyVideoDisabled(byte byDevType, int nChannel) { // 接收本人视频已关闭的通告

        mMultiVideoModule.OnMyVideoDisabled(byDevType, nChannel);

        return true;
    }

    public boolean OnUserVideoEnabled(CTBUserEx user, byte byDevType, int nChannel) { // 接收他人视频、共享已打开的通告

        // Events with device type 5 are rejected before they reach MultiVideoModule.
        if (5 == byDevType)
            return false;

        // The delegate hears about the open only when MultiVideoModule accepts the channel.
        if (mMultiVideoModule.OnUserVideoEnabled(user.uid, user.name, byDevType, nChannel)) {

            if (mITBUIVideoDelegate != null) {
                mITBUIVideoDelegate.TBUIVideoDelegate_UserVideoOpen(user,nChannel);
            }
            return true;
        }

        return false;
    }

    public boolean OnUserVideoDisabled(CTBUserEx user, byte byDevType, int nChannel) { // 接收他人视频、共享已关闭的通告

        // This mirrors OnUserVideoEnabled, but there is no device-type filter before the call to
        // MultiVideoModule.
        if(!mMultiVideoModule.OnUserVideoDisabled(user.uid,byDevType,nChannel))
            return false;

        if (mITBUIVideoDelegate != null) {
            mITBUIVideoDelegate.TBUIVideoDelegate_UserVideoClose(user,nChannel);
        }
        return true;
    }

    public boolean OnMyVideoStatusChanged(byte byDevType, int nChannel,
                                          int old_status, int new_status) { // 接收本人视频状态改变的通告;

        mMultiVideoModule.OnMyVideoStatusChanged(byDevType,nChannel);
        boolean bCameraOpenOld = false; //老的camera状态.
        boolean bCameraOpenNew = false;
        // XOR keeps only the bits that differ. For example, old 0x200 and new 0x400 give 0x600.
        int nchangeStatus = new_status^old_status; //变化的状态集合.
        // When only bit 0x200 changed, that bit alone decides the old and new state. For old 0 and
        // new 0x200, the change mask is 0x200, so new is true and old is false.
        if (0 != (nchangeStatus & 0x200) && 0 == (nchangeStatus & 0x400)){ //camera

            if (0 != (new_status&0x200))//新的camera状态.
                bCameraOpenNew = true;

            if (0 != (old_status&0x200)) //老的camera状态.
                bCameraOpenOld = true;
        }
        else if (0 != (nchangeStatus & 0x200) || 0 != (nchangeStatus & 0x400)) {

            // This branch runs whenever bit 0x400 changed, including when both bits changed, and
            // reads bit 0x400. Old 0x200 to new 0x400 yields old false and new true, which counts
            // as an opening.
            if (0 != (new_status&0x400))//share
                bCameraOpenNew = true;

            if (0 != (old_status&0x400)) //老的share状态.
                bCameraOpenOld = true;
        }

        // Both checks must pass: the tracked bit must really have flipped, and the new state must
        // differ from what was last reported. A repeated open with mbOpenLocalVideo already true
        // is swallowed.
        if (bCameraOpenOld != bCameraOpenNew && mbOpenLocalVideo != bCameraOpenNew){

            // The state is recorded even when no delegate is set, so a delegate attached later
            // receives only further changes.
            mbOpenLocalVideo = bCameraOpenNew;

            if (mITBUIVideoDelegate != null) {
                if (bCameraOpenNew)
                    mITBUIVideoDelegate.TBUIVideoDelegate_LocalCameraEnable(mTbConfMgr.ConfGetSelfUserInfo().uid,nChannel);
                else
                    mITBUIVideoDelegate.TBUIVideoDelegate_LocalCameraDisable(mTbConfMgr.ConfGetSelfUserInfo().uid,nChannel);
            }
        }

        return true;
    }
    
	/**
	 * This is the inverse of the participant handlers: it is ignored (false) in multi-video mode
	 * and forwarded otherwise.
	 */
	public boolean TbConfSink_OnRecvModifyPresenter(short uid_old, short uid_new) {
		if(mVideoUIModuleConfig.isSupportMuiltVideos()){
			return false;
		}
		else{
			if(mMultiVideoModule!=null){
				mMultiVideoModule.TbConfSink_OnRecvModifyPresenter(uid_old, uid_new);
			}
		}
		return true;
	}

    @Override
    public void setTBUIVideoListener(ITBUIVideoModuleListener listener) {

        // The delegate is also forwarded to the bitrate module, which shows its own messages
        // through it, unless destroyRes has already nulled that module.
        mITBUIVideoDelegate = listener;

        if (mvideoBitrateCheckModule != null)
            mvideoBitrateCheckModule.setTBUIVideoDelegate(mITBUIVideoDelegate);
    }

    @Override
    public void setVideoSrcConfig(int enumResoType){

        // The source config is read from the model singleton and edited in place.
        VideoSrcConfigure srcVideoConfig = TBUIVideoModel.getInstance().getVideoUIModuleConfig().getVideoSrcConfig();

        int nWidth = srcVideoConfig.nWidth;
        int nHeight= srcVideoConfig.nHeight;

        // Code 1 gives 320x240, codes 2 and 3 give 640x480, and code 4 gives 1280x720. Any other
        // code keeps the current size and so takes the no-change exit.
        switch (enumResoType){

            case 1:
                nWidth = 320;
                nHeight = 240;
                break;
            case 2:
            case 3:
                nWidth = 640;
                nHeight = 480;
                break;
            case 4:
                nWidth = 1280;
                nHeight = 720;
                break;
            default:
                break;
        }
        if (nWidth == srcVideoConfig.nWidth && nHeight == srcVideoConfig.nHeight){

            LOG.error("setVideoSrcConfig,ConfigureVideoSource resoution not change");
            return;
        }

        // For example, from 640x480 with code 4, the stored source becomes 1280x720 and the camera
        // is asked for 1280x720.
        srcVideoConfig.nWidth = nWidth;
        srcVideoConfig.nHeight = nHeight;

        mMultiVideoModule.setCameraResolution(srcVideoConfig.nWidth,srcVideoConfig.nHeight);
    }

    @Override
    public void setVideoCaptureConfig(int enumResoType,int enumBitrateType) {

        // The current capture values are the baseline, so unknown resolution codes keep the
        // existing size.
        CapVideoConfigure capVideoConfigure = mVideoUIModuleConfig.getCapVideoConfig();

        int nWidth = capVideoConfigure.nWidth;
        int nHeight = capVideoConfigure.nHeight;

        int nBitrate = 0;

        // Unlike setVideoSrcConfig, code 2 here means 640x480 and code 3 means 640x360.
        switch (enumResoType){//分辨率

            case 1:
                nWidth = 320;
                nHeight = 240;
                break;
            case 2:
                nWidth = 640;
                nHeight = 480;
                break;
            case 3:
                nWidth = 640;
                nHeight = 360;
                break;
            case 4:
                nWidth = 1280;
                nHeight = 720;
                break;

            default:
                break;
        }


        // Codes 1 to 7 double from 32 up to 2048. Any other code leaves nBitrate at 0, which
        // _setVideoEncdeoParams handles as its close-camera case when the values differ.
        switch (enumBitrateType){ //码率

            case 1:
                nBitrate = 32;
                break;
            case 2:
                nBitrate = 64;
                break;
            case 3:
                nBitrate = 128;
                break;
            case 4:
                nBitrate = 256;
                break;
            case 5:
                nBitrate = 512;
                break;
            case 6:
                nBitrate = 1024;
                break;
            case 7:
                nBitrate = 2048;
                break;

            default:
                break;
        }

        VideoSrcConfigure videoSrcConfigure = TBUIVideoModel.getInstance().getVideoUIModuleConfig().getVideoSrcConfig();

        // If either dimension exceeds the source, both are replaced by the source size. For
        // example, source 640x480 with code 4 (1280x720) becomes 640x480.
        if (nWidth > videoSrcConfigure.nWidth || nHeight > videoSrcConfigure.nHeight){

            LOG.error("setVideoCaptureConfig,Configure resoution is error, super source config");
            nWidth = videoSrcConfigure.nWidth;
            nHeight = videoSrcConfigure.nHeight;//config resoution lower than source.

        }
        // The comparison uses the clamped size, so a request that only exceeded the source can end
        // up unchanged and return here.
        if (nWidth == capVideoConfigure.nWidth && nHeight == capVideoConfigure.nHeight && nBitrate == capVideoConfigure.nBitRate) {

            LOG.error("setVideoCaptureConfig,Config don't change");
            return;
        }

        // The boolean result is not used here.
        _setVideoEncdeoParams(nWidth,nHeight,nBitrate);
    }

    @Override
    public void setVideoModuleConfig(String strConfigs){

        // The parser's returned map decides the next step: MultiVideoModule gets the orientation
        // flag only when that key was present in the JSON.
        try {
            //解析
            if (mVideoUIModuleConfig.parsonJsonVideoConfigData(strConfigs).containsKey("bIsMonitorOriention")){
                mMultiVideoModule.setMonitorOriention(mVideoUIModuleConfig.isMonitorOriention());
            }

        } catch (JSONException e) {
            // A malformed string is only printed, and the config keeps whatever the parser had set
            // before the failure.
            e.printStackTrace();
        }
    }


    @Override
    public void videoInputDevice(boolean mute){

        // Stream 1 is the stream that _setVideoEncdeoParams also updates, and it stops with
        // mute=true.
        if (mute)
            mTbConfMgr.MediaStopVideo(1);
        else
            mTbConfMgr.MediaReqVideo(1);
    }

    @Override
    public boolean isVideoInputDevice(){
        CTBUserEx user = mTbConfMgr.ConfGetSelfUserInfo();
        // Returns the inverse of IsVideoEnabled_USB for the local user, so it is true while that
        // video is not enabled.
        if (!user.IsVideoEnabled_USB())
            return true;
        else
            return false;
    }

    @Override
    public void switchCamera(){
       mMultiVideoModule.switchCamera();
    }

    /**
     * This method and the binding and playback methods that follow pass arguments straight to
     * MultiVideoModule and return its int result unchanged.
     */
    @Override
    public int bindLocalVideoView(ViewGroup renderView) {
        return mMultiVideoModule.bindLocalVideoView(renderView);
    }

    @Override
    public int unbindLocalVideoView() {
        return mMultiVideoModule.unbindLocalVideoView();
    }

    @Override
    public int bindVideoView(short uid, int channelId, ViewGroup view) {
        return mMultiVideoModule.bindVideoView(uid, channelId, view);
    }

    @Override
    public int unbindVideoView(short uid, int channelId) {
        return mMultiVideoModule.unbindVideoView(uid, channelId);
    }

    @Override
    public int playVideo(short uid, int channelId) {
        return mMultiVideoModule.playVideo(uid, channelId);
    }

    @Override
    public int stopVideo(short uid, int channelId) {
        return mMultiVideoModule.stopVideo(uid, channelId);
    }

    @Override
    public int setScaleType(short uid, int channelId, int scaleType) {

        return mMultiVideoModule.setScaleType(uid,channelId,scaleType);
    }

    @Override
    public int resumeVideo(short uid, int channelId) {
        return mMultiVideoModule.resumeVideo(uid, channelId);
    }

    @Override
    public int pauseVideo(short uid, int channelId) {
        return mMultiVideoModule.pauseVideo(uid, channelId);
    }

    @Override
    public void setVideoSplitMode(int videoSplitMode){
        // The split mode goes directly to TBConfMgr, with no local state kept.
        mTbConfMgr.ConfMobileSetVideoSplitMode(videoSplitMode);
    }

    @Override
    public boolean TbConfMobileMediaEv_OnRecvSubVideoResult(short uid, int nChannelId, byte devType, int result) { // 消息处理,收到订阅视频的结果

        // Subscription results are handled only when multi-video is not supported.
        if(mVideoUIModuleConfig.isSupportMuiltVideos())
            return false;

        mMultiVideoModule.TbConfMobileMediaEv_OnRecvSubVideoResult(uid,nChannelId,devType,result);
        return true;
    }

    @Override
    public boolean TbConfMobileMediaEv_OnVideoSend(short uid, int nChannelId, boolean bSendData) { // 消息处理,视频数据正常发送通知

        mMultiVideoModule.TbConfMobileMediaEv_OnVideoSend(uid,nChannelId,bSendData);
        // Sending passes (0, 1024) and not sending passes (1024, 0). OnHostVideoPollStatus uses
        // the same pair in the opposite order for begin and end.
        if(bSendData) {
            mVideoUIModuleConfig.modifySelfConfOperation(0L, 1024L);
        }
        else{
            mVideoUIModuleConfig.modifySelfConfOperation(1024L, 0L);
        }
        return true;
    }

    @Override
    public boolean TbConfSink_OnMyVideoReqRejectByHost(byte byDevType, int nChannel, int nMax) {// 接收我的发送视频请求不被主持人允许的通告


        if (mITBUIVideoDelegate != null) {
            // Message 4 is shown whatever the device, channel or limit, because the arguments are
            // not read.
            mITBUIVideoDelegate.TBUIVideoDelegate_ShowMessage(4, null);
        }

        return true;
    }

    @Override
    public boolean TbConfMobileMediaEv_OnHostVideoPollStatus(boolean bBegin) { //消息处理，收到主持人的轮询通告

        if (bBegin){

            // Poll begin uses the pair that TbConfMobileMediaEv_OnVideoSend uses when data is not
            // being sent.
            mVideoUIModuleConfig.modifySelfConfOperation(1024L,0L);
        }
        else{

            mVideoUIModuleConfig.modifySelfConfOperation(0L,1024L);
        }
        return true;
    }

    @Override
    public boolean TbConfMobileMediaEv_OnCheckDownBitrateChange(int nNewBitRate, String resolution,int nScreenMode) {// 消息处理，控制视频码率
        //下调
        if ((4 == nScreenMode && nNewBitRate < 40) || (4 != nScreenMode && nNewBitRate < 50)) {

            if (mITBUIVideoDelegate != null)
                mITBUIVideoDelegate.TBUIVideoDelegate_ShowMessage(1, null);

        }

        // The bitrate listener is told on every downgrade, whether or not the warning was shown.
        if (muiVideoBitrateListener != null)
            muiVideoBitrateListener.UIVideoBitrate_OnCheckDownBitrateCurrentBitrate(nNewBitRate,resolution,nScreenMode);

        return true;
    }

    @Override
    public boolean TbConfMobileMediaEv_OnCheckUpBitrateChange(int nBitrate, int nWidth, int nHeight) { //消息处理，提示视频可以上调

        // The encoder is updated before the listener hears of it, and -1 or 0 bitrates take the
        // special paths in _setVideoEncdeoParams.
        _setVideoEncdeoParams(nWidth,nHeight,nBitrate);

        if (muiVideoBitrateListener != null)
            muiVideoBitrateListener.UIVideoBitrate_OnCheckUpBitrateChangeBitrate(nBitrate,nWidth,nHeight);

        // Unlike the other handlers, this one returns false even after applying the change.
        return false;
    }

    @Override
    public boolean OnUserVideoNameChanged(CTBUserEx user, int channel_id) {

        if (mITBUIVideoDelegate != null) {
            // The event is only forwarded, and it reports handled even with no delegate set.
            mITBUIVideoDelegate.TBUIVideoDelegate_UserVideoNameChanged(user,channel_id);
        }

        return true;
    }

    @Override
    public void IMultiVideoModuleSink_OnCameraOpenEnabled(boolean enable) {
        // Camera permission changes reach both listeners; the delegate gets message 3 when enabled
        // and 5 when disabled.
        if(muiVideoBitrateListener!=null){
            muiVideoBitrateListener.UIVideoBitrate_OnCameraOpenEnabled(enable);
        }
        if(mITBUIVideoDelegate!=null){
            if(enable){
                mITBUIVideoDelegate.TBUIVideoDelegate_ShowMessage(3, null);
            }else{
                mITBUIVideoDelegate.TBUIVideoDelegate_ShowMessage(5, null);
            }
        }
    }

    @Override
    public void IMultiVideoModuleSink_OnCameraPreview(int cx, int cy) {
        // Preview size and stop events go only to the camera listener and are dropped when none is
        // set.
        if(muiVideoCameraListener!=null){
            muiVideoCameraListener.IUIVideoCamera_OnCameraPreview(cx, cy);
        }
    }

    @Override
    public void IMultiVideoModuleSink_OnCameraStopPreview() {
        if(muiVideoCameraListener!=null){
            muiVideoCameraListener.IUIVideoCamera_OnCameraStopPreview();
        }
    }

    public IVideoRenderModuleKit getVideoRenderModuleKit(){
        // Returns the render module created in the constructor; the result is null after
        // destroyRes.
        return mVideoRenderModule;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////内部方法////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean _setVideoEncdeoParams(int nWidth,int nHeight,int nBitrate){

        // Applies a width, height and bitrate to the capture config and the encoder. The result is
        // false for the -1 and 0 special cases and true otherwise, including when nothing changed.
        // The I-frame flag stays false unless the aspect ratio differs from the source.
        boolean bForceIFrame = false;//默认不需要强制I帧;
        //获取
        CapVideoConfigure CapConfig = TBUIVideoModel.getInstance().getVideoUIModuleConfig().getCapVideoConfig();

        LOG.debug("_setVideoEncdeoParams,bitrate = " + nBitrate + ",width = " + nWidth + ",height = " + nHeight);

        //-1: 只记录分辨率,码率取512
        if (-1 == nBitrate){

            // Bitrate -1 only records the size and stores 512, without touching the encoder.
            CapConfig.nWidth = nWidth;
            CapConfig.nHeight = nHeight;
            CapConfig.nBitRate = 512;

            return bForceIFrame;
        }

        // When all three values already match, nothing is sent and the method still returns true.
        if (CapConfig.nWidth != nWidth || CapConfig.nHeight != nHeight || CapConfig.nBitRate != nBitrate){

            if (0 == nBitrate){//码率太低，关闭摄像头;

                LOG.debug("_setVideoEncdeoParams, bitrate is so low,close camera");

                // A zero bitrate resets the capture config to 640x480 at 512 before video is
                // stopped, so the next start uses those values.
                CapConfig.nWidth = 640;
                CapConfig.nHeight = 480;
                CapConfig.nBitRate = 512;

                // This stops stream 1 via MediaStopVideo, and message 2 then tells the delegate
                // why.
                videoInputDevice(true);

                if (mITBUIVideoDelegate != null)
                    mITBUIVideoDelegate.TBUIVideoDelegate_ShowMessage(2, null);

                return false;
            }
            else {

                // The new values are stored before the aspect check, because that check reads them
                // back from CapConfig.
                CapConfig.nWidth = nWidth;
                CapConfig.nHeight = nHeight;
                CapConfig.nBitRate = nBitrate;

                //判断是否需要重新采集
                VideoSrcConfigure srcVideoConfig = TBUIVideoModel.getInstance().getVideoUIModuleConfig().getVideoSrcConfig();

                // A ratio difference forces an I-frame. Capture 640x360 (about 1.778) against
                // source 640x480 (about 1.333) differs, so the flag is true; 320x240 against
                // 640x480 gives 0, so it is false.
                if (Math.abs((float) CapConfig.nWidth / (float) CapConfig.nHeight - (float) srcVideoConfig.nWidth / (float) srcVideoConfig.nHeight) >= 0.000001) {

                    bForceIFrame = true;
                }

                // Frame rate, stream type, codec and rotation are taken unchanged from the capture
                // config; only the size and bitrate come from the arguments.
                mTbConfMgr.MediaUpdateEncodeParam(1, CapConfig.nWidth, CapConfig.nHeight, CapConfig.nFPS, CapConfig.nBitRate, CapConfig.StreamType, CapConfig.CodecType, CapConfig.nSpinDegree, bForceIFrame);
            }
        }

        return true;
    }

}
