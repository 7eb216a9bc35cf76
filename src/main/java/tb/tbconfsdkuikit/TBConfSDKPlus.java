/*
 * Exposes one process-wide facade that starts the underlying SDK, builds the conference,
 * education, video, audio and document kits, and routes UI calls and SDK callbacks between them.
 * initRENMELIOPlus stores the Context, createModule initialises the conference UI module and
 * creates the kits, and createMeeting or joinMeeting then store the caller's listeners before
 * handing the request to the conference kit. Conference events come back through the inner
 * listener, which prepares or tears down the document and video kits and forwards events to the
 * stored UI listeners. The kit references, listeners and two state flags are fields shared by the
 * facade methods and that inner listener, and destroyModule clears the kits.
 */
package tb.tbconfsdkuikit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.tb.conf.api.struct.CTBUserEx;

import org.json.JSONException;
import org.json.JSONObject;

import tb.base.utils.ArrayMapEX;
import tb.tbconfsdkuikit.listener.conf.IMeetingCreateListener;
import tb.tbconfsdkuikit.listener.conf.IMeetingFirstReadyListener;
import tb.tbconfsdkuikit.listener.conf.IMeetingJoinListener;
import tb.tbconfsdkuikit.listener.conf.IMeetingLeftListener;
import tb.tbconfsdkuikit.listener.conf.ITBPUIConfModuleListener;
import tb.tbconfsdkuikit.listener.conf.IUserEventListener;
import tb.tbconfsdkuikit.listener.doc.ITBDocDownLoadListener;
import tb.tbconfsdkuikit.listener.doc.ITBPDocBrowseStateListener;
import tb.tbconfsdkuikit.listener.doc.ITBPDocStateListener;
import tb.tbconfsdkuikit.listener.video.ITBPLocalVideoStateListener;
import tb.tbconfsdkuikit.listener.video.ITBPRemoteVideoStateListener;
import tb.tbconfsdkuikit.module.audio.ITBPAudioKit;
import tb.tbconfsdkuikit.module.audio.TBPAudioKitImpl;
import tb.tbconfsdkuikit.module.conf.ITBPConfKit;
import tb.tbconfsdkuikit.module.conf.TBPConfKitImpl;
import tb.tbconfsdkuikit.module.doc.ITBPDocKit;
import tb.tbconfsdkuikit.module.doc.TBPDocKitImpl;
import tb.tbconfsdkuikit.module.doc.sharedoc.control.TBPShareDocInfoControl;
import tb.tbconfsdkuikit.module.edu.ITBPEduModulekit;
import tb.tbconfsdkuikit.module.edu.TBPEduModuleImpl;
import tb.tbconfsdkuikit.module.video.ITBPVideoKit;
import tb.tbconfsdkuikit.module.video.ITBPVideoModuleInteraction;
import tb.tbconfsdkuikit.module.video.TBPVideoKitImpl;

import renmelio.base.utils.JsonToolKit;
import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIConfRoleListener;
import renmelio.sdk.listener.ITBUIVideoModuleListener;

/**
 * 主sdk plus：包含所有TBSDK的逻辑功能，UI可直接使用基础的接口，而不需要二次开发
 */
public class TBConfSDKPlus {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static TBConfSDKPlus mInstance = new TBConfSDKPlus();
    private Context mContext = null;
    //教育模块
    private ITBPEduModulekit mITBPEduModulekit = null;
    // 会议模块
    private ITBPConfKit mITBPConfKit = null;

    // 文档模块
    private ITBPDocKit mITBPDocKit = null;

    //视频
    private ITBPVideoKit mITBPVideoKit = null;

    //音频
    private ITBPAudioKit mITBPAudioKit = null;

    // 会议回调
    private IMeetingCreateListener mMeetingCreateListener = null;
    private IMeetingFirstReadyListener mMeetingFirstReadyListener = null;
    private IMeetingJoinListener mMeetingJoinListener = null;
    private IMeetingLeftListener mMeetingLeftListener = null;
    private IUserEventListener mUserEventListener = null;

