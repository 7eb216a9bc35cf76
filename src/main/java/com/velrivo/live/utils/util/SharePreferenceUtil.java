/*
 * Instance-method wrappers that read and write single string, boolean and int entries in a named
 * SharedPreferences file. The file is obtained from the application context on every call. Writers
 * open it with MODE_APPEND and readers with MODE_PRIVATE. Writes go through apply(), which updates
 * the in-memory copy at once and persists to disk in the background, so a read right after a write
 * in the same process sees the new value.
 */
package com.velrivo.live.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrivo.live.App;

public class SharePreferenceUtil {
    /**
     * sharePerferenceId names the preferences file; the same id must be passed to the matching
     * getter to read the value back.
     */
    public void setStringSharedValue(String sharePerferenceId, String key, String value) {
        SharedPreferences localTemp = App.getLiveApplicationContext().getSharedPreferences(sharePerferenceId,
                Context.MODE_APPEND);
        SharedPreferences.Editor localEditor = localTemp.edit();
        localEditor.putString(key, value);
        localEditor.apply();
    }

    public String getStringSharedValue(String sharePerferenceId, String key, String defValue) {
        SharedPreferences localTemp = App.getLiveApplicationContext().getSharedPreferences(sharePerferenceId,
                Context.MODE_PRIVATE);
        return localTemp.getString(key, defValue);
    }

    /**
     * Removes only the given key; other entries in the same file stay.
     */
    public void clearStringSharedValue(String sharePerferenceId, String key) {
        SharedPreferences localTemp = App.getLiveApplicationContext().getSharedPreferences(sharePerferenceId,
                Context.MODE_APPEND);
        SharedPreferences.Editor localEditor = localTemp.edit();
        localEditor.remove(key);
        localEditor.apply();
    }

    public void setBooleanSharedValue(String sharePerferenceId, String key, boolean value) {
        SharedPreferences localTemp = App.getLiveApplicationContext().getSharedPreferences(sharePerferenceId,
                Context.MODE_APPEND);
        SharedPreferences.Editor localEditor = localTemp.edit();
        localEditor.putBoolean(key, value);
        localEditor.apply();
    }

    /**
     * defValue is returned when the key is absent; the Boolean local is unboxed back to boolean on
     * return.
     */
    public boolean getBooleanSharedValue(String sharePerferenceId, String key, boolean defValue) {
        SharedPreferences localTemp = App.getLiveApplicationContext().getSharedPreferences(sharePerferenceId,
                Context.MODE_PRIVATE);
        Boolean localValue = localTemp.getBoolean(key, defValue);
        return localValue;
    }

    /*Integer*/
    public void setIntSharedValue(String sharePerferenceId, String key, int value) {
        SharedPreferences localTemp = App.getLiveApplicationContext().getSharedPreferences(sharePerferenceId,
                Context.MODE_APPEND);
        SharedPreferences.Editor localEditor = localTemp.edit();
        localEditor.putInt(key, value);
        localEditor.apply();
    }

    public int getIntSharedValue(String sharePerferenceId, String key, int defValue) {
        SharedPreferences localTemp = App.getLiveApplicationContext().getSharedPreferences(sharePerferenceId,
                Context.MODE_PRIVATE);
        int localValue = localTemp.getInt(key, defValue);
        return localValue;
    }
}
