/*
 * Wraps AdMob banner and interstitial ads for one activity, gated on user consent. The constructor
 * starts consent gathering and, if consent already allows ads, loads an interstitial right away;
 * when the consent form closes, onConsentFormDismissed repeats that and starts any banner
 * showBanner was asked for earlier. Banner loading keeps retrying: a failed load or missing
 * network posts retryRunnable on the handler after retryDelay, pause stops that cycle and resume
 * reloads. An interstitial is loaded asynchronously into interstitialAd, shown at most once and
 * cleared when it appears, so callers must call loadInterstitial again for the next one.
 */
package com.lorrato.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.FormError;
import com.numberstowords.converter.R;
import com.lorrato.converters.Constants;
import com.lorrato.listener.BannerAdListener;
import com.lorrato.listener.InterstitialAdListener;

import java.util.Arrays;
import java.util.List;

public class GoogleAds {
    public InterstitialAd interstitialAd;
    public FrameLayout bannerContainer;
    private AdView adView;
    private String interstitialAdId;
    /**
     * Wait between banner retries; at 15000 ms an offline device retries every 15 seconds until it
     * is back online or paused.
     */
    private int retryDelay = 15000; // milliseconds
    /**
     * True while a banner request is in flight; resume then reloads even without network.
     */
    private boolean isLoading = false;
    private boolean showOnLoad = false;
    /**
     * Set by pause and cleared by resume; while set no retry is posted, and a retry that still
     * runs returns at once.
     */
    private boolean isPaused = false;
    private InterstitialAdListener interstitialListener = null;
    private BannerAdListener bannerListener = null;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this object.
     */
    private final Handler handler = new Handler();
    /**
     * Passed to MobileAds as test devices each time setRequestConfiguration runs.
     */
    private List<String> testDeviceIds = Arrays.asList("1453DC18ED9E078223601CD97AFDE1B0", "7DACE1D791C704B9F5B035424EE87DA7", "08D51058031C9EAEE5BD6FB62BA288B0", "6D361C286718AA4A53E5121A69D7B78B", "C67855E05D40744C112A6A0FADD83A95", "E473B9E38D511131B1CFE707044460F9", "C39ED0D48457D775560CEE1B3B75B83F", "02F1BAD53315C7DB6DD56716F070B3A3", "B0523D4D26E9ADAEB850AA54CA17130A", "D1E8AF843BD0DB800BF91A092DF21B72", "991C95E21CD2D1C20D6F1ACDE06104E0", "D00D3A5878012C2741963D9ACAA77A3B", "19439128CBF420074E0302098A2B31EB", "14D9664C419AA4BE6BF9F24F7CFCDDA5");
    private GoogleMobileAdsConsentManager consentManager;
    private Context context;
    private Activity activity;
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            Log.v("Ads", "Recall");
            if (isPaused) return;
            // Removes any other queued copy before loading, so at most one retry is pending.
            handler.removeCallbacks(retryRunnable);
            requestBannerAd();
        }
    };

    public GoogleAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.consentManager = GoogleMobileAdsConsentManager.getInstance(context);
        this.consentManager.gatherConsent(
                activity, consentError -> onConsentFormDismissed(context, activity, consentError));
        // Consent may already be known from an earlier run, so loading can start without waiting
        // for the form callback.
        if (this.consentManager.canRequestAds()) {
            setRequestConfiguration();
            if (this.interstitialAd == null) {
                setInterstitialAdId(context.getString(R.string.admob_interstitial_id));
                loadInterstitial(true);
            }
        }
    }

    private AdSize buildAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width is in dp, truncated: 1080 pixels at density 2.625 gives 411.4, so 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(context, adWidth);
    }

    // Maps an ad error code to a readable message.
    private String getErrorMessage(int adErrorCode) {
        switch (adErrorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network Error";
            case 3:
                return "No fill";
        }
        // Any other code yields an empty message.
        return "";
    }

    private void setRequestConfiguration() {
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The setting is global to the process and applies to every later ad request, banner or
        // interstitial.
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    private void onConsentFormDismissed(Context context, Activity activity, FormError consentError) {
        if (consentError != null) {
            Log.w("ContentValues", String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }
        // Checked even when consentError is set, since an earlier consent can still allow
        // requests.
        if (this.consentManager.canRequestAds()) {
            setRequestConfiguration();
            if (this.interstitialAd == null) {
                setInterstitialAdId(context.getString(R.string.admob_interstitial_id));
                loadInterstitial(true);
            }
            // A banner asked for before consent arrived starts now.
            if (this.adView == null && this.bannerContainer != null) {
                showBanner(this.bannerContainer);
            }
        }
        if (this.consentManager.isPrivacyOptionsRequired()) {
            // Regenerate the options menu to include a privacy setting.
            ActivityCompat.invalidateOptionsMenu(activity);
        }
    }


    private void setupBannerListener() {
        // Set the ad listener.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The mapped text is used for the log only.
                Log.d("Ads", "onAdFailedToLoad: " + getErrorMessage(error.getCode()));
                isLoading = false;
                handler.removeCallbacks(retryRunnable);
                // Any pending retry is replaced by one new retry after retryDelay; none is
                // scheduled while paused.
                if (!isPaused) handler.postDelayed(retryRunnable, retryDelay);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                Log.d("Ads", "onAdLoaded");
                if (bannerListener != null) {
                    bannerListener.onAdLoaded();
                }
            }

            @Override
            public void onAdOpened() {
                Log.d("Ads", "onAdOpened");
            }
        });
    }

    private void setupInterstitialCallback() {
        // Set the ad listener.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                // Closing is only reported; nothing here loads the next interstitial.
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                if (interstitialListener != null) {
                    // A failure to show is reported through the same onAdFailedToLoad callback as
                    // a failed load.
                    interstitialListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        });
    }

    private final void requestBannerAd() {
        if (Constants.isNetworkAvailable(context)) {
            // Marks the request in flight and cancels a pending retry so the two do not both load.
            isLoading = true;
            handler.removeCallbacks(retryRunnable);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        } else {
            isLoading = false;
            handler.removeCallbacks(retryRunnable);
            // No network: try again after retryDelay unless paused.
            if (!isPaused) handler.postDelayed(retryRunnable, retryDelay);
        }
    }

    /**
     * @param bannerContainer FrameLayout as container
     */
    public void showBanner(FrameLayout bannerContainer) {
        // Every call creates a new AdView and adds it to the container. Without consent the
        // container is kept, and onConsentFormDismissed shows the banner.
        this.bannerContainer = bannerContainer;
        if (consentManager.canRequestAds()) {
            adView = new AdView(this.context);
            this.adView.setAdUnitId(this.context.getString(R.string.admob_banner_id));
            // Add the AdView to the view hierarchy.
            this.bannerContainer.addView(this.adView);
            setupBannerListener();

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Set test devices.
            setRequestConfiguration();

            // Unit id and size are set before loadAd, as AdView requires; the size follows the
            // current screen width from buildAdSize.
            AdSize adSize = buildAdSize();
            adView.setAdSize(adSize);

            // Load the banner.
            adView.loadAd(adRequest);
        }
    }

    /**
     * Without consent nothing happens. The ad arrives asynchronously, so showInterstitial called
     * right after may find none. A failed load clears the ad and tells the listener, which decides
     * whether to retry.
     */
    public void loadInterstitial(boolean loadAndShow) {
        if (consentManager.canRequestAds()) {
            this.showOnLoad = loadAndShow;
            // Set test devices.
            setRequestConfiguration();

            AdRequest adRequest = new AdRequest.Builder().build();

            // Uses interstitialAdId, which must be set first; the constructor and
            // onConsentFormDismissed both call setInterstitialAdId before loading.
            InterstitialAd.load(
                    this.activity,
                    this.interstitialAdId,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                            if (interstitialListener != null) {
                                interstitialListener.onAdFailedToLoad();
                            }
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // Stored before the listener is told, so the listener can call
                            // showInterstitial right away and find the ad.
                            interstitialAd = ad;
                            if (interstitialListener != null) {
                                interstitialListener.onInterstitialAdLoaded();
                            }
                            // The full-screen callback can only be attached here, since
                            // interstitialAd is null before a successful load.
                            setupInterstitialCallback();
                        }
                    });
        }
    }

    public void setInterstitialAdId(String adId) {
        this.interstitialAdId = adId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerListener = listener;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.interstitialListener = listener;
    }

    /**
     * @param loadingOnDemand : to show Progress Indicator, Interstitial need to be
     *                        loaded on demand here
     */
    public void showInterstitial(boolean loadingOnDemand) {
        if (this.interstitialAd != null) {
            // The reference stays set until onAdShowedFullScreenContent clears it.
            this.interstitialAd.show(this.activity);
        } else {
            Log.e("interstitial Ad", "No Ad");
            if (interstitialListener != null) {
                // With loadingOnDemand the caller is waiting on a load, so a missing ad is
                // reported as a failure; otherwise onAdClosed lets the caller go on as if an ad
                // had closed.
                if (loadingOnDemand) {
                    interstitialListener.onAdFailedToLoad();
                } else {
                    interstitialListener.onAdClosed();
                }
            }
        }
    }

    /**
     * Resumes the banner ad.
     */
    public void resume() {
        // Does nothing until showBanner has built an AdView.
        if (adView != null) {
            Log.e("Ads", "Starts");
            // Cleared first so the retry branch below is not blocked.
            isPaused = false;
            // A request still in flight is reloaded even offline; otherwise an offline device
            // waits for a retry.
            if (isLoading || Constants.isNetworkAvailable(context)) {
                adView.resume();
                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);
            } else {
                isLoading = false;
                handler.removeCallbacks(retryRunnable);
                if (!isPaused) handler.postDelayed(retryRunnable, retryDelay);
            }
        }
    }

    /**
     * Pauses the banner ad.
     */
    public void pause() {
        if (adView != null) {
            Log.e("Ads", "Pause");
            isPaused = true;
            adView.pause();
            // Cancels queued retries; a retry already running also stops on isPaused.
            handler.removeCallbacks(retryRunnable);
        }
    }
}