    /**
     * Set by createModule whatever initModule returns, and cleared by destroyModule; the meeting
     * methods return 4 while it is false.
     */
    private boolean mbIsConfInitModule = false;

    /**
     * Set by the first-ready event and cleared by the meeting-left event; the presenter-change
     * callback sends the meeting status change only while it is true.
     */
    private boolean isFristReady = false;

    // 私有构造函数由getInstance统一管理
    private TBConfSDKPlus() {
    }

    // 因为不能从外部new构造函数 所以提供一个接口获取单例
    public static TBConfSDKPlus getInstance() {
        return mInstance;
    }

    /**
     * 初始化TBSDKPlus
     */
    public int initRENMELIOPlus(Context context, String appKey, String appPwd) {
        // The credentials are packed into a map and serialised to a JSON string, the form the SDK
        // init call takes.
        ArrayMapEX<String, Object> arr = new ArrayMapEX<>();
        arr.put("appKey", appKey);
        arr.put("appPwd", appPwd);
        // The context is stored only after RENMELIO init. createModule passes mContext to the video
        // and doc kits, so initRENMELIOPlus must run first or those kits get a null context.
        int nRet = RENMELIO.getInstance().init(context, JsonToolKit.toJson(arr));
        mContext = context;
        return nRet;
    }

