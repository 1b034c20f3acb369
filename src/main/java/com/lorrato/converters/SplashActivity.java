/*
 * Shows a splash screen that, unless the stored removeads flag is set, loads a native ad and a
 * splash interstitial, then reveals a next control once the interstitial is ready or the wait runs
 * out. initExtras starts an asynchronous Remote Config fetch whose results land in Constants and
 * SharedPref, while this launch's native-ad choice comes from the value an earlier fetch stored.
 * setupToolbar picks the layout, creates the ad helper and starts a background progress loop, and
 * onResume posts timeoutTask, which polls adReady and the failure count. The paths to MainActivity
 * all go through openMainActivity, which forwards alarm_id and finishes this screen.
 */
package com.lorrato.converters;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorrato.helper.GoogleAds;
import com.lorrato.helper.GoogleMobileAdsConsentManager;
import com.lorrato.helper.TextToSpeechHelper;
import com.lorrato.listener.InterstitialAdListener;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.util.Objects;

public class SplashActivity extends BaseActivity implements InterstitialAdListener {
    @BindView(R.id.main_nativead_layout) LinearLayout mMainNativeAd_layout;
    @BindView(R.id.loading_layout) RelativeLayout mLoading_layout;
    @BindView(R.id.shimmer_eefects) ShimmerFrameLayout mShimmer;
    @BindView(R.id.loading_text) TextView mLoading_txtv;
    @BindView(R.id.progress) ProgressBar mProgressBar;
    /**
     * Bound to tv_app_name_label and used as the tap target that leaves the splash: timeoutTask
     * makes it visible, setupToolbar hides it on the removeads path and attaches onNextClicked.
     */
    @BindView(R.id.tv_app_name_label) TextView mNextButton_txtv;
    @BindView(R.id.bottom_layout) LinearLayout mBottomLayout;
    /**
     * Delay before timeoutTask first runs; timeoutTask raises it by 1000 per retry up to 6000, and
     * onResume reposts with the current value, so after a pause taken two retries in, the first
     * check waits 4000 ms.
     */
    private long minDisplayMillis = 2000;
    private int alarmId;
    /**
     * Interstitial load failures counted while not paused; once it reaches 3, timeoutTask stops
     * extending the wait.
     */
    private int interstitialTicks = 0;
    /**
     * Set by onInterstitialAdLoaded, or set up front in setupToolbar when ads are removed.
     */
    private boolean adReady = false;
    /**
     * True between onPause and onResume, so failures reported while in the background are not
     * counted.
     */
    private boolean paused = false;
    private boolean navigated = false;
    GoogleMobileAdsConsentManager consentManager;
    /**
     * Written by the background progress loop and read by updateProgress on the handler's thread;
     * the loop stops at 150.
     */
    private int progressValue = 0;
    private final Handler timeoutHandler = new Handler();
    private NativeAd nativeAd;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Filled from Remote Config in fetchRemoteConfig and copied into Constants; they stay false
     * until the fetch completes.
     */
    Boolean rateAlertAdEnabled=false;
    Boolean splashAdEnabled=false;
    Boolean splashNativeAdEnabled=false;
    Boolean homeNativeAdEnabled=false;
    /**
     * Read from the splashNative key in initExtras, before the asynchronous fetch can finish, so
     * it reflects what an earlier launch stored; on a first launch it is false because
     * splashNativeAdEnabled is still false then.
     */
    boolean splashNativeEnabled;
    /**
     * Interstitial counter stored by an earlier fetch under mInterCounter, defaulting to 3.
     */
    long interCounter;

