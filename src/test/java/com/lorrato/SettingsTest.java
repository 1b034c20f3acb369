/*
 * Checks Settings' daily-reminder switch and its notification-permission handling. With
 * POST_NOTIFICATIONS granted, the on and off radio buttons store switch-state and is_daily
 * together and schedule or cancel exactly one alarm. Without the permission, a request row shows
 * in place of the switch. The first tap asks the system; a later tap, even on a new Settings
 * screen, opens a dialog that leads to the app's notification settings. A grant reported back
 * through onRequestPermissionsResult swaps the rows.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;

import com.lorrato.converters.SettingsActivity;
import com.lorrato.converters.privacyActivity;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 10: Settings switches the daily reminder, asks for the notification permission, opens privacy. */
public class SettingsTest extends AppTestBase {

    @Test
    public void withPermissionTheSwitchStoresAndSchedulesAndPrivacyRowOpens() throws Exception {
        // Granted before start, because the test expects the row choice to be right as soon as the
        // screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SharedPref prefs = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        // Both start false, so the off button begins checked and no alarm is scheduled.
        prefs.putBoolean("switch-state", false);
        prefs.putBoolean("is_daily", false);
        SettingsActivity settings = start(SettingsActivity.class);
        // Alarms are read from the screen's own AlarmManager shadow, so the later size checks
        // reflect only what the buttons did.
        ShadowAlarmManager alarms = shadowOf(settings.getSystemService(AlarmManager.class));
        assertTrue(shown(settings, R.id.daily_notification_layout));
        assertFalse(shown(settings, R.id.layout_askForPermission));
        assertTrue(((RadioButton) settings.findViewById(R.id.daily_notification_off_btn)).isChecked());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        click(settings, R.id.daily_notification_on_btn);
        assertTrue(prefs.getBoolean("switch-state", false));
        assertTrue(prefs.getBoolean("is_daily", false));
        // After on there is exactly one alarm; the off tap below must cancel it and leave none.
        assertEquals(1, alarms.getScheduledAlarms().size());

        click(settings, R.id.daily_notification_off_btn);
        // Defaults of true make only a stored false pass.
        assertFalse(prefs.getBoolean("switch-state", true));
        assertFalse(prefs.getBoolean("is_daily", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        click(settings, R.id.privacy_layout);
        next(settings, privacyActivity.class);
    }

    @Test
    public void withoutPermissionTheButtonAsksOnceThenOffersSystemSettings() {
        // No grant here, so Robolectric reports the permission as denied.
        SettingsActivity settings = start(SettingsActivity.class);
        assertTrue(shown(settings, R.id.layout_askForPermission));
        assertFalse(shown(settings, R.id.daily_notification_layout));

        click(settings, R.id.btn_askForPermission);
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The first tap goes straight to the system prompt, with no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Drops the activities started so far, so the intent read below is the one the dialog's
        // button starts.
        shadowOf(settings).clearNextStartedActivities();

        // Remembered across visits: a later tap, even on a new screen, opens the dialog.
        SettingsActivity again = start(SettingsActivity.class);
        click(again, R.id.btn_askForPermission);
        // A new screen, yet no second request: the earlier ask is remembered beyond the first
        // screen.
        assertNull(shadowOf(again).getLastRequestedPermission());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notifications Not Available", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent open = shadowOf(again).getNextStartedActivity();
        // The intent opens the system's per-app notification settings, naming this package through
        // the platform's APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", open.getAction());
        assertEquals(again.getPackageName(), open.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // The system prompt's grant shows the switch.
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The first screen, given a grant for its original request, now shows the switch row.
        assertTrue(shown(settings, R.id.daily_notification_layout));
    }

    private static boolean shown(SettingsActivity settings, int id) {
        return settings.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
