/*
 * Integer codes for scan orientation: portrait is 0, the two landscape turns are 1 and 2.
 */
package com.authentication.welvarex;

public class LFSettingUtils {
    // 竖屏扫描
    public final static int LF_SCAN_ORIENTATION_PORTRAIT = 0;
    // 横屏扫描，手机左转90°
    public final static int LF_SCAN_ORIENTATION_LANDSCAPE_LEFT = 1;
    // 横屏扫描，手机右转90°
    public final static int LF_SCAN_ORIENTATION_LANDSCAPE_RIGHT = 2;
}
