/*
 * Turns a typed number into English words, in the Western system or, for any spinner entry after
 * the first, the Indian one, and lets the user speak, share, copy or translate the result. Convert
 * and translate presses share one counter, saved as "valueCounter", and every interCounter-th
 * press shows an interstitial; onAdClosed or onAdFailedToLoad then finish the pending press.
 * Translation goes through Translator, whose onTranslated callback fills the output and dismisses
 * the progress dialog. Language preferences are read again in onResume, so a choice made in
 * LanguageSelectionActivity shows on return.
 */
package com.lorrato.converters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrato.helper.GoogleAds;
import com.lorrato.helper.NumberToWords;
import com.lorrato.helper.NumberToWordsConverterIndian;
import com.lorrato.helper.TextToSpeechHelper;
import com.lorrato.helper.Translator;
import com.lorrato.listener.BannerAdListener;
import com.lorrato.listener.InterstitialAdListener;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.util.Locale;

/**
 * Acts as its own listener for interstitial ads, banner ads and translation results, so all three
 * kinds of callback work on this activity's fields.
 */
public class NumbersToWordsActivity extends BaseActivity implements InterstitialAdListener, Translator.TranslateListener, BannerAdListener {

    @BindView(R.id.ad_view)
    FrameLayout mAdlayout;
    @BindView(R.id.numer_et)
    EditText enterNumberEditText;
    @BindView(R.id.output_edit_text)
    TextView outputEditText;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.language_name_tv)
    TextView languageNameTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.title_text)
    TextView titleTbTv;
    @BindView(R.id.lang_title_tv)
    TextView langTbTv;
    @BindView(R.id.translate_btn)
    Button translateBtn;
    @BindView(R.id.ads_layout)
    LinearLayout adsLayout;
    @BindView(R.id.shimmer_eefects)
    ShimmerFrameLayout mShimmer;
    @BindView(R.id.country_spinner)
    Spinner countrySpinner;
    @BindView(R.id.country_ll)
    LinearLayout countryLayout;
    /**
     * Created in initExtras and used only for the Western system.
     */
    NumberToWords numberToWords;
    /**
     * Built non-cancelable in initExtras, shown by translateText and dismissed in onTranslated.
     */
    ProgressDialog progressDialog;
    /**
     * Ad period read from "mInterCounter" with a default of 2; an ad shows when convertCount %
     * interCounter is 0.
     */
    long interCounter;
    /**
     * Starts at 1 here, is replaced in initExtras by the stored "valueCounter", and rises by one
     * on each convert or translate press while ads are on.
     */
    int convertCount;
    int adShownFlag;
    private final int maxDigits = 100;
    /**
     * translateState is 1 only from a translate press until translateText resets it. speakMode is
     * 1 after a convert (speak uses Locale.US) and 2 after a translate; its starting 0 takes the
     * same stored-locale path as 2.
     */
    private int translateState,speakMode = 0;
    private ArrayAdapter countryAdapter;
    /**
     * 0 for the Western system and 1 for the Indian one, set by the country spinner.
     */
    private int selectedCountry = 0;
    Locale defaultLocale = new Locale("en","US");
    private boolean firstLaunch = true;
    /**
     * True from the moment an interstitial is requested until onAdClosed or onAdFailedToLoad
     * handles the press that triggered it.
     */
    private boolean showAdPending = false;
    /**
     * Keeps onAdFailedToLoad from reloading an interstitial while the activity is paused.
     */
    private boolean paused = false;
    private String languageName = "";
    /**
     * englishWords and indianWords hold the last untranslated result of each system, so a
     * translation always starts from English words even when the output already shows a
     * translation.
     */
    private String translatedText,englishWords="",indianWords = "";
    private String langCode;
    private String locale;
    private String inputNumber = "";

    /**
     * initExtras overwrites convertCount with the stored counter.
     */
    public NumbersToWordsActivity() {
       convertCount=1;
       adShownFlag = 0;
    }

    /**
     * Registered on the shared helper in each onResume; its callbacks do nothing.
     */
    TextToSpeechHelper.iTextToSpeechHelper ttsListener = new TextToSpeechHelper.iTextToSpeechHelper() {
        @Override
        public void onSpeechStart(String text) {
        }

        @Override
        public void onSpeechDone(String text) {
        }

        @Override
        public void onSpeechError(String text) {
        }
    };

    // Speaks the text, initializing the engine first when it is not ready yet
    private void speakWithLocale(Locale l, String tempOutputText) {
        // speakOutput starts the engine and, on success, calls this method again with the same
        // locale and text.
        if (!TextToSpeechHelper.getInstance().isInitialized()) {
            try {
                speakOutput(l, tempOutputText);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            try {
                // The language is set before every utterance, because the output alternates
                // between US English and the stored translation locale.
                TextToSpeechHelper.getInstance().setLanguage(l, true, false);
                TextToSpeechHelper.getInstance().speak(tempOutputText);
            } catch (Exception e2) {
                Log.e("error", e2.getMessage());
            }
        }
    }

    /**
     * Acts only when translateState is 1 and always resets it, so a second call for the same press
     * does nothing. Empty output or no network ends with a toast and no dialog.
     */
    private void translateText() {
        if(translateState == 1) {
            if(String.valueOf(outputEditText.getText()).equals("")) {
                Constants.showToast(appContext, "Nothing To Translate");
            }else if(Constants.isNetworkAvailable(appContext)){
                // The English words that the output was converted to, also when it already holds
                // a translation.
                translatedText = Constants.toTitleCase(selectedCountry == 0 ? englishWords : indianWords);
                progressDialog.show();
                startTranslation();
            }else{
                Constants.showToast(appContext, "Please connect internet");
            }
            translateState = 0;
        }

    }

    /**
     * Precondition: the input parses as a long; Long.parseLong throws NumberFormatException
     * otherwise. The English path accepts up to 17 digits (filter), well under the 19 digits of
     * Long.MAX_VALUE. An empty input is left alone: an ad's close repeats the conversion after a
     * refusal has cleared the field.
     */
    private void convertNumber() {

        inputNumber = enterNumberEditText.getText().toString();
        if (inputNumber.isEmpty()) return;
        if(selectedCountry == 0) {
            englishWords = numberToWords.convert(Long.parseLong(inputNumber));
            outputEditText.setText(Constants.toTitleCase(englishWords));
        }else {

            // The spinner's filter allows 15 characters, so 14 or 15 digits, for example
            // 12345678901234, reach this toast and both fields are cleared; the Indian path
            // converts at most 13 digits.
            if(inputNumber.length()>13){
                Constants.showToast(appContext, "Please enter short numbers");
                enterNumberEditText.setText("");
                outputEditText.setText("");
            }else{
                // indianWords is kept raw and title-cased only for display; translateText
                // title-cases it again before sending.
                indianWords = NumberToWordsConverterIndian.convert(Long.parseLong(inputNumber));
                outputEditText.setText(Constants.toTitleCase(indianWords));
            }
        }
    }

    private void startTranslation() {
        Translator translator = new Translator(appContext,NumbersToWordsActivity.this);
        // The target code is read again at each translation, with "en" as its default.
        langCode = SharedPref.getInstance(appContext).getString("lang_code", "en");
        // The source language is always "en": translateText sends the English words.
        translator.setParams(translatedText, "en", langCode);
        // The result arrives in onTranslated, because this activity is the listener given to the
        // constructor.
        translator.execute("");
    }

    private void speakOutput(Locale l, String text) {
        try {

            // Each call runs init again on the shared helper instance; an init failure is ignored
            // and an exception thrown by init shows as a long toast.
            TextToSpeechHelper.getInstance().init(appContext, new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitSuccess() {
                    // speakOutput(Locale.US, "") at setup passes a non-null empty string, so a
                    // successful init still reaches speakWithLocale.
                    if (text != null) {
                        speakWithLocale(l, text);
                    }
                }

                @Override
                public void onInitFailure() {
                }
            });

        } catch (Exception e) {
            Toast.makeText(appContext, e.toString(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * With the default interCounter 2 and convertCount 1, the first press gives 1 % 2 = 1, so no
     * ad, only a load when none is cached; the counter becomes 2, and the next press gives 2 % 2 =
     * 0 and shows the ad.
     */
    private void convertWithAd(){
        if(convertCount % interCounter == 0){
            showAdPending = true;
            // Stays true until onAdClosed clears it.
            Constants.isAppOpenAdBlocked = true;
            adShownFlag = 1;
            googleAds.showInterstitial(false);
        } else {

                if(googleAds.interstitialAd == null){
                    googleAds.loadInterstitial(false);
                }
        }
        convertCount = convertCount +1;

        // Saved after every press, so the ad rhythm carries across launches until the toolbar back
        // button resets it to 1.
        SharedPref.getInstance(appContext).putInt("valueCounter",convertCount);
        // The conversion runs at once even when an ad was requested; onAdClosed converts again
        // from the same input afterwards.
        convertNumber();

    }
    @Override
    public void onAdLoaded() {
        // Banner callback: replaces the shimmer placeholder with the ad container and sets its
        // height to wrap_content so it sizes to the loaded banner.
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

    /**
     * Shares the counter and cadence of convertWithAd, so mixed presses count together: with
     * interCounter 2 and convertCount 1, a convert gives 1 % 2 = 1 and a following translate gives
     * 2 % 2 = 0, showing the ad.
     */
    public void translateWithAd(){
        if(convertCount % interCounter == 0){
            showAdPending = true;
            Constants.isAppOpenAdBlocked = true;
            googleAds.showInterstitial(false);
        } else {

            if(googleAds.interstitialAd == null){
                googleAds.loadInterstitial(false);
            }
        }
        convertCount = convertCount +1;

        SharedPref.getInstance(appContext).putInt("valueCounter",convertCount);
        translateText();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_words_to_numbers;
    }

    /**
     * Dispatches on the pressed view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.convert_btn:
                // Marks the output as English words so a later speak press uses Locale.US.
                speakMode = 1;
                languageNameTv.setText("English");
                Constants.hideKeyboard(appContext,enterNumberEditText);
                if (enterNumberEditText.getText().toString().trim().length() == 0) {
                    Constants.showToast(appContext,"No Data entered");
                } else {

                    // With "removeads" set the counter is skipped entirely and no ad is requested.
                    if(SharedPref.getInstance(appContext).getBoolean("removeads",false)){
                        convertNumber();
                    }else{
                        convertWithAd();
                    }

                }
                break;
            case R.id.clear_btn:
                outputEditText.setText("");
                enterNumberEditText.setText("");
                break;
            case R.id.speak_btn: {
                String text = outputEditText.getText().toString();
                if(speakMode == 1) {
                    speakWithLocale(Locale.US, text);
                } else {
                    // The stored locale tag, default "en", is read at each press so it matches the
                    // latest language choice.
                    locale = SharedPref.getInstance(appContext).getString("locale", "en");
                    speakWithLocale(Locale.forLanguageTag(locale), text);
                }
                break;
            }
            case R.id.share_btn:
                // Sends the output as plain text through a chooser, with the app name as subject.
                if (outputEditText.getText().toString().trim().length() == 0) {
                    Constants.showToast(appContext,"No text entered");

                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, Constants.appName);
                    intent.putExtra(Intent.EXTRA_TEXT, outputEditText.getText().toString());
                    startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;
            case R.id.copy_btn:
                String text = outputEditText.getText().toString();
                // An empty output is not copied.
                if (text.isEmpty()) {
                } else {
                    Constants.copyToClipboard(appContext, "text", text);
                }
                break;
            case R.id.translate_btn:
                // Must be set before translateText runs, since that method does nothing while
                // translateState is 0.
                translateState = 1;
                speakMode = 2;
                if(SharedPref.getInstance(appContext).getBoolean("removeads",false)) {
                    translateText();
                } else {
                    translateWithAd();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        TextToSpeechHelper.getInstance().stop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // googleAds exists only when setupToolbar found ads enabled, hence the null check before
        // preloading an interstitial.
        if(!SharedPref.getInstance(appContext).getBoolean("removeads",false)) {

            if(googleAds!=null){
                if(googleAds.interstitialAd == null){
                    googleAds.loadInterstitial(false);
                }
            }
        }

        TextToSpeechHelper.getInstance().setListener(this, this.ttsListener);

        languageName = SharedPref.getInstance(appContext).getString("lang", "English");
        langCode = SharedPref.getInstance(appContext).getString("lang_code", "en");
        locale = SharedPref.getInstance(appContext).getString("locale", "en");
        // Both Chinese locales show the label "Chinese" instead of the stored language name.
        if(locale.contains("zh-CN") || locale.contains("zh-TW")){
            langTbTv.setText("Chinese");

        }else {
            langTbTv.setText(languageName);
        }



    }


    @Override
    protected void initExtras(Bundle extras) {
        // Every later Constants and SharedPref call in this activity uses appContext, which is
        // this activity.
        appContext = this;
        numberToWords = new NumberToWords();
        progressDialog = new ProgressDialog(appContext);
        SpannableString spanString = new SpannableString("Please Wait...");
        // Doubles the size of the whole message text.
        spanString.setSpan(new RelativeSizeSpan(2f), 0, spanString.length(), 0);
        progressDialog.setMessage(spanString);
        progressDialog.setCancelable(false);
        // Default period of 2 means an ad on every second press when nothing was stored.
        interCounter = SharedPref.getInstance(getBaseContext()).getLong("mInterCounter", 2);
        convertCount = SharedPref.getInstance(getBaseContext()).getInt("valueCounter",1);


    }

    @Override
    protected void setupToolbar(Bundle bundle) {

        if (this.mToolBar != null) {
            setSupportActionBar(this.mToolBar);
            getSupportActionBar().setCustomView(null);
            titleTbTv.setText("Number to Words");

            langTbTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen language is picked up by onResume when this activity comes back.
                    openActivity(LanguageSelectionActivity.class);

                }
            });

            mToolBar.setNavigationIcon(R.drawable.ic_toolbar_back);
            this.mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back also stops speech and stores a counter of 1, so the next visit
                    // starts the ad count again.
                    onBackPressed();
                    TextToSpeechHelper.getInstance().stop();
                    SharedPref.getInstance(appContext).putInt("valueCounter",1);
                }
            });

        }
        // With ads removed the ad area is hidden and googleAds is never created.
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

        // Starts the text-to-speech engine before the first speak press; the empty text reaches
        // speakWithLocale only on a successful init.
        speakOutput(Locale.US, "");
        outputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Translate enabling follows the output text only when Constants.launchedFrom is 1.
                if(Constants.launchedFrom == 1) {
                    if (s.length() > 0) {
                        translateBtn.setBackground(getResources().getDrawable(R.drawable.bg_et));
                        translateBtn.setEnabled(true);
                    } else {
                        translateBtn.setEnabled(false);
                        translateBtn.setBackground(getResources().getDrawable(R.drawable.bg_search));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Entry 0 of the country array selects the Western system and every other entry the Indian
        // one.
        countryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, R.id.text1, getResources().getStringArray(R.array.country));
        countryAdapter.setDropDownViewResource(R.layout.spinner_item);
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Switching systems clears the output, because the shown words belong to the other
                // system; typing is capped at 17 characters here and 15 for the Indian system.
                if(position == 0){
                    selectedCountry = 0;
                    enterNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                    outputEditText.setText("");
                }else {
                    selectedCountry = 1;
                    enterNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    outputEditText.setText("");
                    // Resets the label to "English", since any earlier translation was cleared.
                    languageNameTv.setText("English");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onTranslated(String translatedText) {
        try {
            if (TextUtils.isEmpty(translatedText)) {
                Constants.showToast(appContext, "No translation found!");
                progressDialog.dismiss();
            } else {
                // Keeps the translated result; translateText rebuilds the source from englishWords
                // or indianWords before each call, so this value is never sent again.
                this.translatedText = translatedText;
                outputEditText.setText(translatedText);
                // The label now names the target language, read in onResume.
                languageNameTv.setText(languageName);
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from updating the views or dismissing the dialog is only
            // printed.
            e.printStackTrace();
        }


    }

    @Override
    public void onAdClosed() {
        Constants.isAppOpenAdBlocked = false;
        if(showAdPending) {
            // A translate press keeps its output; only a convert press is converted again.
            if (speakMode == 1) {
                // speakMode is 1 only after a convert press, so this repeats the conversion from
                // the current input; an empty field makes convertNumber return at once.
                convertNumber();
            }
            if (translateState == 1) {
                translateText();
            }
            showAdPending = false;
        }
        // Loads the next interstitial so a later press can show one.
        googleAds.loadInterstitial(false);

    }

    @Override
    public void onAdFailedToLoad() {
        // Retries the load only in the foreground; onResume loads again when none is cached.
        if(!paused){
            googleAds.loadInterstitial(false);
        }
        // A press that asked for an ad still finishes when the ad could not load.
        if(showAdPending) {
            // A translate press keeps its output; only a convert press is converted again.
            if (speakMode == 1) {
                convertNumber();
            }
            if (translateState == 1) {
                translateText();
            }
            showAdPending = false;
        }

    }


}
