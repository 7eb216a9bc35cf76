/*
 * Wraps a native conference engine for Android as one facade object. Loading the class loads the
 * engine's shared libraries. The constructor creates a TBConfModule, which receives every outgoing
 * call, and a TBConfModuleSink, which holds the listener objects. ConfInit starts the module with
 * a log path and then registers that sink with it, so the listener setters fill the same sink
 * instance the engine is given. Nearly every method forwards its arguments unchanged and returns
 * the module's result. The exceptions are the education-mode flag, the room-list URL prefix, the
 * audio-enabled check, the defaulting ConfSendMsgToPeer overloads and the watermark call.
 */
package com.tb.conf.api;

import android.graphics.Rect;
import android.util.Log;
import android.view.Surface;

import com.tb.conf.api.struct.CTBUserEx;
import com.tb.conf.api.struct.GlobalOption;
import com.tb.conf.api.struct.TBModuleData;
import com.tb.conf.api.struct.TBSyncInfo;
import com.tb.conf.api.struct.ant.CAntDocInfo;
import com.tb.conf.api.struct.ant.CAntPageInfo;
import com.tb.conf.api.struct.ant.CAntThumbnail;
import com.tb.conf.api.struct.ant.CAntWBBgPicInfo;
import com.tb.conf.api.struct.ant.CTBAntObj;
import com.tb.conf.api.struct.ant.CTBAntObjText;
import com.tb.conf.api.struct.video.CVideoCollectionInfo;
import com.tb.conf.api.struct.video.ScreenProperty;
import com.tb.conf.api.struct.video.VideoPlayConfigure;

import java.util.ArrayList;

import renmelio.base.struct.TBReturnInfo;
import renmelio.core.confcontrol.ConfApi;
import renmelio.core.listener.ITBAntDocListener;
import renmelio.core.listener.ITBAntModuleListener;
import renmelio.core.listener.ITBAntStrokeListener;
import renmelio.core.listener.ITBAntVideoListener;
import renmelio.core.listener.ITBAudioModuleListener;
import renmelio.core.listener.ITBConfModuleListener;
import renmelio.core.listener.ITBEDUModuleListener;
import renmelio.core.listener.ITBUserListModuleListener;
import renmelio.core.listener.ITBVideoModuleListener;

public class TBConfMgr
{	
    /**
     * Assigned only in the constructor, and the field is private, so every call from a given
     * TBConfMgr reaches the same module instance.
     */
    private TBConfModule	mConfModule=null;
    /**
     * Listener holder that ConfInit passes to the module by reference, so a listener set after
     * ConfInit still lands on the registered sink object.
     */
    private TBConfModuleSink	mConfModuleSink=null;
    /**
     * Starts at 0 and changes only through setIndustryVersion; isEduVersion treats the value 2
     * alone as education mode.
     */
    private int mIndustryVersion=0;

	static{
		// Runs once, when the class is first loaded and before any constructor runs. All loads
		// share one try, so if one library fails, none of the libraries listed after it are
		// loaded. The error is only logged with an empty tag and is not rethrown, so the class
		// still loads.
		try{
			System.loadLibrary("network-shared");
            System.loadLibrary("sdemp-shared");
			System.loadLibrary("TbVideoEncoder");
			System.loadLibrary("TbDecoderArmv7a");
			System.loadLibrary("TbDemuxer");
			System.loadLibrary("TbHWPlayerGeneral");
			System.loadLibrary("TbTsMuxer");
			System.loadLibrary("TbStreamMuxer");
			System.loadLibrary("TbAvModuleGeneral");	
            System.loadLibrary("NDFServerLib");
			System.loadLibrary("tbconfutils-shared");
			System.loadLibrary("tbconfclient");			
		}catch(UnsatisfiedLinkError e){
			Log.e("", e.toString());
		}
	}	

    /**
     * Each instance gets its own module and sink pair, created together here; no listener is
     * attached yet, and the sink reaches the module only in ConfInit.
     */
    public TBConfMgr() 
    {
    	mConfModule=new TBConfModule();
    	mConfModuleSink=new TBConfModuleSink();
    }
    
    /**
     * Stored in the sink alongside the listeners rather than in this class.
     */
    public void setConfApi(ConfApi confapi){
    	mConfModuleSink.setConfApi(confapi);
    }
	
    /**
     * Each setter from here down replaces one slot in the sink. Calling a setter again for the
     * same slot swaps the listener rather than adding a second one, as far as the sink's setter
     * does that.
     */
    public void setOnConfSinkListener(ITBConfModuleListener listener){
    	mConfModuleSink.setConfSink(listener);
    }
    
    public void setAntSinkListener(ITBAntModuleListener listener){
    	mConfModuleSink.setAntSink(listener);
    }
    
