/*
 * Drives TakingPictureActivity under Robolectric through the real-name step, where the name and ID
 * number come either from scanned card sides or from typing, and next is pressed. Card data
 * reaches the scanner screen as files in the external-storage idcard folder: a properties file and
 * a JPEG for each side, which card writes before the screen is started or scanned. scan clicks a
 * side, builds IDCardActivity from the intent the screen started for a result, and feeds that
 * activity's result code and intent back into the screen. The rest of the flow goes through
 * CheckChainTestBase helpers. Among them, chain takes a JSON string holding rncResultCode and
 * faceResultCode and returns a JsonObject whose fields the tests check.
 */
package com.authentication.autnentication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.util.Base64;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.welvarex.OCRViewModel;
import com.google.gson.JsonObject;
import com.welvarex.idcard.IDCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Real-name check on TakingPictureActivity, by the card scanner or by typed identity. */
public class RealNameCheckTest extends CheckChainTestBase {

    private TakingPictureActivity start() {
        // setup() runs the whole create-to-resume lifecycle, so the views the tests click exist
        // and are attached before first use.
        return Robolectric.buildActivity(TakingPictureActivity.class).setup().get();
    }

    /** Puts a card side where the scanner stand-in reads it. */
    private static void card(String side, String properties, int color) throws Exception {
        // Files are keyed by the side name: side "front" writes front.properties and front.jpg in
        // this folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "idcard");
        dir.mkdirs();
        // The text is written as UTF-8 bytes, one key=value per line, so the Chinese field values
        // reach the file unchanged.
        Files.write(new File(dir, side + ".properties").toPath(), properties.getBytes(StandardCharsets.UTF_8));
        // The picture goes beside the properties file under the same side name, and each side gets
        // its own colour.
        jpeg(new FileOutputStream(new File(dir, side + ".jpg")), color);
    }

