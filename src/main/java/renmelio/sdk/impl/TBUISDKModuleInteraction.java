/*
 * Builds the conference feature kits on one shared TBConfMgr, connects them to the UI-layer
 * interaction objects, and passes conference callbacks on to those kits. createModule always
 * builds the user-list and config kits, and builds the audio, annotation, video and edu kits only
 * when their bits are set in the module mask. initModule then pairs each built kit with its
 * interaction object. The join hooks preJoinConf, afterJoinConfOK and joinConfSuccess come next.
 * Teardown runs unInitModule before destroyModule. Kits a mask leaves out stay null, so the
 * getters and several callbacks see null for them.
 */
package renmelio.sdk.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tb.conf.api.TBConfMgr;
import com.tb.conf.api.struct.CTBUserEx;
import com.tb.conf.api.struct.TBSyncInfo;

import renmelio.core.confcontrol.ConfBitrateReportModule;
import renmelio.core.confcontrol.base.TBConfModuleMacros;
import renmelio.sdk.impl.confcontrol.TBAudioInterfaction;
import renmelio.sdk.impl.confcontrol.TBEduInteraction;
import renmelio.sdk.impl.confcontrol.TBUIAntInteraction;
import renmelio.sdk.impl.confcontrol.TBUIVideoInteraction;
import renmelio.sdk.impl.confset.TBUIConfUserListModuleKitImpl;
import renmelio.struct.confcontrl.ITbJoinConfInfoBase;

/**
 * 主要管理协议交换类和Ui层交互类的类
 */
public final class TBUISDKModuleInteraction {

    //连接会议管理类协议交换类
    private TBUIConfUserListModuleKitImpl mconfUserListModuleKitImpl = null;
    /**
     * Null unless the audio bit was set in the mask passed to createModule; OnMyAudioEnabled and
     * OnMyAudioDisabled use it without a check.
     */
    private TBAudioModuleKitImpl maudioModuleKitImpl = null;
    private TBUIVideoModuleKitImpl mvideoModuleKitImpl = null;
    /**
     * The annotation kit is also handed to the video interaction, so video code can reach
     * annotation state when both exist.
     */
    private TBUIAntModuleKitImpl mantModuleKitImpl = null;
    private TBUIEduModuleKitImpl meduModuleKitImpl = null;

    /**
     * Created in every createModule call whatever the mask is; destroyModule does not touch it.
     */
    private TBUIConfConfigModuleKitImpl mTBUIConfConfigModuleKitImpl = null;

    //功能对界面层交互类
    private TBUIAntInteraction mAntInteraction = null;
    /**
     * The interaction objects exist only between initModule and unInitModule; unInitModule sets
     * all of them except the user-list one back to null.
     */
    private TBUIVideoInteraction mVideoInteraction = null;
    private TBAudioInterfaction mAudioInterfaction = null;
    private TBEduInteraction mEduInteraction = null;

    //SDk执行类
    private TBConfMgr mtbConfMgr = null;

    /**
     * Only stores the manager; no kit exists until createModule runs.
     */
    public TBUISDKModuleInteraction(TBConfMgr _tbConfMgr) {
        mtbConfMgr = _tbConfMgr;
    }

    /**
     * Always returns 0. The mask decides which optional kits exist; a mask with no feature bits
     * still gives the user-list and config kits.
     */
    public int createModule(Context context, String _mstrVoipNumber, int _Module) {
        mconfUserListModuleKitImpl = new TBUIConfUserListModuleKitImpl(context, mtbConfMgr);
        mTBUIConfConfigModuleKitImpl = new TBUIConfConfigModuleKitImpl(mtbConfMgr);
        if (TBConfModuleMacros.hasModuleAudio(_Module))
            maudioModuleKitImpl = new TBAudioModuleKitImpl(context, mtbConfMgr, _mstrVoipNumber);
        if (TBConfModuleMacros.hasModuleAnt(_Module)) {
            mantModuleKitImpl = new TBUIAntModuleKitImpl(context, mtbConfMgr);
            // Handwriting is switched on as soon as the annotation kit is built, before
            // initModule.
            mantModuleKitImpl.setHandwriting(true);
        }
        // A single video kit serves the video, app-share and video-scanner bits, so any one of
        // them is enough to create it.
        if (TBConfModuleMacros.hasModuleVideo(_Module) || TBConfModuleMacros.hasModuleAppShare(_Module) || TBConfModuleMacros.hasModuleVideoScaner(_Module))
            mvideoModuleKitImpl = new TBUIVideoModuleKitImpl(context, mtbConfMgr);

        if (TBConfModuleMacros.hasModuleEdu(_Module))
            meduModuleKitImpl = new TBUIEduModuleKitImpl(mtbConfMgr);

        return 0;
    }

