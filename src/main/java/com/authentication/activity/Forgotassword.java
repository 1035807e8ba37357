/*
 * Lets the user enter a server IP and port, tests them by asking the server for its time through
 * ServerTimePersenter, and saves them only when the test succeeds. onCreate fills the fields from
 * SharePreferenceUtil, and a tap on the test button swaps the stored base URL to the typed address
 * and starts the request. The result arrives in getServertimeSuccess, which saves IP, port, base
 * and web URL and opens LoginActivity, or in showServertimeError, which restores the earlier base
 * URL and shows the message from show().
 */
package com.authentication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.authentication.R;
import com.authentication.imp.ServerTimeContract;
import com.authentication.network.BaseError;
import com.authentication.network.Constants;
import com.authentication.network.reponse.ServerTimeReponse;
import com.authentication.persenter.ServerTimePersenter;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.svp.SVProgressHUD;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;

public class Forgotassword extends Activity implements ServerTimeContract.View {
    private EditText ip, portnumber;
    private Button btnTest;
    private ServerTimePersenter serverTimePersenter;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * oldBaseURL is set on each tap before the base URL is overwritten, and it is what
     * showServertimeError writes back.
     */
    private String strIP, strPortnumber, oldBaseURL;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot);
        Constants.activityIn(this);
        ip = findViewById(R.id.ip);
        portnumber = findViewById(R.id.Portnumber);
        btnTest = findViewById(R.id.btnTest);
        sharePreferenceUtil = new SharePreferenceUtil(this);
        strIP = sharePreferenceUtil.getIP();
        strPortnumber = sharePreferenceUtil.getPort();
        ip.setText(strIP);
        portnumber.setText(strPortnumber);
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IP is checked before the port, so with both fields empty only the IP prompt
                // is shown.
                if (!ip.getText().toString().equals("") && ip.getText().toString() != null) {
                    if (!portnumber.getText().toString().equals("") && portnumber.getText().toString() != null) {
                        SVProgressHUD.showWithStatus(Forgotassword.this, "连接中...");
                        // The check goes to the typed address; a failed check puts the old one back.
                        oldBaseURL = sharePreferenceUtil.getBaseURL();
                        sharePreferenceUtil.setBaseURL("http://" + ip.getText().toString() + ":" + portnumber.getText().toString() + "/");
                        // A new presenter is built on every tap.
                        serverTimePersenter = new ServerTimePersenter(Forgotassword.this);
                        serverTimePersenter.getservertime();
                    } else {
                        SVProgressHUD.showErrorWithStatus(Forgotassword.this, "请填写端口号");
                    }
                } else {
                    SVProgressHUD.showErrorWithStatus(Forgotassword.this, "请填写IP地址");
                }
            }
        });
    }

    @Override
    public void getServertimeSuccess(ServerTimeReponse response) {
        SVProgressHUD.showSuccessWithStatus(Forgotassword.this, "连接服务成功");
        // IP and port are read from the fields again when the reply arrives, so an edit made while
        // the test was running is what gets saved.
        String baseIP = ip.getText().toString();
        String basePortnumber = portnumber.getText().toString();
        sharePreferenceUtil.setIP(baseIP);
        sharePreferenceUtil.setPort(basePortnumber);
        String baseURL = "http://"+baseIP+":"+basePortnumber+"/";
        sharePreferenceUtil.setBaseURL(baseURL);
        sharePreferenceUtil.setWebUrl(baseURL);

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        Constants.activityOut(this);
    }

    @Override
    public void showServertimeError(Throwable e) {
        sharePreferenceUtil.setBaseURL(oldBaseURL);
        SVProgressHUD.showErrorWithStatus(this, show(e));

    }

    /**
     * Turns a failure into the text shown in the HUD: an HttpException yields the message of its
     * error body parsed as BaseError, and any other throwable gets the general connection-failed
     * text.
     */
    public String show(Throwable throwable) {
        String message = null;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            String errorBody = null;
            BaseError baseError = null;
            try {
                errorBody = exception.response().errorBody().string();
                baseError = JSON.parseObject(errorBody, BaseError.class);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // A body that cannot be read or is not the error JSON gets the general message.
            message = baseError == null ? "连接服务器失败！" : baseError.getMessage();
        } else {
            message = "连接服务器失败！";
        }
        return message;
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // The first back press closes this screen; held-key repeats fall through to the default
        // handling.
        if (key == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            Constants.activityOut(this);
            return true;
        }
        return super.onKeyDown(key, event);
    }
}
