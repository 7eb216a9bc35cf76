// Stand-in for the V5KF customer-service chat SDK (a chat service no registry serves): keeps the user's nickname and avatar (the other settings it takes change nothing here).
package com.v5kf.client.lib;

import android.content.Context;

public class V5ClientConfig {
    public static boolean USE_HTTPS;
    public static int SOCKET_TIMEOUT;
    private static V5ClientConfig instance;

    private String nickname, avatar;

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) instance = new V5ClientConfig();
        return instance;
    }

    public void setHeartBeatEnable(boolean enable) { }
    public void setHeartBeatTime(int ms) { }
    public void setShowLog(boolean show) { }
    public void setLogLevel(int level) { }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getNickname() { return nickname; }
    public void setUid(String uid) { }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAvatar() { return avatar; }
    public void setGender(int gender) { }
    public void setVip(int vip) { }
}
