/*
 * Runs CertificatesActivity through refused input, a passing comparison and a refused one.
 * filledWithPhoto registers a gallery provider under the "media" authority whose single row holds
 * a JPEG path. It picks that picture through the screen's popup and pick intent, waits for it to
 * appear, then clicks next. The passing test hands the screen to the shared chain. The refused
 * test answers the comparison with 400 and checks the screen stays open after three requests.
 */
package com.authentication.autnentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.authentication.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Person–certificate comparison on CertificatesActivity. */
public class ComparisonTest extends CheckChainTestBase {

    /**
     * Clicks next and returns the latest toast, which carries the refusal message.
     */
    private static String refusal(Activity screen) {
        screen.findViewById(R.id.next_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The gallery's media provider: one picture, its file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set after the provider is created, and every query returns it.
         */
        String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has the requested columns and a single row with the path in its first
            // column, whatever the uri or selection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Fills the form, picks the photo from the gallery, waits until it is shown, clicks next. */
    private CertificatesActivity filledWithPhoto() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/card.jpg");
        picture.getParentFile().mkdirs();
        jpeg(new FileOutputStream(picture), 0xFF3366CC);
        // Registered under the "media" authority, so the picked uri resolves through this
        // provider.
        Robolectric.buildContentProvider(Gallery.class).create("media").get().path = picture.getPath();

        CertificatesActivity screen = Robolectric.buildActivity(CertificatesActivity.class).setup().get();
        type(screen, R.id.name_edt, NAME);
        type(screen, R.id.editidcardnumber, NUMBER);
        type(screen, R.id.et_mobile, "13800138000");
        screen.findViewById(R.id.im_1).performClick();
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview);
        // The popup's second row is the gallery choice, and clicking position 1 selects it.
        assertEquals("相册", rows.getItemAtPosition(1));
        rows.performItemClick(null, 1, 1);

        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result appends id 1 to the uri carried by the pick intent, so the screen's lookup
        // reaches the Gallery provider.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(pick.intent.getData(), "1")));
        ImageView photo = screen.findViewById(R.id.im_1);
        // The picture loads asynchronously, so the looper runs until the image view has a
        // drawable.
        idleUntil(() -> photo.getDrawable() != null);
        // The tv_1 label is gone once the photo shows.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_1).getVisibility());
        screen.findViewById(R.id.next_btn).performClick();
        return screen;
    }

    /** Each empty field is refused with its own message, in form order, and nothing starts. */
    @Test
    public void eachEmptyFieldRefused() {
        CertificatesActivity screen = Robolectric.buildActivity(CertificatesActivity.class).setup().get();
        assertEquals("请填写姓名", refusal(screen));
        type(screen, R.id.name_edt, NAME);
        assertEquals("请填写证件号码", refusal(screen));
        type(screen, R.id.editidcardnumber, NUMBER);
        assertEquals("请填写手机号", refusal(screen));
        type(screen, R.id.et_mobile, "13800138000");
        assertEquals("请选择证件照", refusal(screen));
        // No refusal started any activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Photo and face go through the chain as type "F"/"5"; faceResultCode "2" is the pass. */
    @Test
    public void photoAndFacePass() throws Exception {
        // A faceResultCode of "2" leads to the success screen, and the chain expects certType "5"
        // and rncType "F" in the requests.
        chain(filledWithPhoto(), "{\"faceResultCode\":\"2\",\"rncResultCode\":\"1\"}", "5", "F", true);
    }

    /** A refused comparison shows the server's message and stays, saving nothing. */
    @Test
    public void refusedComparisonShowsServerMessage() throws Exception {
        answer("/clerk/customer/createMatters", 200, "{\"retCode\":0,\"forensicId\":55}");
        answer("/clerk/customer/addMattersPersonalParticipator", 200, "{\"personInfoId\":66}");
        answer("/ex/notary/getSMRZPermissionCommon", 400, "{\"message\":\"比对服务暂不可用\"}");
        CertificatesActivity screen = filledWithPhoto();
        handFace(screen);
        idleUntil(() -> "比对服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // Three requests were made (createMatters, the participant upload and the refused
        // comparison), and no save followed.
        assertEquals(3, server.getRequestCount());
        assertFalse(screen.isFinishing());
    }
}
