/*
 * Prepares conference web service requests and starts each on an AsyncBaseCallWS task bound to the
 * caller's ITbWebListener. The requests create or join a conference, report or fetch bit-stream
 * data, and report conference log entries. Each method fills a DTO, serialises its extra fields
 * into one JSON string passed to setOption, then calls execute and returns the task. createConf
 * and joinWebServiceConf derive the service URL from the DTO's siteUrl, while the report and
 * obtain methods take it ready-made. No state is kept between calls.
 */
package renmelio.core.confcontrol;

import android.util.Log;

import com.tb.webservice.api.AsyncBaseCallWS;
import com.tb.webservice.api.ITbWebListener;
import com.tb.webservice.struct.conf.BitStreamObtainDTO;
import com.tb.webservice.struct.conf.BitStreamRecordDTO;
import com.tb.webservice.struct.conf.CreateConfInfo;
import com.tb.webservice.struct.conf.JoinConfDTO;
import com.tb.webservice.struct.conf.LogRecordDTO;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 会议WebService服务
 */
public class ConfWebServiceEvent {

    /**
     * The single %s receives siteUrl, so siteUrl must be the host and optional port alone; a value
     * that already has a scheme or path produces a malformed URL.
     */
    public final static String webservice_address = "http://%s/common/webService/service.php?wsdl";


    /**
     * 根据参数创建会议
     *
     * @param taskCallBack callback
     * @param createDTO CreateConfInfo instance
     * @return AsyncBaseCallWS<CreateConfInfo>
     */
    public AsyncBaseCallWS<CreateConfInfo> createConf(ITbWebListener taskCallBack, CreateConfInfo createDTO) {
        AsyncBaseCallWS<CreateConfInfo> taskLogin = new AsyncBaseCallWS<>(taskCallBack);

        String webUrl = String.format(webservice_address, createDTO.siteUrl);
        createDTO.setWebServiceUrl(webUrl);

        JSONObject jsonObject = null;
        String optionLine = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("clientType", 1);
            // userType and userPwd are sent only when userType is 1; for any other value neither
            // key appears in the JSON.
            if (1 == createDTO.userType) {
                jsonObject.put("userType", createDTO.userType);
                jsonObject.put("userPwd", createDTO.userPwd);
            }

            // Option entries are copied after the fixed keys, so a map key named clientType,
            // userType or userPwd replaces the value set above, because JSONObject.put overwrites.
            // option must not be null, or keySet throws an uncaught NullPointerException.
            Iterator<String> itT = createDTO.option.keySet().iterator();
            while (itT.hasNext()) {
                String keyT = itT.next();
                jsonObject.put(keyT, createDTO.option.get(keyT));
            }
            // For example, userType 1, userPwd "p" and option {lang: "en"} give one object holding
            // clientType 1, userType 1, userPwd "p" and lang "en", in no fixed key order.
            optionLine = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        createDTO.setOption(optionLine);
        taskLogin.execute(createDTO);
        // The task is returned after execute so the caller keeps a handle to the running request.
        return taskLogin;
    }


