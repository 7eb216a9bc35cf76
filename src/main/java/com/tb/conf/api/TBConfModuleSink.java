/*
 * Routes conference, annotation, document and media callbacks to up to nine optional listener
 * objects, plus a conference manager taken from a ConfApi. Each callback checks its listener slot
 * and forwards the call when the slot is set; when it is empty the method returns false, or true
 * for the document and page events. User and device events go first to the user-list listener,
 * which returns an updated CTBUserEx; that object is then pushed to the conference listener
 * through OnUserUpdate. Listeners and the ConfApi are all wired through setters, so they should be
 * set before the native layer starts delivering events.
 */
package com.tb.conf.api;

import com.tb.conf.api.struct.CTBUserEx;
import com.tb.conf.api.struct.TBSyncInfo;
import com.tb.conf.api.struct.ant.CAntBgPicInfo;
import com.tb.conf.api.struct.ant.CAntWBBgPicInfo;
import com.tb.conf.api.struct.ant.CTBAntObj;
import com.tb.conf.api.struct.ant.CTBAntObjText;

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

/**
 * Dispatch hub with no logic of its own apart from null checks, bit-change tests and call
 * ordering; each public method matches one incoming event and picks which listeners see it and in
 * what order.
 */
public class TBConfModuleSink {

	private int mnRecordPort;
	
	/**
	 * Every listener slot starts null and is read only after a null check below, so an unset slot
	 * turns its events into silent no-ops that report false, or true for the document and page
	 * events.
	 */
	private ITBConfModuleListener 			mlistenerConf 		= null;
	private ITBAntModuleListener 			mlistenerAnt 		= null;
	private ITBAntStrokeListener 			mlistenerStroke 	= null;
	private ITBAntDocListener 				mlistenerDoc 		= null;
	private ITBAntVideoListener 			mlistenerAntVideo 	= null;
	private ITBVideoModuleListener 			mlistenerVideo 		= null;
	private ITBEDUModuleListener 			mlistenerEDU 		= null;
	private ITBAudioModuleListener 			mlistenerAudio 		= null;
	private ITBUserListModuleListener       mlistenerUser       = null;
	
	/**
	 * Conference manager obtained from the ConfApi given to setConfApi; the presenter-change
	 * handler reads it to test and change the local hand-raise state.
	 */
	private TBConfMgr                       mTbConfMgr          = null;
	
	/**
	 * A null ConfApi clears the manager, so a later call to setConfApi(null) detaches the sink
	 * from the manager as well as leaving it unset.
	 */
	public void setConfApi(ConfApi confapi){
	    if(confapi == null){
	        mTbConfMgr = null;
	    }else{
	        mTbConfMgr = confapi.getTbConfMgr();
	    }
	}
	
	/**
	 * Each setter replaces its slot outright; passing null detaches that listener, and its events
	 * then fall back to the default return value.
	 */
	public void setConfSink(ITBConfModuleListener listener){
		mlistenerConf = listener;
	}
	
	public void setAntSink(ITBAntModuleListener listener){
		mlistenerAnt = listener;
	}
	
	public void setAntStrokeSink(ITBAntStrokeListener listner){
		mlistenerStroke = listner;
	}
	
	public void setAntDocSink(ITBAntDocListener listner){
		mlistenerDoc = listner;
	}
	
	public void setAntVideoSink(ITBAntVideoListener listener){
		mlistenerAntVideo = listener;
	}
	
	public void setEDUSink(ITBEDUModuleListener listener){
		mlistenerEDU = listener;
	}
	
	public void setVideoSink(ITBVideoModuleListener listener){
		mlistenerVideo = listener;
	}
	
	public void setAudioSink(ITBAudioModuleListener listener){
		mlistenerAudio = listener;
	}
	
	public void setUserEventSink(ITBUserListModuleListener listener){
	    mlistenerUser = listener;
	}
	
	/**
	 * Record-port events go to the audio listener, not the conference listener, even though the
	 * join callback also carries a record port.
	 */
	public boolean TbConfSink_OnMeetingRecordAudioPort(int recordPort) {
		return mlistenerAudio != null ? mlistenerAudio.TbConfSink_OnMeetingRecordAudioPort(recordPort) : false;
	}

