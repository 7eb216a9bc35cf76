/*
 * Builds JSON payloads for a conference client. One is a join-conference command line carrying
 * meeting credentials, names and topic plus a derived file-list query string. The other is a
 * layout object giving one region's position and size.
 */
package com.velrivo.live.utils.util;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TBConfigUtils {
    public static String toJsonForJoinConfCmdLine(String node_meetingid, String node_meetingpwd, String node_displayname, String node_username,
                                                  String node_meetinghostpwd, String node_meetingtopic, String node_createconfdisplayname) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", node_meetingid);
            jsonObject.put("meetingPassword", node_meetingpwd);
            jsonObject.put("displayName", node_displayname);
            jsonObject.put("userName", node_username);
            jsonObject.put("meetingHostPwd", node_meetinghostpwd);
            jsonObject.put("meetingTopic", node_meetingtopic);
            jsonObject.put("createconf_displayname", node_createconfdisplayname);
            // The query string is built from the meeting ID and user name; for example "123" and
            // "u1" give "?cid=123&auth_token=u1".
            String fileListUri = _getfileListUri(node_meetingid, node_username);
            jsonObject.put("fileListUri", fileListUri);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // An empty string signals to callers that building the JSON failed.
            return "";
        }
    }

    private static String _getfileListUri(String meetingID, String userName) {
        return String.format(Locale.getDefault(),"?cid=%s&auth_token=%s", meetingID, userName);
    }

    /**
     * Every coordinate and size is stored as a string, not a number. A null argument leaves its
     * key out, since org.json's put removes the mapping for null. The object is returned even
     * after a failed put, so it may be partly filled.
     */
    public static JSONObject _getJsonLayout(String regionSrc, String positionX, String positionY, String sizeWidth, String sizeHeight) {
        JSONObject jsonlayout = new JSONObject();
        try {
            jsonlayout.put("regionSrc", regionSrc);
            jsonlayout.put("x", positionX);
            jsonlayout.put("y", positionY);
            jsonlayout.put("width", sizeWidth);
            jsonlayout.put("height", sizeHeight);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonlayout;
    }
}
