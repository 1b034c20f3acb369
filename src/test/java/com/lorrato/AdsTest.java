/*
 * Two tests run the app while every ad request ends in no fill, and check that the ad
 * placeholders, banner setup and app-open ad path leave the screens usable. The first walks from
 * splash to home to the words converter, idling the main looper past the ad timers. The second
 * installs the process lifecycle provider so AppOpenManager sees ON_START, then reads its log. The
 * @After method resets process-wide lifecycle state so it does not carry into later tests.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.AdView;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SplashActivity;
import com.lorrato.converters.WordsToNumberActivity;
import com.numberstowords.converter.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Job 15: ads are requested after consent, and with "no fill" every screen goes on working. */
public class AdsTest extends AppTestBase {

    @Test
    public void nativeAndBannerAdsAreRequestedAndScreensWorkWithoutFill() throws Exception {
        // The served value reaches the app through the launches below.
        RemoteConfigTest.serve("splashAdnative=true");
        start(SplashActivity.class); // the earlier launch stores the flag
        // Splash and home keep their native-ad placeholder while the ad is asked for.
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.shimmer_eefects).getVisibility());
        // Advances the main looper's clock seven seconds so delayed splash work runs before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        splash.findViewById(R.id.tv_app_name_label).performClick();
        MainActivity main = next(splash, MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.shimmer_eefects).getVisibility());

        click(main, R.id.words_btn);
        WordsToNumberActivity words = next(main, WordsToNumberActivity.class);
        // An AdView child in ad_view shows that setupToolbar took the ads branch for this screen.
        assertTrue(((ViewGroup) words.findViewById(R.id.ad_view)).getChildAt(0) instanceof AdView);
        // The banner's 15 s retry also ends in no fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        type(words, R.id.numer_et, "twelve");
        click(words, R.id.convert_btn);
        // At the default settings this first press is count 1 with an interval of 2, so no
        // interstitial is due and the conversion runs at once.
        assertEquals("12", text(words, R.id.output_edit_text));
    }

    /**
     * The process lifecycle outlives the test. Left started, the next test's Global gets ON_START
     * inside AppOpenManager's constructor (before its consent manager is set: NPE); left
     * initialized, the next set-up of the provider skips its activity callbacks.
     */
    @After
    public void stopProcessLifecycle() throws Exception {
        ((AtomicBoolean) getStatic(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "sInitialized")).set(false);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Field names and values in pairs: both counters go back to 0 and both pause and stop are
        // marked as sent, as for an app that has left the foreground.
        Object[] fields = {"mStartedCounter", 0, "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true};
        for (int i = 0; i < fields.length; i += 2) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) fields[i]);
            field.setAccessible(true);
            field.set(owner, fields[i + 1]);
        }
        // The field writes dispatch nothing, so the registry itself is moved down with ON_STOP if
        // it is still started.
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Test
    public void appOpenAdOnStartShowsNothingAndTheAppGoesOn() throws Exception {
        // Installing the provider sets up ProcessLifecycleOwner, so starting the first activity
        // dispatches ON_START to the app's observers.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.numberstowords.converter.lifecycle-process");
        MainActivity main = start(MainActivity.class);
        // ON_START found no ad, asked for one and heard "no fill" back (the app's own log).
        StringBuilder log = new StringBuilder();
        ShadowLog.getLogsForTag("AppOpenManager").forEach(item -> log.append(item.msg).append('|'));
        // The collected log is the failure message. Both the skipped show and the failed load must
        // appear.
        assertTrue(log.toString(), log.indexOf("Can not show ad.|onStart|") >= 0 && log.indexOf("error in loading") >= 0);
        DrawerTest.dropStarted(main);
        // The app-open path opened no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        click(main, R.id.number_btn);
        // The number button still launches NumbersToWordsActivity, so the app goes on working
        // after the failed ad.
        assertEquals("com.lorrato.converters.NumbersToWordsActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