    /**
     * Releases the kits and sets them to null so the getters return null. It leaves the
     * interaction objects alone, so unInitModule must run first; otherwise its kit null checks
     * would skip those objects.
     */
    public int destroyModule() {
        if (mantModuleKitImpl != null) {
            mantModuleKitImpl.destroyResource();
            mantModuleKitImpl = null;
        }
        if (mvideoModuleKitImpl != null) {
            mvideoModuleKitImpl.destroyRes();
            mvideoModuleKitImpl = null;
        }
        if (maudioModuleKitImpl != null) {
            maudioModuleKitImpl.destroyRes();
            maudioModuleKitImpl = null;
        }
        if (mconfUserListModuleKitImpl != null) {
            mconfUserListModuleKitImpl.destroyResource();
            mconfUserListModuleKitImpl = null;
        }

        if (meduModuleKitImpl != null) {
            meduModuleKitImpl.destroyResource();
            meduModuleKitImpl = null;
        }
        return 0;
    }

    /**
     * Must follow createModule, because each branch is gated on a kit built there. Where an
     * interaction is created, the video, annotation and edu kits initialise before their
     * interaction, while audio initialises its interaction first.
     */
    public void initModule(ConfBitrateReportModule mBitrateReportModule,
                           ITbJoinConfInfoBase _ITbJoinConfInfoBase) {
        if (mvideoModuleKitImpl != null) {
            // The annotation kit may still be null here if the mask had no annotation bit.
            mVideoInteraction = new TBUIVideoInteraction(mtbConfMgr, mvideoModuleKitImpl, mantModuleKitImpl, mBitrateReportModule);
            mvideoModuleKitImpl.initModule();
            mVideoInteraction.initModule();
        }
        if (maudioModuleKitImpl != null) {
            mAudioInterfaction = new TBAudioInterfaction(maudioModuleKitImpl, mBitrateReportModule);
            mAudioInterfaction.initModule();
            maudioModuleKitImpl.initModule();

        }
        if (mantModuleKitImpl != null) {
            // Receives the video kit, which is null when no video-type bit was set.
            mAntInteraction = new TBUIAntInteraction(mtbConfMgr, mantModuleKitImpl, mvideoModuleKitImpl);
            mantModuleKitImpl.initModule();
            mAntInteraction.initModule();
        }
        if (mconfUserListModuleKitImpl != null)
            mconfUserListModuleKitImpl.initModule();

        if (meduModuleKitImpl != null) {
            mEduInteraction = new TBEduInteraction(meduModuleKitImpl, _ITbJoinConfInfoBase);
            meduModuleKitImpl.initModule();
            mEduInteraction.initModule();
        }

    }

    /**
     * Each branch checks the kit but then calls its interaction object, so this relies on
     * initModule having built those objects after createModule.
     */
    public void unInitModule() {
        if (maudioModuleKitImpl != null) {
            mAudioInterfaction.unInitModule();
            mAudioInterfaction.destroyResource();
            mAudioInterfaction = null;
            maudioModuleKitImpl.unInitModule();
        }
        if (mantModuleKitImpl != null) {
            mAntInteraction.unInitModule();
            mAntInteraction.destroyResource();
            mAntInteraction = null;
            mantModuleKitImpl.unInitModule();
        }
        if (mvideoModuleKitImpl != null) {
            mVideoInteraction.unInitModule();
            mVideoInteraction.destroyResource();
            mVideoInteraction = null;
            mvideoModuleKitImpl.unInitModule();
        }
        if (mconfUserListModuleKitImpl != null) {
            // The user-list kit has no interaction object, so only the kit itself is
            // uninitialised.
            mconfUserListModuleKitImpl.unInitModule();
        }
        if (meduModuleKitImpl != null) {
            mEduInteraction.unInitModule();
            mEduInteraction.destroyResource();
            mEduInteraction = null;
            meduModuleKitImpl.unInitModule();
        }


    }

    public TBUIAntModuleKitImpl getAntUIModuleKit() {
        return mantModuleKitImpl;
    }

