/*
 * Supplies the shared steps for the check-screen tests. It signs a user in through preferences,
 * hands back a face picture as the capture screen would, and follows the four requests that come
 * after it in order. chain registers all four answers and returns the face. It then reads
 * createMatters, the participant upload, the comparison request and the result save, checking that
 * each carries values from the form or from earlier replies. It ends by opening the result screen
 * from the started intent and checking that its icon matches the expected outcome.
 */
package com.authentication.autnentication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import com.authentication.R;
import com.authentication.ServerTestBase;
import com.authentication.welvarex.MainWelvarexActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** The tail both check screens share: face capture result 20, the four requests, the result screen. */
public abstract class CheckChainTestBase extends ServerTestBase {
    /**
     * Subclasses type these into the form, and every request is expected to carry them back.
     */
    protected static final String NAME = "张三";
    protected static final String NUMBER = "110101199001021234";

    @Before
    public void signIn() {
        prefs.setuid("7");
        prefs.setPageKey("pk-1");
        prefs.setMoudleId("3");
        // Granted up front so camera and storage checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A small solid picture written as JPEG. */
    protected static void jpeg(OutputStream out, int color) throws Exception {
        // A 64×40 solid picture, where the colour keeps the face and card pictures distinct.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /**
     * readUtf8 drains the body, so each request can be parsed only once.
     */
    protected static JsonObject json(RecordedRequest request) {
        return new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
    }

    /** Hands back a saved face as the capture screen does (result 20, facePath); returns its bytes. */
    protected byte[] handFace(Activity screen) throws Exception {
        // The screen must have started the capture activity for result with request code 20, and
        // the reply reuses that code.
        ShadowActivity.IntentForResult face = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MainWelvarexActivity.class.getName(), face.intent.getComponent().getClassName());
        assertEquals(20, face.requestCode);
        File file = new File(Environment.getExternalStorageDirectory(), "liveness/face.jpg");
        file.getParentFile().mkdirs();
        jpeg(new FileOutputStream(file), 0xFFCC3333);
        // The result code sent back is also 20, and the file path travels in the facePath extra.
        shadowOf(screen).receiveResult(face.intent, 20, new Intent().putExtra("facePath", file.getPath()));
        // These bytes are what the comparison request must carry, Base64-encoded.
        return Files.readAllBytes(file.toPath());
    }

    /** Runs the chain from the face capture to the result screen; returns the SMRZ request body. */
    protected JsonObject chain(Activity screen, String smrzReply, String certType, String rncType,
                               boolean success) throws Exception {
        // All answers are registered before the face is handed back, because returning it starts
        // the requests.
        answer("/clerk/customer/createMatters", 200, "{\"retCode\":0,\"forensicId\":55}");
        // forensicId 55 from the createMatters reply must appear as a query parameter here, and
        // personInfoId 66 from this reply must appear in the save request.
        answer("/clerk/customer/addMattersPersonalParticipator", 200, "{\"personInfoId\":66}");
        answer("/ex/notary/getSMRZPermissionCommon", 200, smrzReply);
        answer("/ex/saveSmrzResult", 200, "{\"retCode\":0}");
        byte[] face = handFace(screen);

        RecordedRequest request = request();
        assertEquals("/clerk/customer/createMatters", request.getPath());
        JsonObject matter = json(request);
        assertEquals(NAME, matter.get("name").getAsString());
        assertEquals(NUMBER, matter.get("no").getAsString());
        assertEquals(3, matter.get("customerModelId").getAsInt());
        assertEquals(7, matter.get("uid").getAsInt());

        request = request();
        HttpUrl url = request.getRequestUrl();
        assertEquals("/clerk/customer/addMattersPersonalParticipator", url.encodedPath());
        assertEquals("55", url.queryParameter("forensicId"));
        assertEquals(NAME, url.queryParameter("name"));
        assertEquals(NUMBER, url.queryParameter("certNo"));
        assertEquals(certType, url.queryParameter("certType"));
        // The multipart body is checked only for the three part names, not their contents.
        String parts = request.getBody().readUtf8();
        for (String part : new String[]{"uploadFile1", "uploadFile2", "uploadBiometric"}) {
            assertTrue(part, parts.contains("name=\"" + part + "\""));
        }

        request = request();
        assertEquals("/ex/notary/getSMRZPermissionCommon", request.getPath());
        JsonObject smrz = json(request);
        // The decoded face must equal the file's bytes exactly, so the picture is sent unchanged.
        assertArrayEquals(face, Base64.decode(smrz.get("faceImage").getAsString(), Base64.DEFAULT));
        assertEquals(NAME, smrz.get("name").getAsString());
        assertEquals(NUMBER, smrz.get("certNo").getAsString());
        assertEquals(certType, smrz.get("certType").getAsString());
        assertEquals(rncType, smrz.get("rncType").getAsString());
        assertEquals("pk-1", smrz.get("pageKey").getAsString());

        request = request();
        assertEquals("/ex/saveSmrzResult", request.getPath());
        // 66 is the personInfoId from the participant reply.
        assertEquals(66, json(request).get("personInfoId").getAsInt());

        idleUntil(screen::isFinishing);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthenticationResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the outcome as the string "true" or "false", not as a
        // boolean.
        assertEquals(success ? "true" : "false", result.getStringExtra("type"));
        Activity shown = Robolectric.buildActivity(AuthenticationResultActivity.class, result).setup().get();
        ImageView picture = shown.findViewById(R.id.img);
        // The icon is identified by the resource its drawable was created from.
        assertEquals(success ? R.mipmap.ic_successd : R.mipmap.ic_refuse,
                shadowOf(picture.getDrawable()).getCreatedFromResId());
        return smrz;
    }
}
