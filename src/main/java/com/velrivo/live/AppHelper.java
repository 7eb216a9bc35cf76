/*
 * Process-wide singleton that holds the signed-in user's profile and an in-memory live type value.
 * The profile is kept in memory and also serialized to a "user_info" file in the cache directory.
 * getUserInfo reloads it lazily, and the other user helpers go through it, so they all need App to
 * hold a Context first. patchInstall asks the server for a patch, then dealPatchInfo downloads it,
 * checks its MD5 and passes the file to Tinker. Both report failures only by logging.
 */
package com.velrivo.live;

import android.app.Activity;
import android.text.TextUtils;

import com.velrivo.live.data.remote.dto.home.PatchItemDTO;
import com.velrivo.live.data.remote.dto.user.UserDTO;
import com.velrivo.live.data.remote.request.User;
import com.velrivo.live.modules.home.HomeHttpMethods;
import com.velrivo.live.modules.user.login.LoginActivity;
import com.velrivo.live.tinker.BaseBuildInfo;
import com.velrivo.live.utils.Config;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.manager.ActivityManager;
import com.velrivo.live.utils.rx.RxFileDownload;
import com.velrivo.live.utils.rx.RxMd5;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.SerializeUtil;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

import rx.functions.Action1;

/**
 * @Description:    app工具类
 */

public class AppHelper {

    /**
     * Null until setUserInfo runs or getUserInfo loads the cache file on first access.
     */
    private UserInfo userInfo;
    /**
     * Never written to disk, so it goes back to 0 each time the process starts.
     */
    private int liveType;

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first touched, and JVM class
     * initialization makes that happen exactly once.
     */
    public static AppHelper getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{

        private static final AppHelper INSTANCE = new AppHelper();
    }

    /**
     * Reads the cache file only while the field is null. If deserializing yields null, it logs,
     * returns null and tries the file again on the next call.
     */
    public UserInfo getUserInfo(){
        if (userInfo==null){
            userInfo = (UserInfo) SerializeUtil.deserializeFromLocalFile(App.getLiveApplicationContext().getCacheDir()
                    .getAbsolutePath() + File.separator + "user_info");
            LogUtil.e("AppHleper getUserInfo is null:" + (userInfo==null));
        }
        return userInfo;
    }

    /**
     * Replaces the in-memory profile with a new object filled from the DTO, then writes it to the
     * same path getUserInfo reads, so a later process start finds it.
     */
    public void setUserInfo(UserDTO dto){
        userInfo = new UserInfo();
        UserInfo.parseDTO(dto, userInfo);
        SerializeUtil.serializeToLocalFile(userInfo,App.getLiveApplicationContext().getCacheDir()
                .getAbsolutePath() + File.separator + "user_info");
    }

    /**
     * Dereferences getUserInfo directly, as getClassId does, so it expects a stored profile to
     * exist.
     */
    public boolean isAssistant() {
        return getUserInfo().getUserType() == User.USER_TYPE_ASSISTANT;
    }

    public String getClassId() {
        return getUserInfo().getClassId();
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }


    /**
     * Returns false when there is no profile or when either the user name or the password is null
     * or empty.
     */
    public boolean haveNameAndPassword(){
        return null != getUserInfo() && !TextUtils.isEmpty(getUserInfo().getUserName()) && !TextUtils.isEmpty(getUserInfo().getPassword());
    }

    /**
     * Changes the password on the cached profile, then rewrites the whole object to the cache
     * file.
     */
    public void changePassword(String password){
        getUserInfo().setPassword(password);
        SerializeUtil.serializeToLocalFile(userInfo,App.getLiveApplicationContext().getCacheDir()
                .getAbsolutePath() + File.separator + "user_info");
    }

    /**
     * Stores the exit flag first. If an activity is on top, it launches LoginActivity through
     * ActivityManager and finishes that activity; with no top activity, only the flag is stored.
     */
    public void logout() {
        Config.saveUserIsExit(App.getLiveApplicationContext(), true);
        Activity currentActivity = ActivityManager.getInstance().getTopActivity();
        if(currentActivity != null){
            ActivityManager.getInstance().lanchActivityFinishBefore(LoginActivity.class,currentActivity);
            currentActivity.finish();
        }
    }

    /**
     * @Description tinker 更新 通过查询接口查询是否有可更新patch包
     */
    public void patchInstall() {
        // The download directory has to exist before dealPatchInfo writes the patch file into it.
        if (!L.PATCH_FILEDIR.exists()) {
            L.PATCH_FILEDIR.mkdirs();
        }
        // 查询补丁接口
        HomeHttpMethods.queryPatch(BaseBuildInfo.BASE_TINKER_ID, BaseBuildInfo.BASE_VERSION_NAME)
                .subscribe(new Action1<HttpResult<PatchItemDTO>>() {
                    @Override
                    public void call(HttpResult<PatchItemDTO> patchItemDTOHttpResult) {
                        try {
                            LogUtil.e();
                            // A patch is taken only when the server reports success, its patch id
                            // differs from the one stored in Config, and its version id matches
                            // this build's base Tinker id; in every other case nothing happens.
                            if (patchItemDTOHttpResult.isResult()) {
                                PatchItemDTO patchItemDTO = patchItemDTOHttpResult.getData();
                                if ((!patchItemDTO.getPatchId().equals(Config.getPatchVersion()))
                                        && patchItemDTO.getVersionId().equals(BaseBuildInfo.BASE_TINKER_ID)) {
                                    LogUtil.e("patch 下载");
                                    dealPatchInfo(patchItemDTO);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while checking the result, such as from a null
                            // payload, is logged and swallowed.
                            LogUtil.e("20170216 tinker 3" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request errors end here, and no retry is made.
                        throwable.printStackTrace();
                        LogUtil.e("20170216 tinker 4" + throwable.getMessage());
                    }
                });
    }

    /**
     *
     *@Description  下载 patch 包，校验MD5后安装
     */
    private void dealPatchInfo(final PatchItemDTO patchItemDTO) {
        // The URL is the server's relative path appended to L.FILE_SERVER. The local file is named
        // after the patch id plus ".patch" inside the patch directory.
        RxFileDownload.downloadFile(L.FILE_SERVER + patchItemDTO.getUrl(),
                L.PATCH_FILEDIR.getAbsolutePath()  + File.separator +
                        patchItemDTO.getPatchId() + ".patch",false)
            .subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    try {
                        // The checksum is computed once for this log line and again for the check
                        // below.
                        LogUtil.e("下载完成" + RxMd5.getMD5Checksum(file.getAbsolutePath()) + "，" +  patchItemDTO.getMd5());
                        // Only a file whose MD5 equals the server's value reaches TinkerInstaller.
                        // A mismatch is dropped without logging, and nothing in this method
                        // changes the stored patch version.
                        if (file.exists()
                                &&  patchItemDTO.getMd5().equals(RxMd5.getMD5Checksum(file.getAbsolutePath()))) {
                            // 调用install函数合成patch包
                             TinkerInstaller.onReceiveUpgradePatch(App.getLiveApplicationContext(),file.getAbsolutePath() );
                        }
                    } catch (Exception e) {
                        LogUtil.e("20170216 tinker 1" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Download failures are logged here, and nothing else happens.
                    LogUtil.e("20170216 tinker 2" + throwable.getMessage());
                    throwable.printStackTrace();
                }
            });
    }
}
