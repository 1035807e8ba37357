/*
 * Drives the presenters against the mock server from ServerTestBase and checks both halves of each
 * call: the request the server recorded and the value handed back to the view. sendAll fires five
 * calls at once through one shared Views object, collects their recorded requests by path and
 * waits until every view callback has stored something in got. The first two tests differ only in
 * whether replies are queued with answer first. The third detaches seven presenters before their
 * replies can arrive and expects no view call and no uncaught Rx error.
 */
package com.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.authentication.imp.AccessTokenContract;
import com.authentication.imp.AddPersonContract;
import com.authentication.imp.BasePresenter;
import com.authentication.imp.CertifiCationContract;
import com.authentication.imp.CreateMatterContract;
import com.authentication.imp.FinishMatterContract;
import com.authentication.imp.ForensicInfoListContract;
import com.authentication.imp.ParticipatorRnaContract;
import com.authentication.imp.SaveSmrzContract;
import com.authentication.moudle.ModeInfoModule;
import com.authentication.network.RetrofitMutiPartTool;
import com.authentication.network.reponse.AccessToken;
import com.authentication.network.reponse.FinishMatterResponse;
import com.authentication.network.reponse.GetMattersApplyListResponse;
import com.authentication.network.reponse.ModeInfoRespose;
import com.authentication.network.reponse.ParticipatorRnaResponse;
import com.authentication.network.request.CreateMattersRequest;
import com.authentication.network.request.FinishMatterRequest;
import com.authentication.network.request.GetMattersApplyListRequest;
import com.authentication.network.request.ModelInfoRequest;
import com.authentication.network.request.PartiesRNCInfoRequest;
import com.authentication.network.request.SaveSmrzResultRequest;
import com.authentication.persenter.AccessTokenPersenter;
import com.authentication.persenter.AddPersonPresenter;
import com.authentication.persenter.CertifiCationPresenter;
import com.authentication.persenter.CreateMatterPresenter;
import com.authentication.persenter.FinishMatterPresenter;
import com.authentication.persenter.ForensicInfoListPresenter;
import com.authentication.persenter.ParticipatorRnaPresenter;
import com.authentication.persenter.SaveSmrzPersenter;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.mockwebserver.RecordedRequest;

/** The presenters with no screen yet: each sends its request and hands the reply or the error to its view. */
public class PresentersTest extends ServerTestBase {
    /**
     * Filled on the main looper by view callbacks, keyed by call; each success or failure
     * overwrites the same key, so one entry per call means that call finished.
     */
    private final Map<String, Object> got = new HashMap<>();

    /** One view for all five, keeping what each was handed. */
    private class Views implements AccessTokenContract.View, FinishMatterContract.View, ForensicInfoListContract.View,
            ParticipatorRnaContract.View, ModeInfoModule.OnGetModeInfoDetailListener {
        public void getToken(AccessToken reponse) { got.put("token", reponse); }
        public void getToken(Throwable throwable) { got.put("token", throwable); }
        public void finishMatterSuccess(FinishMatterResponse response) { got.put("finish", response); }
        public void finishMatterFailure(Throwable throwable) { got.put("finish", throwable); }
        public void getForensicInfoListSuccess(GetMattersApplyListResponse response) { got.put("list", response); }
        public void getForensicInfoListFailure(Throwable throwable) { got.put("list", throwable); }
        public void participatorRnaSuccess(ParticipatorRnaResponse response) { got.put("rna", response); }
        public void participatorRnaFailure(Throwable throwable) { got.put("rna", throwable); }
        public void OnGetModeInfoDetailSuccess(ModeInfoRespose response) { got.put("model", response); }
        public void OnGetModeInfoDetailFailure(Throwable e) { got.put("model", e); }
    }

