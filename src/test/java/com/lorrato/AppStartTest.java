/*
 * Checks both ways the splash reaches the home screen. With ads on, the splash is driven step by
 * step: the next label stays hidden and the loading layout shows until the progress moves, then
 * the label replaces the layout, and its click opens MainActivity and finishes the splash. With
 * the removeads flag stored, the splash never shows the label and finishes by itself within 3
 * simulated seconds, starting MainActivity.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SplashActivity;
import com.lorrato.helper.LifecycleHandler;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the app starts from its manifest and reaches the home screen. */
public class AppStartTest extends AppTestBase {

    @Test
    public void splashShowsProgressThenNextLabelThatOpensHome() throws Exception {
        // Stops short of visible() so the view state before the first frame can be checked;
        // visible() is called further down.
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).create().start().postCreate(null).resume();
        SplashActivity splash = controller.get();
        // Global read its asset without a failure toast.
        assertNull(ShadowToast.getLatestToast());
        View next = splash.findViewById(R.id.tv_app_name_label);
        // Before any frame the label is hidden and the loading layout shows.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading_layout).getVisibility());
        // Showing it runs its first 2 s of frames. Its three interstitial loads fail (no fill)
        // within a second, which ends the wait at the 2 s minimum instead of 6 s.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The progress runs on a thread that sleeps in real time.
        ProgressBar progress = splash.findViewById(R.id.progress);
        // Polls at most 100 times with 20 ms real sleeps, about 2 s in all, and drains the main
        // looper each time so updates posted from the progress thread are applied. It stops as
        // soon as the progress leaves 0.
        for (int i = 0; i < 100 && progress.getProgress() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(progress.getProgress() > 0);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.loading_layout).getVisibility());

        next.performClick();
        // next fails unless the click asked for MainActivity, then builds it from that intent.
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(main.findViewById(R.id.number_btn).isShown());
        // Global registered the lifecycle handler.
        assertTrue(LifecycleHandler.isApplicationInForeground());
    }

    @Test
    public void withAdsRemovedSplashGoesHomeByItself() throws Exception {
        // Stored before the splash is built, so the flag is already in place when the splash
        // starts.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putBoolean("removeads", true);
        SplashActivity splash = start(SplashActivity.class);
        // With ads removed the label never appears; the splash moves on without a click.
        assertEquals(View.GONE, splash.findViewById(R.id.tv_app_name_label).getVisibility());
        // 3 simulated seconds are enough for the splash to finish on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }
}
