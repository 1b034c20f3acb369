package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.lorrato.converters.PushNotification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 13: a push with a "LINK" opens that app's store page and closes on pause. */
public class PushNotificationTest extends AppTestBase {

    @Test
    public void linkOpensStorePageAndScreenClosesOnPause() {
        Intent push = new Intent().putExtra("LINK", "com.example.other");
        // setup() runs through resume, so the store intent has already been started when it is
        // read.
        ActivityController<PushNotification> screen = Robolectric.buildActivity(PushNotification.class, push).setup();
        Intent store = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The LINK value is used as the id parameter of the market details URI.
        assertEquals(Uri.parse("market://details?id=com.example.other"), store.getData());
        assertFalse(screen.get().isFinishing());
        // Only a pause is run, no stop; finishing must follow from the pause alone.
        screen.pause();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void withoutStoreAppTheWebPageOpensAndWithoutLinkNothing() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.example.other"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        PushNotification screen = start(PushNotification.class, new Intent().putExtra("LINK", "com.example.other"));
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
        // A fresh instance with no extras, so it has no package to open.
        PushNotification empty = start(PushNotification.class);
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
