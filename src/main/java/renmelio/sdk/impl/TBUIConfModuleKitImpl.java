/*
 * Manages the lifecycle of one conference session for the UI layer, from module setup through
 * create, join, rejoin and leave, and relays engine callbacks to UI listeners and to a helper that
 * owns the media sub-kits. Setup builds a ConfApi and takes its conference manager, join and leave
 * events, and bitrate report module. Joining either goes through the web service first, or
 * straight to the server when no app key or password was given. Server and web results come back
 * through the listener methods. The join-status field and the release flag decide which public
 * calls are allowed at any point. Every failure path and every leave path that is not a rejoin
 * ends in a single resource release, which tears down the per-session modules and listeners.
 */
package renmelio.sdk.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;
import com.tb.conf.api.struct.TBSyncInfo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.base.utils.ArrayMapEX;

import renmelio.base.utils.JsonToolKit;
import renmelio.core.confcontrol.ConfApi;
import renmelio.core.confcontrol.ConfBitrateReportModule;
import renmelio.core.confcontrol.ConfJoinEvent;
import renmelio.core.confcontrol.ConfLeaveEvent;
import renmelio.core.confcontrol.errorcode.TBConfKitErrorCodeInfo;
import renmelio.core.listener.ITBConfModuleListener;
import renmelio.sdk.interfacekit.ITBAudioModuleKit;
import renmelio.sdk.interfacekit.ITBUIAntModuleKit;
import renmelio.sdk.interfacekit.ITBUIConfConfigModuleKit;
import renmelio.sdk.interfacekit.ITBUIConfModuleKit;
import renmelio.sdk.interfacekit.ITBUIConfUserListModuleKit;
import renmelio.sdk.interfacekit.ITBUIEduModuleKit;
import renmelio.sdk.interfacekit.ITBUIVideoModuleKit;
import renmelio.sdk.listener.ITBOwnInfoChangeListener;
import renmelio.sdk.listener.ITBUIConfModuleListener;
import renmelio.sdk.listener.ITBUIConfRoleListener;
import renmelio.sdk.listener.ITBUIConfSYNCListener;
import renmelio.sdk.listener.ITBUIConfTalkModeListener;
import renmelio.struct.confcontrl.ITbJoinConfInfoBase;

/**
 * Registers itself as the conference manager's sink, the join event's web listener and the leave
 * event's sink, so every engine result re-enters through the overridden callbacks below.
 */
final public class TBUIConfModuleKitImpl implements ITBUIConfModuleKit, ITBConfModuleListener, ConfJoinEvent.IWebConfListener, ConfLeaveEvent.ILeaveConfSink {

    private Context mContext = null;
    private String mAppKey = null;
    private String mAppPwd = null;

    /**
     * UI listeners. Each one is called only when it is non-null, so any of them may be left unset.
     */
    private ITBUIConfModuleListener mlistenerConfNotification = null;
    private ITBUIConfSYNCListener mlistenerSYNC = null;
    private ITBUIConfRoleListener mlistenerRole = null;
    private ITBUIConfTalkModeListener mlistenerTalkMode = null;
    private ITBOwnInfoChangeListener mlistenerOwnInfoChange = null;

    private ConfJoinEvent mconfJoinEvent = null;
    private ConfLeaveEvent mconfLeaveEvent = null;
    private ConfBitrateReportModule mconfBitrateReportModule = null;

    /**
     * These remain null until initModule runs. unInitModule sets them back to null.
     */
    private TBConfMgr mtbConfMgr = null;
    private ConfApi mconfApi = null;
    private TBUISDKModuleInteraction mSDKModuleInteraction = null;

    /**
     * Options gathered by setOption across calls, with later keys overwriting earlier ones. The
     * map is emptied when a session's resources are released.
     */
    private ArrayMapEX<String, Object> marrayMapOption = new ArrayMapEX<String, Object>();


