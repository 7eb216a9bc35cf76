/*
 * Drives joining or creating a conference. Parsed join data and an integer state move through an
 * asynchronous web-service create or join call, then a join of the media conference through
 * TBConfMgr. initConf must run first because it creates mjoinConfInfo. Then dealWithJsonData fills
 * it and sets a start state, and createOrJoinConfWebService launches the matching web task. The
 * listener classes record returned ids and advance the state, and joinConfByService then calls
 * ConfJoin and starts a repeating heartbeat. cancelAll, leaveConf and the two fail markers rewrite
 * the shared state, which later calls and callbacks read to decide whether to go on.
 */
package renmelio.core.confcontrol;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.tb.conf.api.TBConfMgr;
import com.tb.webservice.api.AsyncBaseCallWS;
import com.tb.webservice.api.ITbWebListener;
import com.tb.webservice.base.BaseResultDTO;
import com.tb.webservice.struct.conf.CreateConfInfo;
import com.tb.webservice.struct.conf.CreateConfReturnDTO;
import com.tb.webservice.struct.conf.JoinConfDTO;
import com.tb.webservice.struct.conf.JoinConfReturnDTO;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.base.utils.ArrayMapEX;

import renmelio.base.utils.TBTypeUtils;
import renmelio.struct.confcontrl.ITbJoinConfInfoBase;
import renmelio.struct.confcontrl.TbJoinConfInfo;

public class ConfJoinEvent {

	/**
	 * The pending create and join tasks are kept so a new request, or a cancel, can cancel the one
	 * already running.
	 */
	private AsyncBaseCallWS<CreateConfInfo> mtaskCreateConf = null;
	private AsyncBaseCallWS<JoinConfDTO> mtaskJoinConf = null;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so that
	 * thread must have one, and the heartbeat runs on it.
	 */
	private Handler mHandlerHeartbeat = new  Handler();
	private Runnable mrunableHeartbeat = new Runnable() {

		public void run() {
			if (mTbConfMgr != null) {
				mTbConfMgr.ConfHeartbeat();
			}
			// Re-posts itself with a 10 ms delay, so ConfHeartbeat keeps firing until
			// stopHeartbeat removes the runnable.
			mHandlerHeartbeat.postDelayed(mrunableHeartbeat, 10);
		}
	};

	// joinconf status
	public int mnJoinConfStatus = EnmuJoinConfStatus.jcs_init;
	/**
	 * Compile-time int constants, so they can serve as switch case labels. No state uses the value
	 * 5.
	 */
	private class EnmuJoinConfStatus{
		public static final int jcs_init 						= 0;
		public static final int jcs_pre_create_conf 			= 1 ;
		public static final int jcs_createing_conf 				= 2;
		public static final int jcs_after_create_conf 			= 3;
		public static final int jcs_pre_after_create_conf_join_web_conf = 4;
		public static final int jcs_pre_join_web_conf 			= 6;
		public static final int jcs_joining_web_conf 			= 7;
		public static final int jcs_after_join_web_conf 		= 8;
		public static final int jcs_join_server_conf			= 9;

		public static final int jcs_cancel_all 					= 10;
		public static final int jcs_leave_conf 					= 11;
		public static final int jcs_join_webconf_fail 			= 12;
		public static final int jcs_join_servie_conf_fail 		= 13;
		public static final int jcs_rejoin_service_conf 		= 14;
	}

	/**
	 * Called from the web-service listener classes below, only when a listener has been set.
	 */
	public interface IWebConfListener{
		void WebConf_OnMeetingCreatedFail(int errId);
		void WebConf_OnMeetingCreatedSucess(String strMeetingId);
		void WebConf_OnMeetingJoinSucess(int nRet);
		void WebConf_OnMeetingJoinFail(int errId,boolean bReJoin);
	}

	private ConfApi mconfApi = null;

	private TBConfMgr mTbConfMgr = null;
	private IWebConfListener mWebConfListener = null;
	private TbJoinConfInfo	mjoinConfInfo	=null;
	private Logger LOG = LoggerFactory.getLogger(ConfJoinEvent.class);

	public ConfJoinEvent(ConfApi confapi) {
		mconfApi	= confapi;
	}