	//////////////////////////Conf Listener
	public final boolean TbConfSink_OnMeetingFirstReady(){
	    
	    //先执行UI
        if(mlistenerUser != null){
            mlistenerUser.TBConfSink_OnUserFirstReady();
        }
	    
		// The user-list listener has already been told about first readiness above; the conference
		// listener's answer is the only result returned to the caller.
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnMeetingFirstReady() : false;
	}
	
	/**
	 * Pure pass-through; bRejoin and recordPort reach the conference listener unchanged, and the
	 * user-list listener is not told about joins of the local meeting.
	 */
	public final boolean TbConfSink_OnMeetingJoined(int result, boolean bRejoin, int recordPort) {
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnMeetingJoined(result, bRejoin, recordPort) : false;
	}

	/**
	 * The user-list listener is told first so its state is torn down before the conference
	 * listener reacts; only the conference listener's result is returned.
	 */
	public final boolean TbConfSink_OnMeetingLeft(int result, boolean bNormalExitConf) {
	    
	    if(mlistenerUser != null){
            mlistenerUser.TBConfSink_OnMeetingLeft();
        }
	    
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnMeetingLeft(result, bNormalExitConf) : false;
	}

	/**
	 * The same CTBUserEx instance goes to both listeners, user list first, so the list already
	 * holds the new user when the conference listener runs.
	 */
	public final boolean TbConfSink_OnUserJoined(CTBUserEx user_pc) {
	    
	    if(mlistenerUser != null){
	        mlistenerUser.TbConfSink_OnUserJoined(user_pc);
        }
		
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnUserJoined(user_pc) : false;
	}

	/**
	 * The user list drops the user before the conference listener hears of it; bNormalExitConf
	 * reaches only the conference listener.
	 */
	public final boolean TbConfSink_OnUserLeft(CTBUserEx user_pc, boolean bNormalExitConf) {
	    
	    if(mlistenerUser != null){
            mlistenerUser.TbConfSink_OnUserLeft(user_pc);
        }
	    
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnUserLeft(user_pc, bNormalExitConf) : false;
	}

	/**
	 * Kick-out is handled only by the conference listener; the user list is not notified here.
	 */
	public final boolean TbConfSink_OnMyKickoutByHost() {
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnMyKickoutByHost() : false;
	}

	/**
	 * Host rejections split by media type: audio rejections go to the audio listener, video
	 * rejections to the video listener, each with the limit nMax passed through.
	 */
	public final boolean TbConfSink_OnMyAudioReqRejectByHost(int nMax) {
		return mlistenerAudio != null ? mlistenerAudio.TbConfSink_OnMyAudioReqRejectByHost(nMax) : false;
	}

	public final boolean TbConfSink_OnMyVideoReqRejectByHost(byte byDevType, int nChannel, int nMax) {
		return mlistenerVideo != null ? mlistenerVideo.TbConfSink_OnMyVideoReqRejectByHost(byDevType, nChannel, nMax) : false;
	}

	/**
	 * Local audio and video enable or disable events go to the conference listener alone; the
	 * user-list listener is not updated by these four methods.
	 */
	public boolean OnMyAudioEnabled() {
		return mlistenerConf != null ? mlistenerConf.OnMyAudioEnabled() : false;
	}

	public boolean OnMyAudioDisabled() {
		return mlistenerConf != null ? mlistenerConf.OnMyAudioDisabled() : false;
	}

	public boolean OnMyVideoEnabled(byte byDevType, int nChannel) {
		return mlistenerConf != null ? mlistenerConf.OnMyVideoEnabled(byDevType, nChannel) : false;
	}

	public boolean OnMyVideoDisabled(byte byDevType, int nChannel) {
		return mlistenerConf != null ? mlistenerConf.OnMyVideoDisabled(byDevType, nChannel) : false;
	}
	
	/**
	 * Local device insert and remove events reach only the user-list listener, and each of these
	 * six handlers returns false whatever the listener does.
	 */
	public boolean OnMyMicDeviceInsert() {
	    
	    if(mlistenerUser != null){
            mlistenerUser.OnMyMicDeviceInsert();
        }
	    
	    return false;
	}
	
