package com.welvarex.utils;

import android.util.Log;

/**
 * Stand-in for the SDK's log helper: each call joins its parts with spaces and writes them to
 * android.util.Log.
 */
public class LFLog {

    public static void d(String tag, Object... msg) {
        Log.d(tag, join(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    public static void i(String tag, Object... msg) {
        Log.i(tag, join(msg));
    }

    private static String join(Object[] msg) {
        StringBuilder builder = new StringBuilder();
        for (Object part : msg) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