	/**
	 * Must precede any parse or initConfData call, since it creates mjoinConfInfo. Calling it
	 * again replaces that object and drops earlier data. It always returns 0.
	 */
	public int initConf(boolean bMeeting,String strBaseDataPath, int nVersion) {
		int nRet = 0;

		mTbConfMgr = mconfApi.getTbConfMgr();
		mTbConfMgr.ConfInit(strBaseDataPath);
		mTbConfMgr.ConfMobileInit(false,nVersion,bMeeting);
		mjoinConfInfo	= new TbJoinConfInfo();
		return nRet;
	}

	/**
	 * Stops the heartbeat first, while the handler can still remove it. After this, methods that
	 * touch mTbConfMgr, mconfApi or mjoinConfInfo cannot be used.
	 */
	public void destroyRes() {
    	stopHeartbeat();
    	mTbConfMgr = null;
    	mconfApi	= null;
    	mjoinConfInfo=null;
	}

	public void unInitModule() {
		// cancelAll runs before the state is reset, so it still sees the step in progress and
		// cancels the right task or leaves the conference.
		cancelAll();
		mWebConfListener = null;
		// 0 is jcs_init. siteKey, sitePwd, siteName and userPwd are not cleared below, so they
		// survive into the next session.
		mnJoinConfStatus = 0;
		mjoinConfInfo.meetingId 		= null;
		mjoinConfInfo.userSequenceId	= null;
		mjoinConfInfo.cmdLineJson		= null;
		mjoinConfInfo.userDisplayName	= null;
		mjoinConfInfo.meetingPassword	= null;
		mjoinConfInfo.userName			= null;
		mjoinConfInfo.meetingTopic		= null;
		mjoinConfInfo.userType			= 0;
	}
	public void shutdown() {
		// The sink listener is detached before ConfTerm.
		mTbConfMgr.setOnConfSinkListener(null);
		mTbConfMgr.ConfTerm();
	}

	///////////////////////////////////////////////////////
	// 上层的一些函数调用
	public int dealWithJsonData(String jsonstr, boolean bMeeting) {
		// Returns the parseJsonConfData code, or 1 when the JSON cannot be parsed. Only a 0 result
		// sets a start state; otherwise createOrJoinConfWebService will refuse to run.
		int nRet = 0;
		try {
			nRet = parseJsonConfData(jsonstr, bMeeting);
			if (nRet == 0) {
				if(bMeeting)
					mnJoinConfStatus=EnmuJoinConfStatus.jcs_pre_join_web_conf;
				else
					mnJoinConfStatus=EnmuJoinConfStatus.jcs_pre_create_conf;
			}
		} catch (JSONException e) {
			LOG.error("dealWithJsonData, parse json fail");
			e.printStackTrace();
			nRet = 1;
		}
		return nRet;
	}

	public void startHeartbeat() {
		mHandlerHeartbeat.post(mrunableHeartbeat);
	}

	public void stopHeartbeat() {
		mHandlerHeartbeat.removeCallbacks(mrunableHeartbeat);
	}

	//初始化业务数据
	public void initConfData(String userKey,String userPwd,String userId) {
		// parseJsonConfData overwrites siteName if the JSON carries that key, so call order
		// decides which value wins.
		mjoinConfInfo.siteKey		= userKey;
		mjoinConfInfo.sitePwd		= userPwd;
		mjoinConfInfo.siteName		= userId;
	}

	public void addParmsForJoinConfInfo(String key,String value) {
		mjoinConfInfo.addParms(key, value);
	}

