/*
 * Exercises the card scan and liveness screens under Robolectric: LFMainActivity with
 * IDCardActivity and LFScanIDCardResultActivity, the MyIDCardActivity timeout, and
 * LivenessMainActivity with the library's LivenessActivity. Robolectric does not run a started
 * activity, so each child screen is built by hand from the intent its parent started, and its
 * result code is fed back with receiveResult. Card data for the scanner is placed in the
 * external-storage idcard folder as front.properties and front.jpg.
 */
package com.authentication.welvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.autnentication.MyIDCardActivity;
import com.authentication.liveness.LivenessMainActivity;
import com.welvarex.idcard.IDCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The scan and liveness screens kept from the scanner's sample. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest {

    /**
     * The result intent is passed as null, so the parent acts on the result code alone.
     */
    private void scanFront(Activity main) {
        main.findViewById(R.id.id_tv_main_scan_front).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        // The result code is read straight after setup(), so the scanner must have set it by then.
        Activity scanner = Robolectric.buildActivity(IDCardActivity.class, scan).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), null);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** No card in view cancels; a card read by the scanner opens the result screen with its fields. */
    @Test
    public void frontScanShowsCard() throws Exception {
        Activity main = Robolectric.buildActivity(LFMainActivity.class).setup().get();
        scanFront(main);
        // With no card files yet, the parent treats the scan as cancelled: it shows a toast and
        // starts nothing.
        assertEquals("扫描被取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        File dir = new File(Environment.getExternalStorageDirectory(), "idcard");
        dir.mkdirs();
        // month=1 and day=2 have no leading zeros, and the result screen shows them as written.
        Files.write(new File(dir, "front.properties").toPath(), ("name=张三\nsex=男\nnation=汉\nyear=1990\n"
                + "month=1\nday=2\naddress=北京市东城区\nnumber=110101199001020011\n").getBytes("UTF-8"));
        // The 86 px width is checked on the result screen to show that this picture reaches it.
        Bitmap card = Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(new File(dir, "front.jpg"));
        // The stream is closed after compressing so the file is complete before the second scan.
        card.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The earlier cancel started nothing, so the next started activity now is the result
        // screen.
        scanFront(main);

        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(LFScanIDCardResultActivity.class.getName(), shown.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(LFScanIDCardResultActivity.class, shown).setup().get();
        assertEquals("扫描正面", text(result, R.id.card_result_title));
        assertEquals("姓名：张三", text(result, R.id.card_result_name));
        assertEquals("出生：1990年1月2日", text(result, R.id.card_result_birthday));
        assertEquals("住址：北京市东城区", text(result, R.id.card_result_address));
        assertEquals("公民身份号码：110101199001020011", text(result, R.id.card_result_number));
        // The front file has no authority key, so that row is hidden.
        assertFalse(result.findViewById(R.id.card_result_authority).isShown());
        Drawable image = ((ImageView) result.findViewById(R.id.card_result_image)).getDrawable();
        assertEquals(86, ((BitmapDrawable) image).getBitmap().getWidth());
    }

    /** The custom overlay scanner closes itself after 15 seconds. */
    @Test
    public void overlayScannerClosesAfter15s() {
        Activity scan = Robolectric.buildActivity(MyIDCardActivity.class).setup().get();
        // After 14 s of looper time the scanner is still open; 2 s more (16 s in all) passes its
        // 15 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertFalse(scan.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(scan.isFinishing());
    }

    /** A failed check leaves the screen open; the captured frame comes back as facePath with 20. */
    @Test
    public void livenessMainReturnsFacePath() {
        // The test later reads the face back from a file, so storage write permission is granted
        // before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Robolectric.buildActivity(LivenessMainActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        // R.id.test starts the liveness screen for a result.
        main.findViewById(R.id.test).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled result comes first: the screen shows the failure toast and stays open, so
        // the same started intent can answer it again below.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("活体检测失败", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Building the liveness screen from the same intent makes its result an answer to the
        // original request.
        Activity liveness = Robolectric.buildActivity(
                com.sensetime.stlivenesslibrary.ui.LivenessActivity.class, started.intent).setup().get();
        // mCamera is private and read by reflection, so renaming it breaks this test.
        Camera camera = ReflectionHelpers.getField(liveness, "mCamera");
        // The frame is sized from the camera's own preview size as NV21, width*height*3/2; for
        // example, 640x480 gives 460,800 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // The result intent is null, so the facePath checked below must come from the main screen
        // itself.
        shadowOf(main).receiveResult(started.intent, shadowOf(liveness).getResultCode(), null);

        assertTrue(main.isFinishing());
        assertEquals(20, shadowOf(main).getResultCode());
        String facePath = shadowOf(main).getResultIntent().getStringExtra("facePath");
        // length() is 0 for a missing file, so this checks that the face file exists and is not
        // empty.
        assertTrue(new File(facePath).length() > 0);
    }
}