    /**
     * Separate stroke, document and video listeners for the annotation area, apart from the
     * general annotation listener set just above.
     */
    public void setAntStrokeListener(ITBAntStrokeListener listner){
      mConfModuleSink.setAntStrokeSink(listner);  
    }
    
    public void setAntDocListener(ITBAntDocListener listner){
      mConfModuleSink.setAntDocSink(listner);  
    }
    
    public void setAntVideoListener(ITBAntVideoListener listner){
      mConfModuleSink.setAntVideoSink(listner);  
    }
    
    public void setVideoSinkListener(ITBVideoModuleListener listener){
    	mConfModuleSink.setVideoSink(listener);
    }
    
    public void setAudioSinkListener(ITBAudioModuleListener listener){
        mConfModuleSink.setAudioSink(listener);
    }
    
    public void setEDUSinkListener(ITBEDUModuleListener listener){
        mConfModuleSink.setEDUSink(listener);
    }
    
    public void setUserEventListener(ITBUserListModuleListener listener){
    	mConfModuleSink.setUserEventSink(listener);
    }
    
    /**
     * Only stores the number; nothing is sent to the native module, and only isEduVersion reads
     * it.
     */
    public void setIndustryVersion(int version){
    	mIndustryVersion=version;
    }
    
    /**
     * Example: the default 0 gives false, setIndustryVersion(2) then gives true, and any other
     * value such as 1 or 3 gives false.
     */
    public final boolean isEduVersion(){
    	return (mIndustryVersion==2)?true:false;
    }
    
    // Conf
	public void ConfSetPhoneStatus(boolean phoneStatus){
		mConfModule.tbconfSetPhoneStatus(phoneStatus);
	}
	
	/**
	 * The module is initialised with the log path first and only then given the sink, so callbacks
	 * are wired to an initialised module. Returns 0 whatever the two calls did, so the result
	 * carries no error information.
	 */
	public final int ConfInit(String logFilePath){
		mConfModule.tbconfInit(logFilePath);
		mConfModule.tbSetConfSink(mConfModuleSink);

		return 0;
	}
	
	/**
	 * Mobile-specific setup that, unlike ConfInit, returns the module's own status code.
	 */
	public final int ConfMobileInit(boolean bMuiltVideo, int layoutType, boolean hasHost){
		return mConfModule.tbconfMobileInit(bMuiltVideo, layoutType, hasHost);
	}
	
	public final int ConfMobileTerminate(){
		return mConfModule.tbconfMobileTerminate();
	}
	
	public final int ConfCleanData(){
		return mConfModule.tbconfCleanData();
	}
	
	/**
	 * Module teardown; ConfMobileTerminate and ConfCleanData above are separate calls, and this
	 * class enforces no order between them.
	 */
	public final int ConfTerm(){
		return mConfModule.tbconfTerm();
	}
	
	/**
	 * Join variant that hands the join options to the module as one JSON string instead of as
	 * separate arguments like the overload below.
	 */
	public final int ConfJoin(short nClientType, String cmdlineJson){
		return mConfModule.tbconfJoin(nClientType, cmdlineJson);
	}
	
	/**
	 * Join variant that passes each join attribute as its own argument; weight is a single byte.
	 */
	public final int ConfJoin(boolean bHost, boolean bBystander, String nickName, short clientType, int status, int permission, byte weight, String pstnBindCode, String phoneNum){
		return mConfModule.tbconfJoin(bHost, bBystander, nickName, clientType, status, permission, weight, pstnBindCode, phoneNum);
	}
	
	public final int ConfRegister(){
		return mConfModule.tbconfRegister();
	}

	/**
	 * Returns nothing, so the caller learns the outcome only through listener callbacks, if any.
	 */
	public void ConfRejoin(){
		mConfModule.tbconfRejoin();
	}
	
	public void ConfLeave(boolean bCloseConference){
		mConfModule.tbconfLeave(bCloseConference);
	}
	
	/**
	 * The caller must call these heartbeat methods itself; this class runs no timer.
	 */
	public void ConfHeartbeat(){
		mConfModule.tbconfHeartbeat();
	}
	
	public void ConfHeartbeatForAudio(){
		mConfModule.tbconfHeartbeatForAudio();
	}
	
	/**
	 * The ConfCfg lookups read values whose result comes straight from the module; the Int variant
	 * returns an int with no default argument, unlike ConfFindParamInt below.
	 */
	public final String ConfConfCfgFindParm(String key){
		return mConfModule.tbconfConfCfgFindParm(key);
	}

	public final int ConfConfCfgFindParmInt(String key){
		return mConfModule.tbconfConfCfgFindParmInt(key);
	}
	
	public final boolean ConfConfCfgHasModuleControl(long module){
		return mConfModule.tbconfConfCfgHasModuleControl(module);
	}
	
	public final long ConfConfCfgGetModuleControl(){
		return mConfModule.tbconfConfCfgGetModuleControl();
	}
	