	public int parseJsonConfData(String joinConfData, boolean bmeeting) throws JSONException {
		// Fields are not cleared first, so values from an earlier parse stay unless the new JSON
		// overrides them.
		int nRet = 0;
		boolean bNeedUserName = true;
		LOG.debug("parseJsonConfData:" + joinConfData);
		JSONObject jsObj = new JSONObject(joinConfData);
		Iterator<?> it = jsObj.keys();
		while (it.hasNext()) {
			String key = (String) it.next();
			if (key.equals("meetingId"))
				mjoinConfInfo.meetingId = jsObj.getString(key);
			else if (key.equals("displayName"))
				mjoinConfInfo.userDisplayName = jsObj.getString(key);
			else if (key.equals("userName"))
				mjoinConfInfo.userName = jsObj.getString(key);
			else if (key.equals("meetingPassword"))
				mjoinConfInfo.meetingPassword = jsObj.getString(key);
			else if (key.equals("meetingTopic"))
				mjoinConfInfo.meetingTopic = jsObj.getString(key);
			else if (key.equals("userType"))
				mjoinConfInfo.userType = jsObj.getInt(key);
			else if (key.equals("siteName"))
				mjoinConfInfo.siteName = jsObj.getString(key);
			else if (key.equals("userPwd"))
				mjoinConfInfo.userPwd = jsObj.getString(key);
			else
			{
				// Any unrecognised key is kept as a string param, for example scheduledStartTime
				// or fileListUri, which the request builders read later.
				mjoinConfInfo.addParms(key, jsObj.getString(key));
				LOG.error("parseJsonConfData,key:" + key);
			}
		}

		//入会
		if (bmeeting) {
			// Join-only checks: a missing meetingId gives 6, and a non-anonymous user without
			// userPwd gives 7.
			if (TextUtils.isEmpty(mjoinConfInfo.meetingId)) {
				nRet = 6;
				return nRet;
			}

			//匿名
			if (0 == mjoinConfInfo.userType) {
				// userType 0 skips the userName check. For example, a join with userType 0,
				// meetingId, displayName and meetingPassword but no userName returns 0.
				bNeedUserName = false;
			} else {
				if (TextUtils.isEmpty(mjoinConfInfo.userPwd)) {
					nRet = 7;
					return nRet;
				}
			}
		}

		// Checked in order and the first missing field wins: userName gives 2, displayName 4,
		// meetingPassword 5.
		if (bNeedUserName && TextUtils.isEmpty(mjoinConfInfo.userName))
			nRet = 2;
		else if (TextUtils.isEmpty(mjoinConfInfo.userDisplayName))
			nRet = 4;
		else if (TextUtils.isEmpty(mjoinConfInfo.meetingPassword))
			nRet = 5;
		else
		{
			if (bmeeting)
			{
				// On a valid join, identity is copied to the bitrate report module. On a create,
				// an empty topic falls back to a fixed default.
				mconfApi.getConfBitrateReportModule().displayName	= mjoinConfInfo.userDisplayName;
				mconfApi.getConfBitrateReportModule().meetingId		= mjoinConfInfo.meetingId;
				mconfApi.getConfBitrateReportModule().userName		= mjoinConfInfo.userName;
			}
			else
			{
				if(TextUtils.isEmpty(mjoinConfInfo.meetingTopic))
				{
					mjoinConfInfo.meetingTopic = "admin conference";
				}
			}
		}
		return nRet;

	}

	/**
	 * Fills ids from an XML join reply instead of the web callback. A non-zero result leaves
	 * mjoinConfInfo untouched. The state is not changed here, so joinConfByService still requires
	 * jcs_join_server_conf.
	 */
	public boolean parseXml(String xml) {
		LOG.debug("parseXml:"+xml);
		boolean bRet=false;
		JoinConfReturnDTO dto=new JoinConfReturnDTO();
		dto=dto.formatFromXml(xml);
		if(dto.getResult()!=0)
			bRet=false;
		else
		{
			mjoinConfInfo.meetingId=dto.getMeetingId();
			mjoinConfInfo.userSequenceId=dto.getUserSequenceId();
			mjoinConfInfo.userName			= dto.userName;
			mjoinConfInfo.userDisplayName	= dto.userDisplayName;
			mjoinConfInfo.cmdLineJson=dto.getCmdLineJson();
			mjoinConfInfo.siteKey		= dto.siteKey;

			mconfApi.getConfBitrateReportModule().appId			= dto.siteKey;
			bRet=true;
		}
		return bRet;
	}

	/**
	 * Only the two start states set by dealWithJsonData are accepted. The state advances before
	 * the task starts, so a second call logs and returns false.
	 */
	public boolean createOrJoinConfWebService(Context context) {
		boolean bRet=true;
		switch(mnJoinConfStatus)
		{
		case EnmuJoinConfStatus.jcs_pre_join_web_conf:
			mnJoinConfStatus=EnmuJoinConfStatus.jcs_joining_web_conf;
			joinWebService();
			break;
		case EnmuJoinConfStatus.jcs_pre_create_conf:
			mnJoinConfStatus=EnmuJoinConfStatus.jcs_createing_conf;
			createConfWebService(context);
			break;
		default:
			LOG.error("createOrJoinConfWebService, join status wrong");
			bRet=false;
		}
		return bRet;
	}

