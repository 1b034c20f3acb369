/*
 * Starts the privacy screen directly and checks three things: its WebView loaded the policy URL,
 * the progress bar hides at 100 and shows again below that, and the toolbar's back arrow finishes
 * the screen.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.lorrato.converters.Constants;
import com.lorrato.converters.privacyActivity;
import com.numberstowords.converter.R;

import org.junit.Test;

/** Job 11: the privacy page loads the policy, hides its progress bar when done, closes on back. */
public class PrivacyTest extends AppTestBase {

    @Test
    public void loadsPolicyTracksProgressAndBackArrowCloses() {
        privacyActivity page = start(privacyActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        View bar = page.findViewById(R.id.progress_bar);
        // Robolectric's WebView only records the URL it was asked to load, so progress is driven
        // by hand below.
        assertEquals(Constants.privacyPolicyUrl, shadowOf(web).getLastLoadedUrl());

        // Calls the screen's own chrome client directly; 100 hides the bar and a later 40 must
        // bring it back.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());

        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // The same lookup as HomeTest.clickNavigation: the back arrow is the toolbar's ImageButton
        // child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }
}
