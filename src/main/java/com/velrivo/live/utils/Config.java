/*
 * Reads and writes small app settings in SharedPreferences files: the userIsExit flag in the
 * account file; the patch id, download notification id and scale-tip flag in the config file; and
 * one style int per live id in the live_style file. The account methods take a Context from the
 * caller, the patch methods use the application context from App, and the rest go through one
 * shared SharePreferenceUtil with the file name as its first argument.
 */
package com.velrivo.live.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrivo.live.App;
import com.velrivo.live.tinker.BaseBuildInfo;
import com.velrivo.live.utils.util.SharePreferenceUtil;
import com.velrivo.live.utils.util.StrUtil;

public class Config {
    /**
     * File names given to getSharedPreferences or SharePreferenceUtil; each one names a separate
     * preferences file.
     */
    private static final String ACCOUNT = "account";
    private static final String CONFIG = "config";
    private static final String LIVE_STYLE = "live_style";

    private static SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil();

    public static void saveUserIsExit(Context context,boolean isExit){
        SharedPreferences spf = context.getSharedPreferences( ACCOUNT,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean("userIsExit",isExit);
        editor.apply();
    }

    public static boolean getUserIsExit(Context context){
        SharedPreferences spf = context.getSharedPreferences(ACCOUNT,Context.MODE_PRIVATE);
        return spf.getBoolean("userIsExit",false);
    }

    public static String getPatchVersion(){
        SharedPreferences spf = App.getLiveApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // Returns null until savePatchVersion has stored a value under the BASE_TINKER_ID key.
        return spf.getString(BaseBuildInfo.BASE_TINKER_ID,null);
    }

    public static void savePatchVersion(String patchVersion){
        SharedPreferences spf = App.getLiveApplicationContext().getSharedPreferences(CONFIG,Context.MODE_APPEND);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString(BaseBuildInfo.BASE_TINKER_ID,patchVersion);
        editor.apply();
    }

    public static void saveDownloadApkNotificationId(String id){
        sharePreferenceUtil.setStringSharedValue(CONFIG,"download_id",id);
    }
    public static String getDownloadApkNotificationId(){
        // "-1" comes back when no id has been saved, or after clearDownloadApkNotificationId has
        // removed it.
        return sharePreferenceUtil.getStringSharedValue(CONFIG,"download_id","-1");
    }
    public static void clearDownloadApkNotificationId(){
        sharePreferenceUtil.clearStringSharedValue(CONFIG,"download_id");
    }

    /**
     * Only ever writes true, and no method in this class sets it back to false, so getLiveScaleTip
     * stays true once saved.
     */
    public static void saveLiveScaleTip(){
        sharePreferenceUtil.setBooleanSharedValue(CONFIG,"scale_tip",true);
    }

    public static boolean getLiveScaleTip(){
        return sharePreferenceUtil.getBooleanSharedValue(CONFIG,"scale_tip",false);
    }

    /**
     * The live id itself is the key, so each live keeps its own style; an empty id is ignored and
     * nothing is written.
     */
    public static void saveLiveStyle(String liveId, int style){
        if (!StrUtil.isEmpty(liveId)) {
            sharePreferenceUtil.setIntSharedValue(LIVE_STYLE, liveId, style);
        }
    }

    /**
     * Gives -1 when the id is empty or no style was stored; for example, getLiveStyle("") is -1
     * without reading storage.
     */
    public static int getLiveStyle(String liveId){
        if (!StrUtil.isEmpty(liveId)) {
            return sharePreferenceUtil.getIntSharedValue(LIVE_STYLE, liveId, -1);
        }
        return -1;
    }
}
