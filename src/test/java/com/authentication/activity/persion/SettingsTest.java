/*
 * Walks from MainActivity's personal tab into SettingActivity and checks the cache size and
 * clearing, the version label, the privacy page, logout and password change. Each navigation step
 * reads the current activity's next started intent and builds the target activity from it, so
 * every step asserts where the app went. Confirmation dialogs are answered with their negative
 * button. The main looper then runs so the click's work completes before the assertions.
 */
package com.authentication.activity.persion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.ServerTestBase;
import com.authentication.activity.LoginActivity;
import com.authentication.activity.MainActivity;
import com.authentication.activity.RegisterStatementActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

/** Settings reached from the personal tab: cache, version, privacy, logout, password. */
public class SettingsTest extends ServerTestBase {
    /**
     * Kept so that logout can be checked to finish the main screen as well as the settings screen.
     */
    private MainActivity main;

    /**
     * Asserts that the next started intent targets the expected class, then starts that activity
     * from the same intent so its extras reach it.
     */
    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private SettingActivity openSettings() throws Exception {
        prefs.setuid("7");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity requests models on startup, and taking that request here keeps it out of
        // later request() calls in the tests.
        assertEquals("/clerk/customer/getUsableModelList", request().getPath());
        main.findViewById(R.id.img_btn4).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.rel_setting).performClick();
        return follow(main, SettingActivity.class);
    }

    /**
     * On these dialogs the negative button performs the action, as the cache and logout checks
     * that follow show.
     */
    private void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cacheVersionPrivacyAndLogout() throws Exception {
        // A 2048-byte cache file is reported as 2048 / 1024 = 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = openSettings();
        assertEquals("2.00KB", text(settings, R.id.filesize));
        assertEquals("1.0", text(settings, R.id.versionName));

        settings.findViewById(R.id.crash_data).performClick();
        confirm("确定清除缓存?");
        assertEquals("已清除2.00KB的缓存", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads "0K" rather than "0.00KB".
        assertEquals("0K", text(settings, R.id.filesize));
        assertFalse(cached.exists());

        settings.findViewById(R.id.rel_conceal).performClick();
        assertEquals("隐私声明", text(follow(settings, RegisterStatementActivity.class), R.id.title_id));

        settings.findViewById(R.id.next_btn).performClick();
        confirm("确定退出当前账号?");
        // Logout opens the login screen and finishes both the main and the settings activities.
        follow(settings, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordChecksOldAndConfirmThenReturnsToLogin() throws Exception {
        // The stored password is what the old-password field is compared with.
        prefs.setpassword("old1");
        answer("/users/modifyPassword", 200, "{}");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.modifyRel).performClick();
        ModifyPasswordActivity modify = follow(settings, ModifyPasswordActivity.class);
        EditText old = (EditText) modify.findViewById(R.id.oldpassword);
        ((EditText) modify.findViewById(R.id.newpassword)).setText("new1");
        EditText again = (EditText) modify.findViewById(R.id.regestpassword);

        old.setText("bad");
        again.setText("new1");
        modify.findViewById(R.id.btn_modify).performClick();
        assertEquals("当前密码与原始密码不一致", ShadowToast.getTextOfLatestToast());
        old.setText("old1");
        again.setText("new2");
        modify.findViewById(R.id.btn_modify).performClick();
        assertEquals("确认密码与新密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither refusal opened a progress overlay, so the local checks run before any request is
        // started.
        assertNull("no overlay over a refused input", ShadowDialog.getLatestDialog());

        again.setText("new1");
        modify.findViewById(R.id.btn_modify).performClick();
        RecordedRequest sent = request();
        assertEquals("/users/modifyPassword", sent.getPath());
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals("new1", body.getString("password"));
        // The uid is the "7" stored by openSettings.
        assertEquals(7, body.getLong("uid"));
        // A successful change finishes the screen, toasts, and then leads to the login screen.
        idleUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        follow(modify, LoginActivity.class);
    }
}