    private Logger LOG = LoggerFactory.getLogger(TBUIConfModuleKitImpl.class);
    private boolean mbInitModule = false;
    /**
     * True from a successful createConf request until the web service reports creation success or
     * failure. While it is set, joinConf and a second createConf are refused.
     */
    private boolean mbCreateConf = false;
    /**
     * Set only by leaveConf. It lets TbConfSink_OnMeetingLeft tell a leave the user asked for from
     * one the server forced, and it is cleared in _anferExitConf.
     */
    private boolean mbInitiativeExitConf;
    /**
     * Cleared by each joinConf and set by the first _releaseResWithReason. unInitModule refuses to
     * run while it is false.
     */
    private boolean mbHasReleaseRes;
    private int mnJoinConfStatus = 0;//0 -> 需要login 1 -> login中2 -> login成功 3 -> service join 4 -> service success 5 -> leave conf
    /**
     * True when the app key or the password is empty. In that mode createConf is refused and
     * joinConf parses its input with parseXml, skipping the web-service step.
     */
    private boolean mbSafeMode = false;

    /**
     * Values stored in mnJoinConfStatus. The first-ready value is 6 and the leave value is 5, so
     * the numbers do not follow the order in which the states happen.
     */
    private class EJoinConfStatus{
        static final public int EJoinConfStatus_init = 0x0;
        static final public int EJoinConfStatus_webJoin = 0x1;
        static final public int EJoinConfStatus_webJoinSuccess = 0x2;
        static final public int EJoinConfStatus_serverJoin = 0x3;
        static final public int EJoinConfStatus_serverJoinSuccess = 0x4;
        static final public int EJoinConfStatus_serverJoinFirstReady = 0x6;
        static final public int EJoinConfStatus_leaveConf= 0x5;
    }


    /**
     * Must come before initModule, which reads the context and the credentials stored here to set
     * up join data, safe mode and the bitrate report app id.
     */
    public void setAppkey(Context context, String appkey, String appPwd) {
        mContext = context;
        mAppKey = appkey;
        mAppPwd = appPwd;
    }

    @Override
    public int initModule(String json_init_cmd) {
        if (mbInitModule) {
            LOG.error("initModule, has init module");
            return 1;
        }

        LOG.debug("initModule,json = " + json_init_cmd);

        // Recognised keys are "siteName" (required), "hasHost" (default false), "sdkVideoVersion"
        // (default 3) and "module" (default -1).
        ArrayMapEX<String, Object> arrayMapInit = JsonToolKit.parsonJson(json_init_cmd);

        String siteName = arrayMapInit.getString("siteName", null);
        if(TextUtils.isEmpty(siteName)){
            throw new IllegalArgumentException("initModule, siteName can't null !!!");
        }

        // createResource must run before the manager and events are fetched, because all of them
        // are obtained from this ConfApi instance.
        mconfApi = new ConfApi();
        mconfApi.createResource();
        mtbConfMgr = mconfApi.getTbConfMgr();
        mtbConfMgr.setOnConfSinkListener(this);

        mconfJoinEvent = mconfApi.getConfJoinEvent();
        Boolean hasHost = arrayMapInit.getBoolean("hasHost",false);
        Integer version = arrayMapInit.getInteger("sdkVideoVersion", 3);
        mconfJoinEvent.initConf(hasHost,mconfApi.getConfConfig().getLogDir(mContext),version);
        mconfJoinEvent.initConfData(mAppKey, mAppPwd, siteName);
        mconfLeaveEvent = mconfApi.getConfLeaveEvent();
        mconfBitrateReportModule = mconfApi.getConfBitrateReportModule();


        // Safe mode is fixed at init time from the credentials passed to setAppkey.
        mbSafeMode = TextUtils.isEmpty(mAppKey) || TextUtils.isEmpty(mAppPwd);


        mSDKModuleInteraction = new TBUISDKModuleInteraction(mtbConfMgr);
        // The helper shares the same conference manager and creates the sub-kits that the getters
        // below return.
        mSDKModuleInteraction.createModule(mContext, siteName, arrayMapInit.getInteger("module", -1));
        mconfApi.getConfBitrateReportModule().appId = this.mAppKey;
        mbInitModule = true;
        return 0;
    }