	public boolean OnMyMicDeviceRemove() {
	    
	    if(mlistenerUser != null){
            mlistenerUser.OnMyMicDeviceRemove();
        }
	    
	    return false;
	}

	public boolean OnMySpeakerDeviceInsert() {
	    
	    if(mlistenerUser != null){
            mlistenerUser.OnMySpeakerDeviceInsert();
        }
	    
	    return false;
	}

	public boolean OnMySpeakerDeviceRemove() {
	    
	    if(mlistenerUser != null){
            mlistenerUser.OnMySpeakerDeviceRemove();
        }
	    
	    return false;
	}

	public boolean OnMyVideoDeviceInsert(byte byDevType, int nChannel) {
	    
	    if(mlistenerUser != null){
            mlistenerUser.OnMyVideoDeviceInsert(byDevType, nChannel);
        }
	    
	    return false;
	}

	public boolean OnMyVideoDeviceRemove(byte byDevType, int nChannel) {
	    
	    if(mlistenerUser != null){
            mlistenerUser.OnMyVideoDeviceRemove(byDevType, nChannel);
        }
	    
	    return false;
	}

	/**
	 * XOR leaves a 1 in each bit that differs between the two values, so zero means nothing
	 * changed and the update is skipped; for example old 0b0101 and new 0b0111 give 0b0010, which
	 * is non-zero, so it proceeds.
	 */
	public boolean OnMyWeightChanged(int old_weight, int new_weight, int sortWeight) {
	    
	    int nChangeWeight = new_weight^old_weight;
        if(nChangeWeight != 0){
            // Both listeners are needed because the user-list listener builds the updated user
            // record that the conference listener consumes; if either is missing, the whole update
            // is dropped.
            if(mlistenerUser != null && mlistenerConf != null){
                CTBUserEx userInfo = mlistenerUser.onRecvMyWeightChanged(new_weight, sortWeight);
                mlistenerConf.OnUserUpdate(userInfo);
            }
        }
	    
		return false;
	}

	/**
	 * Same XOR gate as the weight handler; after OnUserUpdate the raw old and new status values
	 * also go to the conference listener, and the result is always false.
	 */
	public final boolean TbConfSink_OnMyStatusChanged(int old_status, int new_status, int dwHandupTimestamp, int sortWeight) {
	    
	    int nChangeStatus = new_status^old_status;
        if(nChangeStatus != 0){
            if(mlistenerUser != null && mlistenerConf != null){
                CTBUserEx userInfo = mlistenerUser.onRecvMyStatusChanged(old_status, new_status, dwHandupTimestamp, sortWeight);
                mlistenerConf.OnUserUpdate(userInfo);
                
                //再执行Activity
                mlistenerConf.TbConfSink_OnMyStatusChanged(old_status, new_status);
            }
        }
		
		return false;
	}

	/**
	 * Permission changes follow the status pattern: skipped when the XOR is zero, otherwise the
	 * user list rebuilds the record, then the conference listener gets the update and the raw old
	 * and new permissions.
	 */
	public final boolean TbConfSink_OnMyPermissionChanged(int old_permission, int new_permission, int sortWeight) {
	    
	    int nChangePermission = new_permission^old_permission;
	    if(nChangePermission != 0){
	        if(mlistenerUser != null && mlistenerConf != null){
	            CTBUserEx userInfo = mlistenerUser.onRecvMyPermissionChanged(new_permission, sortWeight);
	            mlistenerConf.OnUserUpdate(userInfo);
	            
	            //再执行Activity
	            mlistenerConf.TbConfSink_OnMyPermissionChanged(old_permission, new_permission);
	        }
	    }
	        
		return false;
	}