	public void ConfSetSelfRegisterName(String regName){
		mConfModule.tbconfSetSelfRegisterName(regName);
	}
	
	public final String ConfGetLogWsdl(){
		return mConfModule.tbconfGetLogWsdl();
	}
	
	public final String ConfFindParam(String key){
		return mConfModule.tbconfFindParam(key);
	}
	
	/**
	 * The caller's default is forwarded to the module, which decides when to return it.
	 */
	public int ConfFindParamInt(String key, int defaultVaue){
		return mConfModule.tbconfFindParamInt(key, defaultVaue);
	}
	
	public final TBModuleData ConfFindModuleData(long module){
		return mConfModule.tbconfFindModuleData(module);
	}
	
	public final boolean ConfHasModuleControl(long module){
		return mConfModule.tbconfHasModuleControl(module);
	}
	
	public final String ConfGetEDURoomListUrl(){
		// Prepends the scheme to whatever the module returns, with no check; a module value that
		// already carries a scheme would get a second prefix. A null result becomes the text
		// "null" after the prefix, by Java string concatenation.
		return "http://"+mConfModule.tbconfGetEDURoomListUrl();
	}
	
	public final String ConfGetOwnName(){
		return mConfModule.tbconfGetOwnName();
	}
	
	/**
	 * Returns the module's object directly; MediaIsAudioEnable below reads the same call.
	 */
	public final CTBUserEx ConfGetSelfUserInfo(){
		return mConfModule.tbconfGetSelfUserInfo();
	}
	
	public final boolean ConfIsSelfHost(){
		return mConfModule.tbconfIsSelfHost();
	}
	
	public final boolean ConfIsSelfPresenter(){
		return mConfModule.tbconfIsSelfPresenter();
	}
	
	/**
	 * User ids are 16-bit shorts throughout this API.
	 */
	public final boolean ConfIsHostUid(short uid){
		return mConfModule.tbconfIsHostUid(uid);
	}
	
	public final boolean ConfIsPresenterUid(short uid){
		return mConfModule.tbconfIsPresenterUid(uid);
	}
	
	public final short ConfGetHostUid(){
		return mConfModule.tbconfGetHostUid();
	}
	
	public final int ConfGetUpRate(){
		return mConfModule.tbconfGetUpRate();
	}
	
	public final int ConfGetDownRate(){
		return mConfModule.tbconfGetDownRate();
	}
	
	public final boolean ConfGetConfSynchr(){
		return mConfModule.tbconfGetConfSynchr();
	}
	
	public void ConfSetFollowConference(boolean bFollowConference){
		mConfModule.tbconfSetFollowConference(bFollowConference);
	}

	public final boolean ConfGetFollowConference(){
		return mConfModule.tbconfGetFollowConference();
	}
	
	public final boolean ConfGetSynchr() {
		return mConfModule.tbconfGetSynchr();
	}
	
	public final int ConfSetSyncInfo(TBSyncInfo syncInfo) {
		return mConfModule.tbconfSetSyncInfo(syncInfo);
	}
	
	public final TBSyncInfo ConfGetSyncInfo() {
		return mConfModule.tbconfGetSyncInfo();
	}
	
	/**
	 * Sends two screen descriptions, the synchronised view and the mosaic view, in one call.
	 */
	public final int ConfSendVideoSynchr(ScreenProperty synchrInfo, ScreenProperty mosaicInfo) {
		return mConfModule.tbconfSendVideoSynchr(synchrInfo, mosaicInfo);
	}
	
	public GlobalOption ConfGetGlobalOption(){
		return mConfModule.tbconfGetGlobalOption();
	}

	/**
	 * Hands-up and hands-down are separate calls, each returning the module's status.
	 */
	public final int ConfHandsUp(){
		return mConfModule.tbconfHandsUp();
	}

	public final int ConfHandsDown(){
		return mConfModule.tbconfHandsDown();
	}
	
	// Media
	public int MediaSetMicDevice(boolean hasDevice){
		return mConfModule.tbconfSetMicDevice(hasDevice);
	}

	public int MediaSetSpeakerDevice(boolean hasDevice){
		return mConfModule.tbconfSetSpeakerDevice(hasDevice);
	}

	public int MediaSetVideoDevice(boolean bAdd, int nChannelId, byte byDevType){
		return mConfModule.tbconfSetVideoDevice(bAdd, nChannelId, byDevType);
	}

	public int MediaSetAudioDeviceFault(boolean fault){
		return mConfModule.tbconfSetAudioDeviceFault(fault);
	}
	
	public int MediaSetVideoDeviceFault(boolean fault, int nChannelId){
		return mConfModule.tbconfSetVideoDeviceFault(fault, nChannelId);
	}

	/**
	 * Tells the module whether the app has gone to the background; this class keeps no copy of the
	 * flag.
	 */
	public int MediaSetAppBackground(boolean background){
		return mConfModule.tbconfSetAppBackground(background);
	}

