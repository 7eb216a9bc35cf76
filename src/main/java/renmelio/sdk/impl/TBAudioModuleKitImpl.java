/*
 * Connects the conference manager to the voice engine for one conference. It chooses a media log
 * directory, asks AudioEngineConfig for the engine configuration, and routes record and playback
 * requests, phone-state broadcasts and measured input levels to the conference manager or
 * AudioEvent. Until the configuration callback arrives, requests are handed to AudioVoeInitEvent
 * instead of being executed. The callback posts AUDIOCONFIG to a Handler, which marks the config
 * ready and replays what was held. initModule must run before the callbacks that use AudioManager;
 * unInitModule releases listeners and receivers, and destroyRes then drops the remaining
 * references.
 */
package renmelio.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tb.conf.api.TBConfMgr;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.audio.api.export.TbVoeMgr;

import renmelio.base.broadcast.BroadcastModule;
import renmelio.base.utils.FilesUtils;
import renmelio.core.audio.AudioEngineConfig;
import renmelio.core.audio.AudioEvent;
import renmelio.core.audio.AudioGetVolumeInDBModule;
import renmelio.core.audio.AudioVoeInitEvent;
import renmelio.core.listener.ITBAudioModuleListener;
import renmelio.sdk.RENMELIO;
import renmelio.sdk.interfacekit.ITBAudioModuleKit;
import renmelio.sdk.listener.ITBAudioModuleKitListener;

/**
 * One object receives conference sink events, AudioEvent notifications, engine-config delivery,
 * phone-state broadcasts and volume readings, so all of them share the fields below.
 */