	/**
	 * Unlike the other local-change handlers, only the OnUserUpdate step is gated by the XOR
	 * check.
	 */
	public boolean OnMyVideoStatusChanged(byte byDevType, int nChannel, int old_status, int new_status, int sortWeight) {
	    
	    int nChangeStatus = new_status^old_status;
        if(nChangeStatus != 0){
            if(mlistenerUser != null && mlistenerConf != null){
                CTBUserEx userInfo = mlistenerUser.OnMyVideoStatusChanged(byDevType, nChannel, old_status, new_status, sortWeight);
                mlistenerConf.OnUserUpdate(userInfo);
            }
        }
	    
		// This call runs even when old and new status are equal or the user-list listener is
		// missing, and its result becomes the method's return value.
		return mlistenerConf != null ? mlistenerConf.OnMyVideoStatusChanged(byDevType, nChannel, old_status, new_status) : false;
	}

	/**
	 * There is no change check here, so every rename event rebuilds and pushes the user record,
	 * even when the name is the same.
	 */
	public final boolean TbConfSink_OnMyDisplayNameChanged(String szNewName) {
	    
	    if(mlistenerUser != null && mlistenerConf != null){
            CTBUserEx userInfo = mlistenerUser.onRecvMyNicknameChanged(szNewName);
            mlistenerConf.OnUserUpdate(userInfo);
        }
	    
		return false;
	}

	/**
	 * Handclap events are accepted and ignored; no listener is notified.
	 */
	public final boolean TbConfSink_OnRecvHostHandclap(){
		return false;
	}

	/**
	 * For remote users the conference listener is called even without a user-list listener, in
	 * which case OnUserUpdate receives null; implementations of OnUserUpdate must accept a null
	 * user.
	 */
	public boolean OnUserWeightChanged(short uid, byte weight, byte weight_old, int sortWeight) {
	    
	    CTBUserEx user = null;
        if(mlistenerUser != null){
            user = mlistenerUser.onRecvUserWeightChanged(uid, weight, sortWeight);
        }
        
        // Called whether or not the user list produced a record; the same pattern repeats for
        // status, permission, nickname, video status and video device events below.
        if(mlistenerConf != null){
            mlistenerConf.OnUserUpdate(user);
        }
	    
		return false;
	}

	/**
	 * The handup timestamp and the old status reach only the user-list listener; the conference
	 * listener sees just the resulting record.
	 */
	public boolean OnUserStatusChanged(short uid, int status, int handupTimestamp, int status_old, int sortWeight) {
	    
	    CTBUserEx user = null;
        if(mlistenerUser != null){
            user = mlistenerUser.onRecvUserStatusChanged(uid, status, handupTimestamp, status_old, sortWeight);
        }
        
        if(mlistenerConf != null){
            mlistenerConf.OnUserUpdate(user);
        }
	    
		return false;
	}

	/**
	 * permission_old is accepted but not forwarded to either listener; only the new permission and
	 * sortWeight reach the user list.
	 */
	public boolean OnUserPermissionChanged(short uid, int permission, int permission_old, int sortWeight) {
	    
	    CTBUserEx user = null;
        if(mlistenerUser != null){
            user = mlistenerUser.onRecvUserPermissionChanged(uid, permission, sortWeight);
        }
        
        if(mlistenerConf != null){
            mlistenerConf.OnUserUpdate(user);
        }
	    
		return false;
	}

	public boolean OnUserNicknameChanged(short uid, String name) {
	    
	    CTBUserEx user = null;
        if(mlistenerUser != null){
            user = mlistenerUser.onRecvUserNicknameChanged(uid, name);
        }
        
        if(mlistenerConf != null){
            mlistenerConf.OnUserUpdate(user);
        }
	    
		return false;
	}

	/**
	 * The caller already supplies the user record, so the user-list listener is bypassed and the
	 * conference listener updates before the video listener renames the channel.
	 */
	public boolean OnUserVideoNameChanged(CTBUserEx user, int nChannelId) {
	    
	    // 先执行Activity
	    if (mlistenerConf != null) {
	        mlistenerConf.OnUserUpdate(user);
	    }
	    
	    // 再执行UI
	    if (mlistenerVideo != null) {
	        mlistenerVideo.OnUserVideoNameChanged(user, nChannelId);
	    }

	    return false;
	}

