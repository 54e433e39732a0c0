/*
 * Counts started activities through lifecycle callbacks that init registers once on the
 * application. isForeground is true while that count is above zero. The instance is a static
 * singleton, so get returns null until init has run.
 */
package com.elnovio.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether an activity of the app is started (visible), counted through the activity
 * lifecycle callbacks registered by init.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    private int startedCount;

    /**
     * Only the first call registers the callbacks; later calls return the same instance and ignore
     * their argument.
     */
    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and stop events are counted across all activities, so switching between two
        // activities keeps the count above zero.
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero if a stop arrives without a counted
        // start, as for an activity started before init.
        if (startedCount > 0) {
            startedCount--;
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
}
