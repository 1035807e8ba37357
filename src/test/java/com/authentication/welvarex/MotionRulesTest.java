/*
 * Checks how MainWelvarexActivity turns the saved welvarex_settings into the extras it puts on its
 * LivenessActivity intent, and how FrameCrop cuts the face area out of an NV21 frame. startFrom
 * rewrites the preferences from scratch for each case, builds the main screen, presses its start
 * button and returns the intent it started. The crop test paints a white block into a grey frame's
 * luma and expects the clip to be exactly that block.
 */
package com.authentication.welvarex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.Camera;

import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Rules of the face check: motion, complexity and output choices, and the face crop. */
@RunWith(RobolectricTestRunner.class)
public class MotionRulesTest {

    /**
     * sequence is the space-separated action_sequence, random is use_random_sequence, complexity
     * is the stored name, and a null outType leaves output_type unset.
     */
    private Intent startFrom(String sequence, boolean random, String complexity, String outType) {
        // clear() comes first so that no key from an earlier case, such as output_type, carries
        // into the next one in the loop.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("welvarex_settings", 0).edit().clear()
                .putString("action_sequence", sequence).putBoolean("use_random_sequence", random)
                .putString("complexity", complexity);
        // A null outType leaves the key absent, which tests the screen's default.
        if (outType != null) {
            editor.putString("output_type", outType);
        }
        editor.commit();
        Activity main = Robolectric.buildActivity(MainWelvarexActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        main.findViewById(com.authentication.R.id.id_tv_main_start_detect).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Saved sequence and complexity pick what LivenessActivity is asked to check. */
    @Test
    public void savedChoicesReachTheCheck() {
        // Each row holds the sequence, random flag, complexity and output type, then the expected
        // motions, complexity and output type. In row 2, JUMP is dropped and YAW gives SHAKE_HEAD,
        // and a missing output type gives SINGLE_IMAGE. Row 3 shows that an empty sequence gives
        // SHAKE_HEAD alone and an unknown output type gives SINGLE_IMAGE. In row 4, with random
        // on, the result is SHAKE_HEAD only, and the unknown "extreme" gives NORMAL.
        Object[][] cases = {
                {"BLINK NOD", false, "easy", "multiImg",
                        Arrays.asList(LFLivenessMotion.BLINK, LFLivenessMotion.NOD_HEAD),
                        LFLivenessComplexity.EASY, LFLivenessOutputType.MULTI_IMAGE},
                {"MOUTH JUMP YAW", false, "hard", null,
                        Arrays.asList(LFLivenessMotion.OPEN_MOUTH, LFLivenessMotion.SHAKE_HEAD),
                        LFLivenessComplexity.HARD, LFLivenessOutputType.SINGLE_IMAGE},
                {"", false, "hell", "other",
                        Arrays.asList(LFLivenessMotion.SHAKE_HEAD),
                        LFLivenessComplexity.HELL, LFLivenessOutputType.SINGLE_IMAGE},
                {"BLINK", true, "extreme", null,
                        Arrays.asList(LFLivenessMotion.SHAKE_HEAD),
                        LFLivenessComplexity.NORMAL, LFLivenessOutputType.SINGLE_IMAGE},
        };
        for (Object[] c : cases) {
            Intent intent = startFrom((String) c[0], (Boolean) c[1], (String) c[2], (String) c[3]);
            assertEquals(LivenessActivity.class.getName(), intent.getComponent().getClassName());
            // List equality checks order, so the motions must arrive in the stored order.
            assertEquals(c[4], intent.getSerializableExtra("cn.welvarex.liveness.motion"));
            assertEquals(c[5], intent.getSerializableExtra("complexity"));
            assertEquals(c[6], intent.getSerializableExtra("outType"));
        }
    }

    /** A 1080x1920 screen, 1280x720 frame and 400 px circle: the crop is x 540..920, y 168..550. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void cropCutsTheFaceCircle() {
        int width = 1280;
        int height = 720;
        // 1280*720 = 921,600 luma bytes, then 460,800 chroma bytes, 1,382,400 in all.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        // Only luma rows 168..549 and columns 540..919 become 0xFF. Everything else, chroma
        // included, stays 0x80, so any clip pixel outside the block would fail the comparison.
        for (int y = 168; y < 550; y++) {
            Arrays.fill(frame, y * width + 540, y * width + 920, (byte) 0xFF);
        }
        // The Camera is opened only to build its inner Size class.
        Camera camera = Camera.open(0);
        // The rect is the circle in screen pixels, 400 px square at left 340 and top 700.
        FrameImage clip = FrameCrop.getInstance().getClipBitmap(RuntimeEnvironment.getApplication(),
                frame, camera.new Size(width, height), new Rect(340, 700, 740, 1100));

        // 380 = 920 - 540 and 382 = 550 - 168, the block's exact size.
        assertEquals(380, clip.getWidth());
        assertEquals(382, clip.getHeight());
        // Only the first 380*382 = 145,160 bytes, the luma plane, are compared, so the clip's
        // chroma is not checked.
        byte[] luma = Arrays.copyOf(clip.getImage(), 380 * 382);
        byte[] inside = new byte[380 * 382];
        Arrays.fill(inside, (byte) 0xFF);
        assertArrayEquals(inside, luma);
    }
}
