/*
 * Lets the user change the password. The old password typed must equal the one stored in shared
 * preferences, and the new password must equal its confirmation, before a request with the new
 * password and the stored uid goes to the presenter. The presenter answers through getModify on
 * success or showError on failure. Both callbacks dismiss the progress HUD, and success leads to
 * the login screen. The stored password and uid are read once in onCreate, so every check in this
 * activity uses those values.
 */
package com.authentication.activity.persion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.authentication.R;
import com.authentication.activity.LoginActivity;
import com.authentication.imp.ModifyPasswordContract;
import com.authentication.network.Constants;
import com.authentication.network.reponse.ModifyPasswordReponse;
import com.authentication.network.request.ModifyPasswordRequest;
import com.authentication.persenter.ModifyPasswordPersenter;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.svp.SVProgressHUD;

/**
 * 修改密码
 */

public class ModifyPasswordActivity extends Activity implements ModifyPasswordContract.View {

    private ModifyPasswordPersenter modifyPasswordPersenter;
    private FrameLayout titie;
    private TextView titlename;
    private ImageView back;
    private Button btn_modify;
    private EditText oldpassword, newpassword, regestpassword;
    private String shardPassword, strUid;
    private ModifyPasswordRequest modifyPasswordRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mondify_phone);

        // The activity passes itself as the contract view, so the presenter can call back into
        // getModify or showError.
        modifyPasswordPersenter = new ModifyPasswordPersenter(ModifyPasswordActivity.this);

        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(this);
        // This is a snapshot taken at creation. The click handler compares the typed old password
        // against it.
        shardPassword = sharePreferenceUtil.getpassword();
        strUid = sharePreferenceUtil.getuid();

        titie = findViewById(R.id.title);
        titie.setBackgroundColor(getResources().getColor(R.color.titleblue));

        titlename = findViewById(R.id.title_id);
        titlename.setText("修改密码");
        titlename.setTextColor(getResources().getColor(R.color.title));

        back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Constants.activityOut(ModifyPasswordActivity.this);
            }
        });


        oldpassword = findViewById(R.id.oldpassword);
        newpassword = findViewById(R.id.newpassword);
        regestpassword = findViewById(R.id.regestpassword);


        btn_modify = findViewById(R.id.btn_modify);
        btn_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strOldpassword = oldpassword.getText().toString();
                String strNewpassword = newpassword.getText().toString();
                String strRegestpassword = regestpassword.getText().toString();

                // The checks run in order and stop at the first failure, so a wrong old password
                // is reported even if the confirmation also differs. Both checks are exact,
                // case-sensitive string comparisons.
                if (!shardPassword.equals(strOldpassword)) {
                    Toast.makeText(ModifyPasswordActivity.this, "当前密码与原始密码不一致", Toast.LENGTH_SHORT).show();
                } else if (!strNewpassword.equals(strRegestpassword)) {
                    Toast.makeText(ModifyPasswordActivity.this, "确认密码与新密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Shown only once a request runs, since a refused input sends none.
                    SVProgressHUD.showWithStatus(ModifyPasswordActivity.this, "请求中...");
                    // The stored uid string is parsed to a long here. A non-numeric value throws
                    // NumberFormatException before the presenter is reached, with the HUD already
                    // showing.
                    modifyPasswordRequest = new ModifyPasswordRequest(strNewpassword, Long.parseLong(strUid));
                    modifyPasswordPersenter.modify(modifyPasswordRequest);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here. Auto-repeat events fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            Constants.activityOut(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The response object is not read. Finishing after starting the login screen removes this
     * activity from the back stack.
     */
    @Override
    public void getModify(ModifyPasswordReponse modityPasswordReponse) {
        SVProgressHUD.dismiss(this);
        Toast.makeText(ModifyPasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        Constants.activityIn(this);
        finish();
    }

    /**
     * The throwable is not inspected, so every failure shows the same message.
     */
    @Override
    public void showError(Throwable throwable) {
        SVProgressHUD.dismiss(this);
        Toast.makeText(ModifyPasswordActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