	/**
	 * The user list computes the new record from the device type, channel and both status values;
	 * no XOR gate is applied to remote users, so equal statuses still trigger an update.
	 */
	public boolean OnUserVideoStatusChanged(short uid, byte byDevType, int nChannel, int old_status, int new_status, int sortWeight) {
	    
	    CTBUserEx user = null;
	    if(mlistenerUser != null){
	        user = mlistenerUser.OnUserVideoStatusChanged(uid, byDevType, nChannel, old_status, new_status, sortWeight);
	    }
        
        if(mlistenerConf != null){
            mlistenerConf.OnUserUpdate(user);
        }
        
		return false;
	}

	/**
	 * Remote video enable and disable go straight to the conference listener; disable carries
	 * bUserLeft so the listener can tell a departure from a manual stop.
	 */
	public boolean OnUserVideoEnabled(CTBUserEx user, byte byDevType, int nChannel) {
		return mlistenerConf != null ? mlistenerConf.OnUserVideoEnabled(user, byDevType, nChannel) : false;
	}

	public boolean OnUserVideoDisabled(short uid, byte byDevType, int nChannel, boolean bUserLeft) {
		return mlistenerConf != null ? mlistenerConf.OnUserVideoDisabled(uid, byDevType, nChannel, bUserLeft) : false;
	}

	/**
	 * The user list records the new device with its status and name before the conference listener
	 * receives the refreshed user.
	 */
	public boolean OnUserVideoDeviceInsert(short uid, byte byDevType, int nChannel, int status, String videoName, int sortWeight) {
	    
	    CTBUserEx user = null;
	    if(mlistenerUser != null){
	        user = mlistenerUser.OnUserVideoDeviceInsert(uid, byDevType, nChannel, status, videoName, sortWeight);
	    }
        
        if(mlistenerConf != null){
            mlistenerConf.OnUserUpdate(user);
        }
	    
		return false;
	}

	/**
	 * Device removal mirrors insertion: the user list drops the channel, then the conference
	 * listener gets the resulting record, or null if no user list is set.
	 */
	public boolean OnUserVideoDeviceRemove(short uid, byte byDevType, int nChannel, int sortWeight) {
	    
	    CTBUserEx user = null;
	    if(mlistenerUser != null){
	        user = mlistenerUser.OnUserVideoDeviceRemove(uid, byDevType, nChannel, sortWeight);
	    }
        
        if(mlistenerConf != null){
            mlistenerConf.OnUserUpdate(user);
        }
	    
		return false;
	}

	/**
	 * Binding a phone-line user to a PC user is handled by the user-list listener alone, and its
	 * result is returned directly.
	 */
	public boolean OnBindPstnStatusChanged(CTBUserEx userPC, CTBUserEx userPstn, boolean bBind) {
	    
	    if(mlistenerUser != null){
            
	        return mlistenerUser.OnBindPstnStatusChanged(userPC, userPstn, bBind);
        }
	    
		return false;
	}

	/**
	 * The user list is told that the host changed, without the uids; the conference listener gets
	 * both uids and supplies the return value.
	 */
	public final boolean TbConfSink_OnRecvModifyHost(short uid_old, short uid_new) {
	    
	    if(mlistenerUser != null){
            mlistenerUser.onRecvModifyHost();
        }
	    
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnRecvModifyHost(uid_old, uid_new) : false;
	}

	/**
	 * Fixed order: the user list refreshes, then the manager is queried, then the conference
	 * listener is told.
	 */
	public final boolean TbConfSink_OnRecvModifyPresenter(short uid_old, short uid_new) {
	    
	    if(mlistenerUser != null){
            mlistenerUser.onRecvModifyPresenter();
        }
	    
	    // mTbConfMgr is dereferenced without a check, so setConfApi must have supplied a non-null
	    // ConfApi first; if the local user is now presenter, any raised hand is lowered.
	    if(mTbConfMgr.ConfIsSelfPresenter()){
	        mTbConfMgr.ConfHandsDown();
	    }
	    
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnRecvModifyPresenter(uid_old, uid_new) : false;
	}

	/**
	 * Global permission and role-weight changes are accepted but not forwarded; both return false.
	 */
	public final boolean TbConfSink_OnRecvModifyGlobalPermission(int permission_old, int permission) {
		return false;
	}
	
	public boolean OnRecvModifyGlobalRoleWeight(){
		return false;
	}
	
