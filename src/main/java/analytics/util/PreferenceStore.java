/*
 * Wraps the SDK's SharedPreferences file "torlelia_sdk" in static getters and setters that all go
 * through prefs(). Each write uses apply, so the value is visible in memory at once and reaches
 * disk later.
 */
package analytics.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own SharedPreferences (distinct_id, adid, is_pre_init ...), apart from the app's
 * settings. SdkContext creates the process-wide instance; the static accessors read it.
 */
public final class PreferenceStore {
    public static PreferenceStore instance;

    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        // Built on the application context, so the store keeps no activity alive.
        prefs = context.getApplicationContext().getSharedPreferences("torlelia_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance from AppContext on first use if none was assigned yet, so the static
     * accessors work before anything else sets instance.
     */
    private static SharedPreferences prefs() {
        if (instance == null) {
            instance = new PreferenceStore(base.AppContext.getContext());
        }
        return instance.prefs;
    }

    public static String getString(String key) {
        // A missing key reads as "".
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    /**
     * Takes the value before the key, unlike the other setters.
     */
    public static void putInt(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