    @Override
    public int unInitModule() {
        if (!mbHasReleaseRes || !mbInitModule) {
            return 1;
        }

        mSDKModuleInteraction.destroyModule();
        mlistenerSYNC = null;
        mlistenerRole = null;
        mlistenerTalkMode = null;
        mlistenerOwnInfoChange = null;
        mlistenerConfNotification = null;
        mconfJoinEvent = null;
        mconfLeaveEvent = null;
        mtbConfMgr = null;

        mconfApi.destroyResource();
        mconfApi = null;
        mbInitModule = false;
        mbSafeMode = false;

        return 0;
    }

    @Override
    public int createConf(String json_cmd) {
        if (!mbInitModule) {
            LOG.error("createConf, not init module");
            return 1;
        } else if (mbSafeMode) {
            LOG.error("createConf, not support createconf,you should create conf by service");
            return 1;
        } else if (mbCreateConf) {
            LOG.error("createConf, has creating conf");
            return 1;
        } else if (!_hasNotJoinConf()) {
            LOG.error("createConf, has in join conf status");
            return 1;
        }

        // The false flag marks this as a create rather than a join. The outcome arrives later in
        // WebConf_OnMeetingCreatedSucess or WebConf_OnMeetingCreatedFail.
        int nRet = mconfJoinEvent.dealWithJsonData(json_cmd,false);
        LOG.error("createConf, json = " + json_cmd);
        if (nRet != 0) {
            LOG.error("createConf, parms invalid,ret = " + nRet);
            return 2;
        }

        mconfJoinEvent.setWebConfListener(this);
        mconfJoinEvent.createOrJoinConfWebService(mContext);

        mbCreateConf = true;
        return 0;
    }

    @Override
    public int joinConf(String json_cmd) {
        if (!mbInitModule) {
            LOG.error("joinConf, not init module");
            return 1;
        } else if (mbCreateConf) {
            LOG.error("joinConf, creating conf");
            return 1;
        } else if (!_hasNotJoinConf()) {
            LOG.error("joinConf, has in join conf status");
            return 1;
        }

        // Reset so that the coming session's failure or leave path can release resources once.
        mbHasReleaseRes = false;

        if (mbSafeMode) {
            boolean bRet = mconfJoinEvent.parseXml(json_cmd);
            if (!bRet) {
                LOG.error("joinConf, parms invalid");
                return 2;
            }

            _preJoinConf();
            // The status is set before _joinConf because a failed service join inside it moves the
            // status on to the leave value.
            mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_serverJoin;
            _joinConf();

        } else {
            int nRet = mconfJoinEvent.dealWithJsonData(json_cmd,true);
            if (nRet != 0) {
                LOG.error("joinConf, parms invalid,ret = " + nRet);
                return 2;
            }

            _preJoinConf();
            mconfJoinEvent.createOrJoinConfWebService(mContext);


            // The server join is started later, from WebConf_OnMeetingJoinSucess.
            mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_webJoin;
        }

        return 0;
    }

    @Override
    public int reJoinConf() {
        if (!mbInitModule) {
            LOG.error("reJoinConf, not init module");
            return 1;
        }else if (_hasNotJoinConf()) {
            LOG.error("reJoinConf, not join conf");
            return 1;
        }

        return !mconfJoinEvent.reJoinConf() ? 3 : 0;
    }

    @Override
    public int leaveConf(boolean bCloseConf) {
        if (!mbInitModule) {
            LOG.error("leaveConf, not init module");
            return 1;
        } else if (_leaveConfStatus()) {
            LOG.error("leaveConf, has leave conf");
            return 1;
        }else if (_hasNotJoinConf()) {
            LOG.error("leaveConf, not join conf");
            return 1;
        }

        // This marks the coming OnMeetingLeft as a requested leave, so that callback reports a
        // leave code instead of starting a second leave.
        mbInitiativeExitConf = true;

        _leaveConf(4294967319L, false, bCloseConf);

        return 0;
    }

