package com.authentication.welvarex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Liveness and card-scan settings, read from one SharedPreferences file. A missing value gives the
 * default the caller passes, or the one named at each getter.
 */
public class LFSpUtils {

    private static final String SP_NAME = "welvarex_settings";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Motion sounds are on unless turned off, as LivenessActivity starts with them on.
     */
    public static boolean getMusicTipSwitch(Context context) {
        return getSp(context).getBoolean("music_tip_switch", true);
    }

    public static String getOutputType(Context context, String defValue) {
        return getSp(context).getString("output_type", defValue);
    }

    public static boolean getUseRandomSequence(Context context) {
        return getSp(context).getBoolean("use_random_sequence", false);
    }

    /**
     * Space-separated motion names such as "BLINK NOD"; empty keeps the default head shake.
     */
    public static String getActionSequence(Context context) {
        return getSp(context).getString("action_sequence", "");
    }

    public static String getComplexity(Context context, String defValue) {
        return getSp(context).getString("complexity", defValue);
    }

    public static boolean getScanAutoFocus(Context context) {
        return getSp(context).getBoolean("scan_auto_focus", true);
    }

    public static int getScanTimeOut(Context context, int defValue) {
        return getSp(context).getInt("scan_time_out", defValue);
    }

    /**
     * Automatic recognition unless manual capture is chosen.
     */
    public static boolean getManualRecognize(Context context) {
        return getSp(context).getBoolean("manual_recognize", false);
    }

    public static boolean getIsShowScanCursor(Context context) {
        return getSp(context).getBoolean("show_scan_cursor", true);
    }

    /**
     * One of the LFSettingUtils.LF_SCAN_ORIENTATION_* values.
     */
    public static int getScanOrientation(Context context, int defValue) {
        return getSp(context).getInt("scan_orientation", defValue);
    }
}
