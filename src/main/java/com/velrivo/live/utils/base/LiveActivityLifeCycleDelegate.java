/*
 * Keeps ActivityManager in step with activity lifecycles: each activity is added after the
 * framework's onCreate has run and removed after its onDestroy has run, so it stays registered
 * between those two calls.
 */
package com.velrivo.live.utils.base;

import android.os.Bundle;

import com.velrivo.live.utils.manager.ActivityManager;
import com.velrivo.live_framework.base.bijection.ActivityLifeCycleDelegate;
import com.velrivo.live_framework.base.bijection.LiveAppCompatActivity;

/**
 * app的activity的生命收尾处理管理
 */

public class LiveActivityLifeCycleDelegate extends ActivityLifeCycleDelegate {
    public LiveActivityLifeCycleDelegate(LiveAppCompatActivity liveAppCompatActivity) {
        super(liveAppCompatActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().killActivity(getActivity());
    }
}