public final class TBAudioModuleKitImpl implements ITBAudioModuleKit,
		ITBAudioModuleListener, AudioEvent.IAudioEventInterface,
		AudioEngineConfig.IAudioEngineConfigCallBack,
		BroadcastModule.IBroadcastModuleReceiver,
		AudioGetVolumeInDBModule.IAudioGetVolumeInDBListener {

	/**
	 * The engine config request starts here in the constructor, so its callback may arrive before
	 * or after initModule.
	 */
	public TBAudioModuleKitImpl(Context ctx, TBConfMgr confmgr, String szIncorationName) {
		mContext = ctx;
		mtbConfMgr = confmgr;
		mAudioEvent = new AudioEvent(mtbConfMgr);
		mAudioVoeInitEvent = new AudioVoeInitEvent(this);
		mTbVoeMgr = mAudioEvent.getTbVoeMgr();

		String szFilePath = null;
		boolean bMediaStoragePermissionIsOK = FilesUtils
				.isExternalStorageWritable();
		if (bMediaStoragePermissionIsOK) {
			szFilePath = FilesUtils.getPrivateAlbumStorageFilesDir(ctx,
					Environment.DIRECTORY_DOWNLOADS, "medialog");
		}
		// Falls back to the internal "Download/medialog" directory when external storage is not
		// writable or no external path was returned.
		if (TextUtils.isEmpty(szFilePath) || !bMediaStoragePermissionIsOK) {
			szFilePath = FilesUtils.getInternalFilesDir(ctx,
					"Download/medialog");
		}
		// An empty string keeps the endsWith check below from failing on null when both lookups
		// fail.
		if (TextUtils.isEmpty(szFilePath)) {
			szFilePath = "";
		}
		if (!szFilePath.endsWith(File.separator)) {
			mszLogFilePath = szFilePath + File.separator;
		}

		mAudioEvent.setLogPath(mszLogFilePath);

		// 取audio配置
		_initAudioConfig(szIncorationName);
		// Uses the TbVoeMgr taken from AudioEvent, so it must be created after mAudioEvent.
		mAudioGetVolumeInDBModule = new AudioGetVolumeInDBModule(mTbVoeMgr);
	}

	@Override
	public void IAudioEventInterface_PeripheralChange(boolean bOn) {
		LOG.debug("IAudioEventInterface_PeripheralChange,SpeakerOn " + bOn);
		// A connected peripheral turns the loudspeaker off, and its removal turns it back on. This
		// relies on mAudioMgr, which exists only between initModule and unInitModule.
		if (bOn) {
			mAudioMgr.setSpeakerphoneOn(false);
		} else {
			mAudioMgr.setSpeakerphoneOn(true);
		}
	}

	/**
	 * is my audio input muted
	 */
	@Override
	public boolean audioInputDeviceMute() {
		// Mute is derived from the conference manager's enable flag and is not stored here.
		return !mtbConfMgr.MediaIsAudioEnable();
	}

	/**
	 * enable / disable audio
	 */
	@Override
	public void audioInputDeviceMute(boolean bOn) {
		// Muting stops audio in the conference manager, while unmuting only sends a request.
		if (bOn) {
			mtbConfMgr.MediaStopAudio();
		} else {
			mtbConfMgr.MediaReqAudio();
		}
	}

	@Override
	public boolean audioOutputDeviceMute() {
		// Output mute is not tracked: the getter always returns false and the setter does nothing.
		return false;
	}

	@Override
	public void audioOutputDeviceMute(boolean bOn) {
	}

	@Override
	public void setAudioModuleListener(ITBAudioModuleKitListener audioModuleKitListener) {
		this.audioModuleKitListener = audioModuleKitListener;
	}

	public void initModule() {
		mtbConfMgr.setAudioSinkListener(this);
		mAudioEvent.setAudioEventInterface(this);
		mAudioMgr = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		mAudioMgr.setMode(AudioManager.MODE_IN_COMMUNICATION);

		BroadcastModule.getBroadCastInstance(mContext)
				.registerPhoneStateReceiver(this);
		mAudioGetVolumeInDBModule.setAudioGetVolumeInDBListener(this);

		// Before the config arrives, only the name "bindVoeService" is recorded, for
		// processWaitMessage to replay later.
		if (!mAudioVoeInitEvent.isAudioConfigInit()) {
			mAudioVoeInitEvent.getMessageList().add("bindVoeService");
		} else {
			bindVoeService();
		}
	}

	/**
	 * Undoes initModule: it restores MODE_NORMAL and drops AudioManager. It also removes any
	 * pending AUDIOCONFIG message and clears held requests, so a late config cannot replay work
	 * after teardown.
	 */
	public void unInitModule() {
		mAudioGetVolumeInDBModule.setAudioGetVolumeInDBListener(null);
		BroadcastModule.getBroadCastInstance(mContext).unregisterReceiver(this);
		setAudioModuleListener(null);
		mtbConfMgr.setAudioSinkListener(null);
		mAudioEvent.unInitModule(mContext);
		mAudioEvent.unRegisterHeadsetPlugReceiver(mContext);
		mAudioMgr.setMode(AudioManager.MODE_NORMAL);
		mAudioMgr = null;
		if(handlerMessage.hasMessages(AUDIOCONFIG)){
			handlerMessage.removeMessages(AUDIOCONFIG);
		}
		mAudioGetVolumeInDBModule.stopVolumeCheck();
		mAudioVoeInitEvent.clearList();
	}

	/**
	 * Meant to follow unInitModule. Afterwards the object cannot be reused because its
	 * collaborators are null.
	 */
	public void destroyRes() {
		mAudioEvent.destroyRes(mContext);
		mtbConfMgr = null;
		mContext = null;
		mTbVoeMgr = null;
		mAudioEvent = null;
		mAudioGetVolumeInDBModule.destroyRes();
		mAudioGetVolumeInDBModule = null;
	}

	public void bindVoeService() {
		// mszAudioConfig holds the string delivered by the engine-config callback, so this runs
		// correctly only once that callback has fired.
		boolean bRet = mAudioEvent.bindVoeService(mContext, mszAudioConfig);
		LOG.debug("bindVoeService, ret," + bRet
				+ " AudioConfig size: "
				+ mszAudioConfig.length() + "audio version:"
				+ mAudioEvent.getAudioVersion());
		mAudioEvent.initHeadset(mContext);
		mAudioEvent.registerHeadsetPlugReceiver(mContext);
		if (mAudioModuleKitImplListener != null) {
			mAudioModuleKitImplListener
					.ITBAudioModuleKitListener_isAudioConfigInitSuccess(mAudioEvent
							.getAudioVersion());
		}
	}

	/**
	 * Returns -1 and records the request when the config is not ready. Otherwise recording uses
	 * mnRecordPort, which stays 0 until TbConfSink_OnMeetingRecordAudioPort sets it.
	 */
	public int OnMyAudioEnabled() {
		if (!mAudioVoeInitEvent.isAudioConfigInit()) {
			mAudioVoeInitEvent.getMessageList().add("OnMyAudioEnabled");
			return -1;
		} else {
			mAudioEvent.startRecordAudio(mnRecordPort);
			mAudioGetVolumeInDBModule.startVolumeCheck();
			return 0;
		}
	}

	public int OnMyAudioDisabled() {
		// Before the config is ready, the disable is passed to AudioVoeInitEvent instead of being
		// queued by name.
		if (!mAudioVoeInitEvent.isAudioConfigInit()) {
			mAudioVoeInitEvent.OnMyAudioDisabled();
			return -1;
		} else {
			mTbVoeMgr.StopRecord(true);
			mAudioGetVolumeInDBModule.stopVolumeCheck();
			return 0;
		}
	}

	/**
	 * These per-user hooks return false; playback per user is driven by
	 * TbConfMobileMediaEv_OnConfAudioStatusChanged instead.
	 */
	public boolean OnUserAudioEnabled(short nUserId) {
		return false;
	}

	public boolean OnUserAudioDisabled(short nUserId) {
		return false;
	}

	@Override
	public boolean TbConfSink_OnMeetingRecordAudioPort(int nPort) {
		LOG.debug("OnMeetingRecordAudioPort,record port," + nPort);
		mnRecordPort = nPort;
		return true;
	}

	@Override
	public boolean TbConfMobileMediaEv_OnConfAudioStatusChanged(short nUserId,
			boolean bEnabled) {
		// Before the config is ready, the user's wanted play state is recorded and false is
		// returned.
		if (!mAudioVoeInitEvent.isAudioConfigInit()) {
			mAudioVoeInitEvent.changeAudioPlayUser(nUserId, bEnabled);
			return false;
		} else {
			if (bEnabled) {
				mAudioEvent.playAudio(nUserId);
			} else {
				mAudioEvent.stopPlayAudio(nUserId);
			}
			return true;
		}
	}

	@Override
	public boolean TbConfSink_OnMyAudioReqRejectByHost(int nError) {
		if (audioModuleKitListener != null) {
			audioModuleKitListener.ITBAudioModuleKitListener_ShowTip(1);
		}
		return false;
	}

	@Override
	public void IAudioEventInterface_AudioRecordEnabled(boolean bEnabled) {
		if (audioModuleKitListener != null) {
			audioModuleKitListener.ITBAudioModuleKitListener_onMyAudioEnabled(bEnabled);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Phone broadcasts are ignored until the config is ready.
		if (!mAudioVoeInitEvent.isAudioConfigInit()) {
			return;
		}
		if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
			mtbConfMgr.ConfSetPhoneStatus(true);
		} else if (intent.getAction().equals(
				TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
			// 通话状态变化
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			int state = tm.getCallState();
			switch (state) {
			// Idle clears the phone-busy status and ringing sets it, while offhook leaves the
			// conference through the singleton's conference kit.
			case TelephonyManager.CALL_STATE_IDLE:
				mtbConfMgr.ConfSetPhoneStatus(false);
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				mtbConfMgr.ConfSetPhoneStatus(true);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				// 通话中，自动离开会议
				RENMELIO.getInstance().getConfUIModuleKit().leaveConf(false);
				break;

			default:
				break;
			}
		} else if (intent.getAction().equals(Intent.ACTION_ANSWER)) {
			LOG.debug("action:" + intent.getAction());
		} else {
			LOG.debug("action:" + intent.getAction());
		}
	}

	@Override
	public void IAudioEngineConfigCallBack_AcquireAudioEngineConfig(
			String szAudioEngineConfig) {
		LOG.debug("IAudioEngineConfigCallBack_AcquireAudioEngineConfig "
				+ szAudioEngineConfig.length());
		mszAudioConfig = szAudioEngineConfig;
		// Posting instead of acting directly moves the ready flag and the replay onto the
		// Handler's thread.
		handlerMessage.sendEmptyMessage(AUDIOCONFIG);
	}

	private void _initAudioConfig(String szIncorationName) {
		AudioEngineConfig call_getEngineConfig = new AudioEngineConfig(
				mContext);
		call_getEngineConfig.setAudioEngineConfigCallBack(this);
		call_getEngineConfig.checkVersion(szIncorationName);
	}

	@Override
	public void IAudioGetVolumeInDBListener_GetVolumeInDB(int nRecLevel) {
		// Scales the level with integer division: 45 gives 45*10/90 = 5, 90 gives 10, and anything
		// below 9 gives 0.
		mtbConfMgr.MediaSetAudioRecordLevel(nRecLevel * 10 / 90);
	}

	public void setAudioModuleKitImplListener(
			ITBAudioModuleKitImplListener audioModuleKitImplListener) {
		this.mAudioModuleKitImplListener = audioModuleKitImplListener;
	}

	private TBConfMgr mtbConfMgr = null;
	private AudioGetVolumeInDBModule mAudioGetVolumeInDBModule = null;
	private AudioEvent mAudioEvent = null;
	private TbVoeMgr mTbVoeMgr = null;

	private AudioVoeInitEvent mAudioVoeInitEvent = null;
	private ITBAudioModuleKitListener audioModuleKitListener = null;
	private int mnRecordPort;
	private String mszLogFilePath = "";
	private String mszAudioConfig = "";
	private Context mContext = null;
	private AudioManager mAudioMgr = null;
	private Logger LOG = LoggerFactory.getLogger(TBAudioModuleKitImpl.class);
	private final int AUDIOCONFIG = 1;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * AUDIOCONFIG is handled on that thread.
	 */
	private Handler handlerMessage = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == AUDIOCONFIG) {
				// The flag is set before processWaitMessage, so any method of this class run
				// during the replay sees the config as ready instead of holding the request again.
				mAudioVoeInitEvent.setAudioConfigInit(true);
				mAudioVoeInitEvent.processWaitMessage();
			}
		}
	};
	private ITBAudioModuleKitImplListener mAudioModuleKitImplListener = null;

	/**
	 * Notified at the end of bindVoeService with the engine's audio version string.
	 */
	public static interface ITBAudioModuleKitImplListener {
		public void ITBAudioModuleKitListener_isAudioConfigInitSuccess(
				String szAudioVersion);
	}
}