    /**
     * 加入会议
     *
     * @param taskCallBack callback
     * @param joinConfDTO JoinConfDTO instance
     * @return AsyncBaseCallWS<JoinConfDTO>
     */
    public AsyncBaseCallWS<JoinConfDTO> joinWebServiceConf(ITbWebListener taskCallBack, JoinConfDTO joinConfDTO) {
        // Same steps as createConf, applied to a JoinConfDTO: URL from siteUrl, clientType 1,
        // credentials only for userType 1, then the option map merged over them.
        AsyncBaseCallWS<JoinConfDTO> taskJoinConf = new AsyncBaseCallWS<>(taskCallBack);

        String webUrl = String.format(webservice_address, joinConfDTO.siteUrl);
        joinConfDTO.setWebServiceUrl(webUrl);

        JSONObject jsonObject = null;
        String optionLine = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("clientType", 1);
            if (1 == joinConfDTO.userType) {
                jsonObject.put("userType", joinConfDTO.userType);
                jsonObject.put("userPwd", joinConfDTO.userPwd);
            }
            Iterator<String> itT = joinConfDTO.option.keySet().iterator();
            while (itT.hasNext()) {
                String keyT = itT.next();
                jsonObject.put(keyT, joinConfDTO.option.get(keyT));
            }
            optionLine = jsonObject.toString();
        } catch (JSONException e) {
            // A JSONException leaves the option string empty, and the join request still goes out.
            e.printStackTrace();
        }
        joinConfDTO.setOption(optionLine);
        taskJoinConf.execute(joinConfDTO);
        return taskJoinConf;
    }


    /**
     * 上报码流信息
     *
     * @param taskCallBack call back
     * @param webUrl WebServiceUrl
     * @param key key
     * @param requestNo request number
     * @param appId appId
     * @param meetingId meetingId
     * @param userName userName
     * @param displayName displayName
     * @param hardware hardware
     * @param software software
     * @param upBitrate upBitrate
     * @param downBitrate downBitrate
     * @param format format
     * @param screenMode screenMode
     * @param audioStatus audioStatus
     * @param audioReason audioReason
     * @param videoStatus videoStatus
     * @param videoReason videoReason
     *
     * @return AsyncBaseCallWS<BitStreamRecordDTO>
     */
    public AsyncBaseCallWS<BitStreamRecordDTO> reportBitStream(ITbWebListener taskCallBack, String webUrl, String key, int requestNo, String appId, String meetingId, String userName, String displayName, String hardware, String software, String upBitrate,
                                                               String downBitrate, int format, int screenMode, int audioStatus, int audioReason, int videoStatus, int videoReason) {
        AsyncBaseCallWS<BitStreamRecordDTO> taskRecord = new AsyncBaseCallWS<>(taskCallBack);
        // The caller supplies the full service URL, key and request number, which go into the DTO
        // constructor rather than into the JSON.
        BitStreamRecordDTO bitStreamRecordDTO =  new BitStreamRecordDTO(webUrl, key, requestNo);

        JSONObject jsonObject = null;
        String optionLine = "";
        try {
            // The remaining arguments become JSON fields as given; the status and reason integers
            // are passed through with no range check.
            jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("meetingId", meetingId);
            jsonObject.put("userName", userName);
            jsonObject.put("displayName", displayName);

            jsonObject.put("hardware", hardware);
            jsonObject.put("software", software);
            jsonObject.put("upBitrate", upBitrate);
            jsonObject.put("downBitrate", downBitrate);
            jsonObject.put("screenMode", screenMode);
            jsonObject.put("audioStatus", audioStatus);
            jsonObject.put("audioReason", audioReason);
            jsonObject.put("videoStatus", videoStatus);
            jsonObject.put("videoReason", videoReason);

            // clientType is written as 2 here, unlike the 1 used when creating or joining.
            jsonObject.put("clientType", 2);
            jsonObject.put("format", 0);
            optionLine = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON payload, including user and display names, goes to the debug log under
        // the tag report.
        Log.d("report","report bitrate"+optionLine);
        bitStreamRecordDTO.setOption(optionLine);
        taskRecord.execute(bitStreamRecordDTO);
        return taskRecord;
    }


    /**
     *  获取码流信息
     *
     * @param taskCallBack callback
     * @param webUrl webUrl
     * @param key key
     * @param requestNo request number
     * @param appId appId
     * @param meetingId meetingId
     * @param userName userName
     * @param format format
     * @return AsyncBaseCallWS<BitStreamObtainDTO>
     */
    public AsyncBaseCallWS<BitStreamObtainDTO> obtainBitStream(ITbWebListener taskCallBack, String webUrl, String key, int requestNo, String appId, int meetingId, String userName, int format) {

        AsyncBaseCallWS<BitStreamObtainDTO> taskObtain = new AsyncBaseCallWS<>(taskCallBack);
        // Only appId, meetingId, userName and format are sent. meetingId is an int here but a
        // String in reportBitStream, so the JSON value types differ between the two requests.
        BitStreamObtainDTO obtainDTO =  new BitStreamObtainDTO(webUrl, key, requestNo);

        JSONObject jsonObject = null;
        String optionLine = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("meetingId", meetingId);
            jsonObject.put("userName", userName);
            jsonObject.put("format", format);
            optionLine = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainDTO.setOption(optionLine);
        taskObtain.execute(obtainDTO);
        return taskObtain;
    }

    /**
     * 上报会议日志信息
     *
     * @param taskCallBack call back
     * @param webUrl WebServiceUrl
     * @param key key
     * @param requestNo request number
     * @param appId appId
     * @param meetingId meetingId
     * @param userName userName
     * @param displayName displayName
     * @param userAction userAction
     * @param reason reason
     * @param reasonCode reasonCode
     * @param reasonInfo reasonInfo
     * @param hardware hardware
     * @param software software
     * @param clientType clientType
     * @param sequenceID sequenceID
     *
     * @return AsyncBaseCallWS<LogRecordDTO>
     */
    public AsyncBaseCallWS<LogRecordDTO> reportConfInfoLog(ITbWebListener taskCallBack, String webUrl, String key, int requestNo, String appId, String meetingId, String userName, String displayName,
                                                               int userAction, int reason, long reasonCode, String reasonInfo, String hardware, String software,
                                                               int clientType, short sequenceID) {
        AsyncBaseCallWS<LogRecordDTO> taskRecord = new AsyncBaseCallWS<>(taskCallBack);
        // Built like reportBitStream but with a LogRecordDTO, which carries the URL, key and
        // request number.
        LogRecordDTO bitStreamRecordDTO =  new LogRecordDTO(webUrl, key, requestNo);

        JSONObject jsonObject = null;
        String optionLine = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("appId", appId);
            jsonObject.put("meetingId", meetingId);
            jsonObject.put("userName", userName);
            jsonObject.put("displayName", displayName);

            jsonObject.put("userAction", userAction);
            jsonObject.put("reason", reason);
            // reasonCode is a long and is stored as a JSON number without narrowing.
            jsonObject.put("reasonCode", reasonCode);
            jsonObject.put("reasonInfo", reasonInfo);

            jsonObject.put("hardware", hardware);
            jsonObject.put("software", software);

            jsonObject.put("clientType", 2);
            // sequenceID is a short, widened to int when stored under the key sequenceId.
            jsonObject.put("sequenceId", sequenceID);
            optionLine = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in reportBitStream, the full log payload is written to the debug log before sending.
        Log.d("report","report conflog"+optionLine);
        bitStreamRecordDTO.setOption(optionLine);
        taskRecord.execute(bitStreamRecordDTO);
        return taskRecord;
    }
}
