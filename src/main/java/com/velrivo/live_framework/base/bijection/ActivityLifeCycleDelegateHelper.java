/*
 * Holds one process-wide delegate provider in a static field and uses it to build lifecycle
 * delegates for activities. With no provider set, creation returns null, so the provider has to be
 * set first.
 */
package com.velrivo.live_framework.base.bijection;

public class ActivityLifeCycleDelegateHelper {

    private static ActivityLifeCycleDelegateProvider mActivityLIfeCycleDelegateProvider = null;

    public static void setActivityLifeCycleDelegateProvider(ActivityLifeCycleDelegateProvider activityLifeCycleDelegateClass) {
        mActivityLIfeCycleDelegateProvider = activityLifeCycleDelegateClass;
    }

    public static ActivityLifeCycleDelegate createActivityLifeCycleDelegate(LiveAppCompatActivity view) {

        return mActivityLIfeCycleDelegateProvider != null ? mActivityLIfeCycleDelegateProvider.createActivityLifeCycleDelegate(view) : null;
    }
}
