/*
 * Owns a container of per-user camera views and keeps it in step with the SDK video module kit.
 * SDK callbacks for joining and leaving users add or remove views and recompute split mode, scale
 * type and orientation monitoring. Video open and close callbacks bind and play, or stop and
 * unbind, each stream. Two pieces of state are shared across these paths: the cached video list in
 * mTbpConfInfoManager, whose isPause flags are read and written by the full-screen, small-window
 * and resume logic, and the container's mVideoSplitType, which those paths restore.
 * configVideoModule must run before setVideoParent for its settings to affect the first attach,
 * and clearRes tears everything down.
 */
package tb.tbconfsdkuikit.module.video;

import android.content.Context;
import android.util.JsonReader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tb.conf.api.struct.CTBUserEx;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tb.tbconfsdkuikit.listener.video.ITBPLocalVideoStateListener;
import tb.tbconfsdkuikit.listener.video.ITBPRemoteVideoStateListener;
import tb.tbconfsdkuikit.module.video.utils.TBPFastClickPrevent;
import tb.tbconfsdkuikit.module.video.utils.TBPVideoMonitorOrientionUtil;
import tb.tbconfsdkuikit.module.video.utils.TBPVideoScaleTypeUtil;
import tb.tbconfsdkuikit.module.video.utils.TBPVideoSplitModeUtil;
import tb.tbconfsdkuikit.module.video.view.TBPRemoteCameraView;

import renmelio.sdk.RENMELIO;
import renmelio.sdk.interfacekit.ITBUIVideoModuleKit;
import renmelio.sdk.listener.ITBUIVideoModuleListener;

/**
 * 视频模块实现
 */
public class TBPVideoKitImpl implements ITBPVideoKit, ITBUIVideoModuleListener, ITBPVideoModuleInteraction, TBPRemoteCameraView.GestureCallback {

    // 视频模块view的容器
    private TBPVideoViewsContainerView mVideoViewContainer = null;

    // 会议成员相关信息管理：音频，视频，成员列表信息
    private TBPConfInfoManager mTbpConfInfoManager = null;

    // 视频模块部分参数配置
    private TBPVideoModuleConfig mTbpVideoModuleConfig = null;

    // 禁止切换摄像头快速操作
    private TBPFastClickPrevent mSwitchCameraFastClickPrevent = null;

    // 视频模块提示
    private TBPVideoMessageShow mTbpVideoMessageShow = null;

    //远端视频状态监听
    private ITBPRemoteVideoStateListener mRemoteVideoStateListener;

    //本地视频状态监听
    private ITBPLocalVideoStateListener mLocalVideoStateListener;

    /**
     * Profile applied when the container is attached. Both config methods map 41 to resolution 2,
     * and the capture method also to bitrate 5. Any unknown profile is replaced by 41.
     */
    private int mVideoProfile = 41;

    protected Logger LOG = LoggerFactory.getLogger(TBPVideoKitImpl.class);


    /**
     * The module config starts from 9 and true, and configVideoModule can overwrite these through
     * the config's setters. The context is used only to build the view container and the message
     * helper.
     */
    public  TBPVideoKitImpl (Context context){
        mVideoViewContainer = new TBPVideoViewsContainerView(context);
        mTbpConfInfoManager = new TBPConfInfoManager();
        mTbpVideoModuleConfig = new TBPVideoModuleConfig(9, true);
        // switchCamera drops any call that this guard, built with 500, reports as not valid.
        mSwitchCameraFastClickPrevent = new TBPFastClickPrevent(500);
        mTbpVideoMessageShow = new TBPVideoMessageShow(context);
    }

