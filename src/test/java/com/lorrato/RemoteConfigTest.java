/*
 * Checks that the remote flags Splash and Main fetch set the three Constants ad flags and the
 * counts kept in SharedPref. serve writes a temp properties file and points the remoteconfig.file
 * system property at it, so each later start of an activity reads those lines. assertFlags checks
 * all three flags at once. The second test chains two starts, so each step's expectations depend
 * on the prefs and flags the step before it left.
 */
package com.lorrato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrato.converters.Constants;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SplashActivity;
import com.lorrato.sharedPreference.SharedPref;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 16: remote flags fetched by Splash and Main reach Constants and the stored counts. */
public class RemoteConfigTest extends AppTestBase {

    /** Serves these properties lines as the remote flags from now on. */
    static void serve(String... lines) throws Exception {
        // Each call makes a fresh temp file, so one serve never overwrites another; deleteOnExit
        // removes the file only when the JVM ends.
        File file = File.createTempFile("flags", ".properties");
        file.deleteOnExit();
        // The lines are joined with \n into one properties text encoded as UTF-8; serve() with no
        // lines writes an empty file.
        Files.write(file.toPath(), String.join("\n", lines).getBytes("UTF-8"));
        // The property is JVM-wide and stays set until cleared, as the second test does before its
        // last start.
        System.setProperty("remoteconfig.file", file.getPath());
    }

    static SharedPref prefs() {
        return SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }

    static void assertFlags(boolean on) {
        // Packing the flags into one array makes a failure show all three. The order is native,
        // rate-alert, splash.
        assertArrayEquals(new boolean[] {on, on, on},
                new boolean[] {Constants.isNativeAdEnabled, Constants.isRateAlertAdEnabled, Constants.isSplashAdEnabled});
    }

    @Test
    public void splashFetchSetsFlagsAndStoresCounts() throws Exception {
        // By the asserts below, mainAdCount lands in mInterCounter, conversionCount in
        // valueCounterInside, and splashAdnative in the splashNative pref.
        serve("rateAlertAd=true", "splashAd=true", "splashAdnative=true", "mainAdCount=5", "conversionCount=7");
        start(SplashActivity.class);
        assertFlags(true);
        assertEquals(5, prefs().getLong("mInterCounter", 0));
        assertEquals(7, prefs().getLong("valueCounterInside", 0));
        assertTrue(prefs().getBoolean("splashNative", false));
    }

    @Test
    public void zeroOrMissingValuesTurnFlagsOffAndKeepSafeCounts() throws Exception {
        prefs().putLong("mInterCounter", 5);
        prefs().putLong("valueCounterInside", 7);
        prefs().putBoolean("splashNative", true);
        // Prefs and flags are preset to the opposite of the expected outcome, so the asserts show
        // that Main actively turned them off rather than leaving defaults.
        Constants.isRateAlertAdEnabled = Constants.isSplashAdEnabled = Constants.isNativeAdEnabled = true;

        // Main never stores a zero count: the earlier one stays (a zero would break its tap counter).
        serve("mainAdCount=0", "conversionCount=0");
        start(MainActivity.class);
        assertFlags(false);
        assertEquals(5, prefs().getLong("mInterCounter", 0));
        assertEquals(7, prefs().getLong("valueCounterInside", 0));
        // A default of true means only a stored false passes.
        assertFalse(prefs().getBoolean("splashNative", true));

        // No file: Splash falls back to a count of 3 and keeps the conversion count.
        System.clearProperty("remoteconfig.file");
        // Set again because the Main start above cleared them; without this, the next
        // assertFlags(false) would pass whether Splash cleared them or not.
        Constants.isRateAlertAdEnabled = Constants.isSplashAdEnabled = Constants.isNativeAdEnabled = true;
        start(SplashActivity.class);
        assertFlags(false);
        // 3 replaces the 5 left from the Main step, while the 7 for conversions survives.
        assertEquals(3, prefs().getLong("mInterCounter", 0));
        assertEquals(7, prefs().getLong("valueCounterInside", 0));
    }
}
