package com.gl.platformmodule.core;

import android.util.Log;

/**
 * The platform module's log; debug and info lines only while Utils.DEBUG is on.
 */
public class TLog {
    public static void d(String tag, String message) {
        if (Utils.DEBUG) Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        if (Utils.DEBUG) Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, e.toString(), e);
    }
}