    private void updateProgress() {
        mProgressBar.setProgress(progressValue);
    }
    // Waits for the interstitial, extending the wait by a second at a time up to 6 seconds while online.
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // minDisplayMillis never drops below its starting 2000, so this branch is taken
            // whenever the interstitial has loaded; with removeads, setupToolbar sets adReady up
            // front, so the first run navigates about 2 s after onResume.
            if (adReady && minDisplayMillis >= 2000) {
                if (SharedPref.getInstance(appContext).getBoolean("removeads", false)){
                    openMainActivity();
                }else {
                    // Without removeads the screen waits for a tap rather than navigating itself;
                    // removeCallbacks drops any still-queued copy of this task.
                    timeoutHandler.removeCallbacks(timeoutTask);
                    mNextButton_txtv.setVisibility(View.VISIBLE);
                    mLoading_layout.setVisibility(View.GONE);
                }
            }else {
                // Trace while online with no failures: the run at 2000 ms raises the limit to 3000
                // and reruns each second until the run that sees 6000 falls through, about 6 s
                // after onResume; going offline or reaching 3 failures ends the wait at the next
                // run.
                if(Constants.isNetworkAvailable(appContext) && interstitialTicks < 3 && minDisplayMillis < 6000) {
                    minDisplayMillis += 1000;
                    timeoutHandler.postDelayed(this,1000);
                    return;
                }
                // The wait ended without a loaded ad; a later tap still shows the interstitial if
                // it has loaded by then, otherwise it navigates directly.
                if (SharedPref.getInstance(appContext).getBoolean("removeads", false)){
                    openMainActivity();
                }else {
                    timeoutHandler.removeCallbacks(timeoutTask);
                    mNextButton_txtv.setVisibility(View.VISIBLE);
                    mLoading_layout.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Runs off the main thread: 150 steps of 50 ms, about 7.5 s, with each ProgressBar update
     * posted through the given handler instead of touching the view from this thread.
     */
    private void runProgressLoop(Handler handler) {
        while (progressValue < 150) {
            progressValue++;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            handler.post(() -> updateProgress());
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onPause() {
        // Removing the task keeps it from revealing the control or navigating while in the
        // background; onResume reposts it.
        mShimmer.stopShimmer();
        paused = true;
        timeoutHandler.removeCallbacks(timeoutTask);
        super.onPause();
    }

    @Override
    protected void onResume() {
        mShimmer.startShimmer();
        paused = false;
        // Removing first leaves a single pending copy even if onResume runs repeatedly.
        timeoutHandler.removeCallbacks(timeoutTask);
        timeoutHandler.postDelayed(timeoutTask, minDisplayMillis);
        // In this class googleAds is assigned only when ads are not removed, so this skips loading
        // on the removeads path, and an interstitial already held is not reloaded.
        if (googleAds != null && googleAds.interstitialAd == null) {
            googleAds.loadInterstitial(false);
        }
        super.onResume();
    }

    /**
     * Empty and without super, so back does nothing on the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        appContext = this;
        // Stays true until openMainActivity clears it.
        Constants.isAppOpenAdBlocked = true;
        TextToSpeechHelper.getInstance().init(getApplicationContext());
        // 0 when the launching intent has no alarm_id; passed on unchanged to MainActivity.
        alarmId = getIntent().getIntExtra("alarm_id", 0);
        consentManager = new GoogleMobileAdsConsentManager(getApplicationContext());

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 makes each launch fetch from the server instead of reusing
        // a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(0)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        fetchRemoteConfig();
        splashNativeEnabled = SharedPref.getInstance(getBaseContext()).getBoolean("splashNative",splashNativeAdEnabled);
        interCounter = SharedPref.getInstance(getBaseContext()).getLong("mInterCounter",3);
    }

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {

        if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {

            if (splashNativeEnabled){
                if (nativeAd == null) {
                    loadNativeAd();
                }
            }else {
                // With no native ad, the bottom layout is stretched to fill the screen and
                // centred, taking the space the ad would use.
                mShimmer.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                mBottomLayout.setLayoutParams(params);
                mBottomLayout.setGravity(Gravity.CENTER);
            }


            // The helper reports back to this activity, so loads, failures and closes arrive at
            // onInterstitialAdLoaded, onAdFailedToLoad and onAdClosed.
            googleAds = new GoogleAds(appContext,this);
            googleAds.setInterstitialAdId(getString(R.string.admob_interstitial_id_splash));
            googleAds.setInterstitialAdListener(this);

        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mBottomLayout.setLayoutParams(params);
            mBottomLayout.setGravity(Gravity.CENTER);
            mMainNativeAd_layout.setVisibility(View.GONE);
            mNextButton_txtv.setVisibility(View.GONE);
            mLoading_layout.setVisibility(View.GONE);
            mShimmer.setVisibility(View.GONE);

        }
        if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
            adReady = true;
        }
        // A no-argument Handler binds to the looper of the thread running setupToolbar, which is
        // where the loop's updates will run.
        Handler handler = new Handler();
        new Thread(() -> runProgressLoop(handler)).start();
        mNextButton_txtv.setOnClickListener(this::onNextClicked);
    }

    /**
     * Shows the interstitial only if ads are not removed, Constants.isSplashAdEnabled is true and an ad
     * has loaded. If it is shown, onAdClosed continues to MainActivity. In every other case this
     * navigates at once.
     */
    private void onNextClicked(View v) {
        if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {

            if (Constants.isSplashAdEnabled) {

                if (adReady) {
                    googleAds.showInterstitial(true);
                }else {
                    openMainActivity();
                }

            }else {
                openMainActivity();
            }
        }else {
            openMainActivity();
        }
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Each click starts another load, so a newer ad can arrive; the previous one is destroyed
        // before it is replaced.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mMainNativeAd_layout.setVisibility(View.VISIBLE);

        // Inflated without a parent; removeAllViews below keeps only the newest ad view in the
        // container.
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified,null);

        populateNativeAdView(nativeAd, nativeAdView);
        mMainNativeAd_layout.removeAllViews();
        mMainNativeAd_layout.addView(nativeAdView);

    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        // Asset views are registered before setNativeAd so the SDK can tie clicks and impressions
        // to them.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Missing optional assets: call-to-action, price, store and stars turn INVISIBLE and keep
        // their space, while a missing icon is GONE and gives its space up.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            // requireNonNull throws if the ad_unified layout has no ad_stars view.
            Objects.requireNonNull(nativeAdView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(nativeAdView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The callback only forwards onVideoEnd to super and adds no behaviour.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    /**
     * Each loaded ad goes to showNativeAd. The listener's onAdClicked override starts another load, and the
     * override taking a LoadAdError does nothing.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this,
                getResources().getString(R.string.admob_native_id)
        );
        builder.forNativeAd(nativeAd -> showNativeAd(nativeAd));
        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                loadNativeAd();
            }
        }).build().loadAd(new AdRequest
                .Builder()
                .build()
        );
    }

    private void openMainActivity() {
        // Clears the app-open-ad block that initExtras set for the splash. Then it forwards alarm_id
        // and finishes, so back from MainActivity cannot return here.
        Constants.isAppOpenAdBlocked = false;
        Bundle bundle = new Bundle();
        bundle.putInt("alarm_id", alarmId);
        openActivityWithExtras(MainActivity.class, bundle);
        finish();

        // Released after finish() because the ad is no longer shown.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Once true, the next timeoutTask run reveals the next control and a tap shows the
        // interstitial.
        adReady = true;
    }

    @Override
    public void onAdClosed() {
        openMainActivity();
    }

    @Override
    public void onAdFailedToLoad() {
        // Skipping paused failures keeps a background stretch from using up the three-failure
        // limit.
        if (!paused) {
            interstitialTicks++;
        }
    }
    private void fetchRemoteConfig() {
        // The listener fires on success and failure alike; on failure the getters return the last
        // activated values, or false and 0 when none exist. It is scoped to this activity, so it
        // is dropped once the activity stops.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        rateAlertAdEnabled = remoteConfig.getBoolean("rateAlertAd");
                        splashAdEnabled = remoteConfig.getBoolean("splashAd");
                        splashNativeAdEnabled = remoteConfig.getBoolean("splashAdnative");
                        homeNativeAdEnabled = remoteConfig.getBoolean("homeNative");

                        long mainAdCount = remoteConfig.getLong("mainAdCount");
                        long valueCounterInside = remoteConfig.getLong("conversionCount");

                        // onNextClicked reads Constants.isSplashAdEnabled, so a tap before this
                        // runs sees its earlier value.
                        Constants.isNativeAdEnabled = splashNativeAdEnabled;
                        Constants.isRateAlertAdEnabled = rateAlertAdEnabled;
                        Constants.isSplashAdEnabled = splashAdEnabled;

                        // A missing or zero mainAdCount stores 3, e.g. 0 gives 3 and 5 stays 5; a
                        // later launch reads it into interCounter.
                        if ( mainAdCount == 0 ){
                            SharedPref.getInstance(getBaseContext()).putLong("mInterCounter",3);
                        }else {
                            SharedPref.getInstance(getBaseContext()).putLong("mInterCounter",mainAdCount);
                        }

                        // A zero conversionCount leaves any earlier stored value in place.
                        if ( valueCounterInside != 0 ){
                            SharedPref.getInstance(getBaseContext()).putLong("valueCounterInside",valueCounterInside);
                        }

                        // Stored for the next launch, since this launch read its copy in
                        // initExtras.
                        SharedPref.getInstance(getBaseContext()).putBoolean("splashNative",splashNativeAdEnabled);
                    }
                });
    }
}