	public final void MediaSetPrimaryVideoChannelID(int nChannel){
		mConfModule.tbconfSetPrimaryVideoChannelID(nChannel);
	}

	public final int MediaSetTalkMode(int mode){
		return mConfModule.tbconfSetTalkMode(mode);
	}
	
	public final int MediaReqAudio(){
		return mConfModule.tbconfReqAudio();
	}
	
	public final boolean MediaIsAudioEnable(){
		// Queries the module afresh on each call instead of caching. Returns true only when both
		// checks pass. Example: a user who has an audio device but has it disabled gets false.
		CTBUserEx user=mConfModule.tbconfGetSelfUserInfo();
		return (user.HasAudio()&&user.IsAudioEnabled())?true:false;
	}
	
	/**
	 * Request, force-enable, enable and stop calls for audio and video follow; the video forms all
	 * take a channel number.
	 */
	public final int MediaReqVideo(int nChannel){
		return mConfModule.tbconfReqVideo(nChannel);
	}

	public final int MediaForceEnableAudio(){
		return mConfModule.tbconfForceEnabledAudio();
	}

	public final int MediaForceEnabledVideo(int nChannel){
		return mConfModule.tbconfForceEnabledVideo(nChannel);
	}

	public final int MediaEnableAudio(){
		return mConfModule.tbconfEnabledAudio();
	}

	public final int MediaEnabledVideo(int nChannel) {
		return mConfModule.tbconfEnabledVideo(nChannel);
	}

	public final int MediaStopAudio(){
		return mConfModule.tbconfStopAudio();
	}

	public final int MediaStopVideo(int nChannel){
		return mConfModule.tbconfStopVideo(nChannel);
	}
	
	public final int MediaStopAllVideo() {
		return mConfModule.tbconfStopAllVideo();
	}
	
	/**
	 * A separate entry point from MediaStopAllVideo, so the module can tell a network-driven stop
	 * apart from a user-driven one.
	 */
	public final int MediaStopAllVideoByNetworkUnstable() {
		return mConfModule.tbconfStopAllVideoByNetworkUnstable();
	}

	public final int MediaEnableDualStream(int nChannel){
		return mConfModule.tbconfEnableDualStream(nChannel);
	}

	public final int MediaStopDualStream(int nChannel){
		return mConfModule.tbconfStopDualStream(nChannel);
	}
	
	/**
	 * Accept and reject are keyed by remote user id and channel for video, but take no arguments
	 * for audio.
	 */
	public final int MediaAcceptRemoteVideo(short uid, int nChannel){
		return mConfModule.tbconfAcceptRemoteVideo(uid, nChannel);
	}

	public final int MediaRejectRemoteVideo(short uid, int nChannel){
		return mConfModule.tbconfRejectRemoteVideo(uid, nChannel);
	}

	public final int MediaAcceptRemoteAudio(){
		return mConfModule.tbconfAcceptRemoteAudio();
	}

	public final int MediaRejectRemoteAudio(){
		return mConfModule.tbconfRejectRemoteAudio();
	}
		
	/**
	 * Named with the Conf prefix but placed among the media calls; it forwards to the module the
	 * same way.
	 */
	public void ConfRequestServerRecord(){
		mConfModule.tbconfRequestServerRecord();
	}

	public void MediaMobileSubsAudioCodecType(int nReqCodecType){
		mConfModule.MobileSubsAudioCodecType(nReqCodecType);
	}
	
	public void MediaMobileSetMosaicVideoBitrate(int bitrate){
		mConfModule.MobileSetMosaicVideoBitrate(bitrate);
	}

	public int  MediaMobileSubscribeMosaicVideo(){
		return mConfModule.MobileSubscribeMosaicVideo();
	}
	
	/**
	 * A transcoding subscription that adds a bitrate argument to what
	 * MediaMobileSubscribeUserVideo takes.
	 */
	public int  MobileSubsUserVideoTransCoding (short uid,int nChannel,byte devType,int  eBitrate){
		return mConfModule.MobileSubsUserVideoTransCoding(uid, nChannel, devType, eBitrate);
	}
	
	public int  MediaMobileSubscribeUserVideo(short uid,int nChannel,byte devType){
		return mConfModule.MobileSubscribeUserVideo(uid, nChannel, devType);
	}
	
	public int  MediaMobileUnSubscribeUserVideo(short uid,int nChannel){
		return mConfModule.MobileUnSubscribeUserVideo(uid, nChannel);
	}
	
	/**
	 * Use the count with the index lookup below; indices are passed through, so range checking is
	 * left to the module.
	 */
	public final int  MediaMobileGetVideoCollectionItemCount(){
		return mConfModule.MobileGetVideoCollectionItemCount();
	}
	
	public CVideoCollectionInfo MediaMobileGetVideoCollectionItemInfoByIndex(int idx)
	{
		 return mConfModule.MobileGetVideoCollectionItemInfoByIndex(idx);
	}

