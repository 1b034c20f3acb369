/*
 * Lazily created process-wide wrapper around one private preferences file named "SharedPref",
 * sharing a single Editor across all writes. Getters read straight from the preferences; each put
 * method writes one key and calls commit, which persists synchronously before returning.
 */
package com.lorrato.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    public static SharedPref instance;
    SharedPreferences.Editor editor;
    int mode = Context.MODE_PRIVATE;
    SharedPreferences preferences;

    Context context;

    private SharedPref(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to an
        // Activity passed by a caller.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("SharedPref", mode);
        editor = preferences.edit();
    }

    /**
     * Only the first call's context is used; once the instance exists later arguments are ignored.
     */
    public static SharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * The default is an int widened to long, so a default outside int range cannot be passed.
     */
    public long getLong(String key, int defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putInt(String key, int defValue) {
        editor.putInt(key, defValue);
        editor.commit();
    }

    public void putLong(String key, long defValue) {
        editor.putLong(key, defValue);
        editor.commit();
    }

    public void putString(String key, String defValue) {
        editor.putString(key, defValue);
        editor.commit();
    }

    public void putBoolean(String key, boolean defValue) {
        editor.putBoolean(key, defValue);
        editor.commit();
    }
}
