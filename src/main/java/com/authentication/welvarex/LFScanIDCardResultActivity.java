/*
 * Displays one side of a scanned identity card. The side comes from the intent, and the card and
 * its image are read from the shared LFIntentTransportData store under keys that depend on that
 * side. The image is decoded directly in onCreate. The text rows are filled only from the
 * LFCardResultPresenter callback, each through showField, so empty values leave their row hidden.
 * A presenter failure shows just a toast and leaves every row hidden.
 */
package com.authentication.welvarex;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.welvarex.idcard.LFIDCard;

import com.authentication.R;
import com.welvarex.utils.LFIntentTransportData;

/**
 * Shows a scanned card. LFMainActivity passes the title and the side (key_card_result_type 1
 * front, 2 back) in the intent and leaves the card and its images in LFIntentTransportData.
 */
public class LFScanIDCardResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welvarex_activity_card_result);

        TextView title = findViewById(R.id.card_result_title);
        title.setText(getIntent().getStringExtra("key_card_result_title"));

        // A missing extra defaults to 1, the front; any other value, such as 2, selects the back
        // keys below.
        boolean isFront = getIntent().getIntExtra("key_card_result_type", 1) == 1;
        LFIntentTransportData transportData = LFIntentTransportData.getInstance();
        LFIDCard idCard = (LFIDCard) transportData.getData(isFront ? "key_card_front_data" : "key_card_back_data");
        // The standard (cut-out) card image when there is one, else the camera frame.
        byte[] image = (byte[]) transportData.getData(isFront ? "key_standard_card_front_image" : "key_standard_card_back_image");
        if (image == null) {
            // The camera frame is read only when no standard image was stored under the side's
            // key.
            image = (byte[]) transportData.getData(isFront ? "key_camera_aperture_front_image" : "key_camera_aperture_back_image");
        }
        if (image != null) {
            ImageView cardImage = findViewById(R.id.card_result_image);
            // When BitmapFactory cannot decode the bytes it returns null, and the view is left
            // without an image.
            cardImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }

        new LFCardResultPresenter().getCardViewData(idCard, new LFCardResultPresenter.ICardResultCallback() {
            @Override
            public void callback(IDCardViewData idCardViewData) {
                // A null result is ignored, so every row keeps its initial hidden state.
                if (idCardViewData != null) {
                    showCardData(idCardViewData);
                }
            }

            @Override
            public void fail(String errorInfo) {
                Toast.makeText(LFScanIDCardResultActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showCardData(IDCardViewData data) {
        showField(R.id.card_result_name, "姓名：", data.getStrName());
        showField(R.id.card_result_sex, "性别：", data.getStrSex());
        showField(R.id.card_result_nation, "民族：", data.getStrNation());
        // Only the year is checked before the date is joined; year 1990, month 01 and day 02 give
        // the row 出生：1990年01月02日.
        if (!TextUtils.isEmpty(data.getStrYear())) {
            showField(R.id.card_result_birthday, "出生：",
                    data.getStrYear() + "年" + data.getStrMonth() + "月" + data.getStrDay() + "日");
        }
        showField(R.id.card_result_address, "住址：", data.getStrAddress());
        showField(R.id.card_result_number, "公民身份号码：", data.getStrID());
        showField(R.id.card_result_authority, "签发机关：", data.getStrAuthority());
        showField(R.id.card_result_validity, "有效期限：", data.getStrValidity());
    }

    /**
     * Rows start hidden; a field the scanned side does not carry stays so.
     */
    private void showField(int viewId, String label, String value) {
        // TextUtils.isEmpty treats null and "" alike, so either one skips the row and leaves its
        // view untouched.
        if (!TextUtils.isEmpty(value)) {
            TextView field = findViewById(viewId);
            field.setText(label + value);
            field.setVisibility(View.VISIBLE);
        }
    }
}
