/*
 * Callbacks that TBPConfKitImpl forwards SDK conference events to. They cover meeting created,
 * joined, left and first ready, and users joining, updating and leaving. They also carry the
 * document share list URL taken from the meeting info.
 */
package tb.tbconfsdkuikit.listener.conf;

import com.tb.conf.api.struct.CTBUserEx;

public interface ITBPUIConfModuleListener {
    boolean TBPUIConf_setShareDocListUrl(String shareDocListUrl);

    boolean TBPUIConf_OnMeetingCreated(long errcode, String errMsg, String json_cmd_conf_info);

    boolean TBPUIConf_OnUserLeft(CTBUserEx user);

    boolean TBPUIConf_OnUserUpdate(CTBUserEx user);

    boolean TBPUIConf_OnUserJoin(CTBUserEx user);

    boolean TBPUIConf_OnMeetingFirstReady();

    boolean TBPUIConf_OnMeetingLeft(long errcode, String errMsg, boolean bReJoin);

    boolean TBPUIConf_OnMeetingJoined(long errcode, String errMsg, boolean bReJoin);
}