    @Override
    public int setOption(String json_cmd) {
        if (!mbInitModule) {
            LOG.error("setOption, not init module");
            return 1;
        }

        ArrayMapEX<String, Object> arrayMap = JsonToolKit.parsonJson(json_cmd);
        // "fileListUri" is also copied into the join info, so it takes effect only if set before
        // the join info is used.
        if (arrayMap.containsKey("fileListUri"))
            mconfJoinEvent.addParmsForJoinConfInfo("fileListUri", arrayMap.getString("fileListUri", ""));

        for (Map.Entry<String, Object> entry : arrayMap.entrySet())
            marrayMapOption.put(entry.getKey(), entry.getValue());

        _setTalkMode();
        return 0;
    }

    @Override
    public void setConfUISYNCListener(ITBUIConfSYNCListener listener) {
        mlistenerSYNC = listener;
    }

    @Override
    public void setConfUIListener(ITBUIConfModuleListener listener) {
        mlistenerConfNotification = listener;
    }

    @Override
    public void setConfRoleListener(ITBUIConfRoleListener listener) {
        mlistenerRole = listener;
    }

    @Override
    public void setConfTalkModeListener(ITBUIConfTalkModeListener listener) {
        mlistenerTalkMode = listener;
    }

    @Override
    public void setOwnInfoChangeListener(ITBOwnInfoChangeListener listener) {
        mlistenerOwnInfoChange = listener;
    }

    /**
     * The sub-kit getters delegate to the helper, which exists only between initModule and
     * unInitModule.
     */
    public ITBUIAntModuleKit getAntUIModuleKit() {
        return mSDKModuleInteraction.getAntUIModuleKit();
    }

    public ITBUIVideoModuleKit getVideoModuleKit() {
        return mSDKModuleInteraction.getVideoModuleKit();
    }

    public ITBAudioModuleKit getAudioModuleKit() {
        return mSDKModuleInteraction.getAudioModuleKit();
    }

    public ITBUIConfUserListModuleKit getConfUserListModuleKit() {
        return mSDKModuleInteraction.getConfUserListModuleKit();
    }

    public ITBUIEduModuleKit getEDUModuleKit() {
        return mSDKModuleInteraction.getEDUModuleKit();
    }

    public ITBUIConfConfigModuleKit getConfConfigModuleKit() {
        return mSDKModuleInteraction.getConfConfigModuleKit();
    }

    @Override
    public void WebConf_OnMeetingCreatedSucess(String meetingID) {
        LOG.debug("WebConf_OnMeetingCreatedSucess,meetingID," + meetingID);
        mbCreateConf = false;

        if (mlistenerConfNotification == null) {
            return;
        }

        ArrayMapEX<String, Object> arrMap = new ArrayMapEX<String, Object>();
        ITbJoinConfInfoBase confInfo = mconfJoinEvent.getJoinConfInfo();
        arrMap.put("meetingId", meetingID);
        arrMap.put("userName", confInfo.getUserName());
        arrMap.put("meetingPassword", confInfo.getMeetingPassword());
        arrMap.put("meetingHostPwd", confInfo.getParms("meetingHostPwd"));
        arrMap.put("meetingTopic", confInfo.getMeetingTopic());
        arrMap.put("createconf_displayname", confInfo.getParms("createconf_displayname"));
        arrMap.put("pullStreamUrl", confInfo.getParms("pullStreamUrl"));
        String json_cmd_conf_info = JsonToolKit.toJson(arrMap);
        mlistenerConfNotification.TbConfNotification_OnMeetingCreated(0L, "", json_cmd_conf_info);
    }

    @Override
    public void WebConf_OnMeetingCreatedFail(int resultCode) {
        _createConfFail(resultCode);
        mbCreateConf = false;
    }

