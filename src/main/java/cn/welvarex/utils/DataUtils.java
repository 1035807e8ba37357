/*
 * Collects details about the calling app, the device and one OCR run into a JSON string.
 * getExtraData puts the caller's auto value and orientation, the package name read through the
 * static LFCardOcr.context, the LFCardOcr SDK version, manufacturer and model, Android release and
 * two fixed labels into a map, then serializes it.
 */
package cn.welvarex.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.welvarex.ocr.LFCardOcr;

import java.util.HashMap;

import org.json.JSONObject;

public class DataUtils {
    private static final String TAG = "DataUtils";



    /**
     * Gives the text "null" when LFCardOcr.context is unset, but a real null when the package
     * lookup throws NameNotFoundException.
     */
    private synchronized static String getPackageName() {
        String packageName = null;
        if (LFCardOcr.context == null)
            return "null";
        PackageManager manager = LFCardOcr.context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(LFCardOcr.context.getPackageName(), 0);
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;

    }
    private static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    private static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    private static String getSDKVersion() {
        return LFCardOcr.SDK_VERSION;
    }


    public static String getExtraData(int isAuto ,boolean isVertical) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("isAuto", isAuto);
        // Orientation is sent as 1 or 0, not as a JSON boolean.
        data.put("isVertical", isVertical ? 1 : 0);
        data.put("bundleId", getPackageName());
        data.put("sdkVersion", getSDKVersion());
        data.put("deviceModel", getDeviceModel());
        data.put("osVersion", getOsVersion());
        data.put("detectionType", "OCR");
        data.put("platform", "Android");
        String extraData = new JSONObject(data).toString();
        LogDebug.d("extraData:"+extraData);
        return extraData;
    }
}
