package com.welvarex.idcard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import cn.welvarex.idcard.LFIDCard;
import cn.welvarex.ocr.LFCardOcr;

import com.welvarex.utils.LFIntentTransportData;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Stand-in for the card OCR SDK's scanner screen. It recognizes nothing: the card it "sees" is
 * the one put in the app's external storage, idcard/front.properties + idcard/front.jpg for the
 * front (recognizeMode 0) and idcard/back.properties + idcard/back.jpg for the back (1); the
 * properties (UTF-8) hold the LFIDCard fields by name. The card goes to LFIntentTransportData
 * under "com.welvarex.card.scanResult" and the picture, as asked by the intent, under
 * "com.welvarex.card.image" and "key_standard_card_bitmap"; the result is 1. With no card file
 * the result is 0 (cancelled).
 */
public class IDCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LFCardOcr.context = getApplicationContext();
        String side = getIntent().getIntExtra("com.welvarex.idcard.recognizeMode", 0) == 1 ? "back" : "front";
        File dir = new File(Environment.getExternalStorageDirectory(), "idcard");
        File cardFile = new File(dir, side + ".properties");
        File imageFile = new File(dir, side + ".jpg");
        if (!cardFile.isFile() || !imageFile.isFile()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Properties card = new Properties();
            InputStreamReader reader = new InputStreamReader(new FileInputStream(cardFile), "UTF-8");
            try {
                card.load(reader);
            } finally {
                reader.close();
            }
            byte[] image = new byte[(int) imageFile.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(imageFile));
            try {
                in.readFully(image);
            } finally {
                in.close();
            }
            LFIntentTransportData data = LFIntentTransportData.getInstance();
            data.putData("com.welvarex.card.scanResult", new LFIDCard(card));
            if (getIntent().getBooleanExtra("com.welvarex.card.image", false)) {
                data.putData("com.welvarex.card.image", image);
            }
            if (getIntent().getBooleanExtra("key_standard_card_bitmap", false)) {
                data.putData("key_standard_card_bitmap", image);
            }
            setResult(1);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
