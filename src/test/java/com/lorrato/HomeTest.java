/*
 * Checks the home screen's title, version label, drawer toggle, its three conversion buttons and
 * its back handling. clickNavigation and settle are shared with DrawerTest: the first clicks a
 * toolbar's ImageButton children, and the second steps a DrawerLayout's scroll and the looper
 * through 50 frames of 20 ms. The button test taps four times and expects exactly one started
 * screen per tap, including the third, which passes through the interstitial. The back test
 * expects the first back to close an open drawer and the second to show a dialog with rate and
 * exit buttons.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorrato.converters.BillionLacConversionActivity;
import com.lorrato.converters.Constants;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.NumbersToWordsActivity;
import com.lorrato.converters.WordsToNumberActivity;
import com.numberstowords.converter.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the home screen, its three buttons with the interstitial every third tap, and back. */
public class HomeTest extends AppTestBase {

    /** Taps the toolbar's navigation button (drawer toggle or back arrow). */
    static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar exposes its navigation button only as a child view, so it is found by
            // type; any other ImageButton child would be clicked as well.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Lets the drawer's slide run its course, frame by frame as redraws would. */
    static void settle(DrawerLayout drawer) {
        // 50 frames of 20 ms give one simulated second. computeScroll is called by hand here, in
        // place of a draw pass, to move the drawer's slide on.
        for (int frame = 0; frame < 50; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void homeShowsTitleVersionDrawerAndOpensItsScreens() throws Exception {
        MainActivity main = openHome();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Numbers to Words Converter", toolbar.getTitle().toString());
        // The text shown comes from the layout and build, so a version bump changes this
        // expectation.
        assertEquals("Version : 1.0", text(main, R.id.version_name));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        clickNavigation(toolbar);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Closed without animation, so no slide is still pending when the buttons are tapped.
        drawer.closeDrawer(GravityCompat.START, false);

        // Limit 3 (nothing stored): the 3rd tap goes through the interstitial (no fill) and still
        // opens its screen, once.
        int[] buttons = {R.id.number_btn, R.id.words_btn, R.id.mL_btn, R.id.number_btn};
        Class<?>[] screens = {NumbersToWordsActivity.class, WordsToNumberActivity.class,
                BillionLacConversionActivity.class, NumbersToWordsActivity.class};
        DrawerTest.dropStarted(main);
        // Each tap must start exactly one screen. The second getNextStartedActivity call must
        // return null, so a duplicate start, for example from the interstitial path on tap 3,
        // fails with that tap's number.
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals("tap " + (i + 1), screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
        // The interstitial on tap 3 must leave the app-open flag cleared.
        assertFalse(Constants.isAppOpenAdBlocked);
    }

    @Test
    public void backClosesDrawerThenAsksToExitOrRate() throws Exception {
        MainActivity main = openHome();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Still no dialog: the first back only closed the drawer.
        assertEquals(null, ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The second back asks first; the activity is not finishing while the dialog shows.
        assertFalse(main.isFinishing());
        dialog.findViewById(R.id.rate_us_btn).performClick();
        // The rate button starts a view intent whose data is the market URL.
        assertEquals(Constants.marketUrl, shadowOf(main).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.exit_btn).performClick();
        assertFalse(dialog.isShowing());
        // Exit both dismisses the dialog and finishes the home screen.
        assertTrue(main.isFinishing());
    }
}
