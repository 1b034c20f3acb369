/*
 * Gives every test class a fresh process state and short helpers that drive screens the way a user
 * does. freshProcess runs before each test and resets process-wide statics, some by direct
 * assignment and some through reflection. start builds an activity fully and drains the main
 * looper; next checks and follows the intent an activity last asked for; openHome chains the two
 * from splash to home. click, type and text wrap view lookups by id, and toast reads the latest
 * toast's text.
 */
package com.lorrato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.lorrato.converters.Constants;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SplashActivity;
import com.lorrato.helper.LifecycleHandler;
import com.lorrato.helper.TextToSpeechHelper;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts each test from a fresh app: the statics that the app keeps for a process (which
 * Robolectric keeps from test to test) are set back, and screens are reached as a user reaches
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        // Dropping the instance makes the next getInstance call build a new one for this test.
        SharedPref.instance = null;
        // Reflection reaches fields this package cannot assign directly; a name that no longer
        // matches a declared field makes getDeclaredField throw NoSuchFieldException, and every
        // test then fails in setup.
        setStatic(LifecycleHandler.class, "running", 0);
        setStatic(LifecycleHandler.class, "visible", 0);
        setStatic(TextToSpeechHelper.class, "instance", null);
        ((List<?>) getStatic(BillingClient.class, "recordedPurchases")).clear();
        // The chained assignment sets all four flags to false.
        Constants.isRateAlertAdEnabled = Constants.isSplashAdEnabled = Constants.isNativeAdEnabled = Constants.isAppOpenAdBlocked = false;
        Constants.launchedFrom = 0;
        // Removes the property so a value one test sets does not carry into the next.
        System.clearProperty("remoteconfig.file");
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains work the activity posted while starting, so the caller sees its settled state.
        idle();
        return activity;
    }

    /** Starts the activity that from asked for last, and fails when it asked for none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // Robolectric removes the intent it returns, so each started activity is read once. When
        // nothing was started the result is null, and the next line throws NullPointerException,
        // which fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** The splash runs its course (no ad fills), then its next label leads home. */
    static MainActivity openHome() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // 7 simulated seconds lie past the 6 s longest splash wait, so the next label is showing
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        splash.findViewById(R.id.tv_app_name_label).performClick();
        return next(splash, MainActivity.class);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Drains the looper so whatever the click posted has run before the caller checks.
        idle();
    }

    /**
     * Only sets the text; nothing is clicked or drained, so callers click after typing.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
