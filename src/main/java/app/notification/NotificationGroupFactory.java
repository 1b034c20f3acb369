/*
 * Wraps the platform NotificationChannelGroup constructor behind one static method that returns a
 * new group for the given id and name.
 */
package app.notification;

import android.app.NotificationChannelGroup;

public abstract class NotificationGroupFactory {
    public static NotificationChannelGroup createChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}
