package com.authentication.network;

import android.app.Activity;

/**
 * Screen transitions, called right after startActivity / finish() or in onCreate.
 */
public class Constants {

    public static void activityIn(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void activityOut(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
