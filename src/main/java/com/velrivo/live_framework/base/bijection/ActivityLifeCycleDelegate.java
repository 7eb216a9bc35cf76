/*
 * Base for hooks that run on every LiveAppCompatActivity. The activity calls onCreate after its
 * own creation and onDestroy after its own destruction. Subclasses override these, and both are
 * empty here.
 */
package com.velrivo.live_framework.base.bijection;

import android.os.Bundle;

/**
 * App-wide work done at points of every activity's life, installed through
 * ActivityLifeCycleDelegateHelper.
 */
public class ActivityLifeCycleDelegate {

    private final LiveAppCompatActivity activity;

    public ActivityLifeCycleDelegate(LiveAppCompatActivity activity) {
        this.activity = activity;
    }

    public LiveAppCompatActivity getActivity() {
        return activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onDestroy() {
    }
}
