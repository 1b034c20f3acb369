/*
 * Posts a daily reminder notification when an alarm broadcast arrives while the app is not in the
 * foreground. onReceive first stores the context in a field and creates the notification channel
 * on Android 8.0 and later. sendDailyAlarm then builds an intent to AlarmNotification, and
 * showNotification wraps it in a PendingIntent and posts it. The channel id string in
 * createNotificationChannel and in the builder must stay identical, or on Android 8.0+ the
 * notification has no channel to post to.
 */
package com.lorrato.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.numberstowords.converter.R;
import com.lorrato.converters.AlarmNotification;
import com.lorrato.converters.Constants;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Set by onReceive before any helper runs; showNotification and sendDailyAlarm read it instead
     * of taking a parameter.
     */
    Context context;

    private void createNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence name = "Numbers to Words Converter Alarm";
        String description = "Numbers to Words Converter Alarm";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel("Numbers to Words Converter_channel", name, importance);
        channel.setDescription(description);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (null != notificationManager) notificationManager.createNotificationChannel(channel);
    }

    private void showNotification(Intent intent, int id, String title, String message) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The request code equals the notification id, so repeated alarms reuse one PendingIntent:
        // UPDATE_CURRENT refreshes its extras, ONE_SHOT lets it fire once, and IMMUTABLE is
        // required on Android 12 and later.
        PendingIntent pIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification n = new NotificationCompat.Builder(context, "Numbers to Words Converter_channel")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSmallIcon(R.drawable.ic_notification)
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces the earlier notification rather than adding a
        // second one.
        if (null != notificationManager) notificationManager.notify(id, n);
    }

    private void sendDailyAlarm(int id) {
        Intent i = new Intent(context, AlarmNotification.class);
        i.putExtra("alarm_type", "alarm_daily");
        showNotification(i, id, Constants.appShortName, Constants.appTagline);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // When the app is in the foreground the alarm is dropped; nothing is shown here.
        if (!LifecycleHandler.isApplicationInForeground()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context);
            }
            sendDailyAlarm(Constants.alarmRequestCode);
        }
    }
}