    /**
     * 初始化会议模块
     *
     * @param strInitCmd 初始化模块配置信息
     */
    public int createModule(String strInitCmd) {
        // A repeated call returns 1 and leaves the existing kits, and any views or listeners
        // already attached to them, untouched.
        if (mbIsConfInitModule) {
            return 1;
        }

        int nRet;

        // If strInitCmd is not valid JSON, the catch below leaves this empty string, so initModule
        // receives "" rather than the caller's text.
        String strFinalCmd = "";

        try {
            JSONObject jsonObject = new JSONObject(strInitCmd);

            // JSONObject.put replaces an existing key, so a hasHost sent by the caller is
            // overwritten; for example {"a":1} goes on as {"a":1,"hasHost":false}.
            jsonObject.put("hasHost", false);

            strFinalCmd = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 初始化会议模块
        nRet = RENMELIO.getInstance().getConfUIModuleKit().initModule(strFinalCmd);

        // The flag is set even when nRet reports an error, so the kits below are created in either
        // case.
        mbIsConfInitModule = true;

        mITBPConfKit = new TBPConfKitImpl();
        mITBPEduModulekit = new TBPEduModuleImpl();
        mITBPVideoKit = new TBPVideoKitImpl(mContext);
        mITBPAudioKit = new TBPAudioKitImpl();
        mITBPDocKit = new TBPDocKitImpl(mContext);
        // This listener carries every conference callback; after each join, _setTBPConfUIListener
        // attaches a new instance of it again.
        mITBPConfKit.setTBPConfUIListener(new TBPUIConfModuleListener());

        return nRet;
    }

    /**
     * 释放会议模块
     */
    public int destroyModule() {
        if (!mbIsConfInitModule) {
            return 1;
        }

        // Only the references are dropped here; the return value is the module's unInitModule
        // result, or 1 when nothing was created.
        mbIsConfInitModule = false;
        mITBPConfKit = null;
        mITBPVideoKit = null;
        mITBPAudioKit = null;
        mITBPDocKit = null;
        mITBPEduModulekit = null;

        return RENMELIO.getInstance().getConfUIModuleKit().unInitModule();
    }

    /**
     * 发起一个会议
     *
     * @param createMeeting   邀请会议参数，json
     * @param createListener 发起会议回调
     * @return 请求入会的逻辑id，0为错误
     */
    public int createMeeting(String createMeeting,
                                IMeetingCreateListener createListener) {
        if (!mbIsConfInitModule) {
            return 4;
        }

        // Each call replaces the stored listener, so only the listener from the latest
        // createMeeting receives the created event.
        mMeetingCreateListener = createListener;


        return mITBPConfKit.createConf(createMeeting);
    }

    /**
     * 加入一个会议
     *
     * @param joinMeeting 入会参数，json
     * @param   uiMeetingListener  加入会议回调
     * @param   uiUserListener 用户事件回调
     * @param   uiMeetingReadyListener 会议准备完毕
     * @param     uiMeetingLeftListener 离会回调
     * @return 请求入会的逻辑id，0为错误
     */
    public int joinMeeting(String joinMeeting,
                             IMeetingJoinListener uiMeetingListener,
                             IUserEventListener uiUserListener,
                             IMeetingFirstReadyListener uiMeetingReadyListener,
                             IMeetingLeftListener uiMeetingLeftListener) {
        if (!mbIsConfInitModule) {
            return 4;
        }

        // These four replace any earlier listeners; null is accepted because the inner listener
        // checks each one before calling it.
        mMeetingJoinListener = uiMeetingListener;
        mUserEventListener = uiUserListener;
        mMeetingFirstReadyListener = uiMeetingReadyListener;
        mMeetingLeftListener = uiMeetingLeftListener;

        //视频模块接受事件回调，视频模块初始化后进入会议设置回调
        RENMELIO.getInstance().getVideoModuleKit().setTBUIVideoListener((ITBUIVideoModuleListener)mITBPVideoKit);

        // mITBPConfKit is non-null here because the flag checked above is set in createModule only
        // after the kits exist... rather, in the same call that creates them.
        return mITBPConfKit.joinConf(joinMeeting);
    }

    /**
     * 离开会议
     *
     * @return 请求离开会议逻辑id，0为错误
     */
    public int leaveMeeting() {
        if (!mbIsConfInitModule) {
            return 4;
        }

        return mITBPConfKit.leaveConf();
    }

    /**
     * 关闭会议
     *
     * @return 请求离开会议逻辑id，0为错误
     */
    public int closeMeeting() {
        if (!mbIsConfInitModule) {
            return 4;
        }
        return mITBPConfKit.closeConf();
    }

    public void configVideoModule(String config) {

        // Like the other video, audio and document wrappers, this is a silent no-op before
        // createModule or after destroyModule, when the kit is null.
        if(mITBPVideoKit != null){
            mITBPVideoKit.configVideoModule(config);
        }

    }

    public void setVideoParent(ViewGroup videoParent){
        if(mITBPVideoKit != null){
            mITBPVideoKit.setVideoParent(videoParent);
        }

    }

    public boolean isVideoOpen(){
        if(mITBPVideoKit != null){
            // The open state is read from the video kit's input-device check, and false is
            // returned when no kit exists.
            return mITBPVideoKit.isVideoInputDevice();
        }
        return false;
    }

    public void openVideo(){
        if(mITBPVideoKit != null){
            mITBPVideoKit.openVideo();
        }
    }

    public void closeVideo(){
        if(mITBPVideoKit != null){
            mITBPVideoKit.closeVideo();
        }
    }

    public boolean isAudioOpen(){
        if(mITBPAudioKit != null){
            // Returns false when the audio kit has not been created.
            return mITBPAudioKit.isAudioOpen();
        }
        return false;
    }

    public void openAudio(){
        if(mITBPAudioKit != null){
            mITBPAudioKit.openAudio();
        }
    }

    public void closeAudio(){
        if(mITBPAudioKit != null){
            mITBPAudioKit.closeAudio();
        }
    }

    public void switchCamera(){
        if(mITBPVideoKit != null){
            mITBPVideoKit.switchCamera();
        }
    }

    public void setDocParent(ViewGroup parentView,ITBPDocStateListener listener, TBPShareDocInfoControl tbpShareDocInfoControl){

        // The state listener and share-doc control are passed through unchanged to the document
        // kit.
        if(mITBPDocKit != null){
            mITBPDocKit.setDocParent(parentView,listener,tbpShareDocInfoControl);
        }
    }

    public void setShareDocParent(ViewGroup parentView,String meetingId,String filePathString,int isCreateJoin){

        if(mITBPDocKit != null){
            mITBPDocKit.setShareDocParent(parentView,meetingId,filePathString,isCreateJoin);
        }
    }

    public void setShareDocLoadListener(ITBDocDownLoadListener listener){

        if(mITBPDocKit != null){
            mITBPDocKit.setShareDocLoadListener(listener);
        }
    }

    public void setShareDocPopupShow(ViewGroup parentView){
        if(mITBPDocKit != null){
            mITBPDocKit.setShareDocPopupShow(parentView);
        }
    }

    public void setInitShareDocParent(ViewGroup parentView){

        if(mITBPDocKit != null){
            mITBPDocKit.setInitShareDocParent(parentView);
        }
    }
    public void setDocRecyclerList(ViewGroup viewGroup){
        if(mITBPDocKit != null){
            mITBPDocKit.setDocRecyclerList(viewGroup);
        }
    }


    public void setShareDocStatusBarParent(ViewGroup parentView){
        if(mITBPDocKit != null){
            mITBPDocKit.setShareDocStatusBarParent(parentView);
        }
    }

    public void setDocBrowseParent(ViewGroup parentView,ITBPDocBrowseStateListener listener){
        if(mITBPDocKit != null){
            mITBPDocKit.setDocBrowseParent(parentView,listener);
        }
    }

    public int addNewWhiteBoard(){
        // Returns 0 when no document kit exists; otherwise the kit's own result.
        int nRet = 0;

        if(mITBPDocKit != null){
            nRet = mITBPDocKit.addNewWhiteBoard();
        }
        return nRet;
    }

    public boolean addWaterMark(Bitmap bitmap, Rect imageLocation) {

        // Unlike the wrappers above, the education methods do not check for null, so they may be
        // called only between createModule and destroyModule.
        return mITBPEduModulekit.addWaterMark(bitmap,imageLocation);


    }

    public boolean configLiveStreams(String jsonConfig){
        return mITBPEduModulekit.configLiveStreams(jsonConfig);
    }

    /**
     * 设置课堂状态
     *
     * @param EConferenceStatus 课堂状态
     * @return 逻辑id
     */
    public int setClassStatus(int EConferenceStatus) {
        // The status value is handed straight to the education kit, and its logic id is returned.
        return mITBPEduModulekit.setClassStatus(EConferenceStatus);
    }

    public void setRemoteVideoStateListener(ITBPRemoteVideoStateListener listener){
        if(mITBPVideoKit != null){
            mITBPVideoKit.setRemoteVideoStateListener(listener);
        }
    }

    public void setLocalVideoStateListener(ITBPLocalVideoStateListener listener){
        if(mITBPVideoKit != null){
            mITBPVideoKit.setLocalVideoStateListener(listener);
        }
    }

    public void setVideoProfile(int profile){
        if(mITBPVideoKit != null){
            mITBPVideoKit.setVideoProfile(profile);
        }
    }

    //教育类设置老师听和说权限
    private void _setTBPConfUIListener() {
        // Runs on every meeting-joined event: attaches a new conference listener and, only when
        // the education kit exists, installs a role listener for presenter changes.
        mITBPConfKit.setTBPConfUIListener(new TBPUIConfModuleListener());
        if(RENMELIO.getInstance().getEduModuleKit() != null) {
            //修改身份权限回调
            RENMELIO.getInstance().getConfUIModuleKit().setConfRoleListener(new ITBUIConfRoleListener() {
                @Override
                public boolean TbConfRole_OnRecvSelf(short uid) {
                    // Every role callback returns false.
                    return false;
                }

                @Override
                public boolean TbConfRole_OnRecvModifyHost(short uid_old, short uid_new) {

                    return false;
                }

                @Override
                public boolean TbConfRole_OnRecvModifyPresenter(short uid_old, short uid_new) {
                    // Only a presenter change acts, and only when the local user is now the
                    // presenter.
                    boolean bPresenter = RENMELIO.getInstance().getConfUserListModuleKit().isSelfPresenter();
                    if (bPresenter) {
                        //自己是主讲人且会议准备完毕之后，修改会议状态
                        if (isFristReady){

                            // The status change is sent only after the first-ready event, so a
                            // presenter change received before the meeting is ready sends nothing.
                            RENMELIO.getInstance().getEduModuleKit().sendModifyMtgStatus(2);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * A non-static inner class, so each callback reads and writes the facade's kit references,
     * listeners and flags directly.
     */
    private class TBPUIConfModuleListener implements ITBPUIConfModuleListener {

        @Override
        public boolean TBPUIConf_OnMeetingCreated(long errcode, String errMsg, String json_cmd_conf_info) {
            // This listener is called without a null check, so createMeeting must have stored one
            // before the created event arrives.
            mMeetingCreateListener.TbConfNotification_OnMeetingCreated(errcode,errMsg,json_cmd_conf_info);
            return false;
        }

        @Override
        public boolean TBPUIConf_setShareDocListUrl(String shareDocListUrl) {
            if (mITBPDocKit != null) {
                // The share-doc list URL is passed to the document kit and dropped when no kit
                // exists.
                mITBPDocKit.setShareDocListUrl(shareDocListUrl);
            }
            return false;
        }

        @Override
        public boolean TBPUIConf_OnMeetingJoined(long errcode, String errMsg, boolean bReJoin) {
            if (mITBPDocKit != null) {
                // On each join, including a rejoin, the document kit is initialised with the
                // stored context and the role listener is installed before the UI hears of the
                // join, so UI code reacting to it finds the document kit ready.
                mITBPDocKit.initModule(mContext);
            }
            if (mITBPConfKit != null) {
                _setTBPConfUIListener();
            }
            if(mMeetingJoinListener != null){
                mMeetingJoinListener.TbConfNotification_OnMeetingJoined(errcode, errMsg, bReJoin);
            }
            return false;
        }

        @Override
        public boolean TBPUIConf_OnMeetingLeft(long errcode, String errMsg, boolean bReJoin) {

            // Cleared first so that a presenter change arriving after leaving sends no status
            // change.
            isFristReady = false;

            if(mMeetingLeftListener != null){
                mMeetingLeftListener.TbConfNotification_OnMeetingLeft(errcode, errMsg, bReJoin);
            }

            // The casts below need the concrete classes that createModule instantiates; video
            // resources are cleared and the document module is uninitialised after the UI listener
            // has been told.
            if(mITBPVideoKit != null){
                ((TBPVideoKitImpl) mITBPVideoKit).clearRes();
            }

            if(mITBPDocKit != null) {
                ((TBPDocKitImpl) mITBPDocKit).unInitModule();
            }
            return false;
        }

        @Override
        public boolean TBPUIConf_OnMeetingFirstReady() {
            // Set before the document kit and UI listener are notified, so anything they trigger
            // already sees the meeting as ready.
            isFristReady = true;
            if(mITBPDocKit != null) {
                mITBPDocKit.firstReady();
            }
            if(mMeetingFirstReadyListener != null){
                mMeetingFirstReadyListener.TbConfNotification_OnMeetingFirstReady();
            }
            return false;
        }

        @Override
        public boolean TBPUIConf_OnUserJoin(CTBUserEx user) {
            if(mUserEventListener != null){
                mUserEventListener.TbpUserEvent_OnUserJoin(user);
            }
            // Unlike the other user callbacks, the result comes from the video kit's join
            // handling; the cast needs mITBPVideoKit to be non-null and to implement
            // ITBPVideoModuleInteraction.
            return ((ITBPVideoModuleInteraction) mITBPVideoKit).OnUserJoined(user);

        }

        @Override
        public boolean TBPUIConf_OnUserUpdate(CTBUserEx user) {
            if(mUserEventListener != null){
                mUserEventListener.TbpUserEvent_OnUserUpdate(user);
            }
            // User updates reach only the UI listener and not the video kit.
            return false;
        }

        @Override
        public boolean TBPUIConf_OnUserLeft(CTBUserEx user) {
            if(mUserEventListener != null){
                mUserEventListener.TbpUserEvent_OnUserLeft(user);
            }
            // As with joins, the result is the video kit's own answer, given after the UI listener
            // has been told.
            return ((ITBPVideoModuleInteraction) mITBPVideoKit).OnUserLeft(user);
        }
    }

}