	/**
	 * Global control and synchronisation events pass straight to the conference listener with
	 * their arguments.
	 */
	public boolean OnRecvModifyGlobalControl(int control_old, int control_new){
		return mlistenerConf != null ? mlistenerConf.OnRecvModifyGlobalControl(control_old, control_new) : false;
	}
	
	public boolean OnRecvConfSynchrChanged(){
		return mlistenerConf != null ? mlistenerConf.OnRecvConfSynchrChanged() : false;
	}
	/**
	 * Both the new and old sync snapshots are handed over so the listener can compare them itself.
	 */
	public boolean TbConfSink_OnSyncInfoChanged(TBSyncInfo syncInfo, TBSyncInfo oldSyncInfo){
		return mlistenerConf != null ? mlistenerConf.TbConfSink_OnSyncInfoChanged(syncInfo, oldSyncInfo) : false;
	}
	
	public boolean OnQuerySwitchVoipToPstn(){
		return false;
	}
	
	/**
	 * Per-user audio status from the mobile media layer goes to the audio listener.
	 */
	public boolean TbConfMobileMediaEv_OnConfAudioStatusChanged(short uid, boolean bEnabled){
		return mlistenerAudio != null ? mlistenerAudio.TbConfMobileMediaEv_OnConfAudioStatusChanged(uid, bEnabled) : false;
	}
	/**
	 * Primary-video events are accepted and ignored here, returning false.
	 */
	public boolean TbConfMobileMediaEv_OnConfPrimaryVideoDataRecv(boolean bOnlyAudio){
		return false;
	}
	public boolean TbConfMobileMediaEv_OnConfPrimaryVideoChanged(boolean bOnlyAudio, short uid, int nChannelId, String szNickName){
		return false;
	}
	/**
	 * Sub-video results, send state, host video polling and bitrate checks all go to the video
	 * listener; note that the down and up bitrate callbacks take their size and rate arguments in
	 * different orders.
	 */
	public boolean TbConfMobileMediaEv_OnRecvSubVideoResult(short uid, int nChannelId, byte devType, int nResult){
		return mlistenerVideo != null ? mlistenerVideo.TbConfMobileMediaEv_OnRecvSubVideoResult(uid, nChannelId, devType, nResult) : false;
	}
	public boolean TbConfMobileMediaEv_OnVideoSend(short uid, int nChannelId, boolean bEnable){
		return mlistenerVideo != null ? mlistenerVideo.TbConfMobileMediaEv_OnVideoSend(uid, nChannelId, bEnable) : false;
	}
	public boolean TbConfMobileMediaEv_OnHostVideoPollStatus(boolean online){
		return mlistenerVideo != null ? mlistenerVideo.TbConfMobileMediaEv_OnHostVideoPollStatus(online) : false;
	}
	public boolean TbConfMobileMediaEv_OnCheckDownBitrateChange(int width, String frameRate, int bitRate){
		return mlistenerVideo != null ? mlistenerVideo.TbConfMobileMediaEv_OnCheckDownBitrateChange(width, frameRate, bitRate) : false;
	}
	public boolean TbConfMobileMediaEv_OnCheckUpBitrateChange(int bitrate, int width, int height){
		return mlistenerVideo != null ? mlistenerVideo.TbConfMobileMediaEv_OnCheckUpBitrateChange(bitrate, width, height) : false;
	}
	/**
	 * Down-stream alerts are accepted and ignored.
	 */
	public boolean TbConfMobileMediaEv_OnDownStreamAlert(int count, int alertLen){
		return false;
	}
	
	/**
	 * Classroom events (meeting status with its start timestamp, and roll-call start and stop) go
	 * only to the EDU listener.
	 */
	public boolean TbConfEduEv_OnRecvModifyMtgStatus(int ecs_old, int ecs_new, long nTimestampStart){
		return mlistenerEDU != null ? mlistenerEDU.TbConfEduEv_OnRecvModifyMtgStatus(ecs_old, ecs_new, nTimestampStart) : false;
	}
	
