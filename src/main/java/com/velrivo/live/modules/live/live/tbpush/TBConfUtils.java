/*
 * Builds the JSON text sent when requesting a conference ID, from the site name, host flag and
 * module type.
 */
package com.velrivo.live.modules.live.live.tbpush;

import org.json.JSONException;
import org.json.JSONObject;

public class TBConfUtils {

    //组装分配ConfID是所携带的数据
    public static String toJsonForConfCmdLineInit(String node_sitename, boolean hasHost, int moduleType) {
        // Stays empty if a JSONException occurs, so callers get "" instead of an exception.
        String cmdLine_init = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("siteName", node_sitename);
            jsonObject.put("hasHost", hasHost);
            jsonObject.put("module", moduleType);
            cmdLine_init = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cmdLine_init;
    }
}
