/*
 * Sets up the application at startup: registers the lifecycle tracker, starts the mobile ads SDK
 * and OneSignal push notifications, asks for notification permission, creates the app-open ad
 * manager unless ads were removed, and records the app files path in Constants.
 */
package com.lorrato.converters;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.lorrato.helper.AppOpenManager;
import com.lorrato.helper.FileIOUtils;
import com.lorrato.helper.LifecycleHandler;
import com.lorrato.sharedPreference.SharedPref;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

public class Global extends Application {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleHandler());

        // The initialization callback is routed to onAdsInitialized, whose body is empty.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        OneSignal.getNotifications().requestPermission(false, Continue.none());

        // The removeads preference is read once here, so appOpenManager stays null for users who
        // removed ads.
        if (!SharedPref.getInstance(this).getBoolean("removeads", false))
            appOpenManager = new AppOpenManager(this, this);
        Constants.appFilesPath = FileIOUtils.loadImageProvider(getApplicationContext());
    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {

    }


}