	public void createConfWebService(Context context){
		// After cancelAll no new task is started. The check only works if cancelAll ran before
		// this call.
		if(EnmuJoinConfStatus.jcs_cancel_all==mnJoinConfStatus)
		{
			LOG.error("createConfWebService, has cancel join conf");
			return ;
		}
		if (mtaskCreateConf != null && !mtaskCreateConf.isCancelled()) {
			mtaskCreateConf.cancel(true);
			mtaskCreateConf = null;
		}

		CreateConfInfo xmlBO = new CreateConfInfo(mjoinConfInfo.siteKey, 							//sitekey
										mjoinConfInfo.sitePwd, 							//sitePassword
										"",												//strWebUrl
										mjoinConfInfo.siteName,										//siteName
										mjoinConfInfo.userName, 						//userName
										mjoinConfInfo.userDisplayName,									//userDisplayName
										mjoinConfInfo.meetingTopic,								//meetingTopic
										mjoinConfInfo.meetingPassword//meetingPassword
		);

		xmlBO.userType=mjoinConfInfo.userType;
		xmlBO.userPwd=mjoinConfInfo.userPwd;

		// meetingDuration
	    xmlBO.addParms("meetingDuration", "0");
		String strStartTime = (String) mjoinConfInfo.getParms("scheduledAllowStartTime");
		if(strStartTime!=null)
			xmlBO.addParms("scheduledAllowStartTime", strStartTime);
		strStartTime = (String) mjoinConfInfo.getParms("scheduledStartTime");
		if(strStartTime!=null)
			xmlBO.addParms("scheduledStartTime", strStartTime);
		strStartTime = (String) mjoinConfInfo.getParms("scheduledEndTime");
		if(strStartTime!=null)
			xmlBO.addParms("scheduledEndTime", strStartTime);
		strStartTime = (String) mjoinConfInfo.getParms("scheduledAlertTime");
		if(strStartTime!=null)
			xmlBO.addParms("scheduledAlertTime", strStartTime);
		strStartTime = (String) mjoinConfInfo.getParms("scheduledForceEndTime");
		if(strStartTime!=null)
			xmlBO.addParms("scheduledForceEndTime", strStartTime);

		// The result arrives later in CreateConfWebsListener.
		mtaskCreateConf=mconfApi.getWebServiceEvent().createConf(new CreateConfWebsListener(), xmlBO);
	}

	public void cancelCreateConfWebService()
	{
		if (mtaskCreateConf != null && !mtaskCreateConf.isCancelled()) {
			mtaskCreateConf.cancel(true);
			mtaskCreateConf = null;
		}
	}

	public void joinWebService(){
		if(EnmuJoinConfStatus.jcs_cancel_all==mnJoinConfStatus)
		{
			LOG.error("joinWebService, has cancel join conf");
			return ;
		}
		if (mtaskJoinConf != null && !mtaskJoinConf.isCancelled()) {
			mtaskJoinConf.cancel(true);
			mtaskJoinConf = null;
		}
		// The reply is handled by JoinConfImpl.
		mtaskJoinConf=mconfApi.getWebServiceEvent().joinWebServiceConf(new JoinConfImpl(), _joinConfDTO());
	}

	/**
	 * Retries only from a state set by joinWebConfFail or joinServerConfFail. JoinConfImpl's own
	 * failure path sets jcs_after_join_web_conf, so it returns false unless the caller marked the
	 * failure first.
	 */
	public boolean reJoinConf()
	{
		boolean bRet=false;
		if(EnmuJoinConfStatus.jcs_leave_conf==mnJoinConfStatus)
		{
			LOG.debug("reJoinConf, has leave conf");
			return bRet;
		}
		else if(EnmuJoinConfStatus.jcs_join_servie_conf_fail==mnJoinConfStatus)
		{
			mnJoinConfStatus=EnmuJoinConfStatus.jcs_rejoin_service_conf;
			mTbConfMgr.ConfRejoin();
			bRet=true;
		}
		else if(EnmuJoinConfStatus.jcs_join_webconf_fail==mnJoinConfStatus)
		{
			mnJoinConfStatus=EnmuJoinConfStatus.jcs_joining_web_conf;
			joinWebService();
			bRet = true;
		}
		return bRet;
	}
	public void cancelJoinWebService()
	{
		if (mtaskJoinConf != null && !mtaskJoinConf.isCancelled()) {
			mtaskJoinConf.cancel(true);
			mtaskJoinConf = null;
		}
	}

