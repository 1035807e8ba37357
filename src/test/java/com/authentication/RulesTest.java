/*
 * Checks two rules on their own, with no screen or server: the text ErrorUtils.showError gives for
 * each kind of failure, and which Role fields survive a write to and read from a Parcel. The Role
 * check goes through every instance field by reflection, so a field added to Role is covered
 * without editing the test.
 */
package com.authentication;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.authentication.been.Evidence;
import com.authentication.network.request.Role;
import com.authentication.utils.ErrorUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Rules the screens rest on: error text from failed requests, Role through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a failed Retrofit response with the given status code and a text/plain body, wrapped
     * as the HttpException the presenters receive.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), body)));
    }

    @Test
    public void errorTextForEachKindOfFailure() {
        // When the body is JSON, only its message field is shown.
        assertEquals("证件号码有误", ErrorUtils.showError(http(400, "{\"message\":\"证件号码有误\"}")));
        String page = "<!DOCTYPE html><html><body>502 Bad Gateway</body></html>";
        // When the body is not JSON, the whole body text comes back unchanged.
        assertEquals(page, ErrorUtils.showError(http(502, page)));
        assertEquals("网络不稳定，连接超时，请检查网络设置。", ErrorUtils.showError(new SocketTimeoutException()));
        assertEquals("您的网络出现异常，请稍后重试。", ErrorUtils.showError(new ConnectException()));
    }

    @Test
    public void roleKeepsEveryFieldButEvidencesThroughParcel() throws Exception {
        Role role = new Role("p1", "李四", "申请人");
        role.setCompanyName("公司");
        role.setCertNo("110101199003070011");
        role.setCustomerId(3);
        role.setCustomerModelId(31);
        role.setId(5);
        role.setPersonType("P");
        role.setName("n");
        role.setSubroles(new ArrayList<>(Arrays.asList("a", "b")));
        role.setGtype("g");
        role.setDatabind(true);
        role.setNumber("9");
        role.setCertPicType(new String[]{"front", "back"});
        role.setRealNameCheck(true);
        role.setIntentionState(true);
        role.setIntentionText("同意");
        role.setEvidences(Collections.singletonList(new Evidence()));

        Parcel parcel = Parcel.obtain();
        role.writeToParcel(parcel, 0);
        // Reading has to start again from the beginning of what was written.
        parcel.setDataPosition(0);
        Role back = Role.CREATOR.createFromParcel(parcel);

        for (Field field : Role.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                // Evidences are expected to come back null whatever was set, while every other
                // field must match its value before writing.
                Object sent = field.getName().equals("evidences") ? null : field.get(role);
                // Wrapping each value in an array and using deepToString compares arrays such as
                // certPicType by content and lets null values compare too.
                assertEquals(field.getName(), Arrays.deepToString(new Object[]{sent}),
                        Arrays.deepToString(new Object[]{field.get(back)}));
            }
        }
        // Nothing may remain unread, so the reader consumed exactly what writeToParcel wrote.
        assertEquals(0, parcel.dataAvail());
    }
}
