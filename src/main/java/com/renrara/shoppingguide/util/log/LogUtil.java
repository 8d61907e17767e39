package com.renrara.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log: debug lines (d, debug, log) and error lines (e, error) under one tag.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