	/**
	 * Same request as joinWebService plus forceJoin=1. It leaves the state as the caller set it,
	 * which on the 50301 path is jcs_after_join_web_conf.
	 */
	public void forcejoinWebService(){
		if(EnmuJoinConfStatus.jcs_cancel_all==mnJoinConfStatus)
		{
			LOG.error("forcejoinWebService, has cancel join conf");
			return ;
		}
		if (mtaskJoinConf != null && !mtaskJoinConf.isCancelled()) {
			mtaskJoinConf.cancel(true);
			mtaskJoinConf = null;
		}
		JoinConfDTO xmlBO = _joinConfDTO();
		xmlBO.addParms("forceJoin", 1);
		mtaskJoinConf=mconfApi.getWebServiceEvent().joinWebServiceConf(new JoinConfImpl(), xmlBO);
	}

	private JoinConfDTO _joinConfDTO(){
		JoinConfDTO xmlBO = new JoinConfDTO(mjoinConfInfo.siteKey,///sitekey
								mjoinConfInfo.sitePwd,	//sitePassword
								"",	//strWebUrl
								mjoinConfInfo.siteName,	//siteName
								mjoinConfInfo.userName,//userName
								mjoinConfInfo.meetingId,
								mjoinConfInfo.meetingPassword,	//meetingPassword
								mjoinConfInfo.userDisplayName		//userDisplayName
		);

		xmlBO.userType=mjoinConfInfo.userType;
		xmlBO.userPwd=mjoinConfInfo.userPwd;

		String strFileListUri = (String) mjoinConfInfo.getParms("fileListUri");
		if(strFileListUri!=null)
		{
			// The file-list URI is percent-encoded with Uri.encode before it is sent.
			xmlBO.addParms("fileListUri", Uri.encode(strFileListUri)  );
		}
		return xmlBO;
	}

	/**
	 * Returns the live object rather than a copy, so caller changes affect later requests.
	 */
	public ITbJoinConfInfoBase getJoinConfInfo()
	{
		return mjoinConfInfo;
	}

	//获取会议信息
	public ArrayMapEX<String,Object>getConfInfo()
	{
		ArrayMapEX<String,Object> retDataArr = new ArrayMapEX<String,Object>();

		// Reads values from the conference manager, so they are meaningful only after ConfJoin.
		// classType is true exactly when CDNPublishURL is non-empty.
		String meetingId	= mTbConfMgr.ConfFindParam("meetingId");
		String meetingTopic	= mTbConfMgr.ConfFindParam("meetingTopic");
		String meetingStartTime	= mTbConfMgr.ConfFindParam("meetingReallyStartTime");
		String isClassType	= mTbConfMgr.ConfFindParam("CDNPublishURL");
		boolean bClassType=true;
		if(TextUtils.isEmpty(isClassType) )
		{
			bClassType=false;
		}

		String serverDocumentSharing	=mTbConfMgr.ConfFindParam("serverDocumentSharing");

		String highFidelityModule	=mTbConfMgr.ConfFindParam("highFidelityModule");

		String speedModule	=mTbConfMgr.ConfFindParam("speedModule");


		retDataArr.put("meetingId",meetingId);
		retDataArr.put("meetingTopic",meetingTopic);
		retDataArr.put("meetingStartTime",meetingStartTime);
		retDataArr.put("classType",bClassType);

		retDataArr.put("docShareListUrl",serverDocumentSharing);

		retDataArr.put("highFidelityModule",highFidelityModule);
		retDataArr.put("speedModule",speedModule);
		return retDataArr;

	}

	/**
	 * Returns -1 after cancelAll, or -5 when the state is not jcs_join_server_conf. Otherwise it
	 * returns -2, -3 or -4 for a missing meetingId, userSequenceId or displayName, or the ConfJoin
	 * handle.
	 */
	public int joinConfByService()
	{

		int nRet=-1;
		if(EnmuJoinConfStatus.jcs_cancel_all==mnJoinConfStatus)
		{
			LOG.error("joinConfByService, has cancel join conf");
			return nRet;
		}

		if(EnmuJoinConfStatus.jcs_join_server_conf == mnJoinConfStatus)
		{
			//从里面挑数据
			if(TextUtils.isEmpty(mjoinConfInfo.meetingId))
				nRet=-2;
			else if(TextUtils.isEmpty(mjoinConfInfo.userSequenceId))
				nRet=-3;
			else if(TextUtils.isEmpty(mjoinConfInfo.userDisplayName))
				nRet=-4;
			else
			{
				nRet=_joinConf(mjoinConfInfo);
			}
			return nRet;

		}
		nRet=-5;
		return nRet;
	}

