/*
 * Keeps two static counters driven by the activity lifecycle callbacks. running rises on create
 * and falls on destroy; visible rises on start and falls on stop. The static queries only read
 * these counters, so they count only activities whose callbacks arrived after registration.
 */
package com.lorrato.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's activities, so code without an activity at hand can ask whether the app is
 * on screen or running at all. Global registers one instance; the counts are static.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /** Activities created and not yet destroyed. */
    private static int running;
    /** Activities started and not yet stopped. */
    private static int visible;

    /**
     * True while an activity of the app is started and not yet stopped.
     */
    public static boolean isApplicationInForeground() {
        return visible > 0;
    }

    /**
     * True when no activity of the app runs besides the given one. The given activity is
     * already counted when it asks from onCreate after super.onCreate, so it may be the one left.
     */
    public static boolean shouldLaunchApp(Activity activity) {
        // The activity argument is not read; only the count matters. A count of 1 gives true and 2
        // gives false.
        return running <= 1;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        running++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        visible++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with onActivityStarted, so the count returns to 0 once every activity is stopped,
        // for example while the app is in the background.
        visible--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        running--;
    }
}
