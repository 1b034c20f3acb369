package com.lorrato.converters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrato.helper.GoogleAds;
import com.lorrato.listener.BannerAdListener;
import com.lorrato.listener.InterstitialAdListener;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.math.BigDecimal;

/**
 * Converts a typed amount between million/billion and lakh/crore, the spinner choosing the
 * direction. Every convert press counts toward showing an interstitial ad, as on
 * NumbersToWordsActivity.
 */
public class BillionLacConversionActivity extends BaseActivity implements InterstitialAdListener, BannerAdListener {

    /**
     * Units per spinner position: 0 Million to Lakh, 1 Lakh to Million, 2 Billion to Crore,
     * 3 Crore to Billion.
     */
    private static final String[] FROM_UNITS = {"Million", "Lakh", "Billion", "Crore"};
    private static final String[] TO_UNITS = {"Lakh", "Million", "Crore", "Billion"};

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
    @BindView(R.id.country_spinner)
    Spinner countrySpinner;
    @BindView(R.id.country_ll)
    LinearLayout countryLayout;
    @BindView(R.id.shimmer_eefects)
    ShimmerFrameLayout mShimmer;
    /**
     * Shows an ad every interCounter-th press, read from "mInterCounter" (default 2).
     */
    long interCounter;
    int convertCount = 1;
    private int selectedPosition = 0;
    private boolean showAdPending = false;
    private boolean paused = false;

    /**
     * 1 million = 10 lakh and 1 billion = 100 crore, e.g. ("2.5", 0) gives "2.5 Million = 25 Lakh".
     * Throws NumberFormatException when the amount is not a number.
     */
    static String convertUnits(String amount, int position) {
        BigDecimal value = new BigDecimal(amount.trim());
        int shift = position < 2 ? 1 : 2;
        BigDecimal result = position % 2 == 0 ? value.movePointRight(shift) : value.movePointLeft(shift);
        return value.stripTrailingZeros().toPlainString() + " " + FROM_UNITS[position] + " = "
                + result.stripTrailingZeros().toPlainString() + " " + TO_UNITS[position];
    }

    private void convertAmount() {
        try {
            outputEditText.setText(convertUnits(enterNumberEditText.getText().toString(), selectedPosition));
        } catch (NumberFormatException e) {
            Constants.showToast(appContext, "Please enter a valid amount");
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
        convertAmount();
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
        return R.layout.activity_billion_lac;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.convert_btn:
                Constants.hideKeyboard(appContext, enterNumberEditText);
                if (enterNumberEditText.getText().toString().trim().length() == 0) {
                    Constants.showToast(appContext, "No Data entered");
                } else if (SharedPref.getInstance(appContext).getBoolean("removeads", false)) {
                    convertAmount();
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
            titleTbTv.setText("Million/Billion to Lakh/Crore");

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

        ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, R.id.text1, getResources().getStringArray(R.array.billion_lac));
        countryAdapter.setDropDownViewResource(R.layout.spinner_item);
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                outputEditText.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onAdClosed() {
        Constants.isDarkMode = false;
        // Completes the press that triggered the ad.
        if (showAdPending) {
            convertAmount();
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
            convertAmount();
            showAdPending = false;
        }
    }
}
