/*
 * Backs the settings screen: once the view is created it titles the toolbar, and its public
 * methods act as handlers for changing the password, opening the about page, logging out and
 * opening customer chat. The chat path first configures the V5ClientConfig singleton with
 * connection settings and the current user's profile, then launches the chat activity through
 * V5ClientAgent with a bundle of display options.
 */
package com.velrivo.live.modules.user.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velrivo.live.AppHelper;
import com.velrivo.live.modules.user.mine.AboutALiveActivity;
import com.velrivo.live.modules.user.mine.ChangePasswordActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live_framework.base.bijection.Presenter;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;

public class SettingPresenter extends Presenter<SettingActivity> {

    @Override
    protected void onCreateView(@NonNull SettingActivity view) {
        super.onCreateView(view);
        init();
    }

    public void modifyPassword(){
        LogUtil.e("modifyPassword");
        //跳到修改密码界面
        Intent intent = new Intent(getView(), ChangePasswordActivity.class);
        getView().startActivity(intent);

    }

    /**
     * initV5Chat runs first so the chat activity starts with the user's name, id and avatar
     * already set; the bundle asks for 10 messages on open and on refresh, enables voice and
     * avatars, and passes the open mode as its ordinal int.
     */
    public void questionComplaint(){
        initV5Chat();
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10);
        bundle.putInt("numOfMessagesOnOpen", 10);
        bundle.putBoolean("enableVoice", true);
        bundle.putBoolean("showAvatar", true);
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getView().getApplicationContext(), bundle);

    }

    public void toAboutQLive(){
        LogUtil.e("toAboutQLive");

        Intent intent =  new Intent(getView(),AboutALiveActivity.class);
        getView().startActivity(intent);

    }

    public void logout(){
        LogUtil.e("logout");
        //退出登录
        AppHelper.getInstance().logout();
    }

    private void init() {
        MainToolBar bar = getView().getMainToolBar();
        bar.title.set("设置");
    }

    private void initV5Chat() {

        V5ClientConfig config = V5ClientConfig.getInstance(getView());
        // These two are static fields, so they apply to every V5ClientConfig use in the process,
        // not just this instance; 20*1000 gives a 20000 ms socket timeout.
        V5ClientConfig.USE_HTTPS = true;
        V5ClientConfig.SOCKET_TIMEOUT = 20*1000;
        // 是否打开心跳包设置
        boolean openHeartBeat = true;
        // 心跳包间隔 单位毫秒
        int heartBeatTime = 30000;
        // 是否打印调试信息
        boolean showLog = true;
        // Android log打印level设置
        int logLevel = 4;
        config.setHeartBeatEnable(openHeartBeat);
        config.setHeartBeatTime(heartBeatTime);
        config.setShowLog(showLog);
        config.setLogLevel(logLevel);


        // 设置用户昵称，用户真实名称
        config.setNickname(AppHelper.getInstance().getUserInfo().getRealName());
        // 设置用户id
        config.setUid(AppHelper.getInstance().getUserInfo().getUserId());


        // 设置用户头像
        config.setAvatar(AppHelper.getInstance().getUserInfo().getAvatar());


        // A true isSex() is sent as gender 2 and false as 1.
        config.setGender(AppHelper.getInstance().getUserInfo().isSex()?2:1);
        //设置vip等级，0表示非vip
        config.setVip(0);
        LogUtil.e("20161229"+config.getAvatar());
    }

}
