package in.glg.rummy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game room's tracking values (ids, bet, times of game steps), kept apart from the settings.
 */
public class PrefManagerTracker {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rummy_tracker_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clearPreferences(Context context) {
        prefs(context).edit().clear().apply();
    }
}
