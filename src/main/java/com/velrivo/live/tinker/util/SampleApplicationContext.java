/*
 * A single static, mutable slot; reads before it is assigned get null.
 */
package com.velrivo.live.tinker.util;

import android.content.Context;

/**
 * 应用的Context（即Application），由LiveApplicationLike在启动时设置
 */
public class SampleApplicationContext {
    public static Context context = null;
}
