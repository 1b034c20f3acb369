/*
 * Displays the page at Constants.privacyPolicyUrl in a WebView under a toolbar whose back arrow
 * leaves the screen. setupToolbar sets up the WebView with JavaScript and zoom controls, starts
 * the load, and installs a chrome client that drives the progress bar.
 */
package com.lorrato.converters;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.numberstowords.converter.R;

public class privacyActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar mToolBar;

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    @BindView(R.id.web_view) WebView webView;

    /**
     * Loads each requested URL in the same view and reports the request as handled.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        appContext = this;
    }

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {
        mToolBar.setNavigationIcon(R.drawable.back_icon);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        webView.loadUrl(Constants.privacyPolicyUrl);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100 and shown for any lower value, so it reappears when another page
                // starts loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });


    }
}
