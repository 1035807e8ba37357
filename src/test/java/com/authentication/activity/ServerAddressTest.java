/*
 * Checks the server screen, Forgotassword, which takes an IP and port, probes them with a
 * server-time request, and stores the address only when the probe succeeds. Tests fill both fields
 * and click the test button, then compare the preferences with what was set before. A successful
 * probe opens LoginActivity, while empty fields, a wrong port and an error reply all leave the
 * stored base URL unchanged.
 */
package com.authentication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.authentication.R;
import com.authentication.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The server screen checks the typed address and stores it. */
public class ServerAddressTest extends ServerTestBase {

    private Forgotassword open() {
        return Robolectric.buildActivity(Forgotassword.class).setup().get();
    }

    /**
     * Fills both fields and clicks the check button, so each call triggers a fresh check.
     */
    private void type(Forgotassword activity, String ip, String port) {
        ((EditText) activity.findViewById(R.id.ip)).setText(ip);
        ((EditText) activity.findViewById(R.id.Portnumber)).setText(port);
        activity.findViewById(R.id.btnTest).performClick();
    }

    @Test
    public void typedAddressIsCheckedStoredAndOpensLogin() throws Exception {
        // Preferences start at a different address, so the checks below prove the typed address
        // was written.
        prefs.setIP("10.0.0.9");
        prefs.setPort("1");
        prefs.setBaseURL("http://127.0.0.1:1/");
        prefs.setWebUrl("http://127.0.0.1:1/");
        answer("/common/serverTime", 200, "{\"time\":\"2024-01-01 00:00:00\"}");
        Forgotassword activity = open();
        // The mock server's real port, so the probe reaches the registered serverTime answer.
        String port = "" + server.getPort();
        type(activity, "127.0.0.1", port);

        assertEquals("/common/serverTime", request().getPath());
        idleUntil(activity::isFinishing);
        assertEquals("连接服务成功", hud());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        String url = "http://127.0.0.1:" + port + "/";
        assertEquals("127.0.0.1", prefs.getIP());
        assertEquals(port, prefs.getPort());
        assertEquals(url, prefs.getBaseURL());
        assertEquals(url, prefs.getWebUrl());
    }

    @Test
    public void emptyFieldsRefusedAndFailedChecksKeepOldAddress() throws Exception {
        String oldURL = prefs.getBaseURL();
        Forgotassword activity = open();

        type(activity, "", "8080");
        assertEquals("请填写IP地址", hud());
        type(activity, "127.0.0.1", "");
        assertEquals("请填写端口号", hud());

        // Port 1 is not the mock server's port, so the server records no request and the check
        // ends in failure.
        type(activity, "127.0.0.1", "1");
        idleUntil(() -> "连接服务器失败！".equals(hud()));
        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(oldURL, prefs.getBaseURL());

        // This reply does reach the server, but a 502 still counts as a failed check.
        answer("/common/serverTime", 502, "Bad Gateway");
        type(activity, "127.0.0.1", "" + server.getPort());
        // Read right after the click, before any reply, so the overlay shows the in-progress text.
        assertEquals("连接中...", hud());
        idleUntil(() -> "连接服务器失败！".equals(hud()));
        assertEquals(oldURL, prefs.getBaseURL());
    }
}
