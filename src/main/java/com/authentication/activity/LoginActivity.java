/*
 * Checks and saves the typed user name and password, sends them through LoginPersenter, and on
 * success chains a second request through UserInforPresenter before opening MainActivity. getLogin
 * stores the returned id and asks for user info; showUserInfor stores the real name and page key,
 * then replaces this screen with MainActivity. Failures end in an error HUD, using show() for
 * login errors and a fixed text for user-info errors. The eye icon toggles password masking
 * through flag, and back sends the user to the home screen without closing this activity.
 */
package com.authentication.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.authentication.R;
import com.authentication.imp.AccessTokenContract;
import com.authentication.imp.LoginContract;
import com.authentication.imp.UserInforContract;
import com.authentication.network.BaseError;
import com.authentication.network.Constants;
import com.authentication.network.reponse.AccessToken;
import com.authentication.network.reponse.LoginResponse;
import com.authentication.network.reponse.UserInfor;
import com.authentication.network.request.LoginRequest;
import com.authentication.network.request.UserInforResquest;
import com.authentication.persenter.LoginPersenter;
import com.authentication.persenter.UserInforPresenter;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.svp.SVProgressHUD;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.net.ConnectException;

public class LoginActivity extends CheckPermissionsActivity implements View.OnClickListener, LoginContract.View, UserInforContract.View, AccessTokenContract.View {
    private TextView btn_forgetpsd;
    private Button btn_login;
    private EditText tv_phone, tv_password;
    private UserInforPresenter userInforPresenter;
    private LoginPersenter userloginPresenter;
    SharePreferenceUtil sharePreferenceUtil;
    private ImageView eyes;
    /**
     * Next action of the eye icon: "1" means a tap reveals the password and sets "0", and "0"
     * means a tap masks it and sets "1".
     */
    private String flag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Constants.activityIn(this);
        sharePreferenceUtil = new SharePreferenceUtil(this);
        userloginPresenter = new LoginPersenter(this);
        userInforPresenter = new UserInforPresenter(this);
        init();
    }

    private void init() {
        tv_phone = findViewById(R.id.phone);
        tv_password = findViewById(R.id.password);
        // Fields start with the credentials saved by the last login() call that passed validation.
        tv_phone.setText(sharePreferenceUtil.getusername().toString());
        tv_password.setText(sharePreferenceUtil.getpassword().toString());
        btn_forgetpsd = findViewById(R.id.btn_forgetpsd);
        btn_forgetpsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, Forgotassword.class));
                // This activity is not finished here, so it stays below the settings screen; a
                // successful test there starts a fresh LoginActivity.
                Constants.activityOut(LoginActivity.this);
            }
        });
        btn_login = findViewById(R.id.btn_login);
        eyes = findViewById(R.id.eyes);
        // A saved password fills the field, so flag starts at "1" as it would after typing.
        if (sharePreferenceUtil.getpassword().toString().length() > 0) {
            flag = "1";
            eyes.setImageResource(R.mipmap.ic_eye_open);
        }
        eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(flag)) {
                    tv_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = "0";
                } else if ("0".equals(flag)) {
                    tv_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = "1";
                }
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        tv_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    eyes.setImageResource(R.mipmap.ic_eye_open);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sets flag to "1" whatever it was, so the next tap on the
                // eye reveals the text; clearing the field leaves flag as it was.
                if (s.length() != 0) {
                    flag = "1";
                    eyes.setImageResource(R.mipmap.ic_eye_open);
                }
            }
        });
    }


    /**
     * Only shows a success HUD; the token itself is not stored.
     */
    @Override
    public void getToken(AccessToken accessToken) {

        SVProgressHUD.showSuccessWithStatus(this, "连接服务成功");

    }

    @Override
    public void getToken(Throwable e) {
        SVProgressHUD.showErrorWithStatus(this, show(e));
    }


    /**
     * Views use the listeners set in init(); this interface method does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 登录请求
     */
    private void login() {
        // User name is validated before password. Both are saved before the request is sent, so
        // they persist even if login fails; the request gets trimmed copies while preferences keep
        // the text as typed, e.g. " bob " is saved with its spaces and sent as "bob".
        if (tv_phone.getText().toString() != null && !"".equals(tv_phone.getText().toString())) {
            if (tv_password.getText().toString() == null || "".equals(tv_password.getText().toString())) {
                backDialog("请输入密码");
            } else {
                sharePreferenceUtil.setusername(tv_phone.getText().toString());
                sharePreferenceUtil.setpassword(tv_password.getText().toString());
                // The HUD stays up until showUserInfor dismisses it or an error status replaces
                // it.
                SVProgressHUD.showWithStatus(this, "正在登陆");
                LoginRequest loginRequest = new LoginRequest(tv_phone.getText().toString().trim(), tv_password.getText().toString().trim());
                userloginPresenter.login(loginRequest);
            }
        } else {
            backDialog("请输入用户名");
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void getLogin(LoginResponse loginResponse) {
        // The id is saved as text; MainActivity.onResume parses it back with Integer.parseInt.
        sharePreferenceUtil.setuid("" + loginResponse.getId());
        UserInforResquest userInforRequest = new UserInforResquest(loginResponse.getId());
        userInforPresenter.getUserInfor(userInforRequest);
    }

    /**
     * 登录后台返回失败处理
     */
    @Override
    public void showError(Throwable e) {
        SVProgressHUD.showErrorWithStatus(this, show(e));
    }

    /**
     * Turns a failure into the HUD text: an HttpException gives the message of its error body
     * parsed as BaseError, a ConnectException gives a hint to check the local network, and
     * anything else gets a general server-error text.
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
            message = baseError == null ? "服务器异常！" : baseError.getMessage();
        } else {
            if (throwable instanceof ConnectException) {
                message = "请检查是否在同一局域网！";
            } else message = "服务器异常！";

        }
        return message;
    }


    /**
     * 登录
     */
    @Override
    public void showUserInfor(UserInfor userInfor) {
        // Only a non-null result opens MainActivity; a null one shows the same login-failed status
        // as getFail.
        if (userInfor != null) {
            SVProgressHUD.dismiss(this);
            sharePreferenceUtil.setRelName(userInfor.getRealName());
            sharePreferenceUtil.setPageKey(userInfor.getPagekey());

            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            // Finishing here keeps this screen out of the back stack under MainActivity.
            activityFinish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, "登陆失败");
        }
    }

    @Override
    public void getFail(Throwable e) {
        SVProgressHUD.showErrorWithStatus(this, "登陆失败");
    }

    private void backDialog(String mg) {
        new AlertDialog.Builder(this).setTitle("提示").
                setMessage(mg).setNegativeButton("确定", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void activityFinish() {
        finish();
        Constants.activityOut(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On its first down event, back launches the default home-screen activity instead of
        // closing, so this screen stays where it is in its task.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PackageManager packageManager = getPackageManager();
            Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            ResolveInfo homeResolveInfo = packageManager.resolveActivity(homeIntent, 0);
            ActivityInfo homeActivityInfo = homeResolveInfo.activityInfo;
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_HOME);
            launchIntent.setComponent(new ComponentName(homeActivityInfo.packageName, homeActivityInfo.name));
            this.startActivitySafely(launchIntent);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    /**
     * NEW_TASK starts the home activity in its own task; if the launch throws
     * ActivityNotFoundException or SecurityException, a short toast appears instead of a crash.
     */
    private void startActivitySafely(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(LoginActivity.this, "null", Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(LoginActivity.this, "null", Toast.LENGTH_SHORT).show();
        }
    }
}
