// Stand-in for the V5KF customer-service chat SDK (a chat service no registry serves): holds the client settings and the user's details.
package com.v5kf.client.lib;

import android.content.Context;

public class V5ClientConfig {
    public static boolean USE_HTTPS;
    public static int SOCKET_TIMEOUT;
    private static V5ClientConfig instance;

    private boolean heartBeatEnable, showLog;
    private int heartBeatTime, logLevel, gender, vip;
    private String nickname, uid, avatar;

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) instance = new V5ClientConfig();
        return instance;
    }

    public void setHeartBeatEnable(boolean enable) { heartBeatEnable = enable; }
    public void setHeartBeatTime(int ms) { heartBeatTime = ms; }
    public void setShowLog(boolean show) { showLog = show; }
    public void setLogLevel(int level) { logLevel = level; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getNickname() { return nickname; }
    public void setUid(String uid) { this.uid = uid; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAvatar() { return avatar; }
    public void setGender(int gender) { this.gender = gender; }
    public void setVip(int vip) { this.vip = vip; }
}
