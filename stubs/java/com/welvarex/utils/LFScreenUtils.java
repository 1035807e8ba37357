package com.welvarex.utils;

import android.content.Context;

/**
 * Stand-in for the SDK's screen helper. The SDK reads the screen size here for its own views; the
 * stand-in has none, so there is nothing to read.
 */
public class LFScreenUtils {

    public static void initialize(Context context) {
    }
}