    /**
     * Writes a small file so the multipart upload has real bytes to check, then starts all five
     * calls without waiting for any of them.
     */
    private Map<String, RecordedRequest> sendAll() throws Exception {
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(face)) {
            out.write("FACEBYTES".getBytes());
        }
        Views views = new Views();
        // The token call posts form fields in the order grant type, client id, secret, as the body
        // assertion in requestsAndReplies expects.
        new AccessTokenPersenter(views).requestToken("client_credentials", "app1", "s3cret");
        new FinishMatterPresenter(views).finishMatter(new FinishMatterRequest(5, 7));
        new ForensicInfoListPresenter(views).getForensicInfoList(
                new GetMattersApplyListRequest("", 2, 10, 7, "", 4L, "SMRZ"));
        new ParticipatorRnaPresenter(views).participatorRna(MultipartBody.Part.createFormData(
                "biometricFile", face.getName(), RetrofitMutiPartTool.toRequestBody(face)), 3, 9);
        new ModeInfoModule().getModeInfoDetail(new ModelInfoRequest(4, 7), views);
        Map<String, RecordedRequest> sent = new HashMap<>();
        // Calls may reach the server in any order, so each recorded request is filed under its
        // path; the query string is left out of the key, so the rna request is found at its bare
        // path.
        for (int i = 0; i < 5; i++) {
            RecordedRequest request = request();
            sent.put(request.getRequestUrl().encodedPath(), request);
        }
        // Replies are delivered through the main looper, so the test idles it until all five keys
        // exist, one per success or failure callback.
        idleUntil(() -> got.size() == 5);
        return sent;
    }

    /** Each request carries its fields and each reply reaches its view. */
    @Test
    public void requestsAndReplies() throws Exception {
        // Each reply is queued by path before sendAll, so every request below finds its answer.
        answer("/openapi/oauth/token", 200, "{\"access_token\":\"tk1\",\"token_type\":\"bearer\",\"expires_in\":60}");
        answer("/clerk/customer/finishMatters", 200, "{\"retCode\":1}");
        answer("/admin/forensic/getForensicInfo", 200, "{\"data\":[{\"id\":8,\"name\":\"李四\"}]}");
        answer("/clerk/customer/participatorRna", 200, "{\"personDID\":\"did9\",\"rncResultCode\":\"0\"}");
        answer("/clerk/customer/getModelInfo", 200, "{\"customerModelId\":4,\"modelName\":\"实名\"}");
        Map<String, RecordedRequest> sent = sendAll();

        RecordedRequest token = sent.get("/openapi/oauth/token");
        assertEquals("POST", token.getMethod());
        assertTrue(token.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The secret travels unchanged in the form body, here s3cret.
        assertEquals("grant_type=client_credentials&client_id=app1&client_secret=s3cret", token.getBody().readUtf8());
        assertEquals("{\"id\":5,\"uid\":7}", sent.get("/clerk/customer/finishMatters").getBody().readUtf8());
        // Empty strings are still sent as "" rather than dropped, and the long 4L becomes modelId
        // 4.
        assertEquals("{\"status\":\"\",\"page\":2,\"size\":10,\"uid\":7,\"stage\":\"\",\"modelId\":4,\"scode\":\"SMRZ\"}",
                sent.get("/admin/forensic/getForensicInfo").getBody().readUtf8());
        RecordedRequest rna = sent.get("/clerk/customer/participatorRna");
        // pid and forensicId ride in the query, 3 and 9 from sendAll, while the file goes in the
        // multipart body.
        assertEquals("/clerk/customer/participatorRna?pid=3&forensicId=9", rna.getPath());
        String part = rna.getBody().readUtf8();
        // The part must carry both its form name and file name and the exact bytes written in
        // sendAll.
        assertTrue(part.contains("name=\"biometricFile\"; filename=\"face.jpg\"") && part.contains("FACEBYTES"));
        assertEquals("{\"customerModelId\":4,\"uid\":7}", sent.get("/clerk/customer/getModelInfo").getBody().readUtf8());

        // Each cast also proves that the success callback fired, since a failure would have stored
        // a Throwable under the same key.
        assertEquals("tk1", ((AccessToken) got.get("token")).getAccess_token());
        assertEquals(1, ((FinishMatterResponse) got.get("finish")).getRetCode());
        assertEquals("李四", ((GetMattersApplyListResponse) got.get("list")).getData().get(0).getName());
        assertEquals("did9", ((ParticipatorRnaResponse) got.get("rna")).getPersonDID());
        assertEquals("实名", ((ModeInfoRespose) got.get("model")).getModelName());
    }

    /** A server error reaches each view as the HTTP error, the token presenter's included. */
    @Test
    public void errorsReachViews() throws Exception {
        // No reply is queued here, and every view, the token view included, is expected to receive
        // an HttpException with code 404.
        sendAll();
        for (String name : new String[]{"token", "finish", "list", "rna", "model"}) {
            // The name is passed as the assertion message so a failure shows which call broke.
            assertEquals(name, 404, ((HttpException) got.get(name)).code());
        }
    }

    /** A reply that arrives after its screen has gone (the view detached) is dropped, not a crash. */
    @Test
    public void repliesAfterDetachAreDropped() throws Exception {
        // Catches errors RxJava could not deliver anywhere, so a crash after detach would show up
        // in got instead of passing unseen.
        RxJavaPlugins.setErrorHandler(error -> got.put("uncaught", error));
        // A proxy implementing all seven view interfaces records any method called on it by name,
        // so any callback after detach leaves an entry.
        Object view = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{
                AccessTokenContract.View.class, SaveSmrzContract.View.class, AddPersonContract.View.class,
                CertifiCationContract.View.class, CreateMatterContract.View.class, FinishMatterContract.View.class,
                ForensicInfoListContract.View.class}, (proxy, method, args) -> got.put(method.getName(), args));
        AccessTokenPersenter token = new AccessTokenPersenter((AccessTokenContract.View) view);
        token.requestToken("client_credentials", "app1", "s3cret");
        SaveSmrzPersenter save = new SaveSmrzPersenter((SaveSmrzContract.View) view);
        save.save(new SaveSmrzResultRequest(66L));
        AddPersonPresenter person = new AddPersonPresenter((AddPersonContract.View) view);
        // The nulls and empty strings only fill the parameter list; the call just has to send a
        // request.
        person.addPerson(null, null, MultipartBody.Part.createFormData("uploadBiometric", "face"), 7, 55, "", "110101199001021234", "", "张三", "", "", "", 1, "", "", "", "OCR");
        CertifiCationPresenter record = new CertifiCationPresenter((CertifiCationContract.View) view);
        record.getCertificate(new PartiesRNCInfoRequest(42));
        CreateMatterPresenter matter = new CreateMatterPresenter((CreateMatterContract.View) view);
        matter.createMatter(new CreateMattersRequest(3, "实名认证", "张三", "110101199001021234", "", 7, "", "OCR", "SMRZ"));
        FinishMatterPresenter finish = new FinishMatterPresenter((FinishMatterContract.View) view);
        finish.finishMatter(new FinishMatterRequest(5, 7));
        ForensicInfoListPresenter list = new ForensicInfoListPresenter((ForensicInfoListContract.View) view);
        list.getForensicInfoList(new GetMattersApplyListRequest("", 1, 10, 7, "", 4L, "SMRZ"));
        // Detaching happens before any request is read from the server, so no reply can be
        // delivered first.
        for (BasePresenter<?> presenter : new BasePresenter<?>[]{token, save, person, record, matter, finish, list}) {
            presenter.detachView();
        }
        // Reading seven requests confirms that each call really reached the server before its
        // reply was due.
        for (int i = 0; i < 7; i++) {
            request();
        }
        // Sleeping and idling in turns, about 300 ms in all, gives late replies time to reach the
        // main looper and be dropped.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The handler is reset before the assertion so a failed check does not leave it installed
        // for later tests.
        RxJavaPlugins.reset();
        assertTrue(got.toString(), got.isEmpty());
    }
}