    @Override
    public void WebConf_OnMeetingJoinSucess(int resultCode) {
        mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_webJoinSuccess;

        LOG.debug("WebConf_OnMeetingJoinSucess,result," + resultCode);
        _joinConf();
        if (null != mlistenerConfNotification) {
            mlistenerConfNotification.TbConfNotification_OnMeetingInfo(JsonToolKit.toJson(mconfJoinEvent.getConfInfo()));
        }

        if (null != mlistenerRole) {
            mlistenerRole.TbConfRole_OnRecvSelf(mSDKModuleInteraction.getConfUserListModuleKit().getSelfUserInfo().uid);
        }
    }

    @Override
    public void WebConf_OnMeetingJoinFail(int resultCode, boolean bReJoin) {
        LOG.error("WebConf_OnMeetingJoinFail,result," + resultCode);
        _joinWebConfFail(8589934592L + resultCode, bReJoin);
    }

    @Override
    public void LeaveConf_leaveReason(long result, boolean bJoin, boolean bRejoin, boolean bCloseConf) {
        if (bCloseConf) {
            LOG.error("LeaveConf_leaveReason,close conf");
            return;
        }

        if (bJoin) {
            _joinConfFail(result, bRejoin);
        } else {
            _leaveConfErrorCode(result, bRejoin);
        }
    }

