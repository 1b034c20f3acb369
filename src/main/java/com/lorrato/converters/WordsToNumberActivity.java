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

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Converts typed English number words (international scale) to the number in digits. Every
 * convert press counts toward showing an interstitial ad, as on NumbersToWordsActivity.
 */
public class WordsToNumberActivity extends BaseActivity implements InterstitialAdListener, BannerAdListener {

    private static final List<String> UNITS = Arrays.asList("zero", "one", "two", "three", "four",
            "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen",
            "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen");
    private static final List<String> TENS = Arrays.asList("twenty", "thirty", "forty", "fifty",
            "sixty", "seventy", "eighty", "ninety");
    private static final List<String> SCALES = Arrays.asList("thousand", "million", "billion",
            "trillion", "quadrillion");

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
    int convertCount = 1;
    private boolean showAdPending = false;
    private boolean paused = false;

    /**
     * Reads words such as "two hundred thirty-four thousand and five" (any case; "and" ignored;
     * hyphens and spaces separate words) as 234005. Throws IllegalArgumentException naming the
     * first word that is not a number word.
     */
    static long wordsToNumber(String words) {
        long total = 0;
        long group = 0;
        for (String word : words.toLowerCase(Locale.ROOT).split("[\\s-]+")) {
            if (word.isEmpty() || word.equals("and")) {
                continue;
            }
            if (UNITS.contains(word)) {
                group += UNITS.indexOf(word);
            } else if (TENS.contains(word)) {
                group += (TENS.indexOf(word) + 2) * 10;
            } else if (word.equals("hundred")) {
                group *= 100;
            } else if (SCALES.contains(word)) {
                // Closes the group below this scale word, e.g. "thirty four thousand".
                total += group * (long) Math.pow(1000, SCALES.indexOf(word) + 1);
                group = 0;
            } else {
                throw new IllegalArgumentException(word);
            }
        }
        return total + group;
    }

    private void convertWords() {
        try {
            long number = wordsToNumber(enterNumberEditText.getText().toString());
            outputEditText.setText(String.valueOf(number));
        } catch (IllegalArgumentException e) {
            Constants.showToast(appContext, "Please enter valid number words");
            outputEditText.setText("");
        }
    }

    private void convertWithAd() {
        if (convertCount % interCounter == 0) {
            // onAdClosed or onAdFailedToLoad runs the conversion again after the ad.
            showAdPending = true;
            Constants.isDarkMode = true;
            googleAds.showInterstitial(false);
        } else {
            if (googleAds.interstitialAd == null) {
                googleAds.loadInterstitial(false);
            }
        }
        convertCount = convertCount + 1;
        SharedPref.getInstance(appContext).putInt("valueCounter", convertCount);
        convertWords();
    }

    @Override
    public void onAdLoaded() {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mAdlayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mAdlayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdlayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onAdLoaded2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_to_number;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.convert_btn:
                Constants.hideKeyboard(appContext, enterNumberEditText);
                if (enterNumberEditText.getText().toString().trim().length() == 0) {
                    Constants.showToast(appContext, "No Data entered");
                } else if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                    convertWords();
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
            if (googleAds != null && googleAds.interstitialAd == null) {
                googleAds.loadInterstitial(false);
            }
        }
    }

    @Override
    protected void initExtras(Bundle extras) {
        appContext = this;
        interCounter = SharedPref.getInstance(getBaseContext()).getLong("mInterCounter", 2);
        convertCount = SharedPref.getInstance(getBaseContext()).getInt("valueCounter", 1);
    }

    @Override
    protected void setupToolbar(Bundle bundle) {
        if (this.mToolBar != null) {
            setSupportActionBar(this.mToolBar);
            getSupportActionBar().setCustomView(null);
            titleTbTv.setText("Words to Number");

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
        Constants.isDarkMode = false;
        // Completes the press that triggered the ad.
        if (showAdPending) {
            convertWords();
            showAdPending = false;
        }
        googleAds.loadInterstitial(false);
    }

    @Override
    public void onAdFailedToLoad() {
        if (!paused) {
            googleAds.loadInterstitial(false);
        }
        if (showAdPending) {
            convertWords();
            showAdPending = false;
        }
    }
}
