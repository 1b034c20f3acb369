// Stand-in for the OneSignal push SDK (not the real library): every call does nothing.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.LogLevel;

public final class OneSignal {
    private static final Debug DEBUG = new Debug();
    private static final Notifications NOTIFICATIONS = new Notifications();

    private OneSignal() {
    }

    public static Debug getDebug() {
        return DEBUG;
    }

    public static void initWithContext(Context context, String appId) {
    }

    public static Notifications getNotifications() {
        return NOTIFICATIONS;
    }

    public static final class Debug {
        public void setLogLevel(LogLevel level) {
        }
    }

    public static final class Notifications {
        public void requestPermission(boolean fallbackToSettings, Continue then) {
        }
    }
}