	/**
	 * UDP channels are created and destroyed by the same user id and port pair.
	 */
	public int MediaCreateUdp(short init_uid,int port){
		return  mConfModule.MediaCreateUdp(init_uid, port);
	}
	
	public int MediaDestroyUdp(short init_uid,int port){
		return  mConfModule.MediaDestroyUdp(init_uid, port);
	}
	
	public void MediaSetAudioRecordLevel(int level){
		mConfModule.MediaSetAudioRecordLevel(level);
	}
	
	/**
	 * Every capture parameter is passed through in the same order; stream type, codec type,
	 * rotation degrees and the crop flag are not checked here.
	 */
	public boolean MediaCaptureVideo(int videoId, int nWidth, int nHeight,
			int nFPS, int nBitRate, int StreamType, int CodecType,
			boolean bBitrateAutoAdjust, int nSpinDegree, boolean bNeedCrop) {
		return mConfModule.MediaCaptureVideo(videoId, nWidth, nHeight, nFPS, nBitRate, 
				                             StreamType, CodecType , bBitrateAutoAdjust,
				                             nSpinDegree, bNeedCrop);
	}

	/**
	 * Same parameters as MediaCaptureVideo minus the bitrate auto-adjust flag, for changing an
	 * encode already set up for videoId.
	 */
	public boolean MediaUpdateEncodeParam(int videoId, int nWidth, int nHeight, int nFPS,int nBitRate,int StreamType,int CodecType,int nSpinDegree,boolean bNeedCrop) {
		return mConfModule.MediaUpdateEncodeParam(videoId, nWidth, nHeight, nFPS, nBitRate, StreamType, CodecType, nSpinDegree, bNeedCrop);
	}
	
	public boolean MediaStopCaptrueVideo(int videoId) {
		return mConfModule.MediaStopCaptrueVideo(videoId);
	}

	public boolean MediaConfigureVideoSource(int colorSpace, int nWidth,int nHeight, int srcCodec) {
		return mConfModule.MediaConfigureVideoSource(colorSpace, nWidth, nHeight, srcCodec);
	}

	/**
	 * Passes the caller's buffer together with an explicit length, so only the first buf_len bytes
	 * are meant as frame data; this class does not copy the array.
	 */
	public void MediaInputCaptureVideoData(byte[] capture_buf, int buf_len) {
		mConfModule.MediaInputCaptureVideoData(capture_buf, buf_len);
	}

	/**
	 * Playback is keyed by the triple of user id, device id and data type; stop and surface
	 * updates must use the same triple.
	 */
	public int MediaStartPlayVideo(short uid, int deviceID, int dataType, VideoPlayConfigure configure) {
		return mConfModule.MediaStartPlayVideo(uid, deviceID, dataType, configure);
	}

	public int MediaStopPlayVideo(short uid, int deviceID, int dataType) {
		return mConfModule.MediaStopPlayVideo(uid, deviceID, dataType);
	}

	/**
	 * Lets the caller point an existing playback at a new Surface, for example after a view is
	 * recreated.
	 */
	public int MediaUpdateRenderWindow(Surface surface, short uid, int deviceID, int dataType, int scaleType) {
		return mConfModule.MediaUpdateRenderWindow(surface, uid, deviceID, dataType, scaleType);
	}

	public boolean MediaSetAudioProcessStatus(int type, boolean bEnable) {
		return mConfModule.MediaSetAudioProcessStatus(type, bEnable);
	}

	/**
	 * Audio capture takes separate minimum sizes for playback and recording and reports success as
	 * a boolean.
	 */
	public boolean MediaCaptureAudio(int code_type, int nBitRate,int nMinSizeForPlayback, int nMinSizeForRecording) {
		return mConfModule.MediaCaptureAudio(code_type, nBitRate, nMinSizeForPlayback, nMinSizeForRecording);
	}

	public boolean MediaStopCaptrueAudio() {
		return mConfModule.MediaStopCaptrueAudio();
	}

	public boolean MediaPlayAudio(short init_uid) {
		return mConfModule.MediaPlayAudio(init_uid);
	}

	/**
	 * Unlike MediaPlayAudio, which returns a boolean, this returns an int status.
	 */
	public int MediaStopPlayAudio(short init_uid) {
		return mConfModule.MediaStopPlayAudio(init_uid);
	}
	
	
	/**
	 * Host transfer can also move the presenter role when bChangePresenter is true.
	 */
	public final int ConfChangeHost(short uid, boolean bChangePresenter){
		return mConfModule.tbconfChangeHost(uid, bChangePresenter);
	}

	public final int ConfSetPresenter(short uid){
		return mConfModule.tbconfSetPresenter(uid);
	}

	public final int ConfSetHost(short uid){
		return mConfModule.tbconfSetHost(uid);
	}

