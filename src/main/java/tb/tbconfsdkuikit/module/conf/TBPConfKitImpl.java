/*
 * Bridges the SDK conference module to the UI kit. createConf and joinConf register this object as
 * the SDK's conference listener before issuing the command. Every SDK callback is then passed to
 * the listener stored by setTBPConfUIListener. leaveConf and closeConf both call the SDK's
 * leaveConf, passing false and true respectively. Meeting info is reduced to its document share
 * list URL before it is forwarded.
 */
package tb.tbconfsdkuikit.module.conf;

import com.tb.conf.api.struct.CTBUserEx;

import org.json.JSONException;
import org.json.JSONObject;

import tb.tbconfsdkuikit.listener.conf.ITBPUIConfModuleListener;

import renmelio.sdk.RENMELIO;
import renmelio.sdk.listener.ITBUIConfModuleListener;

public class TBPConfKitImpl implements ITBPConfKit, ITBUIConfModuleListener {

    /**
     * Must be set before createConf or joinConf, because every callback calls it directly.
     */
    private ITBPUIConfModuleListener mITBPUIConfModuleListener = null;

    @Override
    public int createConf(String json_cmd) {
        // Registering before the command means the SDK's callbacks for it are routed to this
        // object.
        RENMELIO.getInstance().getConfUIModuleKit().setConfUIListener(this);
        return RENMELIO.getInstance().getConfUIModuleKit().createConf(json_cmd);
    }

    @Override
    public int joinConf(String json_cmd) {
        RENMELIO.getInstance().getConfUIModuleKit().setConfUIListener(this);
        return RENMELIO.getInstance().getConfUIModuleKit().joinConf(json_cmd);
    }

    @Override
    public int leaveConf() {
        return RENMELIO.getInstance().getConfUIModuleKit().leaveConf(false);
    }

    @Override
    public int closeConf() {
        return RENMELIO.getInstance().getConfUIModuleKit().leaveConf(true);
    }

    @Override
    public boolean TbConfNotification_OnMeetingCreated(long errcode, String errMsg, String json_cmd_conf_info) {
        mITBPUIConfModuleListener.TBPUIConf_OnMeetingCreated(errcode, errMsg, json_cmd_conf_info);
        // Each callback returns false, whatever the UI listener returned.
        return false;
    }

    @Override
    public boolean TbConfNotification_OnMeetingInfo(String json_cmd_conf_info) {
        // Defaults to an empty string, so the listener gets "" when the key is missing or the JSON
        // fails to parse. For example, {"docShareListUrl":"a"} forwards "a", while {} forwards "".
        String docShareListUrl = "";
        try {
            JSONObject jsonObj = new JSONObject(json_cmd_conf_info);
            if (jsonObj.has("docShareListUrl")) {
                docShareListUrl = jsonObj.getString("docShareListUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mITBPUIConfModuleListener.TBPUIConf_setShareDocListUrl(docShareListUrl);
        return false;
    }

    @Override
    public boolean TbConfNotification_OnMeetingJoined(long errcode, String errMsg, boolean bReJoin) {
        mITBPUIConfModuleListener.TBPUIConf_OnMeetingJoined(errcode, errMsg, bReJoin);
        return false;
    }

    @Override
    public boolean TbConfNotification_OnMeetingLeft(long errcode, String errMsg, boolean bReJoin) {
        mITBPUIConfModuleListener.TBPUIConf_OnMeetingLeft(errcode, errMsg, bReJoin);
        return false;
    }

    @Override
    public boolean TbConfNotification_OnMeetingFirstReady() {
        mITBPUIConfModuleListener.TBPUIConf_OnMeetingFirstReady();
        return false;
    }

    @Override
    public boolean TbConfNotification_OnUserJoin(CTBUserEx user) {
        mITBPUIConfModuleListener.TBPUIConf_OnUserJoin(user);
        return false;
    }

    @Override
    public boolean TbConfNotification_OnUserUpdate(CTBUserEx user) {
        mITBPUIConfModuleListener.TBPUIConf_OnUserUpdate(user);
        return false;
    }

    @Override
    public boolean TbConfNotification_OnUserLeft(CTBUserEx user) {
        mITBPUIConfModuleListener.TBPUIConf_OnUserLeft(user);
        return false;
    }

    @Override
    public void setTBPConfUIListener(ITBPUIConfModuleListener listener) {
        mITBPUIConfModuleListener = listener;
    }
}
