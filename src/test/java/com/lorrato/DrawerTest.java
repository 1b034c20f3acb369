/*
 * Checks every item in the home screen's drawer. pick opens the drawer without animation, fires
 * the item through the NavigationView menu, lets the close slide run with HomeTest.settle, and
 * returns the intent that was started, or null. Settings and privacy open their activities, share
 * opens a chooser around a plain-text send, and rate and more open store links. The in-app
 * purchase item starts nothing and shows a dialog whose negative button closes it. A second test
 * registers only the web store URL, so rate falls back to it.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lorrato.converters.Constants;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SettingsActivity;
import com.lorrato.converters.privacyActivity;
import com.numberstowords.converter.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 3: the drawer items of the home screen. */
public class DrawerTest extends AppTestBase {

    /** Opens the drawer, picks the item as NavigationView passes it on, and checks the drawer closed. */
    static Intent pick(MainActivity main, int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false skips the open animation, so the drawer counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The assertion fails when the menu has no item with this id or the item was not handled.
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        HomeTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Returns null when the item started nothing, as the purchase item does.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Drops what the screen started so far (the permission request made at start). */
    static void dropStarted(MainActivity main) {
        // The loop body is empty because each call removes one queued intent; it ends once the
        // queue is empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void eachItemDoesItsActionAndClosesTheDrawer() throws Exception {
        MainActivity main = openHome();
        // Clears what was started before, so the first pick returns the settings intent and not an
        // earlier one.
        dropStarted(main);
        assertEquals(SettingsActivity.class.getName(), pick(main, R.id.nav_settings).getComponent().getClassName());

        Intent chooser = pick(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Constants.shareText, share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(Uri.parse(Constants.marketUrl), pick(main, R.id.nav_rate).getData());
        assertEquals(Uri.parse(Constants.developerUrl), pick(main, R.id.nav_more).getData());
        assertEquals(privacyActivity.class.getName(), pick(main, R.id.nav_privacy).getComponent().getClassName());

        // The purchase item starts no activity; its effect is the dialog checked next.
        assertEquals(null, pick(main, R.id.nav_in_app_add));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Buy", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAStoreAppRateOpensTheWebStore() throws Exception {
        MainActivity main = openHome();
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web URL is registered next, so the test expects rate
        // to start that URL instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.webPlayStoreUrl));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(Uri.parse(Constants.webPlayStoreUrl), pick(main, R.id.nav_rate).getData());
    }
}