	public boolean cancelAll()
	{
		boolean bRet=false;
		// A second call returns false and does nothing.
		if(EnmuJoinConfStatus.jcs_cancel_all == mnJoinConfStatus)
		{
			LOG.error("cancelAll,has cancel join ,for twice or more");
			return bRet;
		}
		else
			{
				// The old state is saved before being overwritten with jcs_cancel_all, which makes
				// the web-service starters and joinConfByService return early. The switch then
				// undoes only the step in progress.
				int nJoinStatus = mnJoinConfStatus;
				mnJoinConfStatus = EnmuJoinConfStatus.jcs_cancel_all;
				LOG.debug("cancelAll,has join conf,join status,"+nJoinStatus);
				switch (nJoinStatus) {
				case EnmuJoinConfStatus.jcs_join_server_conf:
					mTbConfMgr.ConfLeave(false);
					break;
				case EnmuJoinConfStatus.jcs_joining_web_conf:
				// After a successful create the state is 4, and a join task may be running, so it
				// is cancelled like an ordinary join.
				case EnmuJoinConfStatus.jcs_pre_after_create_conf_join_web_conf:
					cancelJoinWebService();
					break;
				case EnmuJoinConfStatus.jcs_after_create_conf:
					break;
				case EnmuJoinConfStatus.jcs_createing_conf:
					cancelCreateConfWebService();
					break;
				case EnmuJoinConfStatus.jcs_pre_create_conf:
					break;
				case EnmuJoinConfStatus.jcs_init:
					break;
				}
				LOG.debug("cancelAll,has cancel join conf sucess");
				bRet = true;
			}
		return bRet;
	}

