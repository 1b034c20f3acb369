/*
 * Drives the converter's home screen, where three buttons and a navigation drawer open the
 * converter, settings and other screens, with an interstitial ad on every interCounterLimit-th
 * counted tap while ads are on. A tap that asks for the interstitial only records
 * pendingActivityType and pendingNavigation, and the screen opens later from onAdClosed or
 * onAdFailedToLoad. Firebase Remote Config supplies ad flags and counts, which are copied into
 * Constants and SharedPref for later reads. The "removeads" preference is written by the purchase
 * callbacks and gates native ads, interstitials and the remove-ads menu entry. setupToolbar also
 * cancels the daily alarm and schedules it again from "is_daily".
 */
package com.lorrato.converters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorrato.helper.AppExceptionHandling;
import com.lorrato.helper.GoogleAds;
import com.lorrato.helper.InAppPurchase1Class;
import com.lorrato.listener.DialogClickListener;
import com.lorrato.listener.InAppPurchaseListener;
import com.lorrato.listener.InterstitialAdListener;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        DialogClickListener,
        InterstitialAdListener, InAppPurchaseListener {
    /**
     * Current daily-alarm choice. setupToolbar reads it from "is_daily", and
     * DailyAlarmOptionListener changes it.
     */
    boolean isDaily;


    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    /**
     * Drawer entry for removing ads, looked up in setupToolbar and null before that.
     */
    MenuItem removeAdsMenuItem;

    @BindView(R.id.fl_adplaceholder)
    FrameLayout mNativeAd_layout;

    @BindView(R.id.ads_layout)
    LinearLayout mMainNativeAd_layout;



    @BindView(R.id.shimmer_eefects)
    ShimmerFrameLayout mShimmer;

    @BindView(R.id.view)
    View onlyView;


    @BindView(R.id.version_name)
    TextView mVersionName_txtv;
    private InAppPurchase1Class inAppPurchase;

    /**
     * The one native ad held at a time, shared by the home placement and the exit dialog.
     * showNativeAd replaces it and onDestroy destroys it.
     */
    private NativeAd nativeAd;


    /**
     * Rebuilt by every showExitDialog call, and dismissed by onPause when it is showing.
     */
    private Dialog exitDialog;
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Interstitial interval: a counted tap shows the ad when actionCounter is a multiple of this
     * value. fetchRemoteConfig never stores zero under "mInterCounter", which keeps the modulo
     * from dividing by zero.
     */
    long interCounterLimit;

    private boolean isInitialAdPending = true;
    /**
     * True from a tap that asks for an interstitial until the ad callback that opens the recorded
     * screen.
     */
    private boolean pendingNavigation = false;
    /**
     * Lets onAdFailedToLoad skip its reload while the activity is in the background.
     */
    private boolean isPaused = false;
    /**
     * Screen to open after the interstitial: 1 NumbersToWordsActivity, 2 WordsToNumberActivity, 3
     * BillionLacConversionActivity, 4 SettingsActivity. Any other value opens nothing.
     */
    int pendingActivityType = 0;
    int pendingAction = 0;
    /**
     * Counted taps since this activity was created, starting at 1. Each counted tap writes it to
     * "valueCounter", but it is never read back here, so a new instance starts again at 1.
     */
    int actionCounter = 1;

    private boolean pendingPrivacyOpen = false;

    /**
     * Remote Config flags. They stay false until the first fetch completes, and all but
     * homeNativeAdEnabled are copied into Constants.
     */
    Boolean rateAlertAdEnabled = false;

    Boolean splashAdEnabled = false;

    Boolean splashNativeAdEnabled = false;
    Boolean homeNativeAdEnabled = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void applyAdSettingsOnUiThread() {
        // applyAdSettings changes views, so onPurchaseFailed runs it through this UI-thread post.
        runOnUiThread(this::applyAdSettings);
    }



    /**
     * Marks ads as removed and hides the home ad container, the shimmer and the remove-ads entry.
     * Every later tap then checks "removeads" and opens its screen without an interstitial.
     */
    private void hideAds() {
        SharedPref.getInstance(appContext).putBoolean("removeads", true);
        mMainNativeAd_layout.setVisibility(View.GONE);
        mShimmer.setVisibility(View.GONE);
        if (removeAdsMenuItem != null) {
            removeAdsMenuItem.setVisible(false);
        }
    }

    /**
     * Returns to the not-purchased state. It loads a native ad only if none is held and
     * Constants.isNativeAdEnabled is set. It then replaces googleAds with a new instance whose
     * interstitial starts loading at once.
     */
    private void applyAdSettings() {
        SharedPref.getInstance(appContext).putBoolean("removeads", false);


        if (removeAdsMenuItem != null) {
            removeAdsMenuItem.setVisible(true);
        }


        if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {

            if (Constants.isNativeAdEnabled) {
                if (nativeAd == null) {
                    loadNativeAd();
                }
            } else {
                // Native ads switched off remotely hide the home container, the shimmer and the
                // remove-ads entry. removeAdsMenuItem must already be set by setupToolbar here.
                removeAdsMenuItem.setVisible(false);
                mMainNativeAd_layout.setVisibility(View.GONE);
                mShimmer.setVisibility(View.GONE);
            }

            // The new GoogleAds takes this activity as its interstitial listener, so onAdClosed
            // and onAdFailedToLoad receive its events.
            googleAds = new GoogleAds(appContext, this);
            googleAds.setInterstitialAdId(getString(R.string.admob_interstitial_id));
            googleAds.setInterstitialAdListener(this);
            googleAds.loadInterstitial(false);


        } else {
            removeAdsMenuItem.setVisible(false);
            mMainNativeAd_layout.setVisibility(View.GONE);
            mShimmer.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps exactly one NativeAd. The previous one goes through the same destroy() call that onDestroy
     * makes before the reference is overwritten.
     */
    private void showNativeAd(NativeAd nativeAd) {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;

        // Swaps the loading shimmer for the real ad container before the ad view is built.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mMainNativeAd_layout.setVisibility(View.VISIBLE);


        // Inflated with no parent, then made the only child of the home placeholder.
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

        populateAdView(nativeAd, nativeAdView);
        mNativeAd_layout.removeAllViews();
        mNativeAd_layout.addView(nativeAdView);


    }

    private void onExitClicked(View view) {
        exitDialog.dismiss();
        SharedPref.getInstance(getBaseContext()).putInt("valueCounter", 1);
        finish();
    }

    private void onRateUsClicked(View view) {
        openRateApp();
    }

    /**
     * Registers each asset view with the NativeAdView and then fills it. A missing call-to-action,
     * price, store or rating is made INVISIBLE and keeps its space, while a missing icon is made
     * GONE. The layout passed in must contain every one of these ids, with the view types cast to
     * below.
     */
    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }



        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }



        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);

        }






        // Binds the ad to the view only after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // For video ads, the end callback only defers to the superclass.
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
     * Tries the store app link first. If no activity handles it, it falls back to the web store
     * page, and a failure of that fallback is not caught here.
     */
    private void openRateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketUrl)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.webPlayStoreUrl)));
        }
    }



    /**
     * Requests one native ad whose video starts muted. A loaded ad goes to showNativeAd, and a
     * failed load leaves the screen as it was.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_id));
        builder.forNativeAd(this::showNativeAd);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

// Set the video options for the NativeAdOptions builder
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdClicked() {
                // Every click on the ad starts a new request. When that ad arrives, showNativeAd
                // destroys the clicked one.
                super.onAdClicked();
                loadNativeAd();
            }
        }).build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adLoader.loadAd(adRequestBuilder.build());
    }

    private void fetchRemoteConfig() {
        // The listener runs whether or not the fetch succeeded. After a failure, the getters
        // return the last activated values, or false and 0 when none exist.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {
                    rateAlertAdEnabled = remoteConfig.getBoolean("rateAlertAd");

                    splashAdEnabled = remoteConfig.getBoolean("splashAd");

                    splashNativeAdEnabled = remoteConfig.getBoolean("splashAdnative");
                    homeNativeAdEnabled = remoteConfig.getBoolean("homeNative");

                    long mainAdCount = remoteConfig.getLong("mainAdCount");
                    long valueCounterInside = remoteConfig.getLong("conversionCount");

                    Constants.isNativeAdEnabled = splashNativeAdEnabled;
                    Constants.isRateAlertAdEnabled = rateAlertAdEnabled;
                    Constants.isSplashAdEnabled = splashAdEnabled;



                    // A count of zero is not stored, so the earlier value stays, or the default of
                    // 3 that initExtras uses for "mInterCounter".
                    if (mainAdCount != 0) SharedPref.getInstance(getBaseContext()).putLong("mInterCounter", mainAdCount);
                    if (valueCounterInside != 0)
                        SharedPref.getInstance(getBaseContext()).putLong("valueCounterInside", valueCounterInside);

                    SharedPref.getInstance(getBaseContext()).putBoolean("splashNative", splashNativeAdEnabled);


                });
    }

    /**
     * Shows the held native ad in a compact layout inside the given frame. With no ad held, or if
     * inflating or filling throws, the frame keeps its current children.
     */
    public void showSmallNativeAd(FrameLayout frameLayout, Context context) {

        if (nativeAd != null) {
            try {
                NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_small4, null);
                populateAdView(nativeAd, nativeAdView);
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAdView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void openMoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.developerUrl)));
    }

    public void showVersionName() {
        // Shows the installed versionName of this package, prefixed with "Version : ".
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "Version : " + info.versionName;
        mVersionName_txtv.setText(version);
    }

    public void shareApp() {
        // Sends a plain-text share through a chooser, with Constants.appName as subject and
        // Constants.shareText as body.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.appName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareText);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Builds a new dialog on every back press that reaches it. The dialog shows the small native
     * ad only when ads are on, Constants.isRateAlertAdEnabled is set and an ad is held.
     */
    public void showExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.backpress_dialog);
        exitDialog.setCancelable(true);
        exitDialog.show();
        TextView mExit_btn = exitDialog.findViewById(R.id.exit_btn);
        TextView mRateUs_btn = exitDialog.findViewById(R.id.rate_us_btn);
        FrameLayout mNativeAd_layout = exitDialog.findViewById(R.id.fl_adplaceholder);

        if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
            if (Constants.isRateAlertAdEnabled) {
                if (nativeAd != null) {
                    // The home ad container is hidden while the dialog shows the held ad, and the
                    // dismiss listener below shows it again.
                    mMainNativeAd_layout.setVisibility(View.GONE);
                    showSmallNativeAd(mNativeAd_layout, this);

                }
            }
        }

        mExit_btn.setOnClickListener(view -> onExitClicked(view));
        mRateUs_btn.setOnClickListener(view -> onRateUsClicked(view));

        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including the one onPause causes. It shows the home
                // container again unless "removeads" was set in the meantime.
                if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                    mMainNativeAd_layout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Buy calls inAppPurchase.f() once the helper exists, which is from setupToolbar on. Cancel
     * only closes the dialog.
     */
    public void showRemoveAdsDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.remove_ads);
        dialog.setMessage(R.string.remove_ads_message);
        dialog.setPositiveButton(getResources().getString(R.string.buy), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (inAppPurchase != null) {
                    inAppPurchase.f();
                }            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }

        });
        dialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Settings follows the same counted-interstitial rule as the home buttons, with
        // pendingActivityType 4. The other entries open at once and do not advance actionCounter,
        // and the drawer closes after any item.
        int id = menuItem.getItemId();

        if (id == R.id.nav_settings) {
            if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                if (actionCounter % interCounterLimit == 0L) {
                    if (googleAds != null) {
                        pendingNavigation = true;
                        pendingActivityType = 4;
                        // Set before the interstitial shows and cleared again in onAdClosed.
                        Constants.isAppOpenAdBlocked = true;
                        // With googleAds null, this tap opens nothing, yet the counter below still
                        // advances.
                        googleAds.showInterstitial(false);

                    }


                } else {
                    openActivity(SettingsActivity.class);


                }
                // Settings taps share actionCounter with the home buttons, so they move the next
                // interstitial closer for all of them.
                actionCounter++;
                SharedPref.getInstance(getBaseContext()).putInt("valueCounter", actionCounter);
            } else {
                openActivity(SettingsActivity.class);
            }
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_rate) {
            openRateApp();
        } else if (id == R.id.nav_more) {
            openMoreApps();
        } else if (id == R.id.nav_privacy) {
            openActivity(privacyActivity.class);
        } else if (id == R.id.nav_in_app_add) {
            // Handle the remove ads action
            showRemoveAdsDialog();
        }
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPositiveClick() {
        // The dialog's positive answer closes the home screen.
        finish();

    }

    @Override
    public void onNegativeClick() {

    }


    @Override
    public void onBackPressed() {
        // Closes the drawer first. Otherwise the exit dialog appears on each back press until
        // "is_rateus_shown" is set by onCancel, and after that back leaves normally.
        if (mDrawer.isDrawerOpen(mNavigationView)) {
            mDrawer.closeDrawer(mNavigationView);
        } else {
            if (SharedPref.getInstance(appContext).getBoolean("is_rateus_shown", false)) {
                super.onBackPressed();
            } else {
                showExitDialog();
            }
        }
    }


    /**
     * Each button records launchedFrom and its pending type before deciding. Without an
     * interstitial it opens directly; otherwise onAdClosed or onAdFailedToLoad opens it.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.number_btn:

                // launchedFrom is 1 here and 2 for both other buttons, so only pendingActivityType
                // tells words_btn and mL_btn apart after the ad.
                Constants.launchedFrom = 1;
                pendingActivityType = 1;

                if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                    openActivity(NumbersToWordsActivity.class);
                } else {
                    // With interCounterLimit 3 and actionCounter starting at 1, tap one (1 % 3 =
                    // 1) and tap two (2 % 3 = 2) open directly. Tap three (3 % 3 = 0) shows the
                    // interstitial, and tap six shows it again.
                    if (actionCounter % interCounterLimit == 0L) {
                        if (googleAds != null) {
                            pendingNavigation = true;
                            Constants.isAppOpenAdBlocked = true;
                            googleAds.showInterstitial(false);
                        }


                    } else {
                        openActivity(NumbersToWordsActivity.class);


                    }
                    // Only taps made while ads are on are counted and saved. onExitClicked writes
                    // 1 to the same "valueCounter" key.
                    actionCounter++;
                    SharedPref.getInstance(getBaseContext()).putInt("valueCounter", actionCounter);
                }
                break;

            case R.id.words_btn:
                Constants.launchedFrom = 2;
                pendingActivityType = 2;

                if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                    openActivity(WordsToNumberActivity.class);
                } else {
                    if (actionCounter % interCounterLimit == 0L) {
                        if (googleAds != null) {
                            pendingNavigation = true;
                            Constants.isAppOpenAdBlocked = true;
                            googleAds.showInterstitial(false);
                        }


                    } else {
                        openActivity(WordsToNumberActivity.class);


                    }
                    actionCounter++;
                    SharedPref.getInstance(getBaseContext()).putInt("valueCounter", actionCounter);
                }
                break;

            case R.id.mL_btn:
                Constants.launchedFrom = 2;
                pendingActivityType = 3;

                if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                    openActivity(BillionLacConversionActivity.class);
                } else {
                    if (actionCounter % interCounterLimit == 0L) {
                        if (googleAds != null) {
                            pendingNavigation = true;
                            Constants.isAppOpenAdBlocked = true;
                            googleAds.showInterstitial(false);
                        }


                    } else {
                        openActivity(BillionLacConversionActivity.class);


                    }
                    actionCounter++;
                    SharedPref.getInstance(getBaseContext()).putInt("valueCounter", actionCounter);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The held native ad is destroyed after the superclass teardown, as showNativeAd does when
        // it replaces one.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

    }

    @Override
    protected void onPause() {
        mShimmer.stopShimmer();
        // Dismissing here fires the dialog's dismiss listener, which may make the home ad
        // container visible again.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onPause();
        isPaused = true;
    }



    @Override
    protected void onResume() {
        mShimmer.startShimmer();
        super.onResume();
        isPaused = false;


        // Reloads the interstitial only when ads are on and none is held. This is skipped while
        // googleAds is null.
        if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
            if (googleAds != null && googleAds.interstitialAd == null) {
                googleAds.loadInterstitial(false);
            }
        }
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {

        // appContext is this activity, so the SharedPref and alarm calls in this class use the
        // activity as their context.
        appContext = this;
        exceptionHandling = new AppExceptionHandling(this, null, false);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of zero lets every launch fetch fresh values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(0)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        fetchRemoteConfig();
        // The value read here comes from an earlier fetch. The fetch's completion listener runs on
        // the main thread only after initExtras returns. For example, a new remote count of 5 is
        // stored now and used from the next launch on, while this launch keeps 3 or the older
        // stored value.
        interCounterLimit = SharedPref.getInstance(getBaseContext()).getLong("mInterCounter", 3);



        // POST_NOTIFICATIONS is a runtime permission only from API 33. Constants.isNotificationPermissionGranted is
        // set only when it is already granted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
            } else {
                Constants.isNotificationPermissionGranted = true;
            }
        }
    }

    /**
     * Wires the drawer toggle and menu, caches the remove-ads item, shows the version, resets the
     * daily alarm, then creates the purchase helper.
     */
    @Override

    protected void setupToolbar(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setCustomView(null);
            mToolBar.setTitle(R.string.app_name);
            mToolBar.setSubtitleTextColor(getResources().getColor(R.color.white));
        }

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawer, mToolBar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        removeAdsMenuItem = mNavigationView.getMenu().findItem(R.id.nav_in_app_add);

        showVersionName();


        isDaily = SharedPref.getInstance(appContext).getBoolean("is_daily", true);
        // The alarm is always cancelled first, and it is scheduled again only when "is_daily" is
        // true, its default.
        Constants.cancelAlarm(appContext);
        if (isDaily) {
            Constants.scheduleDailyAlarm(appContext);
        }

        inAppPurchase = new InAppPurchase1Class(appContext, this);
        // The helper receives this activity both in its constructor and through l.
        inAppPurchase.l(this);

    }

    @Override
    public void onCancel() {
        // Setting "is_rateus_shown" makes later back presses leave without the exit dialog, then
        // the store page opens.
        SharedPref.getInstance(appContext).putBoolean("is_rateus_shown", true);
        openRateApp();
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    /**
     * Opens the screen recorded by the tap that showed the ad, clearing pendingNavigation first so
     * a later close does not open it again. It then loads the next interstitial.
     */
    @Override
    public void onAdClosed() {
        Constants.isAppOpenAdBlocked = false;

        if (pendingNavigation) {
            pendingNavigation = false;
            if (pendingActivityType == 1) {
                openActivity(NumbersToWordsActivity.class);
            } else if (pendingActivityType == 2) {
                openActivity(WordsToNumberActivity.class);
            } else if (pendingActivityType == 3) {
                openActivity(BillionLacConversionActivity.class);
            } else if (pendingActivityType == 4) {
                openActivity(SettingsActivity.class);
            }
            }

        if (pendingPrivacyOpen) {
            pendingPrivacyOpen = false;
            openActivity(privacyActivity.class);
        }


        googleAds.loadInterstitial(false);
    }

    @Override
    public void onAdFailedToLoad() {

        if (!isPaused) {
            googleAds.loadInterstitial(false);
        }

        if (pendingNavigation) {
            if (pendingActivityType == 1) {
                openActivity(NumbersToWordsActivity.class);
                pendingNavigation = false;

            } else if (pendingActivityType == 2) {
                openActivity(WordsToNumberActivity.class);
                pendingNavigation = false;

            } else if (pendingActivityType == 3) {
                pendingNavigation = false;
                openActivity(BillionLacConversionActivity.class);
            } else if (pendingActivityType == 4) {
                pendingNavigation = false;
                openActivity(SettingsActivity.class);
            }
            }

        if (pendingPrivacyOpen) {
            pendingPrivacyOpen = false;
            openActivity(privacyActivity.class);
        }
    }


    @Override
    public void onPurchaseFailed() {
        applyAdSettingsOnUiThread();
    }

    @Override
    public void onPurchaseSuccess() {
        // A successful purchase hides ads on the UI thread and stores "removeads" as true.
        runOnUiThread(this::hideAds);
    }
}
