/*
 * Drives the app from the splash to the home screen under Robolectric and prints what each screen
 * shows, asserting nothing. The splash is built fully and the main looper is run for 8 simulated
 * seconds so its progress and next label appear. Clicking the label only records an intent, which
 * is then used to build MainActivity. The home screen's toolbar title, version text and three
 * button labels are printed on one line.
 */
package com.lorrato;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SplashActivity;
import com.numberstowords.converter.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as a user would, and prints what the home screen shows.
 * Not part of the test run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Robolectric has created Global from the manifest; the manifest's provider is set up as a
        // device would.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.numberstowords.converter.lifecycle-process");
        // setup() runs create, start, postCreate, resume and visible in that order, so the splash
        // lays out and draws as it would on a device.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 8 s and runs every task that falls due in that span,
        // which covers the whole splash wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        TextView next = splash.findViewById(R.id.tv_app_name_label);
        System.out.println("Splash: progress " + ((android.widget.ProgressBar) splash.findViewById(R.id.progress)).getProgress()
                + ", label '" + next.getText() + "' shown: " + next.isShown());
        next.performClick();
        // Robolectric records the start instead of launching anything, so the home screen must be
        // built from this recorded intent.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the work that MainActivity posted while starting, so the printed views hold their
        // final text.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Home: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle()
                + " | " + ((TextView) main.findViewById(R.id.version_name)).getText()
                + " | " + ((Button) main.findViewById(R.id.number_btn)).getText()
                + " | " + ((Button) main.findViewById(R.id.words_btn)).getText()
                + " | " + ((Button) main.findViewById(R.id.mL_btn)).getText());
    }
}
