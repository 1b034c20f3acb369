/*
 * Shows a searchable list of translation languages read from a bundled JSON asset and saves the
 * one the user taps. Setup parses the asset into LanguageModel entries, hands them to
 * LanguageAdapter, and wires the search box so each keystroke filters that adapter. A tap writes
 * the language name, code and locale to SharedPref, sets Constants.selectedIndex and closes the
 * screen. Unless the stored removeads flag is set, a banner ad is requested and a shimmer
 * placeholder runs until onAdLoaded swaps it for the ad.
 */
package com.lorrato.converters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrato.adapter.LanguageAdapter;
import com.lorrato.helper.GoogleAds;
import com.lorrato.listener.BannerAdListener;
import com.lorrato.listener.ItemClickListner;
import com.lorrato.model.LanguageModel;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageSelectionActivity extends BaseActivity implements ItemClickListner, SearchView.OnQueryTextListener, BannerAdListener {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.ad_view)
    FrameLayout mAdlayout;
    @BindView(R.id.ads_layout)
    LinearLayout adsLayout;
    @BindView(R.id.language_recycler_view)
    RecyclerView languageRecyclerView;
    @BindView(R.id.search_view)
    SearchView languageSearchView;
    @BindView(R.id.shimmer_eefects)
    ShimmerFrameLayout mShimmer;
    LanguageAdapter languageAdapter;
    /**
     * Holds raw LanguageModel items; the list is rebuilt by parseLanguages, passed to the adapter
     * and read by position in onItemClick.
     */
    private ArrayList languageList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_selection;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        // appContext is read later by setupToolbar, the asset reader and onItemClick, so it must
        // be set before any of them run.
        appContext = this;
        languageSearchView.setQueryHint("Select language here...");
    }

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {
        if (null != mToolBar) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setCustomView(null);
            mToolBar.setTitle("Translation Language");
            mToolBar.setNavigationIcon(R.drawable.ic_back_btn);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // With removeads true the whole ad area is hidden and no GoogleAds object is created;
        // otherwise the shimmer placeholder animates until onAdLoaded stops it.
        boolean removeads = SharedPref.getInstance(appContext).getBoolean("removeads", false);
        if (removeads) {
            adsLayout.setVisibility(View.GONE);
        } else {
            mShimmer.startShimmer();
            adsLayout.setVisibility(View.VISIBLE);
            googleAds = new GoogleAds(LanguageSelectionActivity.this.appContext, this);
            googleAds.showBanner(mAdlayout);
            googleAds.setBannerAdListener(LanguageSelectionActivity.this);
        }
        // Reaches into the SearchView's internal magnifier icon to replace its drawable and add 20
        // px of right padding.
        ImageView searchIcon = languageSearchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        searchIcon.setPadding(0, 0, 20, 0);
        searchIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_search));
        languageList = parseLanguages();
        languageAdapter = new LanguageAdapter(appContext, languageList);
        // A new LinearLayoutManager defaults to vertical orientation, so the divider is drawn as a
        // horizontal line between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(appContext,
                new LinearLayoutManager(appContext).getOrientation());
        languageRecyclerView.addItemDecoration(dividerItemDecoration);
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        languageRecyclerView.setAdapter(languageAdapter);
        languageAdapter.setItemClickListener(this);
        languageSearchView.setOnQueryTextListener(LanguageSelectionActivity.this);
    }

    /**
     * Loads languages.json from the app assets as a UTF-8 string, sizing the byte buffer from
     * available() and reading it in one call; returns null if opening or reading throws an
     * IOException.
     */
    public String readLanguagesJson() {
        String json = null;
        try {
            InputStream inputStream = appContext.getAssets().open("languages.json");
            int sizeOfJsonFile = inputStream.available();
            byte[] jsonBytes = new byte[sizeOfJsonFile];
            inputStream.read(jsonBytes);
            inputStream.close();
            json = new String(jsonBytes, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Expects a root object whose data array holds objects with id, language_code, country_code
     * and language, each turned into an unselected LanguageModel. The field is replaced with a new
     * list first, and on a JSONException the entries added before the bad element are kept and
     * returned.
     */
    public ArrayList parseLanguages() {
        languageList = new ArrayList();
        try {
            String jsonString = readLanguagesJson();
            JSONObject jsonRootObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonRootObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int id = jsonObject.getInt("id");
                String language_code = jsonObject.getString("language_code");
                String country_code = jsonObject.getString("country_code");
                String language = jsonObject.getString("language");
                LanguageModel languageModel = new LanguageModel(id, language_code, country_code, language, false);
                languageList.add(languageModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return languageList;
    }

    @Override
    public void onAdLoaded() {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mAdlayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mAdlayout.getLayoutParams();
        // WRAP_CONTENT lets the ad container grow to the height of the loaded banner.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdlayout.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change, including clearing the box, is passed straight to the adapter's filter.
        languageAdapter.filter(newText);
        return false;
    }

    @Override
    public void onItemClick(View view, int position, boolean isSelected) {
        String languageString = ((LanguageModel) languageList.get(position)).getLanguage();
        // Locale joins the language and country codes with a hyphen, so language_code en and
        // country_code US give en-US.
        String languageLocaleString = ((LanguageModel) languageList.get(position)).getLanguageCode() + "-" + ((LanguageModel) languageList.get(position)).getCountryCode();
        String languageCodeString = ((LanguageModel) languageList.get(position)).getLanguageCode();
        SharedPref.getInstance(appContext).putString("lang", languageString);
        SharedPref.getInstance(appContext).putString("lang_code", languageCodeString);
        SharedPref.getInstance(appContext).putString("locale", languageLocaleString);
        Constants.selectedIndex = 1;
        finish();
    }
}
