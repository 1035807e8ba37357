package com.authentication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.authentication.utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the app's requests from a local server on 127.0.0.1, pointed at as the server screen does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected MockWebServer server;
    protected SharePreferenceUtil prefs;
    private final Map<String, MockResponse> answers = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
                return answer != null ? answer
                        : new MockResponse().setResponseCode(404).setBody("{\"message\":\"no answer\"}");
            }
        });
        server.start(0);
        prefs = new SharePreferenceUtil(RuntimeEnvironment.getApplication());
        String baseURL = "http://127.0.0.1:" + server.getPort() + "/";
        prefs.setIP("127.0.0.1");
        prefs.setPort("" + server.getPort());
        prefs.setBaseURL(baseURL);
        prefs.setWebUrl(baseURL);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Answers requests to this path (e.g. "/users/companyLogin") with the code and body; returns the answer. */
    protected MockResponse answer(String path, int code, String body) {
        MockResponse answer = new MockResponse().setResponseCode(code).setBody(body);
        answers.put(path, answer);
        return answer;
    }

    /** The next request the app sent, waiting for it while the main looper runs. */
    protected RecordedRequest request() throws Exception {
        for (int i = 0; i < 500; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null) {
                return request;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request reached the server");
    }

    /** The text of the progress overlay (SVProgressHUD) shown last. */
    protected String hud() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.svp_status)).getText().toString();
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    protected void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}
