/*
 * Drives LoginActivity against the local server from ServerTestBase, covering a successful login,
 * refused input, the password eye icon and failed replies. Each test registers canned answers by
 * path before opening the screen and clicks the login button. It then reads requests in the order
 * the app sends them and runs the main looper until the outcome shows. The success path depends on
 * two requests in sequence: the login reply's id goes back as uid in the user-info request, whose
 * fields end up in preferences.
 */
package com.authentication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.authentication.R;
import com.authentication.ServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** Login with the saved account, refused input, the eye icon and the server's error. */
public class LoginTest extends ServerTestBase {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * readUtf8 drains the recorded body buffer, so each request's body can be parsed only once.
     */
    private JSONObject body(RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().readUtf8());
    }

    @Test
    public void savedAccountLogsInStoresUserAndOpensMain() throws Exception {
        prefs.setusername("clerk");
        prefs.setpassword("secret");
        // The info request is not yet answered when it is sent, so the uid 42 it carries can only
        // come from this login reply.
        answer("/users/companyLogin", 200, "{\"id\":42}");
        answer("/users/getUserInfo", 200, "{\"id\":42,\"realName\":\"张三\",\"pagekey\":\"pk-1\"}");
        LoginActivity activity = open();
        assertEquals("clerk", ((EditText) activity.findViewById(R.id.phone)).getText().toString());

        activity.findViewById(R.id.btn_login).performClick();

        RecordedRequest login = request();
        assertEquals("/users/companyLogin", login.getPath());
        JSONObject sent = body(login);
        assertEquals("clerk", sent.getString("username"));
        assertEquals("secret", sent.getString("password"));
        RecordedRequest info = request();
        assertEquals("/users/getUserInfo", info.getPath());
        assertEquals(42, body(info).getInt("uid"));
        // Replies are handled off the main thread, so the looper runs until the activity finishes
        // before its started intent and stored preferences are read.
        idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("42", prefs.getuid());
        assertEquals("张三", prefs.getRelName());
        assertEquals("pk-1", prefs.getPageKey());
    }

    @Test
    public void refusedInputEyeIconAndServerError() throws Exception {
        answer("/users/companyLogin", 400, "{\"message\":\"用户名或密码错误\"}");
        LoginActivity activity = open();
        EditText user = (EditText) activity.findViewById(R.id.phone);
        EditText password = (EditText) activity.findViewById(R.id.password);

        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入用户名", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        user.setText("clerk");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No request was sent, so both empty-field checks run before any network call.
        assertEquals(0, server.getRequestCount());

        password.setText("wrong");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye icon toggles between masked and plain text, and a second click restores masking.
        activity.findViewById(R.id.eyes).performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        activity.findViewById(R.id.eyes).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("/users/companyLogin", request().getPath());
        // A 400 reply's message field becomes the overlay text, and the screen stays open.
        idleUntil(() -> "用户名或密码错误".equals(hud()));
        assertFalse(activity.isFinishing());

        // The dispatcher looks up answers on every request, so replacing the answer for this path
        // takes effect on the next click.
        answer("/users/companyLogin", 500, "Internal Server Error");
        activity.findViewById(R.id.btn_login).performClick();
        // This is read right after the click, before the reply arrives, so the overlay still shows
        // the pending text.
        assertEquals("正在登陆", hud());
        idleUntil(() -> "服务器异常！".equals(hud()));
        assertFalse(activity.isFinishing());
    }
}