	public final int ConfGetCurrentVideoChannelsEnabledCount(){
		return mConfModule.tbconfGetCurrentVideoChannelsEnabledCount();
	}

	public final int ConfGetCurrentAudioChannelsEnabledCount(){
		return mConfModule.tbconfGetCurrentAudioChannelsEnabledCount();
	}

	public final int ConfGetUserSortWeight(short uid){
		return mConfModule.tbconfGetUserSortWeight(uid);
	}

	/**
	 * Permissions are changed by sending bit sets to remove and to add; bOnlyMdfThisItems and the
	 * operator uid go to the module unchanged.
	 */
	public final int ConfSendModifyGlobalPermission(int nRemove, int nAdd, boolean	bOnlyMdfThisItems, short uidOperator){
		return mConfModule.tbconfSendModifyGlobalPermission(nRemove, nAdd, bOnlyMdfThisItems, uidOperator);
	}

	public final int ConfSendModifyGlobalPresenterPermission(int nRemove, int nAdd){
		return mConfModule.tbconfSendModifyGlobalPresenterPermission(nRemove, nAdd);
	}
	
	/**
	 * The most complete overload; every shorter overload below ends up here.
	 */
	public final int ConfSendMsgToPeer(int dwMsg, short uid, int nParam1, int nParam2, int nParam3, String szDisplayName){
		return mConfModule.tbconfSendMsgToPeer(dwMsg, uid, nParam1, nParam2, nParam3, szDisplayName);
	}

	public final int ConfSendMsgToPeer(int dwMsg, short uid, int nParam1, int nParam2, int nParam3){
		// Supplies null for the display name.
		return mConfModule.tbconfSendMsgToPeer(dwMsg, uid, nParam1, nParam2, nParam3, null);
	}
	
	public final int ConfSendMsgToPeer(int dwMsg, short uid, int nParam1, int nParam2){
		// The shorter overloads chain down one argument at a time with zero defaults. Example:
		// ConfSendMsgToPeer(m, u) calls (m, u, 0), then (m, u, 0, 0), then (m, u, 0, 0, 0), which
		// reaches the module with a null display name.
		return ConfSendMsgToPeer(dwMsg, uid, nParam1, nParam2, 0);
	}


	public final int ConfSendMsgToPeer(int dwMsg, short uid, int nParam1){
		return ConfSendMsgToPeer (dwMsg, uid, nParam1, 0);
	}
	
	public final int ConfSendMsgToPeer(int dwMsg, short uid){	
		return ConfSendMsgToPeer (dwMsg, uid, 0);
	}
	
	/**
	 * Passes down and up counters plus a step value for the module's bitrate check; this class
	 * only forwards them.
	 */
	public void ConfCheckBitrate(int downStaticCount, int downDropStaticCount, int downNoDropStaticsCount, int upStaticCount, int upDropStaticCount, int upNoDropStaticsCount, int stepBitrate){
		mConfModule.tbconfCheckBitrate(downStaticCount, downDropStaticCount, downNoDropStaticsCount, upStaticCount, upDropStaticCount, upNoDropStaticsCount, stepBitrate);
	}
	
	public void ConfMobileSetVideoSplitMode(int mode){
		mConfModule.tbconfMobileSetVideoSplitMode(mode);
	}
	
	public final int ConfSendModifyMtgStatus(int nStatus){
		return mConfModule.tbconfSendModifyMtgStatus(nStatus);
	}
	
	/**
	 * Returns the module's boolean for the new CDN configuration string.
	 */
	public final boolean ConfModifyCDNConfig(String strNewCDNConfig){
		return mConfModule.tbconfModifyCDNConfig(strNewCDNConfig);
	}
	
	public final boolean ConfAddWaterMark(byte[] buf, int len, Rect imageLocation){
		// Only the caller's image buffer, length and rectangle are meaningful; the last two module
		// arguments are always null and a zero-size Rect at (0,0).
		return mConfModule.tbconfAddWaterMark(buf, len, imageLocation, null, new Rect(0,0,0,0));
	}

	
	// EDU 
	public final int EduGetMtgStatus(){
		return mConfModule.tbconfGetMtgStatus();
	}

	public final int EduSendCallRollResponse(){
		return mConfModule.tbconfSendCallRollResponse();
	}
	
	
	// Ant
	public final int AntInit(boolean bTbrPlayer, int hConf, short userSeq, String szNickName) {
		// Annotation setup takes a conference handle as an int plus the local user's sequence and
		// nickname; AntTerm is the matching teardown.
		return mConfModule.tbantInit(bTbrPlayer, hConf, userSeq, szNickName);
	}
	
	public final int AntTerm() {
		return mConfModule.tbantTerm();
	}
	
	public int AntSetLocalTempDirPath(String szDirPath) {
		return mConfModule.tbantSetLocalTempDirPath(szDirPath);
	}
	
