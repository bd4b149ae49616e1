/*
 * Typed get and save helpers over the private rummy_prefs SharedPreferences file. Each call
 * fetches the file by name from the given context, and Android returns the same shared instance
 * for that name. Saves use apply, which updates memory at once and writes to disk in the
 * background without reporting a failure. Reading a key under a type other than the one it was
 * saved with throws ClassCastException.
 */
package in.glg.rummy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's settings and session values, in one preferences file.
 */
public class RummyPrefManager {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rummy_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBool(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void saveBool(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
