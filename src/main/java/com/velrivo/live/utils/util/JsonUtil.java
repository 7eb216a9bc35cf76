/*
 * Wraps org.json parsing and field lookups so that callers get a fallback value instead of a
 * thrown JSONException. Each field lookup first asks isContinueResolve whether it may proceed, and
 * only then calls the matching org.json getter. Any conversion failure is logged through LogUtil.e
 * and swallowed. Object, array, boolean and long results fall back to null, int and double results
 * to -1, and strings to null or the text "null".
 */
package com.velrivo.live.utils.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class JsonUtil {
    public static final String TAG = "";

    /**
     * Blank input skips parsing and returns null; malformed text is caught, logged and also
     * returns null, so callers must null-check the result before use.
     */
    public static JSONObject getJSONObject(String jsonString) {
        JSONObject jkObj = null;
        if(!StrUtil.isBlank(jsonString)) {
            try {
                jkObj = new JSONObject(jsonString);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }
        }
        return jkObj;
    }

    /**
     * Returns the nested object under tag, or null when the guard rejects the key or the stored
     * value is not a JSON object.
     */
    public static JSONObject getJSONObject(JSONObject jso, String tag) {
        JSONObject jkObj = null;
        if(isContinueResolve(jso, tag)) {
            try {
                jkObj = jso.getJSONObject(tag);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }
        }
        return jkObj;
    }

    /**
     * Just like getJSONObject, just return JSONArray
     */
    public static JSONArray getJSONArray(String jsonArrayString) {
        JSONArray jkArray = null;
        if (!StrUtil.isBlank(jsonArrayString)) {
            try {
                jkArray = new JSONArray(jsonArrayString);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }

        }
        return jkArray;
    }

    public static JSONArray getJSONArray(JSONObject jso, String tag) {
        JSONArray jkArray = null;
        if (isContinueResolve(jso, tag)) {
            try {
                jkArray = jso.getJSONArray(tag);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }

        }
        return jkArray;
    }

    public static String getString(JSONObject jso, String tag) {
        String jkStr = null;
        if (isContinueResolve(jso, tag)) {
            try {
                jkStr = jso.getString(tag);
                // A blank stored value comes back as the text "null" rather than as itself, while
                // a missing key or JSON null still yields a real null reference.
                if(StrUtil.isBlank(jkStr)){
                    jkStr = "null";
                }
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }
        }
        return jkStr;
    }

    public static Integer getInt(JSONObject jso, String tag) {
        Integer jkInt = null;
        if (isContinueResolve(jso, tag)) {
            try {
                jkInt = jso.getInt(tag);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }
        }
        // Missing keys and non-numeric values both map to -1, so a stored -1 cannot be told apart
        // from a failed lookup.
        return jkInt == null ? -1 : jkInt;
    }

    public static double getDouble(JSONObject jso, String tag) {
        Double jkDouble = null;
        if (isContinueResolve(jso, tag)) {
            try {
                jkDouble = jso.getDouble(tag);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }
        }
        // Uses the same -1 fallback as getInt; the int literal widens to -1.0.
        return  jkDouble == null ? -1 : jkDouble;
    }

    /**
     * Unlike getInt and getDouble, boolean and long lookups return null on failure, so unboxing
     * the result without a check throws.
     */
    public static Boolean getBoolean(JSONObject jso, String tag) {
        Boolean jkBoolean = null;
        if (isContinueResolve(jso, tag)) {
            try {
                jkBoolean = jso.getBoolean(tag);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }
        }
        return jkBoolean;
    }

    public static Long getLong(JSONObject jso, String tag) {
        Long jkLong = null;
        if (isContinueResolve(jso, tag)) {
            try {
                jkLong = jso.getLong(tag);
            } catch (JSONException e) {
                LogUtil.e(TAG);
            }
        }
        return jkLong;
    }

    public static boolean isContinueResolve(JSONObject jso, String tag) {
        // only resolve when the object exists, the key is not blank and the value is not null
        return jso == null || StrUtil.isBlank(tag) || jso.isNull(tag) ? false : true;
    }
}