	public int AntSetSyncInfo(TBSyncInfo syncInfo) {
		return mConfModule.tbantSetSyncInfo(syncInfo);
	}
	
	public TBSyncInfo AntGetMySyncInfo(){
		return mConfModule.tbantGetMySyncInfo();
	}
	
	public final boolean AntGetAsAntStatus() {
		return mConfModule.tbantGetAsAntStatus();
	}
	
	/**
	 * Documents are read by count and then by index from 0; the index is forwarded without a range
	 * check.
	 */
	public final int AntGetDocCount() {
		return mConfModule.tbantGetDocCount();
	}
	
	public final CAntDocInfo AntGetDocInfoByIdx(int idx) {
		return mConfModule.tbantGetDocInfoByIdx(idx);
	}
	
	/**
	 * Page, background and stroke queries come in two forms: addressed by module type, document id
	 * and page id, or by a page handle returned from AntGetPageHandleByIdx or
	 * AntGetPageHandleByPageId.
	 */
	public final int AntGetPageCount(int nModuleType, int docId) {
		return mConfModule.tbantGetPageCount(nModuleType, docId);
	}
	
	public final CAntPageInfo AntGetPageInfoByIdx(int nModuleType, int docId, int idx) {
		return mConfModule.tbantGetPageInfoByIdx(nModuleType, docId, idx);
	}
	
	public final int AntGetPageBgPicCount(int nModuleType, int docId, int pageId) {
		return mConfModule.tbantGetPageBgPicCount(nModuleType, docId, pageId);
	}
	
	public final String AntGetPageBgPicByIdx(int nModuleType, int docId, int pageId, int idx) {
		return mConfModule.tbantGetPageBgPicByIdx(nModuleType, docId, pageId, idx);
	}

	/**
	 * Looks up a background picture by step number instead of list index; the step id is a byte.
	 */
	public final String AntGetPageBgPicByStepId(int nModuleType, int docId, int pageId, byte nStepId) {
		return mConfModule.tbantGetPageBgPicByStepId(nModuleType, docId, pageId, nStepId);
	}
	
	public final int AntGetStrokeCount(int nModuleType, int docId, int pageId) {
		return mConfModule.tbantGetStrokeCount(nModuleType, docId, pageId);
	}
	
	public final CTBAntObjText AntGetStrokeInfo(int nModuleType, int docId, int pageId, int idx) {
		return mConfModule.tbantGetStrokeInfo(nModuleType, docId, pageId, idx);
	}

	/**
	 * Whiteboard background pictures are read only through a page handle; there is no id-based
	 * form.
	 */
	public final int AntGetPageWBBgPicCount(long hPage) {
		return mConfModule.tbantGetPageWBBgPicCount(hPage);
	}
	
	public final CAntWBBgPicInfo AntGetPageWBBgPicByIdx(long hPage, int idx) {
		return mConfModule.tbantGetPageWBBgPicByIdx(hPage, idx);
	}
	
	
	public final CAntDocInfo AntGetDocInfoByDocId(int nModuleType, int docId) {
		return mConfModule.tbantGetDocInfoByDocId(nModuleType, docId);
	}
	
	/**
	 * Returns a long page handle, which the handle-based getters below accept.
	 */
	public final long AntGetPageHandleByIdx(int nModuleType, int docId, int idx) {
		return mConfModule.tbantGetPageHandleByIdx(nModuleType, docId, idx);
	}
	
	public final long AntGetPageHandleByPageId(int nModuleType, int docId, int pageId) {
		return mConfModule.tbantGetPageHandleByPageId(nModuleType, docId, pageId);
	}
	
	public final CAntPageInfo AntGetPageInfoByHandle(long hPage) {
		return mConfModule.tbantGetPageInfoByHandle(hPage);
	}
	
	public final int AntGetPageBgPicCount(long hPage) {
		return mConfModule.tbantGetPageBgPicCount(hPage);
	}
	
	public final String AntGetPageBgPicByIdx(long hPage, int idx) {
		return mConfModule.tbantGetPageBgPicByIdx(hPage, idx);
	}

	public final String AntGetPageBgPicByStepId(long hPage, byte nStepId) {
		return mConfModule.tbantGetPageBgPicByStepId(hPage, nStepId);
	}
	
	public final int AntGetStrokeCount(long hPage) {
		return mConfModule.tbantGetStrokeCount(hPage);
	}
	
	public final CTBAntObjText AntGetStrokeInfo(long hPage, int idx) {
		return mConfModule.tbantGetStrokeInfo(hPage, idx) ;
	}
	
	/**
	 * Whiteboard page add, delete and delete-all return the module's status code.
	 */
	public final int AntAddWhiteboardPage() {
		return mConfModule.tbantAddWhiteboardPage();
	}
	
	public final int AntDelWhiteboardPage(int pageId) {
		return mConfModule.tbantDelWhiteboardPage(pageId);
	}
	