    public TBUIVideoModuleKitImpl getVideoModuleKit() {
        return mvideoModuleKitImpl;
    }

    public TBAudioModuleKitImpl getAudioModuleKit() {
        return maudioModuleKitImpl;
    }

    public TBUIConfUserListModuleKitImpl getConfUserListModuleKit() {
        return mconfUserListModuleKitImpl;
    }

    public TBUIConfConfigModuleKitImpl getConfConfigModuleKit() {
        return mTBUIConfConfigModuleKitImpl;
    }

    public TBUIEduModuleKitImpl getEDUModuleKit() {
        return meduModuleKitImpl;
    }
    //每一次加入会议都会之前会执行的

    public void preJoinConf(ITbJoinConfInfoBase _ITbJoinConfInfoBase) {

        // Runs before each join to write the joining info into the self user entry; it needs
        // createModule to have built the user-list kit.
        mconfUserListModuleKitImpl.modifyselfUserInfo(_ITbJoinConfInfoBase);
    }

    /**
     * Updates the self count first, then sets up annotation with false, the meeting handle and the
     * self uid and name taken from the user-list kit.
     */
    public void afterJoinConfOK(int hMtgHandle) {
        mconfUserListModuleKitImpl.modifySelfCount();
        if (mantModuleKitImpl != null) {
            mantModuleKitImpl.configAntModule(false, hMtgHandle, mconfUserListModuleKitImpl.getSelfUserInfo().uid, mconfUserListModuleKitImpl.getSelfUserInfo().name);
        }

        //调用SDK接口

        mtbConfMgr.ConfRegister();

        // Uses TextUtils.isEmpty, so a null or zero-length CDNPublishURL parameter gives false and
        // any non-empty value gives true. A video kit must exist, which means one of the video,
        // app-share or scanner bits was set.
        mvideoModuleKitImpl.setClsType(TextUtils.isEmpty(mtbConfMgr.ConfFindParam("CDNPublishURL")) ? false : true);

    }

    /**
     * Tells the video kit the self uid and name, then marks edu online if it exists; it always
     * returns true.
     */
    public boolean joinConfSuccess() {


        mvideoModuleKitImpl.TbConfSink_OnMeetingJoined(mconfUserListModuleKitImpl.getSelfUserInfo().uid, mconfUserListModuleKitImpl.getSelfUserInfo().name);

        if (meduModuleKitImpl != null) {
            meduModuleKitImpl.onMtgOnlineStatusChg(true);
        }

        return true;
    }


    /**
     * Mirrors joinConfSuccess: the video kit is told first, then edu goes offline.
     */
    public boolean TbConfSink_OnMeetingLeft() {

        mvideoModuleKitImpl.TbConfSink_OnMeetingLeft();

        if (meduModuleKitImpl != null) {
            meduModuleKitImpl.onMtgOnlineStatusChg(false);
        }

        return true;
    }

    public boolean TbConfSink_OnUserJoined(CTBUserEx user_pc) {


        if (mvideoModuleKitImpl != null) {
            mvideoModuleKitImpl.TbConfSink_OnUserJoined(user_pc);
        }
        return true;
    }

    /**
     * Only the user is passed on; the video kit does not receive bRet.
     */
    public boolean TbConfSink_OnUserLeft(CTBUserEx user_pc, boolean bRet) {

        if (mvideoModuleKitImpl != null) {
            mvideoModuleKitImpl.TbConfSink_OnUserLeft(user_pc);
        }

        return true;
    }

    public boolean OnMyAudioEnabled() {

        maudioModuleKitImpl.OnMyAudioEnabled();

        return true;
    }

    public boolean OnMyAudioDisabled() {
        maudioModuleKitImpl.OnMyAudioDisabled();

        return true;
    }

    /**
     * Needs a video kit, because this and OnMyVideoDisabled call it without a null check.
     */
    public boolean OnMyVideoEnabled(byte devType, int nChanNo) {


        mvideoModuleKitImpl.OnMyVideoEnabled(devType, nChanNo);
        return true;
    }

    public boolean OnMyVideoDisabled(byte devType, int nChno) {
        mvideoModuleKitImpl.OnMyVideoDisabled(devType, nChno);
        return true;
    }

    public boolean TbConfSink_OnMyStatusChanged(int statusOld, int statusNew) {

        return true;
    }

