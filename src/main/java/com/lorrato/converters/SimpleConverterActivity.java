/*
 * A shared base for single-field converter screens. initExtras reads the ad cadence and the stored
 * press count, and setupToolbar wires the title, the back arrow, the banner and the interstitial.
 * A Convert press arrives at onClick. Without the removeads flag it goes through convertWithAd,
 * which either converts at once or sets showAdPending and shows an interstitial; the ad callbacks
 * then repeat the conversion once the ad closes or fails. The press count is saved under
 * "valueCounter" after every counted press and read back in initExtras. The paused flag from
 * onPause and onResume stops failed interstitials from reloading in the background.
 */
package com.lorrato.converters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrato.helper.GoogleAds;
import com.lorrato.listener.BannerAdListener;
import com.lorrato.listener.InterstitialAdListener;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

/**
 * A converter screen with one input, one output, Convert and Clear, modelled on
 * NumbersToWordsActivity: toolbar with back arrow, banner area, and every convert press counts
 * toward showing an interstitial ad. Subclasses give the title and the conversion.
 */
abstract class SimpleConverterActivity extends BaseActivity implements InterstitialAdListener, BannerAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.title_text)
    TextView titleTbTv;
    @BindView(R.id.ad_view)
    FrameLayout mAdlayout;
    @BindView(R.id.ads_layout)
    LinearLayout adsLayout;
    @BindView(R.id.numer_et)
    EditText enterNumberEditText;
    @BindView(R.id.output_edit_text)
    TextView outputEditText;
    @BindView(R.id.shimmer_eefects)
    ShimmerFrameLayout mShimmer;
    /**
     * Shows an ad every interCounter-th press, read from "mInterCounter" (default 2).
     */
    long interCounter;
    /**
     * Starts at 1 and is replaced by the stored "valueCounter" in initExtras. With the default
     * interCounter of 2, presses 2, 4 and 6 show an ad.
     */
    int convertCount = 1;
    /**
     * Set only by a press that showed an interstitial, so ad callbacks from other loads never add
     * a conversion.
     */
    private boolean showAdPending = false;
    /**
     * Lets onAdFailedToLoad avoid starting a reload while the screen is not in front.
     */
    private boolean paused = false;

    /**
     * Shows the conversion of the typed input in outputEditText, or tells what is wrong with it.
     */
    abstract void convertInput();

    /**
     * setupToolbar puts this text in the title_text view.
     */
    abstract String getTitleText();

    private void convertWithAd() {
        // With interCounter 2, a convertCount of 4 gives 4 % 2 == 0 and shows the ad. A count of 3
        // only preloads one if none is held.
        if (convertCount % interCounter == 0) {
            // onAdClosed or onAdFailedToLoad runs the conversion again after the ad.
            showAdPending = true;
            // Raised while the interstitial is up; onAdClosed lowers it again.
            Constants.isAppOpenAdBlocked = true;
            googleAds.showInterstitial(false);
        } else {
            if (googleAds.interstitialAd == null) {
                googleAds.loadInterstitial(false);
            }
        }
        // The count rises on every press, ad or not, and is stored at once so a recreated screen
        // keeps the cadence.
        convertCount = convertCount + 1;
        SharedPref.getInstance(appContext).putInt("valueCounter", convertCount);
        // Runs even when an ad was just requested. If showAdPending is set, the conversion runs
        // again when the ad closes or fails.
        convertInput();
    }

    @Override
    public void onAdLoaded() {
        // The banner has arrived, so the shimmer placeholder gives way to the ad container, whose
        // height is then set to wrap the ad.
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mAdlayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mAdlayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdlayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.convert_btn:
                Constants.hideKeyboard(appContext, enterNumberEditText);
                // Blank or whitespace-only input is rejected before any counting, so it never
                // advances the ad cadence.
                if (enterNumberEditText.getText().toString().trim().length() == 0) {
                    Constants.showToast(appContext, "No Data entered");
                } else if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                    convertInput();
                } else {
                    convertWithAd();
                }
                break;
            case R.id.clear_btn:
                outputEditText.setText("");
                enterNumberEditText.setText("");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Keeps an interstitial preloaded so the next due press can show one.
        if (!SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
            // googleAds is null when setupToolbar took the removeads branch, hence the guard.
            if (googleAds != null && googleAds.interstitialAd == null) {
                googleAds.loadInterstitial(false);
            }
        }
    }

    @Override
    protected void initExtras(Bundle extras) {
        // appContext is set here and used later by setupToolbar, onClick and the ad callbacks for
        // SharedPref, toasts and GoogleAds.
        appContext = this;
        interCounter = SharedPref.getInstance(getBaseContext()).getLong("mInterCounter", 2);
        convertCount = SharedPref.getInstance(getBaseContext()).getInt("valueCounter", 1);
    }

    @Override
    protected void setupToolbar(Bundle bundle) {
        if (this.mToolBar != null) {
            setSupportActionBar(this.mToolBar);
            getSupportActionBar().setCustomView(null);
            titleTbTv.setText(getTitleText());

            mToolBar.setNavigationIcon(R.drawable.ic_toolbar_back);
            this.mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                    // Restarts the ad cadence for the next visit.
                    SharedPref.getInstance(appContext).putInt("valueCounter", 1);
                }
            });
        }
        // With ads removed the whole ad area is hidden and googleAds is never created, so no
        // banner or interstitial is requested.
        if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
            adsLayout.setVisibility(View.GONE);
        } else {
            mShimmer.startShimmer();
            googleAds = new GoogleAds(appContext, this);

            googleAds.showBanner(mAdlayout); // setting container view for banner ad
            googleAds.setInterstitialAdId(getString(R.string.admob_interstitial_id)); // setting interstitial ad id
            googleAds.setInterstitialAdListener(this);
            googleAds.setBannerAdListener(this);
            adsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdClosed() {
        // Lets other ad types show again now that the interstitial is gone.
        Constants.isAppOpenAdBlocked = false;
        // Completes the press that triggered the ad.
        if (showAdPending) {
            convertInput();
            showAdPending = false;
        }
        // Preloads the next interstitial for the next due press.
        googleAds.loadInterstitial(false);
    }

    @Override
    public void onAdFailedToLoad() {
        // While paused no reload starts; onResume loads one if none is held.
        if (!paused) {
            googleAds.loadInterstitial(false);
        }
        // A failed ad still completes the pending press, so the conversion is never lost.
        if (showAdPending) {
            convertInput();
            showAdPending = false;
        }
    }
}
