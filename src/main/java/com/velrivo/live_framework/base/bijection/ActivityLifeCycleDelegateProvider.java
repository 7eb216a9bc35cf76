/*
 * Factory that builds the lifecycle delegate for a given activity.
 */
package com.velrivo.live_framework.base.bijection;

public interface ActivityLifeCycleDelegateProvider {

    ActivityLifeCycleDelegate createActivityLifeCycleDelegate(LiveAppCompatActivity view);
}