    /** Clicks a card side, runs the scanner screen it starts and hands its result back, with or without the card picture. */
    private static void scan(TakingPictureActivity screen, int side, boolean picture) {
        // side is a view id such as R.id.ID_front, and clicking it is what makes the screen start
        // the scanner for a result.
        screen.findViewById(side).performClick();
        // This takes the started intent off the shadow's queue, so each scan uses up exactly one
        // started scan. If the click started nothing, this is null and scan.intent throws.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        // Only create() runs, and the result is read straight after, so the scanner must have set
        // its result by the end of onCreate.
        Activity scanner = Robolectric.buildActivity(IDCardActivity.class, scan.intent).create().get();
        if (!picture) {
            new OCRViewModel(screen).getReturnResult("key_standard_card_bitmap");
        }
        // The original request intent is passed back so that onActivityResult sees the same
        // request the click made.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /**
     * Works for EditText fields such as ed_name too, since EditText is a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Both sides scanned fill the form; rncResultCode "2" ends on the success screen. */
    @Test
    public void scannedCardAndFacePass() throws Exception {
        // year 1990, month 01 and day 02 are the values later expected as birthday "1990-01-02".
        card("front", "name=" + NAME + "\nsex=男\nnation=汉\nyear=1990\nmonth=01\nday=02\naddress=北京市东城区\nnumber=" + NUMBER, 0xFF3366CC);
        // The back carries only authority and validity, and authority is checked later as
        // issuingAuthority.
        card("back", "authority=北京市公安局东城分局\ntimelimit=2010.01.01-2030.01.01", 0xFF33AA66);
        TakingPictureActivity screen = start();
        scan(screen, R.id.ID_front, true);
        scan(screen, R.id.ID_back, true);
        assertEquals(NAME, text(screen, R.id.ed_name));
        assertEquals(NUMBER, text(screen, R.id.ed_idno));

        screen.findViewById(R.id.next_btn).performClick();
        JsonObject smrz = chain(screen, "{\"rncResultCode\":\"2\",\"faceResultCode\":\"1\"}", "1", "R", true);
        assertEquals("1990-01-02", smrz.get("birthday").getAsString());
        assertEquals("北京市公安局东城分局", smrz.get("issuingAuthority").getAsString());
    }

    /** Without a card the bundled picture stands for both sides; rncResultCode "1" is a failure. */
    @Test
    public void typedIdentityFails() throws Exception {
        TakingPictureActivity screen = start();
        screen.findViewById(R.id.noIDcard).performClick();
        type(screen, R.id.ed_name, NAME);
        type(screen, R.id.ed_idno, NUMBER);
        screen.findViewById(R.id.next_btn).performClick();
        // Unlike the scanned test, no card files exist here, so the card pictures sent are the
        // bundled asset.
        JsonObject smrz = chain(screen, "{\"rncResultCode\":\"1\",\"faceResultCode\":\"2\"}", "1", "N", false);

        // The asset bytes are compared with the base64-decoded certBackImage, so the picture must
        // be sent byte for byte as stored.
        InputStream asset = screen.getAssets().open("default.png");
        byte[] placeholder = asset.readAllBytes();
        asset.close();
        assertArrayEquals(placeholder, Base64.decode(smrz.get("certBackImage").getAsString(), Base64.DEFAULT));
    }

    /** A malformed ID number is refused with the HUD message and no face capture starts. */
    @Test
    public void malformedIdNumberRefused() {
        TakingPictureActivity screen = start();
        screen.findViewById(R.id.noIDcard).performClick();
        type(screen, R.id.ed_name, NAME);
        // Each number breaks the 18-character form in its own way: the first has 17 characters,
        // the second has month 13 (110101 1990 1302 1234), and the third ends in a lowercase x
        // after 17 digits.
        for (String number : new String[]{"11010119900102123", "110101199013021234", "11010119900102123x"}) {
            type(screen, R.id.ed_idno, number);
            screen.findViewById(R.id.next_btn).performClick();
            // The number is the assertion message, so a failure names the case that got through.
            assertEquals(number, "请输入有效身份证号码", hud());
            // null means this click started no activity, so no face capture opened.
            assertNull(number, shadowOf(screen).getNextStartedActivity());
        }
    }

    /** Without both card pictures the face check does not start; a matter the server refuses shows a failure. */
    @Test
    public void missingCardPictureOrRefusedMatterStops() throws Exception {
        // Only the front is written, and only with name and number, so the back can never be
        // scanned here.
        card("front", "name=" + NAME + "\nnumber=" + NUMBER, 0xFF3366CC);
        TakingPictureActivity screen = start();
        type(screen, R.id.ed_name, NAME);
        type(screen, R.id.ed_idno, NUMBER);
        // Step 0 presses next with no scan, step 1 after a front scan without the picture, and
        // step 2 after one with it. Every time the same message shows and nothing starts.
        for (int step = 0; step < 3; step++) {
            if (step > 0) {
                scan(screen, R.id.ID_front, step == 2);
            }
            screen.findViewById(R.id.next_btn).performClick();
            assertEquals("请先扫描身份证正反面", hud());
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
        }
        // The front card carries the same NUMBER, so the field holds it whether typed or scanned.
        assertEquals(NUMBER, text(screen, R.id.ed_idno));

        // The createMatters path is set to answer 200 with retCode 1, the refusal, before the flow
        // that posts to it starts.
        answer("/clerk/customer/createMatters", 200, "{\"retCode\":1}");
        // Switching to typed identity lets next pass without both card pictures, so the flow
        // reaches the face step and then the server.
        screen.findViewById(R.id.noIDcard).performClick();
        screen.findViewById(R.id.next_btn).performClick();
        handFace(screen);
        assertEquals("/clerk/customer/createMatters", request().getPath());
        // The message appears only once the reply is handled, so the test idles until it shows
        // rather than asserting at once.
        idleUntil(() -> "创建失败".equals(hud()));
        // Exactly one request reached the server, so nothing is retried or posted after the
        // refusal.
        assertEquals(1, server.getRequestCount());
    }
}
