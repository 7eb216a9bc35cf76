/*
 * Deserializes JSON arrays of objects into Java objects with one shared Gson and puts them into a
 * caller-supplied list. The String overloads parse the text, or read an array under a key of a
 * parsed object, and hand the JSONArray to the array overloads, which do the work. toList and
 * toListCourse merge by replacing any element equal to a new one, while addToList always appends.
 * toListCourse also fills a missing lstSemester field before conversion.
 */
package com.velrivo.live.utils.util;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gs {
    public static Gson gs = new Gson();

    public static boolean toList(String json, List list, Class classOfT) {
        if (StrUtil.isBlank(json) || list == null || classOfT == null)
            return false;
        JSONArray jsonArray = JsonUtil.getJSONArray(json);
        return toList(jsonArray, list, classOfT);
    }

    public static boolean addToList(String json, List list, Class classOfT) {
        if (StrUtil.isBlank(json) || list == null || classOfT == null)
            return false;
        JSONArray jsonArray = JsonUtil.getJSONArray(json);
        return addToList(jsonArray, list, classOfT);
    }

    /**
     * Returns true whenever the arguments are non-null, even if some elements were skipped; an
     * empty array returns true and leaves the list unchanged.
     */
    public static boolean toList(JSONArray jsonArray, List list, Class classOfT) {
        if (jsonArray == null || list == null || classOfT == null)
            return false;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Only JSONException is caught and skipped. An element that is not a JSONObject
                // throws ClassCastException, and Gson parse errors also propagate, ending the loop
                // with the list partly updated.
                JSONObject jo = (JSONObject) jsonArray.get(i);
                Object obj = gs.fromJson(jo.toString(), classOfT);
                // indexOf relies on classOfT's equals. If equals compares an id, a list [old id 1]
                // merged with an array holding ids 1 and 2 becomes [new id 1, id 2], with id 1
                // replaced in place. If equals is not overridden, each fresh instance matches
                // nothing and is appended.
                int index = list.indexOf(obj);
                if (index < 0)
                    //不存在
                    list.add(obj);
                else
                    //存在
                    list.set(index, obj);
            } catch (JSONException e) {
                LogUtil.e("");
            }
        }
        return true;
    }

    public static boolean addToList(JSONArray jsonArray, List list, Class classOfT) {
        if (jsonArray == null || list == null || classOfT == null)
            return false;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jo = (JSONObject) jsonArray.get(i);
                Object obj = gs.fromJson(jo.toString(), classOfT);
                // Nothing checks for duplicates here, so applying the same array twice adds every
                // element twice.
                list.add(obj);
            } catch (JSONException e) {
                LogUtil.e("");
            }
        }
        return true;
    }

    private static boolean toListCourse(JSONArray jsonArray, List list, Class classOfT) {
        if (jsonArray == null || list == null || classOfT == null)
            return false;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jo = (JSONObject) jsonArray.get(i);
                // isNull is true both when lstSemester is absent and when it is JSON null. In
                // either case a one-entry array is stored, so the deserialized object always gets
                // a non-empty list. The placeholder has termIndex 0, termId the text "null", and
                // zero times and week count. The put also changes that element inside the caller's
                // jsonArray.
                if (jo.isNull("lstSemester")) {
                    JSONArray lstSemesterArray = new JSONArray();
                    JSONObject termIndex = new JSONObject();
                    termIndex.put("termIndex", 0);
                    termIndex.put("termId", "null");
                    termIndex.put("startTime", 0);
                    termIndex.put("endTime", 0);
                    termIndex.put("weekNumbers", 0);
                    lstSemesterArray.put(termIndex);
                    jo.put("lstSemester", lstSemesterArray);
                }
                Object obj = gs.fromJson(jo.toString(), classOfT);
                int index = list.indexOf(obj);
                if (index < 0)
                    //不存在
                    list.add(obj);
                else
                    //存在
                    list.set(index, obj);
            } catch (JSONException e) {
                LogUtil.e("");
            }
        }
        return true;
    }

    public static boolean toList(String json, String key, List list, Class classOfT) {
        JSONObject jo = JsonUtil.getJSONObject(json);
        if (jo == null || StrUtil.isBlank(key))
            return false;

        // getJSONArray throws if the key is missing or its value is not an array; the exception is
        // logged and jsonArray stays null, so the array overload returns false, and it also
        // rejects a null list or classOfT.
        JSONArray jsonArray = null;
        try {
            jsonArray = jo.getJSONArray(key);
        } catch (Exception e) {
            LogUtil.e("");
        }
        return toList(jsonArray, list, classOfT);
    }

    public static boolean addToList(String json, String key, List list, Class classOfT) {
        JSONObject jo = JsonUtil.getJSONObject(json);
        if (jo == null || StrUtil.isBlank(key))
            return false;

        JSONArray jsonArray = null;
        try {
            // The lookup works as in toList; on failure the null array makes addToList return
            // false with the list untouched.
            jsonArray = jo.getJSONArray(key);
        } catch (Exception e) {
            LogUtil.e("");
        }
        return addToList(jsonArray, list, classOfT);
    }

    public static boolean toListCourse(String json, String key, List list, Class classOfT) {
        JSONObject jo = JsonUtil.getJSONObject(json);
        if (jo == null || StrUtil.isBlank(key))
            return false;

        JSONArray jsonArray = null;
        try {
            jsonArray = jo.getJSONArray(key);
        } catch (Exception e) {
            LogUtil.e("");
        }
        return toListCourse(jsonArray, list, classOfT);
    }

}
