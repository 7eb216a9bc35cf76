/*
 * Keeps one process-wide Context in a static field. It stays null until setApplicationContext
 * runs, so callers such as AppHelper need that call to happen first.
 */
package com.velrivo.live;

import android.content.Context;

/**
 * 全局Application Context
 * 通过App.getLiveApplicationContext()获取context
 */
public class App {

    private static Context applicationContext;

    public static void setApplicationContext(Context applicationContext) {
        App.applicationContext = applicationContext;
    }

    public static Context getLiveApplicationContext() {
        return applicationContext;
    }
}