	public boolean TbConfEduEv_OnRecvCallRollStart(short uidInitiator, int nDuration){
		return mlistenerEDU != null ? mlistenerEDU.TbConfEduEv_OnRecvCallRollStart(uidInitiator, nDuration) : false;
	}
	
	public boolean TbConfEduEv_OnRecvCallRollStop(short uidInitiator){
		return mlistenerEDU != null ? mlistenerEDU.TbConfEduEv_OnRecvCallRollStop(uidInitiator) : false;
	}
	
	////////////////////////// Ant Listener

    public boolean TbAntSink_OnAntDocAdd(int module, int docId) {
        // The document listener learns of the addition before the annotation listener is told that
        // document or page counts changed.
        if(mlistenerDoc != null){
            mlistenerDoc.TbAntSink_OnAntDocAdd(module,docId);
        }
        
        if(mlistenerAnt != null){
            mlistenerAnt.TbAntSink_OnAntDocOrPageCountChange();
        }
        
        // Document and page events return true even when no listener is set, unlike most other
        // handlers, which return false.
        return true;
    }

    public boolean TbAntSink_OnAntDocDel(int module, int docId) {
        if(mlistenerDoc != null){
            mlistenerDoc.TbAntSink_OnAntDocDel(module,docId);
        }
        
        if(mlistenerAnt != null){
            mlistenerAnt.TbAntSink_OnAntDocOrPageCountChange();
        }
        
        return true;
    }

    public boolean TbAntSink_OnAntPageAdd(int module, int docId, int pageId) {
        if(mlistenerDoc != null){
            mlistenerDoc.TbAntSink_OnAntPageAdd(module, docId, pageId);
        }
        
        if(mlistenerAnt != null){
            mlistenerAnt.TbAntSink_OnAntDocOrPageCountChange();
        }
        
        return true;
    }

    /**
     * Page deletion is the only document event that also gives the annotation listener the
     * specific page, before the generic count-change notice.
     */
    public boolean TbAntSink_OnAntPageDel(int module, int docId, int pageId) {
        
        if(mlistenerDoc != null){
            mlistenerDoc.TbAntSink_OnAntPageDel(module, docId, pageId);
        }
        
        if(mlistenerAnt != null){
            mlistenerAnt.TbAntSink_OnAntPageDel(module, docId, pageId);
            mlistenerAnt.TbAntSink_OnAntDocOrPageCountChange();
        }
        
        return true;
    }
	
    /**
     * Clear-screen and stroke add, modify and delete go only to the stroke listener; additions
     * carry a text-capable object while edits and deletions carry the base annotation object.
     */
    public boolean TbAntSink_OnAntPageClearscreen(int module, int docId, int pageId) {
        return mlistenerStroke != null ? mlistenerStroke.TbAntSink_OnAntPageClearscreen(module, docId, pageId) : false;
    }
    
    public boolean TbAntSink_OnAntStrokeAdd(int module, int docId, int pageId, CTBAntObjText stroke) {
    	return mlistenerStroke != null ? mlistenerStroke.TbAntSink_OnAntStrokeAdd(module, docId, pageId, stroke) : false;
    }

    public boolean TbAntSink_OnAntStrokeModify(int module, int docId, int pageId, CTBAntObj stroke) {
    	return mlistenerStroke != null ? mlistenerStroke.TbAntSink_OnAntStrokeModify(module, docId, pageId, stroke) : false;
    }

    public boolean TbAntSink_OnAntStrokeDel(int module, int docId, int pageId, CTBAntObj stroke) {
    	return mlistenerStroke != null ? mlistenerStroke.TbAntSink_OnAntStrokeDel(module, docId, pageId, stroke) : false;
    }
    
    /**
     * The annotation listener sees a new background picture before the document listener; both get
     * the same info and file path, and the result is always true.
     */
    public boolean TbAntSink_OnAntBgPicAdd(CAntBgPicInfo info, String pszFilePath) {
        
        if(mlistenerAnt != null){
            mlistenerAnt.TbAntSink_OnAntBgPicAdd(info, pszFilePath);
        }
        
        if(mlistenerDoc != null){
            mlistenerDoc.TbAntSink_OnAntBgPicAdd(info, pszFilePath);
        }
    	return true;
    }
    
