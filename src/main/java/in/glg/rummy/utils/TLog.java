/*
 * Forwards debug and error messages to android.util.Log, sending a null message as the text
 * "null".
 */
package in.glg.rummy.utils;

import android.util.Log;

public class TLog {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
