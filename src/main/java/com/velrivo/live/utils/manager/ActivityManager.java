/*
 * Lazy singleton that keeps the registered activities in registration order and finishes them one
 * at a time, by class, or all at once. Every method synchronizes on the single instance, so
 * registrations and kills from different threads do not interleave.
 */
package com.velrivo.live.utils.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内Activity栈管理，由LiveActivityLifeCycleDelegate登记
 */
public class ActivityManager {

    /**
     * The last element counts as the top; the order is registration order only.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
         * creation.
         */
        private static final ActivityManager INSTANCE = new ActivityManager();
    }

    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so registering an activity twice keeps its first position.
        if (!activities.contains(activity)) activities.add(activity);
    }

    /**
     * 从栈中移除并结束；已在销毁中的（如配置变更重建时的onDestroy）不再finish
     */
    public synchronized void killActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) activity.finish();
    }

    public synchronized void killActivityByClassName(Class<?> activityClass) {
        // Iterating a copy lets killActivity remove from the real list without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly, so subclasses are not killed.
            if (activity.getClass().equals(activityClass)) killActivity(activity);
        }
    }

    public synchronized void killAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            killActivity(activity);
        }
    }

    /**
     * @return 最后登记的Activity，没有时为null
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 启动activityClass并结束它之前的所有Activity（current由调用者结束）
     */
    public synchronized void lanchActivityFinishBefore(Class<?> activityClass, Activity current) {
        // current is skipped by the loop and stays registered.
        current.startActivity(new Intent(current, activityClass));
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != current) killActivity(activity);
        }
    }
}
