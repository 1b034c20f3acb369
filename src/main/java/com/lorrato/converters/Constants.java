/*
 * Holds app-wide mutable state as static fields, including ad flags, the last converted text and
 * shared lists, together with static helpers for title casing, the clipboard, the keyboard,
 * connectivity, toasts, opening the Play Store and a daily alarm. scheduleDailyAlarm and
 * cancelAlarm build the same broadcast to AlarmReceiver with alarmRequestCode, so the cancel
 * matches the scheduled alarm.
 */
package com.lorrato.converters;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrato.helper.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;

public class Constants {

    /**
     * These fields are plain statics that nothing here saves, so they reset when the process
     * restarts and are shared by every screen.
     */
    public static int alarmRequestCode = 1010;
    public static boolean isRateAlertAdEnabled = false;
    public static boolean isSplashAdEnabled = false;
    public static boolean isNativeAdEnabled = false;
    public static boolean isAppOpenAdBlocked = false;
    public static boolean isNotificationPermissionGranted = false;
    /**
     * The home button that opened a converter: 1 for Numbers to Words, 2 for the others.
     */
    public static int launchedFrom = 0;
    public static int selectedIndex = 0;

    public static String encryptedSaltPart = "YOUR_SALT_PART";
    public static String encryptedKeyPart = "YOUR_KEY_PART";


    public static String appName = "Numbers to Words Converter";
    public static String shareText = "Numbers to Words Converter\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.numberstowords.converter";
    public static String marketUrl = "market://details?id=com.numberstowords.converter";
    public static String webPlayStoreUrl = "http://play.google.com/store/apps/details?id=com.numberstowords.converter";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample Developer";
    public static String privacyPolicyUrl = "https://developer.example/privacy-policy.html";

    public static String appFilesPath = "";

    public static String appShortName = "Numbers to Words";
    public static String appTagline = "Convert Numbers to Words";

    public static String lastConvertedText = "";


    /**
     * These raw-typed lists live for the whole process and accept any element type, so readers
     * must cast what they take out.
     */
    public static ArrayList savedNumbers = new ArrayList<>();
    public static ArrayList languageNames = new ArrayList<>();

    public static ArrayList countryNames = new ArrayList<>();

    public static ArrayList currencyNames = new ArrayList<>();

    public static ArrayList conversionHistory = new ArrayList<>();
    public static ArrayList favoriteNumbers = new ArrayList<>();


    /**
     * Splits on single whitespace characters, uppercases each word's first character and appends a
     * space after every word, so "hello  world" becomes "Hello World " with one trailing space and
     * the gap collapsed; the result is also printed to standard output.
     */
    public static String toTitleCase(String str) {
        StringBuilder titleCaseValue = new StringBuilder();

        for (String word : str.split("\\s")) {
            // consecutive or leading whitespace yields empty parts
            if (word.isEmpty()) {
                continue;
            }
            titleCaseValue.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
        }
        System.out.println(titleCaseValue);
        return String.valueOf(titleCaseValue);
    }

    public static void copyToClipboard(Context context,String userLabel, String text) {
        // A null context returns without copying or showing anything.
        if (context == null) {
            return;
        }
        ClipboardManager myClipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData myClip = ClipData.newPlainText(userLabel, text);

        if (myClipboard != null) {
            myClipboard.setPrimaryClip(myClip);
            showToast(context, "Copied");
        } else {
            showToast(context, "Error. Please try again!");
        }
    }

    public static void hideKeyboard(Context context, EditText view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // True only when there is an active network and it reports connected; a missing
        // ConnectivityManager counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void cancelAlarm(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Rebuilding the PendingIntent with the same request code and target gives back the one
        // used by scheduleDailyAlarm, so both the alarm and the intent itself get cancelled.
        PendingIntent pi = PendingIntent.getBroadcast(context, alarmRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pi);
        pi.cancel();
    }

    public static void scheduleDailyAlarm(Context context) {
        Calendar calendar = getNextAlarmTime();
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, alarmRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Repeats once a day from the next 09:10, waking the device; calling it again replaces the
        // earlier schedule because the PendingIntent is the same.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
    }

    public static Calendar getNextAlarmTime() {
        Calendar calendar = Calendar.getInstance();
        // HOUR is the 12-hour field, so together with AM_PM below this means 09:10:00.000 today.
        // If that time has passed, one day is added: called at 14:00 it returns 09:10 tomorrow,
        // while called at 08:00 it returns 09:10 today.
        calendar.set(Calendar.HOUR, 9);
        calendar.set(Calendar.MINUTE, 10);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        }
        return calendar;
    }

    public static void openPlayStore(Context context, String appPackageName) {
        String marketUrl = "market://details?id=" + appPackageName;
        String webPlayStoreUrl = "http://play.google.com/store/apps/details?id=" + appPackageName;
        try {
            // The market: link opens the store app; if no activity handles it, the web page is
            // opened instead, and a failure there is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webPlayStoreUrl)));
        }
    }

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Toasts appear centred on screen rather than at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