    /**
     * Background removal is sent only to the document listener, not to the annotation listener
     * that also saw the addition.
     */
    public boolean TbAntSink_OnAntBgPicDel(CAntBgPicInfo info) {
    	return mlistenerDoc != null ? mlistenerDoc.TbAntSink_OnAntBgPicDel(info) : false;
    }
    
    /**
     * Whiteboard background add, move and delete go only to the stroke listener.
     */
    public boolean TbAntSink_OnAntWbBgPicAdd(CAntWBBgPicInfo pstObj) {
    	return mlistenerStroke != null ? mlistenerStroke.TbAntSink_OnAntWbBgPicAdd(pstObj) : false;
    }
    
    public boolean TbAntSink_OnAntWbBgPosModify(CAntWBBgPicInfo pstObj) {
    	return mlistenerStroke != null ? mlistenerStroke.TbAntSink_OnAntWbBgPosModify(pstObj) : false;
    }
    
    public boolean TbAntSink_OnAntWbBgPicDel(CAntWBBgPicInfo pstObj) {
    	return mlistenerStroke != null ? mlistenerStroke.TbAntSink_OnAntWbBgPicDel(pstObj) : false;
    }
    
    /**
     * Screen-share annotation status and partial-hiding events go to the annotation listener.
     */
    public boolean TbAntSink_OnAsAntStatusChanged(boolean bAntStatus){
    	return mlistenerAnt != null ? mlistenerAnt.TbAntSink_OnAsAntStatusChanged(bAntStatus) : false;
    }
    
    /**
     * Start and stop of video playback in the annotation area go to the annotation-video listener;
     * size changes are ignored below.
     */
    public boolean TbAntSink_OnAsAntStartPlayVideo(){
    	return mlistenerAntVideo != null ? mlistenerAntVideo.TbAntSink_OnAsAntStartPlayVideo() : false;
    }
    
    public boolean TbAntSink_OnAsAntStopPlayVideo(){
    	return mlistenerAntVideo != null ? mlistenerAntVideo.TbAntSink_OnAsAntStopPlayVideo() : false;
    }
    
    public boolean TbAntSink_OnAsAntVideoDataSizeChange(int width, int height){
    	return false;
    }
    
    public boolean TbAntSink_OnAsAntASContentPartialHiding(){
    	return mlistenerAnt != null ? mlistenerAnt.TbAntSink_OnAsAntASContentPartialHiding() : false;
    }
    
    /**
     * Scanner video start and stop carry the uid and device type through to the annotation-video
     * listener.
     */
    public boolean TbAntSink_OnScanerVideoStartPlayVideo(short uid, int devType){
    	return mlistenerAntVideo != null ? mlistenerAntVideo.TbAntSink_OnScanerVideoStartPlayVideo(uid, devType) : false;
    }
    
    public boolean TbAntSink_OnScanerVideoStopPlayVideo(short uid, int devType){
    	return mlistenerAntVideo != null ? mlistenerAntVideo.TbAntSink_OnScanerVideoStopPlayVideo(uid, devType) : false;
    }
    
    /**
     * Scanner video size changes are accepted and ignored.
     */
    public boolean TbAntSink_OnScanerVideoDataSizeChange(int width, int height){
    	return false;
    }
    
    /**
     * Current-page changes pass both the old and new page ids so the document listener can leave
     * one page and show the other.
     */
    public boolean TbAntSink_OnDocInfoChanged_CurPage(int nModuleType, int nDocId, int nCurPageIdOld, int nCurPageIdNew){
    	return mlistenerDoc != null 
				? mlistenerDoc.TbAntSink_OnDocInfoChanged_CurPage(nModuleType, nDocId, nCurPageIdOld, nCurPageIdNew) : false;
    }
    
    /**
     * Server import progress goes to the annotation listener with the document id, status, result
     * and parameter unchanged.
     */
    public boolean TbAntSink_OnServerImportStatusUpdate(int uDocId, int usStatus, int usResult, int usParam){
    	return mlistenerAnt != null 
    			? mlistenerAnt.TbAntSink_OnServerImportStatusUpdate(uDocId, usStatus, usResult, usParam) : false;
    }
    
}
