/*
 * Home screen with two buttons that start a front or back ID card scan, using an intent built by
 * OCRViewModel. Scan output comes back through the LFIntentTransportData store, not the result
 * Intent. On result code 1 the handler takes the card data and images out of the store, puts them
 * under new keys and starts LFScanIDCardResultActivity. Every other result code only shows a
 * toast.
 */
package com.authentication.welvarex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.welvarex.idcard.LFIDCard;

import com.authentication.R;
import com.welvarex.utils.LFIntentTransportData;

/**
 * @description：首页页面
 */
public class LFMainActivity extends Activity implements View.OnClickListener {

    /**
     * The request code tells onActivityResult which side was scanned.
     */
    private static final int LF_SCAN_ID_CARD_FRONT_REQUEST = 100;
    private static final int LF_SCAN_ID_CARD_BACK_REQUEST = 101;

    private TextView mTvScanFront;
    private TextView mTvScanBack;

    private OCRViewModel ocrViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_scan);
        // Built before any click can happen, since both scan buttons take their intent from it.
        ocrViewModel = new OCRViewModel(this);

        initView();
    }

    private void initView() {
        mTvScanFront = findViewById(R.id.id_tv_main_scan_front);
        mTvScanBack = findViewById(R.id.id_tv_main_scan_back);

        mTvScanFront.setOnClickListener(this);
        mTvScanBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_main_scan_front:
                toScanIdCardFront();
                break;
            case R.id.id_tv_main_scan_back:
                toScanIdCardBack();
                break;

            default:
                break;
        }
    }


    private void toScanIdCardFront() {

        // The front scan passes 0 where the back scan passes 1, with the same text and flag.
        Intent scanIdCardIntent = ocrViewModel.getScanIdCardIntent(0, "请将身份证边缘与取景框重合", false);

        startActivityForResult(scanIdCardIntent, LF_SCAN_ID_CARD_FRONT_REQUEST);
    }

    private void toScanIdCardBack() {
        Intent scanIdCardIntent = ocrViewModel.getScanIdCardIntent(1, "请将身份证边缘与取景框重合", false);

        startActivityForResult(scanIdCardIntent, LF_SCAN_ID_CARD_BACK_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on the result code first; only 1 goes on to check which request finished. Codes
        // 0 and 4 both show the cancel text, 2 the camera permission text, and any other code the
        // unknown-result text.
        switch (resultCode) {
            case 1:

                dealScanIDCardResult(requestCode);

                break;

            case 0:
                showToast("扫描被取消");
                break;

            case 2:
                showToast("相机权限未获得");
                break;

            case 4:
                showToast("扫描被取消");
                break;

            default:
                showToast("未知结果");
                break;
        }
    }


    private void dealScanIDCardResult(int requestCode) {

        // An unknown request code with result 1 does nothing and leaves any stored results in
        // place.
        switch (requestCode) {
            case LF_SCAN_ID_CARD_FRONT_REQUEST:
                dealAutoScanIDCardFrontResult();
                break;

            case LF_SCAN_ID_CARD_BACK_REQUEST:
                dealScanIDCardBackResult();
                break;

            default:
                break;
        }

    }

    /**
     * The front result also carries the face photo, which the back result lacks.
     */
    private void dealAutoScanIDCardFrontResult() {

        // 获取身份证正面识别结果
        LFIDCard idCardFrontResult = (LFIDCard) getReturnResult("com.welvarex.card.scanResult");
        // 获取身份证正面拍照图片
        byte[] cameraApertureFrontImage = (byte[]) getReturnResult("com.welvarex.card.image");
        // 获取身份证正面标准图片
        // The standard image and the face image may be absent; they are then null.
        byte[] standardFrontImage = (byte[]) getReturnResult("key_standard_card_bitmap");

        // 获取身份证正面头像照片
        byte[] faceImage = (byte[]) getReturnResult("key_face_card_bitmap");

        //传递数据至身份证识别结果页面
        Intent intent = getToCardResultIntent(idCardFrontResult, null, "扫描正面", 1,
                cameraApertureFrontImage, null, standardFrontImage, null, faceImage);

        // Each getReturnResult call has already removed its key, so this scan's output no longer
        // sits in the store under the scanner's keys.
        startActivity(intent);

    }

    /**
     * Reads and then removes the key, so results are taken out of the shared store as they are
     * handed on.
     */
    private Object getReturnResult(String key) {

        Object data = LFIntentTransportData.getInstance().getData(key);

        LFIntentTransportData.getInstance().removeData(key);

        return data;
    }


    /**
     * Reads the same three scanner keys as the front handler; the front and face slots of the
     * result are passed as null.
     */
    private void dealScanIDCardBackResult() {
        // 获取身份证背面识别结果
        LFIDCard idCardBackResult = (LFIDCard) getReturnResult("com.welvarex.card.scanResult");
        // 获取身份证背面拍照图片
        byte[] cameraApertureBackImage = (byte[]) getReturnResult("com.welvarex.card.image");

        byte[] standardBackImage = (byte[]) getReturnResult("key_standard_card_bitmap");

        // Type 2 marks a back result and 1 a front result.
        Intent intent = getToCardResultIntent(null, idCardBackResult,
                "扫描反面", 2,
                null, cameraApertureBackImage, null, standardBackImage, null);

        startActivity(intent);
    }


    /**
     * Title and type travel in the Intent, while the card data and byte arrays go through the
     * shared store under new key names.
     */
    private Intent getToCardResultIntent(LFIDCard frontIDCard, LFIDCard backIDCard, String resultTitle,
                                         int cardResultType,
                                         byte[] cameraApertureFrontImage, byte[] cameraApertureBackImage,
                                         byte[] standardFrontImage, byte[] standardBackImage, byte[] faceImage) {

        //传递数据至身份证识别结果页面
        Intent intent = new Intent(this, LFScanIDCardResultActivity.class);

        intent.putExtra("key_card_result_title", resultTitle);
        intent.putExtra("key_card_result_type", cardResultType);


        // Every key is written on each call, with null for the side that was not scanned.
        LFIntentTransportData.getInstance().putData("key_camera_aperture_front_image", cameraApertureFrontImage);
        LFIntentTransportData.getInstance().putData("key_camera_aperture_back_image", cameraApertureBackImage);

        LFIntentTransportData.getInstance().putData("key_card_front_data", frontIDCard);
        LFIntentTransportData.getInstance().putData("key_card_back_data", backIDCard);

        LFIntentTransportData.getInstance().putData("key_standard_card_front_image", standardFrontImage);

        LFIntentTransportData.getInstance().putData("key_standard_card_back_image", standardBackImage);

        LFIntentTransportData.getInstance().putData("key_face_card_image", faceImage);
        return intent;
    }


    private void showToast(final String message) {
        // Posts to the UI thread, so the toast can be requested from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LFMainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
