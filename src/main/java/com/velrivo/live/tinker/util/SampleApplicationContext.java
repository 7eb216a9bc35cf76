package com.velrivo.live.tinker.util;

import android.app.Application;
import android.content.Context;

/**
 * 应用的Application与Context，由LiveApplicationLike在启动时设置
 */
public class SampleApplicationContext {
    public static Application application = null;
    public static Context context = null;
}
