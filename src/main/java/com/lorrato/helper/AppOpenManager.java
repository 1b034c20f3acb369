/*
 * Shows an app-open ad each time the whole process returns to the foreground. Construction
 * registers the instance for activity callbacks, which keep currentActivity pointing at the last
 * started activity, and for process lifecycle events, whose ON_START runs onStart and from there
 * showAdIfAvailable. One ad is cached in appOpenAd: loadAd fills it asynchronously and showing
 * consumes it, so the first foreground return usually only starts a load and the ad appears on a
 * later return. The static isShowingAd flag is shared by all instances and blocks a second ad
 * while one is on screen.
 */
package com.lorrato.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.numberstowords.converter.R;
import com.lorrato.converters.Constants;
import com.lorrato.sharedPreference.SharedPref;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static boolean isShowingAd = false;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Application application;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    GoogleMobileAdsConsentManager consentManager;
    private Context context;


    /**
     * Registration happens here, so activities started before this instance exists are not
     * tracked; each instance registers again for the same callbacks.
     */
    public AppOpenManager(Application application, Context context) {
        this.application = application;
        this.context = context;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        consentManager = new GoogleMobileAdsConsentManager(context);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * 0 shows the current activity's ads_layout and any other value hides it; it does nothing once
     * ads are removed, and any exception, such as a null activity or a screen without that view,
     * is swallowed.
     */
    private void setAdsVisibility(int visibility) {
        SharedPref sharedPref = SharedPref.getInstance(context);
        boolean isremoveds = sharedPref.getBoolean("removeads", false);
        if (!isremoveds) {
            try {
                if (visibility == 0) {
                    currentActivity.findViewById(R.id.ads_layout).setVisibility(View.VISIBLE);
                } else {

                    currentActivity.findViewById(R.id.ads_layout).setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }
        // Without ad consent no request is made; the next showAdIfAvailable tries again.
        if (consentManager.canRequestAds()) {
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("AppOpenManager", "error in loading");
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    // Stored only; the ad is not shown until the next showAdIfAvailable call.
                    appOpenAd = ad;
                }
            };
            // Request an ad.
            AdRequest request = createAdRequest();
            AppOpenAd.load(
                    this.application,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Restores the banner area that was hidden while the ad was up.
                            setAdsVisibility(0);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show also drops the ad, so the next foreground return
                            // starts a fresh load.
                            appOpenAd = null;
                            isShowingAd = false;
                            setAdsVisibility(0);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is actually on screen; the banner area stays
                            // hidden for its duration.
                            isShowingAd = true;
                            setAdsVisibility(1);

                        }

                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Example: on the first foreground return appOpenAd is null, so this starts a load and
            // the ad is shown on the following return. If an ad is still on screen, loadAd returns
            // at once because it is still cached.
            loadAd();
        }
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd) {
            // Left unchanged while an ad is up, so the ad's own full-screen activity does not
            // become the target for show or setAdsVisibility.
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any activity's destruction; it stays null until another activity starts.
        currentActivity = null;
    }

    /**
     * LifecycleObserver methods.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on every return to the foreground. No ad is shown when ads were removed or while
        // another screen blocks app-open ads (the splash, or an interstitial that is up).
        SharedPref sharedPref = SharedPref.getInstance(context);
        boolean isremoveds = sharedPref.getBoolean("removeads", false);
        if (!isremoveds) {
            if (!Constants.isAppOpenAdBlocked) {
                showAdIfAvailable();

            }
        }
        Log.d("AppOpenManager", "onStart");
    }

}