    /**
     * 本人权限发生变化
     */
    public boolean TbConfSink_OnMyPermissionChanged(int OldPermission, int NewPermission) {

        // XOR keeps only the bits that changed. For example, old 0x5 and new 0x1 give 0x4, and 0x1
        // & 4 is 0, so annotation permission becomes false. Old 0x4 and new 0x6 give 0x2, so the
        // unchanged permission true is sent again.
        int ChangedPermission = OldPermission ^ NewPermission;
        if (ChangedPermission != 0) {
            // 0x4 位表示标注权限
            boolean IsHavePermission = (NewPermission & 4) != 0;
            if (mantModuleKitImpl != null) {
                mantModuleKitImpl.setAntPermisson(IsHavePermission);
            }
        }
        return true;
    }

    public boolean OnMyVideoStatusChanged(byte devType, int nChanNo, int status, int statusNew) {

        if (mvideoModuleKitImpl != null) {
            mvideoModuleKitImpl.OnMyVideoStatusChanged(devType, nChanNo, status, statusNew);
        }

        // Returns false whether or not a video kit took the call.
        return false;
    }

    /**
     * 其它用户视频打开了
     */
    public boolean OnUserVideoEnabled(CTBUserEx user, byte deviceType, int dwChanID) {
        if (mvideoModuleKitImpl != null) {
            mvideoModuleKitImpl.OnUserVideoEnabled(user, deviceType, dwChanID);
        }
        return true;
    }

    /**
     * 其他用户视频关闭了
     */
    public boolean OnUserVideoDisabled(short wUID, byte deviceType, int dwChanID) {
        // The callback carries only a uid, so the user object comes from the user-list kit; this
        // lookup runs even when no video kit exists.
        CTBUserEx userTemp = mconfUserListModuleKitImpl.userInfoByUid(wUID);

        if (mvideoModuleKitImpl != null) {
            mvideoModuleKitImpl.OnUserVideoDisabled(userTemp, deviceType, dwChanID);
        }

        return true;
    }

    /**
     * 主持人改变
     *
     * @param wOldUID 原主持人
     * @param wNewUID 新主持人
     */
    public boolean TbConfSink_OnRecvModifyHost(short wOldUID, short wNewUID) {
        return true;
    }

    /**
     * 演示者改变
     *
     * @param wOldUID 原演示者
     * @param wNewUID 新演示者
     */
    public boolean TbConfSink_OnRecvModifyPresenter(short wOldUID, short wNewUID) {
        //界面接口
        //会场显示
        if (mantModuleKitImpl != null) {
            // The annotation kit only needs the new presenter's uid, while the video kit gets both
            // the old and the new one.
            mantModuleKitImpl.setPresenterUid(wNewUID);
        }
        //视频显示
        if (mvideoModuleKitImpl != null) {
            mvideoModuleKitImpl.TbConfSink_OnRecvModifyPresenter(wOldUID, wNewUID);
        }
        return true;
    }

    /**
     * 方法描述：同步状态改变时，将新状态的同步页码赋给标注SDK
     */
    public boolean OnRecvConfSynchrChanged() {

        // Acts only when conference synchronization is on. The old annotation sync info must be
        // read before AntSetSyncInfo, or it would already match the new info passed to the
        // annotation kit.
        if (mtbConfMgr.ConfGetConfSynchr()) {
            TBSyncInfo syncInfo = mtbConfMgr.ConfGetSyncInfo();
            TBSyncInfo oldSyncInfo = mtbConfMgr.AntGetMySyncInfo();
            mtbConfMgr.AntSetSyncInfo(syncInfo);
            //界面接口
            if (mantModuleKitImpl != null) {
                mantModuleKitImpl.TbAntSink_OnSyncInfoChanged(syncInfo, oldSyncInfo);
            }
        }


        return true;
    }

    //主持人或演示者改变了会议同步页码
    public boolean TbConfSink_OnSyncInfoChanged(TBSyncInfo tbSyncInfo_pc, TBSyncInfo tbOldSyncInfo) {

        // Unlike OnRecvConfSynchrChanged, this does not write to the manager; it only passes both
        // infos to the annotation kit when one exists.
        if (mantModuleKitImpl != null) {
            mantModuleKitImpl.TbAntSink_OnSyncInfoChanged(tbSyncInfo_pc, tbOldSyncInfo);
        }

        return true;
    }
}