	/**
	 * Ignored once leaveConf has run. Otherwise it marks the web join as failed so reJoinConf can
	 * retry it.
	 */
	public boolean joinWebConfFail()
	{
		boolean bRet=false;
		if(EnmuJoinConfStatus.jcs_leave_conf == mnJoinConfStatus)
			return bRet;
		else
		{
			mnJoinConfStatus = EnmuJoinConfStatus.jcs_join_webconf_fail;
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Same rule as above, for a failed media-conference join, which reJoinConf answers with
	 * ConfRejoin.
	 */
	public boolean joinServerConfFail()
	{
		boolean bRet=false;
		if(EnmuJoinConfStatus.jcs_leave_conf == mnJoinConfStatus)
			return bRet;
		else
		{
			mnJoinConfStatus = EnmuJoinConfStatus.jcs_join_servie_conf_fail;
			bRet = true;
		}
		return bRet;
	}

	public void leaveConf()
	{
		// Listener callbacks check this state and return early, and reJoinConf refuses. It does
		// not stop the heartbeat or call ConfLeave.
		mnJoinConfStatus = EnmuJoinConfStatus.jcs_leave_conf;
	}

	// private
	private int _joinConf(TbJoinConfInfo joinConfinfo) {
		LOG.debug("_joinConf,joinConfinfo,"+joinConfinfo);
		// The heartbeat and media setup start before the handle is checked, so they run even when
		// ConfJoin returns a negative handle.
		startHeartbeat();

		int nConfHnd = mTbConfMgr.ConfJoin((short) 3, joinConfinfo.cmdLineJson);
		// The log web-service address comes from the conference manager and goes to the bitrate
		// report module.
		mconfApi.getConfBitrateReportModule().webUrl = mTbConfMgr.ConfGetLogWsdl();
		_initMedia();

		if (nConfHnd < 0 )
		{
			LOG.error("_joinConf fail,confhandle="+nConfHnd);
		}
		return nConfHnd;
	}

	private void _initMedia() {
		mTbConfMgr.MediaSetMicDevice(true);
		mTbConfMgr.MediaSetSpeakerDevice(true);
		// Only the video call's return code is logged.
		int nRet=mTbConfMgr.MediaSetVideoDevice(true, 1, (byte) 0);
		LOG.debug("_initMedia,ret,"+nRet);
	}

	///////////////////////////////////////////////////
	// 外层监听事件
	private class CreateConfWebsListener implements ITbWebListener
	{

		@Override
		public void onWSPreExecute() {


		}

		@Override
		public void onWSPostExecuteSuc(BaseResultDTO result) {
			// Returns without notifying the listener if the user has already left.
			if(EnmuJoinConfStatus.jcs_leave_conf==mnJoinConfStatus)
			{
				LOG.error("CreateConfWebsListener,onWSPostExecuteSuc, has leave conf");
				return ;
			}
			else
			{
				// State 4 is not accepted by createOrJoinConfWebService, so the follow-up join
				// goes through joinWebService directly.
				mnJoinConfStatus=EnmuJoinConfStatus.jcs_pre_after_create_conf_join_web_conf;
				CreateConfReturnDTO dto=(CreateConfReturnDTO)result;
				mjoinConfInfo.meetingId = dto.meetingId;

				// The pull URL from the create reply is stored as a param on the join info.
				addParmsForJoinConfInfo("pullStreamUrl",dto.pullUrl);
				mconfApi.getConfBitrateReportModule().meetingId		    = mjoinConfInfo.meetingId;

				if(mWebConfListener!=null)
					mWebConfListener.WebConf_OnMeetingCreatedSucess(dto.meetingId);
			}
		}

		@Override
		public void onWSPostExecuteFail(BaseResultDTO result) {
			if(EnmuJoinConfStatus.jcs_leave_conf==mnJoinConfStatus)
			{
				LOG.error("CreateConfWebsListener,onWSPostExecuteFail, has leave conf");
				return ;
			}
			else
			{
				// A failed create sets jcs_after_create_conf, which cancelAll treats as nothing to
				// cancel, and passes the result code to the listener.
				mnJoinConfStatus=EnmuJoinConfStatus.jcs_after_create_conf;
				if(mWebConfListener!=null)
					mWebConfListener.WebConf_OnMeetingCreatedFail(result.getResult());
			}
		}
	}
	private class JoinConfImpl implements ITbWebListener
	{

		@Override
		public void onWSPreExecute() {

		}

		@Override
		public void onWSPostExecuteSuc(BaseResultDTO result) {
			if(EnmuJoinConfStatus.jcs_leave_conf==mnJoinConfStatus)
			{
				LOG.error("JoinConfImpl,onWSPostExecuteSuc, has leave conf");
				return ;
			}
			else
			{
				// 成功赋值
				mnJoinConfStatus = EnmuJoinConfStatus.jcs_join_server_conf;

				JoinConfReturnDTO returnDto=(JoinConfReturnDTO)result;
				mjoinConfInfo.userSequenceId = returnDto.getUserSequenceId();
				// cmdLineJson from this reply is what _joinConf hands to ConfJoin.
				mjoinConfInfo.cmdLineJson = returnDto.getCmdLineJson();

				mconfApi.getConfBitrateReportModule().sequenceId		= TBTypeUtils.stringToShort(returnDto.getUserSequenceId(), (short) 0);

				if(mWebConfListener!=null)
					mWebConfListener.WebConf_OnMeetingJoinSucess(result.getResult());
			}
		}

		@Override
		public void onWSPostExecuteFail(BaseResultDTO result) {
			if(EnmuJoinConfStatus.jcs_leave_conf==mnJoinConfStatus)
			{
				LOG.error("JoinConfImpl,onWSPostExecuteFail, has leave conf");
				return ;
			}
			else
			{
				mnJoinConfStatus =EnmuJoinConfStatus.jcs_after_join_web_conf;

				int nResultCode = result.getResult();
				LOG.error("JoinConfImpl, onWSPostExecuteFail,resultcode,"+nResultCode);
				boolean bReJoin = true;
				switch(nResultCode)
				{
				// 50301 retries once as a forced join and returns without notifying the listener.
				case 50301:
					// retry as a forced join
					forcejoinWebService();
					return ;
				case 50307:
					bReJoin = false;
					break;
				// These codes and 50307 report bReJoin false. Any other code reports true; for
				// example 50302 gives false and 50001 gives true.
				case 50004:
				case 50008:
				case 50009:
				case 50010:
				case 50011:
				case 50302:
				case 50303:
				case 50304:
				case 50305:
				case 50306:
				case 50308:
					bReJoin = false;
					break;
				}

				if(mWebConfListener!=null)
					mWebConfListener.WebConf_OnMeetingJoinFail(result.getResult(),bReJoin);
			}
		}
	}

	/**
	 * May be set to null; every callback checks for null before calling.
	 */
	public void setWebConfListener(IWebConfListener iwebmgr) {
		mWebConfListener = iwebmgr;
	}
}
