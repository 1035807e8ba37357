/*
 * Builds the Intent that opens IDCardActivity for ID card scanning. Its extras come from scan
 * settings read through LFSpUtils and from the caller's mode, tip text and quick-front flag. Each
 * private getter reads one setting, and getScanOrientation also converts the stored orientation
 * type into the number the scan screen expects. Scan results are then fetched with getReturnResult
 * from the shared LFIntentTransportData store.
 */
package com.authentication.welvarex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.authentication.R;
import com.welvarex.idcard.IDCardActivity;
import com.welvarex.utils.LFIntentTransportData;

/**
 *
 * 用于配置扫描身份证的参数
 */

public class OCRViewModel {

    /**
     * Used both to build the Intent and to read every stored setting through LFSpUtils.
     */
    private Context context;
    public OCRViewModel(Context context) {
        this.context = context;
    }

    /**
     * 配置扫描参数，获得Intent
     * @param mode  识别正面还是识别反面
     * @param scanText 对于索引的默认文字提示
     * @param isFrontQuick 是否是统一快速识别正面身份证
     */
    public Intent getScanIdCardIntent(int mode, String scanText,boolean isFrontQuick) {
        Intent intent = new Intent(context, IDCardActivity.class);

        /* -----------------------------身份证识别控制选项------------------------------------------ */
        int backDrawable = R.mipmap.icon_scan_back; // 用于手动拍照，显示的身份证背景图
        intent.putExtra("com.welvarex.card.backDrawable", backDrawable);
        intent.putExtra("com.welvarex.idcard.recognizeMode", mode); // 设置扫描模式
        intent.putExtra("com.welvarex.card.scanTips", scanText); // 设置针对索引识别的默认提示语

        // 手动拍照时，设置大标题
        if (getScanIsManualRecognize() && !isFrontQuick) {
            // The title is added only in manual capture mode, and never for quick front scans.
            intent.putExtra("com.welvarex.card.title", "请拍摄身份证");
        }
        /* --------------------------扫描效果SDK_UI显示选项--------------------------------------------- */
        int scanOrientation = getScanOrientation(); // 获得扫描显示方向
        intent.putExtra("com.welvarex.card.orientation", scanOrientation); // 设置扫描显示方向
        intent.putExtra("com.welvarex.card.image", true); // 设置是否需要返回 身份证图片
        intent.putExtra("key_standard_card_bitmap", true); // 是否需要返回 标准身份证图片
        intent.putExtra("key_face_card_bitmap", false); // 是否需要返回 纯人脸图像
        intent.putExtra("com.welvarex.card.guideColor", Color.parseColor("#78FFFFFF")); // 设置引导框颜色
        /* --------------------------采集效果操作选项------------------------------------------------ */
        int timeOut = getScanTimeOut(); // 获得扫描超时时间
        intent.putExtra("com.welvarex.card.scan.time.out", timeOut); // 设置扫描超时时间
        boolean autoFocus = getScanIsAutoFocus();  // 是否开启自动对焦
        intent.putExtra("com.welvarex.card.scan.auto.focus", autoFocus);
        // Quick front scans omit both the recognize flag and the scan-line flag, leaving those
        // extras unset on the Intent. Otherwise the manual-recognize setting is passed, and the
        // scan line can be shown only outside manual mode, since manual mode forces it off.
        if (!isFrontQuick) {
            boolean manualRecognize = getScanIsManualRecognize(); // 是否是手动拍照识别模式
            intent.putExtra("com.welvarex.card.scan.auto.recognize", manualRecognize);

            if (!manualRecognize) {
                // 显示光标
                boolean scanRedLineStatus = LFSpUtils.getIsShowScanCursor(context); // 是否显示身份证边上的滚动线
                intent.putExtra("com.welvarex.card.scan.line.status", scanRedLineStatus);
            } else {
                intent.putExtra("com.welvarex.card.scan.line.status", false);
            }
        }

        return intent;
    }

    private boolean getScanIsAutoFocus() {
      return  LFSpUtils.getScanAutoFocus(context);
    }

    private int getScanTimeOut() {
       // The value read here goes unchanged into the "com.welvarex.card.scan.time.out" extra.
       return LFSpUtils.getScanTimeOut(context,30);
    }

    private boolean getScanIsManualRecognize() {
        return LFSpUtils.getManualRecognize(context);
    }

    private int getScanOrientation(){
        // 将设置中的方向类型转换为扫描界面使用的方向值
        int scanOrientationType = LFSpUtils.getScanOrientation(context, LFSettingUtils.LF_SCAN_ORIENTATION_PORTRAIT);
        int orientation;
        // Portrait maps to 1, left landscape to 4 and right landscape to 2. Any other stored type
        // falls back to 1, the same as portrait.
        switch (scanOrientationType) {
            case LFSettingUtils.LF_SCAN_ORIENTATION_PORTRAIT:
                orientation = 1;
                break;

            case LFSettingUtils.LF_SCAN_ORIENTATION_LANDSCAPE_LEFT:
                orientation = 4;
                break;

            case LFSettingUtils.LF_SCAN_ORIENTATION_LANDSCAPE_RIGHT:
                orientation = 2;
                break;

            default:
                orientation = 1;
                break;
        }
        return orientation;
    }

    /**
     * Reads the value stored under key from the LFIntentTransportData singleton, then calls
     * removeData on the same key before returning the value it read.
     */
    public Object getReturnResult(String key) {
        Object object = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return object;
    }
}
