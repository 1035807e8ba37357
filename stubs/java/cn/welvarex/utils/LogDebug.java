package cn.welvarex.utils;

import android.util.Log;

/**
 * Stand-in for the card OCR SDK's debug log: d writes to android.util.Log.
 */
public class LogDebug {
    private static final String TAG = "LogDebug";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
