/*
 * Runs the face check end to end under Robolectric. MainWelvarexActivity starts LivenessActivity,
 * the test feeds flat grey preview frames into its camera until the screen finishes, and the
 * result goes back to the main screen, which ends with code 20 and a facePath to a decodable
 * image. A second test checks that FaceScanner releases a camera opened with no surface on the
 * next pause.
 */
package com.authentication.welvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** The face check screen walks its motions on fed camera frames and hands back a saved face. */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest {

    @Test
    public void cameraFramesGiveFacePath() throws Exception {
        // commit() writes synchronously, so the main screen reads this sequence when it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("welvarex_settings", 0).edit()
                .putString("action_sequence", "BLINK NOD").commit();
        Activity main = Robolectric.buildActivity(MainWelvarexActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        main.findViewById(com.authentication.R.id.id_tv_main_start_detect).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), started.intent.getComponent().getClassName());

        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, started.intent).setup().get();
        // Idling runs work the screen posted during setup before its scanner and camera are read.
        shadowOf(Looper.getMainLooper()).idle();
        // mFaceScanner is private and read by reflection, so renaming the field breaks this test.
        LFCameraProxy proxy = ((FaceScanner) ReflectionHelpers.getField(liveness, "mFaceScanner")).getCameraProxy();
        Camera camera = proxy.getCamera();
        // An NV21 frame is width*height luma bytes plus half as many chroma bytes; for example,
        // 640x480 gives 307,200 + 153,600 = 460,800.
        byte[] frame = new byte[proxy.getPreviewWidth() * proxy.getPreviewHeight() * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        // The 500-round cap is about 5 s of real sleep and 25 s of looper time, and it ends the
        // loop if the screen never finishes.
        for (int i = 0; i < 500 && !liveness.isFinishing(); i++) {
            // The proxy can drop its camera once the check ends, so frames are fed only while it
            // still holds one.
            if (proxy.getCamera() != null) {
                shadowOf(camera).invokePreviewCallback(frame);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // camera is the reference taken before the loop, so this checks that the camera which was
        // opened got released.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(Activity.RESULT_OK, shadowOf(liveness).getResultCode());

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(liveness).getResultIntent());
        assertTrue(main.isFinishing());
        // The main screen must finish with 20, the same code ScanScreensTest expects from
        // LivenessMainActivity.
        assertEquals(20, shadowOf(main).getResultCode());
        // decodeFile returns null unless the path holds a readable image.
        Bitmap face = BitmapFactory.decodeFile(shadowOf(main).getResultIntent().getStringExtra("facePath"));
        assertNotNull(face);
        assertTrue(face.getWidth() > 0);
    }

    /** A camera opened while there is no surface yet is still released by the next pause. */
    @Test
    public void pauseReleasesCameraOpenedWithoutSurface() {
        FaceScanner scanner = new FaceScanner(Robolectric.buildActivity(Activity.class).get(), null);
        assertTrue(scanner.resumeScanning(null));
        // Pausing and then resuming again opens a second camera without a surface, and it is this
        // camera the next pause must release.
        scanner.pauseScanning();
        assertTrue(scanner.resumeScanning(null));
        // The camera is fetched before pausing, since the proxy may no longer hold it afterwards.
        Camera camera = scanner.getCameraProxy().getCamera();
        scanner.pauseScanning();
        assertTrue(shadowOf(camera).isReleased());
    }
}
