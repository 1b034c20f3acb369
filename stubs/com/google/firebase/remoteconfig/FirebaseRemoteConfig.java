// Replacement for Firebase Remote Config (not the real library): serves the values of the properties file named by the system property "remoteconfig.file".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Properties values = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Fetch intervals don't matter here: each fetch reads the file. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Fetch and activate: reads the file anew. */
    public Task<Boolean> fetchAndActivate() {
        values = load();
        return Tasks.forResult(true);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.getProperty(key, "").trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(values.getProperty(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** No property, or a file that can't be read: no values. */
    private static Properties load() {
        Properties properties = new Properties();
        String path = System.getProperty("remoteconfig.file");
        if (path == null) {
            return properties;
        }
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
            return properties;
        } catch (IOException e) {
            return new Properties();
        }
    }
}