    @Override
    public void configVideoModule(String config) {
        // The string is read as bytes in the platform default charset, so a null config throws
        // before parsing. An IOException from malformed JSON is printed and swallowed, so keys
        // applied before the error stay applied.
        JsonReader jsonReader = new JsonReader(new InputStreamReader(new ByteArrayInputStream(config.getBytes())));

        try {
            _readVideoModuleConfig(jsonReader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVideoParent(ViewGroup parent){
        // Assumes the container's current parent, if any, is a ViewGroup.
        ViewGroup parentOld = (ViewGroup) mVideoViewContainer.getParent();
        // Re-passing the current parent is a no-op, so the SDK is not reconfigured and the local
        // view is not added again.
        if(parentOld != parent){

            // The container must leave its old parent first, because Android's addView throws if
            // the child already has a parent.
            if(parentOld != null)
                parentOld.removeView(mVideoViewContainer);

            // A null parent only detaches the container and leaves the SDK configuration
            // untouched.
            if(parent != null) {
                // The SDK is configured after every attach to a new parent, so the stored
                // mVideoProfile is re-applied each time.
                parent.addView(mVideoViewContainer);

                // 配置一些SDK视频模块参数
                _configTBConfSDKVideoModule();

                // 无效uid：只显示本地视频，不通知监听
                if (mTbpVideoModuleConfig.isDefaultShowLocalVideo())
                    _showLocalVideoView((short) -1);
            }
        }
    }

    @Override
    public void setRemoteVideoStateListener(ITBPRemoteVideoStateListener listener){
        mRemoteVideoStateListener = listener;
    }

    @Override
    public void setLocalVideoStateListener(ITBPLocalVideoStateListener listener) {
        mLocalVideoStateListener = listener;
    }

    @Override
    public boolean isVideoInputDevice() {
        // Returns the inverse of the SDK flag, matching openVideo passing false and closeVideo
        // passing true to videoInputDevice.
        return !RENMELIO.getInstance().getVideoModuleKit().isVideoInputDevice();
    }

    @Override
    public void openVideo(){
        // Does nothing while the SDK has no video module kit.
        if(RENMELIO.getInstance().getVideoModuleKit() != null)
            RENMELIO.getInstance().getVideoModuleKit().videoInputDevice(false);
    }

    @Override
    public void closeVideo() {
        if(RENMELIO.getInstance().getVideoModuleKit() != null)
            RENMELIO.getInstance().getVideoModuleKit().videoInputDevice(true);
    }

    @Override
    public void switchCamera(){
        // Rapid repeated calls are rejected by the fast-click guard before the SDK is touched.
        if(!mSwitchCameraFastClickPrevent.isClickValid())
            return;

        if(RENMELIO.getInstance().getVideoModuleKit() != null)
            RENMELIO.getInstance().getVideoModuleKit().switchCamera();
    }

    @Override
    public void setVideoProfile(int profile){
        // Source config runs before capture config, and both overwrite mVideoProfile. For example,
        // profile 30 sends source resolution 3, then capture resolution 3 with bitrate 4.
        _setVideoSrcConfig(profile);
        _setVideoCaptureConfig(profile);
    }

    /**
     * 监听视频SDK层用户加入
     * @param uid
     * @param name
     */
    @Override
    public void TBUIVideoDelegate_OnUserJoined(final short uid, final String name) {

    }

    /**
     * 监听视频SDK层用户离开
     * @param uid
     */
    @Override
    public void TBUIVideoDelegate_OnUserLeft(final short uid) {

    }

    /**
     * 监听视频SDK层用户视频打开
     * @param user
     * @param channelID
     */
    @Override
    public void TBUIVideoDelegate_UserVideoOpen(final CTBUserEx user,final int channelID) {

        // 视频信息缓存
        mTbpConfInfoManager.confVideoListAdd(user, channelID);

        // The view is found by uid alone, so every channel of a user shares one view. A user
        // without a view (for example, one refused by OnUserJoined over the split count) is still
        // cached but gets no binding and no listener call.
        TBPRemoteCameraView videoViewParent = mVideoViewContainer.findVideoByUid(user.uid);

        if(videoViewParent != null){
            // Only a 0 result from bindVideoView leads to playVideo and the layout updates.
            int bind = RENMELIO.getInstance().getVideoModuleKit().bindVideoView(user.uid, channelID, videoViewParent);

            LOG.debug("TBUIVideoDelegate_UserVideoOpen, bindVideoView: " + bind + ", " + user.uid + ", " + channelID);
            if(bind == 0){

                int resutl = RENMELIO.getInstance().getVideoModuleKit().playVideo(user.uid, channelID);
                LOG.debug("TBUIVideoDelegate_UserVideoOpen, playVideo: " + resutl + ", " + user.uid + ", " + channelID);
                // 如果有人全屏，保持自己的全屏状态
                TBPRemoteCameraView fullScreenView = (TBPRemoteCameraView) mVideoViewContainer.getFullScreenView();
                // Re-applying full screen to the existing full-screen view pauses the video just
                // started. The new entry is already cached, and _changeToFullScreenState pauses
                // every cached video except the full-screen user's.
                if (null != fullScreenView && videoViewParent != fullScreenView) {
                    _changeToFullScreenState(fullScreenView, true);
                } else {
                    // Re-running small-window mode pauses the new video unless it is the first
                    // cached entry.
                    if (mVideoViewContainer.isSmallWindowShow())
                        changeToSmallWindowState(true);
                }

                // 修改视频比例
                _setVideoScaleType();
            }

            // The listener is told even when binding failed, and it receives the looked-up view.
            if(mRemoteVideoStateListener != null)
                mRemoteVideoStateListener.OnRemoteVideoOpen(user.szRegUsername, user.name, videoViewParent);
        }
    }


    /**
     * 监听视频SDK层用户视频关闭
     * @param user
     * @param channel
     */
    @Override
    public void TBUIVideoDelegate_UserVideoClose(final CTBUserEx user,final int channel) {
        // The entry is dropped from the cache first, so the later resume and small-window loops no
        // longer touch the closed stream.
        mTbpConfInfoManager.confVideoListRemove(user, channel);

        // The stream is stopped before its view is unbound.
        int result = RENMELIO.getInstance().getVideoModuleKit().stopVideo(user.uid, channel);
        LOG.debug("TBUIVideoDelegate_UserVideoClose, stopVideo: " + result + ", " + user.uid + ", " + channel);

        result = RENMELIO.getInstance().getVideoModuleKit().unbindVideoView(user.uid, channel);
        LOG.debug("TBUIVideoDelegate_UserVideoClose, unbindVideoView: " + result + ", " + user.uid + ", " + channel);

        // May be null when this user never got a view.
        TBPRemoteCameraView videoViewParent = mVideoViewContainer.findVideoByUid(user.uid);

        // 如果关闭的是全屏状态视频，要退出全屏
        TBPRemoteCameraView fullScreenView = (TBPRemoteCameraView) mVideoViewContainer.getFullScreenView();
        // If the user has no view and nothing is full screen, both are null and this branch still
        // runs. In that case it restores the split mode and resumes paused videos, unless
        // small-window mode is showing.
        if (videoViewParent == fullScreenView) {
            _changeToFullScreenState(fullScreenView,false);
        } else {
            if (mVideoViewContainer.isSmallWindowShow())
                changeToSmallWindowState(true);
        }

        if(mRemoteVideoStateListener != null)
            mRemoteVideoStateListener.OnRemoteVideoClose(user.szRegUsername, user.name, videoViewParent);
    }

    @Override
    public void TBUIVideoDelegate_UserVideoNameChanged(CTBUserEx user, int channelID) {

    }

    /**
     * 打开自己摄像头回调
     * @return
     */
    @Override
    public boolean TBUIVideoDelegate_LocalCameraEnable(short uid, int channelID) {
        // A real uid makes _showLocalVideoView notify the local listener; the callback always
        // reports true.
        _showLocalVideoView(uid);
        return true;
    }

    /**
     * 关闭自己摄像头回调
     * @return
     */
    @Override
    public boolean TBUIVideoDelegate_LocalCameraDisable(short uid, int channelID) {
        // The split mode is recomputed from the member count before the local view is released.
        _setVideoSplitMode(mTbpConfInfoManager.userListSize());

        // The view is fetched before unbinding so the listener still receives it.
        TBPRemoteCameraView view = mVideoViewContainer.getLocalVideoView();
        int resutl = RENMELIO.getInstance().getVideoModuleKit().unbindLocalVideoView();
        LOG.debug("TBUIVideoDelegate_LocalCameraDisable, unbindLocalVideoView: " + resutl);

        // An unknown uid returns false, but the local view has already been unbound.
        CTBUserEx user = RENMELIO.getInstance().getConfUserListModuleKit().userInfoByUid(uid);
        if(user == null)
            return false;

        if(mLocalVideoStateListener != null){
            mLocalVideoStateListener.OnLocalVideoClose(user.szRegUsername, user.name, view);
        }

        return true;
    }

    @Override
    public void TBUIVideoDelegate_ShowMessage(int msgType, Object info) {
    }

    @Override
    public boolean onDoubleTap(MotionEvent e, View v) {
        // Toggles: enters full screen when nothing is full screen, otherwise leaves it. In
        // small-window mode it returns false and changes nothing.
        return _changeToFullScreenState(v, !mVideoViewContainer.isFullScreenShow());
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e, View v) {
        // Single taps are not handled.
        return false;
    }

    @Override
    public void clearRes() {
        // 视频SDK相关解绑定,清理
        mSwitchCameraFastClickPrevent.resetVideoHandler();
        // Each cached stream is stopped and unbound, then the local view, before the caches are
        // cleared. Without an SDK video kit this step is skipped, but the UI state is still reset.
        if(RENMELIO.getInstance().getVideoModuleKit() != null){
            for(TBPConfInfoManager.ConfVideoInfo videoInfo: mTbpConfInfoManager.getVideoInfoList()){
                RENMELIO.getInstance().getVideoModuleKit().stopVideo(videoInfo.uid, videoInfo.channelId);
                RENMELIO.getInstance().getVideoModuleKit().unbindVideoView(videoInfo.uid, videoInfo.channelId);
            }

            RENMELIO.getInstance().getVideoModuleKit().unbindLocalVideoView();
        }

        mVideoViewContainer.clearRes();
        // Detaching lets a later setVideoParent add the container again.
        _removeFromParent(mVideoViewContainer);
        mTbpConfInfoManager.clearRes();
        mTbpVideoModuleConfig.clearRes();

        // Dropping the listeners stops later callbacks from reaching the old UI.
        mRemoteVideoStateListener = null;
        mLocalVideoStateListener = null;
    }

    @Override
    public void changeToSmallWindowState(boolean isShow){
        if (isShow) {
            // 清除全屏状态
            mVideoViewContainer.clearFullScreenView();

            // Counts cached video streams, not members.
            int size = mTbpConfInfoManager.videoInfoListSize();

            //没有视频，防止视频窗口大小不对，重新设置一下视频窗口大小
            if(size == 0){
                // Split mode 1 when no video is cached; any positive count uses 2.
                RENMELIO.getInstance().getVideoModuleKit().setVideoSplitMode(1);
            }else if(size >0){
                RENMELIO.getInstance().getVideoModuleKit().setVideoSplitMode(2);
            }

            // 只播放第一路视频，暂停其它视频
            for(int i = 0; i < size; ++ i){

                TBPConfInfoManager.ConfVideoInfo videoInfo = mTbpConfInfoManager.getVideoInfoList().get(i);

                // Only list index 0 plays. For example, with three cached streams, index 0 is
                // resumed if paused and indexes 1 and 2 are paused. The isPause flags prevent
                // repeated pause or resume calls.
                if(0 == i) {
                    if(videoInfo.isPause) {
                        RENMELIO.getInstance().getVideoModuleKit().resumeVideo(videoInfo.uid, videoInfo.channelId);

                        videoInfo.isPause = false;
                    }
                }else {
                    if(!videoInfo.isPause) {
                        RENMELIO.getInstance().getVideoModuleKit().pauseVideo(videoInfo.uid, videoInfo.channelId);
                        videoInfo.isPause = true;
                    }
                }
            }
        }
        else{
            // 还原分屏模式
            RENMELIO.getInstance().getVideoModuleKit().setVideoSplitMode(mVideoViewContainer.mVideoSplitType);

            // 恢复全部视频
            _resumeAllVideo();
        }

        // 切换到小窗模式
        mVideoViewContainer.changeToSmallWindowShow(isShow);
    }

    @Override
    public boolean OnUserJoined(CTBUserEx user) {
        // Without an SDK video kit the user is not even recorded.
        if(RENMELIO.getInstance().getVideoModuleKit() == null)
            return false;

        // 保存记录
        TBPConfInfoManager.ConfUser newUser = mTbpConfInfoManager.confUserListAdd(user);
        // The member count already includes the user just added.
        int mnUserCount = mTbpConfInfoManager.userListSize();
        // With a split count of 9, a count of 9 or more returns false. The user stays recorded but
        // gets no view and no layout change.
        if(mnUserCount > mTbpVideoModuleConfig.getSplitVideoCount() - 1)
            return false;

        // 重新设置分屏模式
        _setVideoSplitMode(mnUserCount);

        // 添加个view
        TBPRemoteCameraView videoViewParent = mVideoViewContainer.addUserView(newUser.uid, newUser.displayName, this);
        // A new member's view is reported through OnRemoteVideoClose; OnRemoteVideoOpen follows
        // only from TBUIVideoDelegate_UserVideoOpen.
        if(mRemoteVideoStateListener != null)
            mRemoteVideoStateListener.OnRemoteVideoClose(newUser.userName, newUser.displayName, videoViewParent);

        // 重新设置视频成员的比例
        _setVideoScaleType();

        // 设置是否需要监听方向变化
        _setMonitorOriention();

        // True only when a view was added.
        return true;
    }

    @Override
    public boolean OnUserLeft(CTBUserEx user) {
        if(RENMELIO.getInstance().getVideoModuleKit() == null)
            return false;

        // 移除记录
        TBPConfInfoManager.ConfUser userLeft = mTbpConfInfoManager.confUserListRemove(user);

        // The split mode follows the remaining member count before the view is removed by uid.
        _setVideoSplitMode(mTbpConfInfoManager.userListSize());

        // 移除某个view
        mVideoViewContainer.removeUserView(userLeft.uid);

        // 重新设置视频成员的比例
        _setVideoScaleType();

        // 设置是否需要监听方向变化
        _setMonitorOriention();

        return true;
    }

    private void _configTBConfSDKVideoModule()
    {
        // 是否允许多路视频
        final boolean node_support_muiltVideos = false;
        // Concatenation yields the string "false". The null orientation node is left out of the
        // JSON, because org.json's put with a null value stores nothing.
        String jsonVideoConfig = _toJsonForVideoConfigure("" + node_support_muiltVideos, null);

        ITBUIVideoModuleKit videoModule = RENMELIO.getInstance().getVideoModuleKit();
        // Split-video config, source config and capture config are all skipped when the SDK has no
        // video kit.
        if(videoModule != null){
            videoModule.setVideoModuleConfig(jsonVideoConfig);

            _setVideoSrcConfig(mVideoProfile);
            _setVideoCaptureConfig(mVideoProfile);
        }
    }

    public String _toJsonForVideoConfigure(String node_support_muiltVideos, String node_monitor_oriention)
    {
        String cmdVideoConfig = "";

        // On a JSONException the empty string is returned and still passed on to the SDK.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("supportMuiltVideos", node_support_muiltVideos);
            jsonObject.put("bIsMonitorOriention", node_monitor_oriention);
            cmdVideoConfig = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cmdVideoConfig;
    }

    // 显示本地视频
    private void _showLocalVideoView(short uid) {
        _setVideoSplitMode(mTbpConfInfoManager.userListSize());

        // A local view is added and bound on every call, including the uid -1 case from
        // setVideoParent.
        TBPRemoteCameraView view = mVideoViewContainer.addLocalVideoView(this);
        int resutl = RENMELIO.getInstance().getVideoModuleKit().bindLocalVideoView(view);
        LOG.debug("TBUIVideoDelegate_LocalCameraEnable, bindLocalVideoView: " + resutl);

        // A negative uid ends here, after binding, with no user lookup or listener call.
        if(uid < 0)
            return;

        CTBUserEx user = RENMELIO.getInstance().getConfUserListModuleKit().userInfoByUid(uid);
        if(user == null)
            return;

        if(mLocalVideoStateListener != null){
            mLocalVideoStateListener.OnLocalVideoOpen(user.szRegUsername, user.name, view);
        }
    }

    private void _readVideoModuleConfig(JsonReader reader) throws IOException
    {
        // Expects one top-level object. Unknown keys are skipped, and the two known keys must hold
        // an int and a boolean.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("splitVideoCount")) {
                mTbpVideoModuleConfig.setSplitVideoCount(reader.nextInt());
            } else if (name.equals("defaultShowLocalVideo")) {
                mTbpVideoModuleConfig.setDefaultShowLocalVideo(reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
    }

    private boolean _changeToFullScreenState(View v, boolean bFullscreen) {
        // Refused while small-window mode is showing, leaving split mode and pause flags
        // unchanged.
        if (mVideoViewContainer.isSmallWindowShow())
            return false;

        if(bFullscreen){
            // A null view cannot enter full screen, although leaving full screen accepts null.
            if(v == null )
                return false;

            RENMELIO.getInstance().getVideoModuleKit().setVideoSplitMode(1);

            //  禁掉其它视频
            TBPRemoteCameraView doubleTap = (TBPRemoteCameraView) v;
            for(TBPConfInfoManager.ConfVideoInfo videoInfo: mTbpConfInfoManager.getVideoInfoList()){
                // Every channel of the tapped uid keeps playing, and all other cached streams are
                // paused and flagged.
                if(videoInfo.uid == (doubleTap).getUid())
                    continue;

                if(!videoInfo.isPause) {
                    int resutl = RENMELIO.getInstance().getVideoModuleKit().pauseVideo(videoInfo.uid, videoInfo.channelId);
                    LOG.debug("onDoubleTap, bFullscreen, pauseVideo: " + resutl + ", " + videoInfo.uid + ", " + videoInfo.channelId);

                    videoInfo.isPause = true;
                }
            }
        }
        else
        {
            // 恢复视频分屏模式
            RENMELIO.getInstance().getVideoModuleKit().setVideoSplitMode(mVideoViewContainer.mVideoSplitType);

            // 恢复其它视频
            _resumeAllVideo();
        }

        // 双击事件只改变视频容器的大小
        mVideoViewContainer.OnDoubleTap(v, bFullscreen);


        // True once the container has been resized.
        return true;
    }

    private void _setVideoSplitMode(int userCount)
    {
        // The split type is stored on the container so leaving full screen or small-window mode
        // can restore it.
        mVideoViewContainer.mVideoSplitType = TBPVideoSplitModeUtil.getVideoSplitMode(userCount);

        RENMELIO.getInstance().getVideoModuleKit().setVideoSplitMode(mVideoViewContainer.mVideoSplitType);
    }

    private void _setVideoScaleType() {
        // A single scale type, derived from the split type, is applied to every cached stream.
        int VideoScaleType = TBPVideoScaleTypeUtil.getVideoScaleType(mVideoViewContainer.mVideoSplitType);
        for(TBPConfInfoManager.ConfVideoInfo info: mTbpConfInfoManager.getVideoInfoList()){
            RENMELIO.getInstance().getVideoModuleKit().setScaleType(info.uid, info.channelId, VideoScaleType);
        }
    }

    private void _setMonitorOriention() {
        // The resulting JSON carries only bIsMonitorOriention, because the null multi-video node
        // is omitted.
        boolean showMonitorOriention = TBPVideoMonitorOrientionUtil.isShouldMonitorOriention(mVideoViewContainer.mVideoSplitType);
        _MonitorOriention(showMonitorOriention);

    }

    private void _MonitorOriention(boolean node_monitor_oriention) {
        String jsonVideoConfig = _toJsonForVideoConfigure(null, "" + node_monitor_oriention);
        RENMELIO.getInstance().getVideoModuleKit().setVideoModuleConfig(jsonVideoConfig);
    }

    private void _resumeAllVideo() {
        // 恢复其它视频
        for(TBPConfInfoManager.ConfVideoInfo videoInfo: mTbpConfInfoManager.getVideoInfoList()){
            // Only flagged streams are resumed, and their flags are cleared so later pause loops
            // act on them again.
            if(!videoInfo.isPause)
                continue;
            int resutl = RENMELIO.getInstance().getVideoModuleKit().resumeVideo(videoInfo.uid, videoInfo.channelId);
            LOG.debug("_resumeAllVideo, resumeVideo, resutl, uid, channelId: " + resutl + ", " + videoInfo.uid + ", " + videoInfo.channelId);

            videoInfo.isPause = false;
        }
    }

    private void _removeFromParent(View child)
    {
        // A view without a parent is left as is.
        ViewGroup parentOld = (ViewGroup) child.getParent();
        if(parentOld != null)
            parentOld.removeView(child);
    }

    //配置相机采集
    private void _setVideoCaptureConfig(int profile)
    {
        ITBUIVideoModuleKit videoModule = RENMELIO.getInstance().getVideoModuleKit();
        if(videoModule == null)
            return;

        // These defaults equal the case for 41, so an unknown profile sends resolution 2 and
        // bitrate 5 and resets mVideoProfile to 41.
        int resolutionType = 2;     //分辨率
        int bitrateType = 5;        //码率

        // mVideoProfile changes only when the SDK kit exists, since the method returns earlier
        // otherwise.
        mVideoProfile = profile;
        switch (mVideoProfile)
        {
            case 20:
                resolutionType = 1;
                bitrateType = 3;
                break;
            case 21:
                resolutionType = 1;
                bitrateType = 4;
                break;
            case 22:
                resolutionType = 1;
                bitrateType = 5;
                break;
            case 30:
                resolutionType = 3;
                bitrateType = 4;
                break;
            case 31:
                resolutionType = 3;
                bitrateType = 5;
                break;
            case 40:
                resolutionType = 2;
                bitrateType = 4;
                break;
            case 41:
                resolutionType = 2;
                bitrateType = 5;
                break;
            case 70:
                // For example, profile 71 reaches the SDK as resolution 4 with bitrate 7.
                resolutionType = 4;
                bitrateType = 6;
                break;
            case 71:
                resolutionType = 4;
                bitrateType = 7;
                break;
            default:
                mVideoProfile = 41;
                break;
        }

        videoModule.setVideoCaptureConfig(resolutionType, bitrateType);
    }

    //配置视频上下行
    private void _setVideoSrcConfig(int profile)
    {
        ITBUIVideoModuleKit videoModule = RENMELIO.getInstance().getVideoModuleKit();
        if(videoModule == null)
            return;

        // Resolution groups match the capture mapping, so both configs agree. For example, 20, 21
        // and 22 all give 1.
        int resolutionType = 2;     //分辨率

        mVideoProfile = profile;
        switch (mVideoProfile)
        {
            case 20:
            case 21:
            case 22:
                resolutionType = 1;
                break;
            case 30:
            case 31:
                resolutionType = 3;
                break;
            case 40:
            case 41:
                resolutionType = 2;
                break;
            case 70:
            case 71:
                resolutionType = 4;
                break;
            default:
                mVideoProfile = 41;
                break;
        }

        // Only the resolution is sent here; bitrate is set by the capture config.
        videoModule.setVideoSrcConfig(resolutionType);
    }
}