	public final int AntDelAllWhiteboard() {
		return mConfModule.tbantDelAllWhiteboard();
	}
	
	/**
	 * Add, modify and append all take the same CTBAntObj type; which one is used decides how the
	 * module treats the stroke.
	 */
	public final int AntAddStroke(CTBAntObj stroke) {
		return mConfModule.tbantAddStroke(stroke);
	}
	
	public final int AntModifyStroke(CTBAntObj stroke) {
		return mConfModule.tbantModifyStroke(stroke);
	}
	
	public final int AntAppendStroke(CTBAntObj stroke) {
		return mConfModule.tbantAppendStroke(stroke);
	}
	
	/**
	 * Places the picture at x,y with size cx by cy, units as the module defines them.
	 */
	public final int AntAddPic(String szFilePath, int x, int y, int cx, int cy) {
		return mConfModule.tbantAddPic(szFilePath, x, y, cx, cy);
	}
	
	public final int AntDelStrokeArrow() {
		return mConfModule.tbantDelStrokeArrow();
	}
	
	public final int AntAsRequesStartAnnotation(boolean bAnnotation) {
		return mConfModule.tbantAsRequesStartAnnotation(bAnnotation);
	}
	
	public final int AntClearAllStroke() {
		return mConfModule.tbantClearAllStroke();
	}
	
	/**
	 * Sets the shown document, page and step together in one call.
	 */
	public final int AntSetCurShow(int nModuleType, int docId, int pageId, byte nStepId) {
		return mConfModule.tbantSetCurShow(nModuleType, docId, pageId, nStepId);
	}
	
	public final int AntPagePrevious(boolean bCyclical ) {
		//bool	bCyclical		// 是否跨文档方式翻页
		return mConfModule.tbantPagePrevious(bCyclical);
	}
	
	public final int AntPageNext(boolean bCyclical ) {
	    //bool	bCyclical		// 是否跨文档方式翻页
		return mConfModule.tbantPageNext(bCyclical);
	}
	
	public final int AntGetCurShowPageIndex() {
		return mConfModule.tbantGetCurShowPageIndex();
	}
	
	/**
	 * The play and stop calls for AS video and scanner video pass the justSubscribe flag through
	 * unchanged.
	 */
	public final int AntPlayAntASVideo(boolean justSubscribe) {
		//Param: 是否仅仅订阅不播放.
		return mConfModule.tbantPlayAntASVideo(justSubscribe);
	}
	
	public final int AntStopPlayAntASVideo(boolean justSubscribe) {
		//Param: 是否仅仅取订阅不停止播放.
		return mConfModule.tbantStopPlayAntASVideo(justSubscribe);
	}
	
	public final int AntPlayScanerVideo(boolean justSubscribe) {
		//Param: 是否仅仅订阅不播放.
		return mConfModule.tbantPlayScanerVideo(justSubscribe);
	}
	
	public final int AntStopPlayScanerVideo(boolean justSubscribe) {
		//Param: 是否仅仅取订阅不停止播放.
		return mConfModule.tbantStopPlayScanerVideo(justSubscribe);
	}
	
	public final void AntsetAutoSynchronizeDoc(boolean isAuto) {
		//页面是否同步
		mConfModule.tbantsetAutoSynchronizeDoc(isAuto);
	}

	/**
	 * Takes both a file path and a source file path plus the picture size.
	 */
	public final int AntSharePicture(String filePath,String srcFilePath,int cx,int cy) {
      return mConfModule.tbantSharePicture(filePath, srcFilePath, cx, cy);
    }

    public final int AntDelDocShare(int nDocID) {
      return mConfModule.tbantDelDocShare(nDocID);
    }

	/**
	 * Returns an int from the module rather than a boolean, despite the Is prefix.
	 */
	public final int AntIsSuperSharingDocsAmount() {
	  return mConfModule.tbantIsSuperSharingDocsAmount();
	}
	
	/**
	 * Returns a TBReturnInfo object from the module instead of an int code.
	 */
	public final TBReturnInfo AntImportDoc(String filePath,String utf8Name, int flag, boolean bRemote){
	  return mConfModule.tbantImportDoc(filePath, utf8Name, flag, bRemote);
	}
	
	/**
	 * Cancels by the document id, forwarded unchanged.
	 */
	public final int  AntCancelImportDoc(int docID){
		 return mConfModule.tbantCancelImportDoc(docID);
	}
	
	/**
	 * Both list calls return the module's ArrayList directly as thumbnails, first for all
	 * documents and then for the pages of one document.
	 */
	public final ArrayList<CAntThumbnail> AntGetDocList(){
	    return mConfModule.tbantGetDocList(); 
	}

	public final ArrayList<CAntThumbnail> AntGetPageList(int nModuleType,int docID){
	  return mConfModule.tbantGetPageList(nModuleType, docID);
	}
	
}
