/*
 * Tracks whether the app is in the foreground by counting started activities. onActivityStarted
 * raises the count and reports foreground when it goes from 0 to 1. onActivityStopped lowers the
 * count and reports background when it goes from 1 to 0. One shared instance holds the count and
 * the single listener that register sets.
 */
package com.ixvilix.meu.lib_common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台监听：按已启动的 Activity 计数
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    private OnAppStateListener listener;
    private int startedCount;

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void register(Application application, OnAppStateListener listener) {
        // A later register replaces the earlier listener.
        this.listener = listener;
        // Unregistering first means that registering twice doesn't deliver each callback twice and
        // double the count.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the start that leaves the count at 1
        // fires.
        if (startedCount++ == 0 && listener != null) {
            listener.onForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The check keeps the count from going negative when a stop arrives with no matching
        // start.
        if (startedCount > 0 && --startedCount == 0 && listener != null) {
            listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface OnAppStateListener {
        void onForeground(Activity activity);

        void onBackground();
    }
}