    @Override
    public boolean TbConfSink_OnMeetingFirstReady() {
        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnMeetingFirstReady();
        }
        mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_serverJoinFirstReady;
        _setTalkMode();
        return true;
    }

    @Override
    public boolean TbConfSink_OnMeetingJoined(int result_server, boolean bRejoin, int record_port) {
        LOG.debug("OnMeetingJoined,result," + result_server + ",rejoin," + bRejoin);

        if (result_server == 0) {
            _joinConfSuccess();
        } else if (bRejoin) {
            LOG.debug("OnMeetingJoined,rejoin conf");
            _joinConfFail(12884901888L + result_server, bRejoin);
        } else {
            _leaveConf(12884901888L + result_server, true, false);
        }

        mconfBitrateReportModule.TbConfSink_OnMeetingJoined(result_server, bRejoin);

        return true;
    }

    @Override
    public boolean TbConfSink_OnMeetingLeft(int result_server, boolean bRejoin) {
        LOG.debug("OnMeetingLeft,result," + result_server + ",rejoin," + bRejoin);

        mSDKModuleInteraction.TbConfSink_OnMeetingLeft();

        if (bRejoin) {//重入会议失败
            _leaveConfErrorCode(12884901888L + result_server, bRejoin);
            LOG.error("TbConfSink_OnMeetingLeft,rejoin conf");
            return true;
        } else if (mbInitiativeExitConf) {//主动离开会议
            if (4294967315L == result_server)
                LOG.error("TbConfSink_OnMeetingLeft,time out,result=" + result_server);

            // For example, a server result of 40024 gives 12884941912, which is reported as
            // 4294967313 instead.
            long result = 12884901888L + result_server;
            if (12884941912L == result) {//时间戳过期
                result = 4294967313L;
            }
            _leaveConfErrorCode(result, bRejoin);
        } else {//被动离开
            _leaveConf(12884901888L + result_server, false, false);
        }
        return true;
    }

    @Override
    public boolean TbConfSink_OnUserJoined(CTBUserEx user_pc) {
        mSDKModuleInteraction.TbConfSink_OnUserJoined(user_pc);
        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnUserJoin(user_pc);
        }
        return true;
    }

    @Override
    public boolean TbConfSink_OnUserLeft(CTBUserEx user_pc, boolean bNormalExitConf) {
        mSDKModuleInteraction.TbConfSink_OnUserLeft(user_pc, bNormalExitConf);
        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnUserLeft(user_pc);
        }

        return true;
    }

    @Override
    public boolean TbConfSink_OnMyKickoutByHost() {
        mconfLeaveEvent.handlerSendLeaveConf(4294967302L, false);
        return true;
    }

    @Override
    public boolean OnMyAudioEnabled() {
        mSDKModuleInteraction.OnMyAudioEnabled();
        mconfBitrateReportModule.OnMyAudioEnabled();
        return true;
    }

    @Override
    public boolean OnMyAudioDisabled() {
        mSDKModuleInteraction.OnMyAudioDisabled();
        mconfBitrateReportModule.OnMyAudioDisabled();
        return true;
    }

    @Override
    public boolean OnMyVideoEnabled(byte video_type, int nNotice) {
        mSDKModuleInteraction.OnMyVideoEnabled(video_type, nNotice);
        mconfBitrateReportModule.OnMyVideoEnabled(video_type, nNotice);
        return true;
    }

    @Override
    public boolean OnMyVideoDisabled(byte video_type, int nnotChannel) {
        mSDKModuleInteraction.OnMyVideoDisabled(video_type, nnotChannel);
        mconfBitrateReportModule.OnMyVideoDisabled(video_type, nnotChannel);
        return true;
    }

    @Override
    public boolean TbConfSink_OnMyStatusChanged(int old_status, int new_status) {
        mSDKModuleInteraction.TbConfSink_OnMyStatusChanged(old_status, new_status);
        if (mlistenerOwnInfoChange != null) {
            mlistenerOwnInfoChange.TbOwnInfo_OnMyStatusChanged(old_status, new_status);
        }
        return true;
    }

    @Override
    public boolean TbConfSink_OnMyPermissionChanged(int old_permission, int new_permission) {
        mSDKModuleInteraction.TbConfSink_OnMyPermissionChanged(old_permission, new_permission);
        if (mlistenerOwnInfoChange != null) {
            mlistenerOwnInfoChange.TBOwnInfo_OnMyPermissionChanged(old_permission, new_permission);
        }
        return true;
    }

    @Override
    public boolean OnMyVideoStatusChanged(byte video_type, int nnotChannel, int old_status, int new_status) {
        mSDKModuleInteraction.OnMyVideoStatusChanged(video_type, nnotChannel, old_status, new_status);

        if (mlistenerOwnInfoChange != null) {
            mlistenerOwnInfoChange.TBOwnInfo_OnMyVideoStatusChanged(video_type, nnotChannel, old_status, new_status);
        }
        return true;
    }

    @Override
    public boolean OnUserUpdate(CTBUserEx user_pc) {
        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnUserUpdate(user_pc);
        }

        return true;
    }

    @Override
    public boolean OnUserVideoEnabled(CTBUserEx user_pc, byte video_type, int nNotice) {
        mSDKModuleInteraction.OnUserVideoEnabled(user_pc, video_type, nNotice);
        return true;
    }

    @Override
    public boolean OnUserVideoDisabled(short uid, byte video_type, int nNotice, boolean bUserLeft) {
        mSDKModuleInteraction.OnUserVideoDisabled(uid, video_type, nNotice);
        return true;
    }

    @Override
    public boolean TbConfSink_OnRecvModifyHost(short old, short neww) {
        mSDKModuleInteraction.TbConfSink_OnRecvModifyHost(old, neww);
        if (mlistenerRole != null) {
            mlistenerRole.TbConfRole_OnRecvModifyHost(old, neww);
        }
        return true;
    }

    @Override
    public boolean TbConfSink_OnRecvModifyPresenter(short old, short neww) {
        mSDKModuleInteraction.TbConfSink_OnRecvModifyPresenter(old, neww);
        if (mlistenerRole != null) {
            mlistenerRole.TbConfRole_OnRecvModifyPresenter(old, neww);
        }
        return true;
    }

    @Override
    public boolean OnRecvModifyGlobalControl(int old, int neww) {
        // The listener is told when bit 0x10 is set in the new or the old value, so clearing the
        // bit is reported as 0.
        if ((neww & 0x10) != 0 || (old & 0x10) != 0) {
            if (mlistenerTalkMode != null) {
                boolean bMaintain = (neww & 0x10) != 0;
                mlistenerTalkMode.TbConfTalkMode_OnRecvTalkMode(bMaintain ? 1 : 0);
            }
        }
        return true;
    }

    @Override
    public boolean OnRecvConfSynchrChanged() {
        mSDKModuleInteraction.OnRecvConfSynchrChanged();
        mSDKModuleInteraction.getConfConfigModuleKit().OnRecvConfSynchrChanged();
        return true;
    }

    @Override
    public boolean TbConfSink_OnSyncInfoChanged(TBSyncInfo syncInfo, TBSyncInfo oldSyncInfo) {
        LOG.debug("OnSyncInfoChanged," + syncInfo);
        mSDKModuleInteraction.TbConfSink_OnSyncInfoChanged(syncInfo, oldSyncInfo);
        if (mlistenerSYNC != null) {
            // The third argument is true when the conference manager reports no documents.
            mlistenerSYNC.TbConfNotification_showModule(syncInfo.nModuleType, mtbConfMgr.ConfGetSynchr(), mtbConfMgr.AntGetDocCount() == 0);
        }
        return true;
    }

    //私有的

    private void _createConfFail(long reason) {
        // Reports a create failure with the offset-added reason and empty text. It does not
        // release resources, because createConf never set up the session modules.
        mconfJoinEvent.leaveConf();

        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnMeetingCreated(8589934592L + reason, "", "");
        }
    }

    /**
     * Prepares the helper with the join info and asks the service to join. A handle of 0 or less
     * starts a leave, and a positive handle is passed to the helper.
     */
    private void _joinConf() {
        mSDKModuleInteraction.preJoinConf(mconfJoinEvent.getJoinConfInfo());
        int hConf = mconfJoinEvent.joinConfByService();
        if (hConf <= 0) {
            _leaveConf(4294967299L, true, false);
        } else {
            mSDKModuleInteraction.afterJoinConfOK(hConf);
        }
    }

    /**
     * A rejoin failure keeps the session and informs the join event. Otherwise the join is
     * abandoned and the status goes back to 0, so joinConf can be called again.
     */
    private void _joinWebConfFail(long reason, boolean brejoin) {
        if (brejoin) {
            mconfJoinEvent.joinWebConfFail();
        } else {
            mconfJoinEvent.leaveConf();
            //webservie join fail 重置联会状态
            mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_init ;
        }
        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnMeetingJoined(reason, "", brejoin);
        }

        if (!brejoin) {
            _releaseResWithReason(reason);
        }
    }

    /**
     * Reads "industryVersion" from the conference parameters (0 if absent) and applies it before
     * the listener and helper are told of success.
     */
    private void _joinConfSuccess() {

        mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_serverJoinSuccess;

        int communicationCapacity = mtbConfMgr.ConfFindParamInt("industryVersion", 0);
        mtbConfMgr.setIndustryVersion(communicationCapacity);

        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnMeetingJoined(0L, "", false);
        }
        mSDKModuleInteraction.joinConfSuccess();
    }

    /**
     * Shares its branching with _leaveConfErrorCode but notifies OnMeetingJoined instead of
     * OnMeetingLeft. A rejoin failure puts the status back to serverJoin, so the session stays
     * active.
     */
    private void _joinConfFail(long reason, boolean brejoin) {

        if (brejoin) {
            mconfJoinEvent.joinServerConfFail();
            mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_serverJoin ;
        } else {
            mconfJoinEvent.leaveConf();
            mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_init;
        }

        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnMeetingJoined(reason, "", brejoin);
        }

        if (!brejoin) {
            _releaseResWithReason(reason);
        }
    }

    /**
     * A non-rejoin leave resets the status to 0 and releases. A rejoin keeps the serverJoin status
     * and the resources.
     */
    private void _leaveConfErrorCode(long reason, boolean bReJoin) {
        if (bReJoin) {
            mconfJoinEvent.joinServerConfFail();
            mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_serverJoin ;
        } else {
            mconfJoinEvent.leaveConf();
            mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_init;
        }

        if (mlistenerConfNotification != null) {
            mlistenerConfNotification.TbConfNotification_OnMeetingLeft(reason, "", bReJoin);
        }

        if (!bReJoin) {
            _releaseResWithReason(reason);
        }
    }

    /**
     * Sets the leave status before asking the leave event to act, so leaveConf is refused while
     * the leave is pending. The outcome comes back through LeaveConf_leaveReason or
     * TbConfSink_OnMeetingLeft.
     */
    private void _leaveConf(long reason, boolean removeRT, boolean closeConf) {

        mnJoinConfStatus = EJoinConfStatus.EJoinConfStatus_leaveConf;

        mconfApi.getConfLeaveEvent().handlerSendLeaveConf(reason, removeRT, closeConf);
    }

    private void _releaseResWithReason(long reason) {
        // The guard makes release happen once per joinConf, even when several failure paths fire
        // for the same session.
        if (mbHasReleaseRes) {
            LOG.error("_releaseResWithReason,has release resource");
            return;
        }

        mconfJoinEvent.stopHeartbeat();

        mbHasReleaseRes = true;

        // Element 0 of the code info is parsed as an integer and element 1 is used as the message
        // for the bitrate report.
        String[] returnMsg = TBConfKitErrorCodeInfo.getErrorCodeInfo(reason);
        mconfBitrateReportModule.TbConfSink_OnMeetingLeft(reason, returnMsg[1], Integer.valueOf(returnMsg[0]));

        LOG.debug("_releaseResWithReason,reason," + reason);

        // Teardown runs last, after the report, because it un-initialises the bitrate module that
        // was just given the leave reason.
        _anferExitConf();

    }

    /**
     * Must run before any join request. It un-does what _anferExitConf does, re-registering this
     * object as leave sink and web listener and initialising the helper and bitrate module.
     */
    private void _preJoinConf() {
        mconfApi.initModule();

        mconfLeaveEvent.setLeaveConfSink(this);
        mconfJoinEvent.setWebConfListener(this);

        mSDKModuleInteraction.initModule(mconfBitrateReportModule, mconfJoinEvent.getJoinConfInfo());

        mconfBitrateReportModule.initModule(mContext);
    }

    private void _anferExitConf() {
        LOG.debug("_anferExitConf,uninit");

        mbInitiativeExitConf = false;
        mconfApi.unInitModule();

        // Clearing the options means a talk mode set for one session does not carry over to the
        // next.
        marrayMapOption.clear();

        mSDKModuleInteraction.unInitModule();

        mconfJoinEvent.setWebConfListener(null);
        mconfLeaveEvent.setLeaveConfSink(null);

        mconfBitrateReportModule.unInitModule();

        mlistenerConfNotification = null;
        mlistenerSYNC = null;
        mlistenerRole = null;
        mlistenerTalkMode = null;
    }

    /**
     * Returns 1 and applies nothing unless the status is first-ready. The stored "talkMode"
     * defaults to 1 when absent.
     */
    private int _setTalkMode() {

        if (!_serverJoinConfFisrtReady()) {
            LOG.error("_setTalkMode, not join conf sucess");
            return 1;
        }

        mtbConfMgr.MediaSetTalkMode(marrayMapOption.getShort("talkMode", (short) 1).shortValue());
        return 0;
    }

    /**
     * Status 0 is the only state from which createConf or joinConf may start.
     */
    private boolean _hasNotJoinConf(){
        return 0 == mnJoinConfStatus;
    }

    private boolean _leaveConfStatus(){
        return EJoinConfStatus.EJoinConfStatus_leaveConf == mnJoinConfStatus;
    }

    private boolean _serverJoinConfFisrtReady(){
        return EJoinConfStatus.EJoinConfStatus_serverJoinFirstReady == mnJoinConfStatus;
    }
}
