/*
 * Checks that ads go away only when the billing purchase query at start reports remove_ads. A
 * removeads flag left over in prefs doesn't count, and neither does pressing Buy when the purchase
 * flow ends without buying. assertAdsOn checks the stored flag, the shimmer placeholder and the
 * drawer's Remove ads item together.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.navigation.NavigationView;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SplashActivity;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 14: remove ads, from the purchase state reported at start and from Buy. */
public class RemoveAdsTest extends AppTestBase {

    /** Ads on: "removeads" false, the native-ad placeholder and the Remove ads item shown. */
    static void assertAdsOn(MainActivity main, boolean on) {
        // removeads holds the opposite of on, so true means ads are off.
        assertEquals(!on, SharedPref.getInstance(main).getBoolean("removeads", false));
        assertEquals(on ? View.VISIBLE : View.GONE, main.findViewById(R.id.shimmer_eefects).getVisibility());
        MenuItem item = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_in_app_add);
        assertEquals(on, item.isVisible());
    }

    @Test
    public void unpaidKeepsAdsOnEvenAfterBuy() throws Exception {
        // A flag left from before is not trusted: the billing service's answer decides.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putBoolean("removeads", true);
        RemoteConfigTest.serve("splashAdnative=true");
        SplashActivity splash = start(SplashActivity.class);
        // Advancing the main looper 3 seconds lets Splash move on to MainActivity, which next then
        // picks up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = next(splash, MainActivity.class);
        assertAdsOn(main, true);

        DrawerTest.pick(main, R.id.nav_in_app_add);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Buy. The billing client here ends every flow as USER_CANCELED with no purchases, so ads
        // must stay on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertAdsOn(main, true);
    }

    @Test
    public void purchasedHidesAdsAndTheMenuItem() throws Exception {
        // Recorded before openHome because the purchase query runs at start.
        BillingClient.recordPurchaseForTest("remove_ads");
        RemoteConfigTest.serve("splashAdnative=true");
        MainActivity main = openHome();
        assertAdsOn(main, false);
        // A purchase also hides ads_layout.
        assertEquals(View.GONE, main.findViewById(R.id.ads_layout).getVisibility());
    }
}
