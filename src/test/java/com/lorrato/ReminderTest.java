/*
 * Checks the daily reminder from end to end. Starting MainActivity schedules a repeating RTC
 * wakeup alarm at 9:10 each day. Firing it after home is destroyed posts a notification under
 * Constants.alarmRequestCode on its own channel, and tapping it opens AlarmNotification, which
 * finishes and forwards to the splash. With the is_daily flag off no alarm remains, and while home
 * is running the receiver posts nothing and the forwarding screen starts no second splash. The
 * fields hold the test application's shadow alarm manager and its notification manager; the
 * default time zone is put back after each test.
 */
package com.lorrato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.lorrato.converters.AlarmNotification;
import com.lorrato.converters.Constants;
import com.lorrato.converters.MainActivity;
import com.lorrato.converters.SplashActivity;
import com.lorrato.helper.AlarmReceiver;
import com.lorrato.sharedPreference.SharedPref;
import com.numberstowords.converter.R;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Job 12: the home screen sets the daily alarm; it posts the reminder, which opens the app. */
public class ReminderTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void homeSetsDailyAlarmWhoseReminderOpensSplash() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // no daylight-saving shift of 9:10
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // peekNextScheduledAlarm returns the alarm without removing it, so the same alarm can be
        // fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        // Calendar.getInstance uses the default zone, UTC here, so the hour and minute read back
        // are the scheduled ones.
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(10, at.get(Calendar.MINUTE));

        // Home is fully destroyed before the alarm fires; the last test shows that a running home
        // suppresses the notification.
        home.pause().stop().destroy();
        alarms.fireAlarm(alarm);
        idle();
        Notification n = shadowOf(manager).getNotification(Constants.alarmRequestCode);
        assertEquals("Numbers to Words", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Convert Numbers to Words", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Numbers to Words Converter_channel", n.getChannelId());
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        // The small icon must be the notification drawable, checked by resource id.
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());

        // getSavedIntent gives the intent wrapped in the PendingIntent, which is then started by
        // hand as a tap would start it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        AlarmNotification forward = start(AlarmNotification.class, tap);
        assertTrue(forward.isFinishing());
        // The forwarding screen must have asked for the splash, not for home directly.
        next(forward, SplashActivity.class);
    }

    @Test
    public void dailyOffCancelsTheAlarm() {
        SharedPref.getInstance(app).putBoolean("is_daily", false);
        // The flag is stored before scheduling runs and home starts after it; neither may leave an
        // alarm behind.
        Constants.scheduleDailyAlarm(app);
        start(MainActivity.class);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void whileAppRunsNoReminderAndNoSecondSplash() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The receiver is called directly while home is resumed, and no notification may follow.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Paused and stopped but not destroyed, unlike in the first test.
        home.pause().stop();
        // Clears intents queued so far, so the null check below sees only what the forwarding
        // screen started.
        shadowOf(home.get()).clearNextStartedActivities();
        AlarmNotification forward = start(AlarmNotification.class, new Intent(app, AlarmNotification.class));
        assertTrue(forward.isFinishing());
        assertNull(shadowOf(forward).getNextStartedActivity());
    }
}
