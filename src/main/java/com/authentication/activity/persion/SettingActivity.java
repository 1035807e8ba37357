/*
 * Runs the settings screen. It shows the cache size and the version name, and offers rows to clear
 * the cache, change the password, open the statement screen, and sign out. The cache size is
 * computed in onCreate before init, so the label has a value when it is filled. Clearing the cache
 * asks for confirmation, then clears, recomputes and refreshes the label. Sign-out also asks
 * first, then opens the login screen with FLAG_ACTIVITY_CLEAR_TOP and calls
 * CloseActivityClass.exitClient.
 */
package com.authentication.activity.persion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.authentication.R;
import com.authentication.activity.CloseActivityClass;
import com.authentication.activity.LoginActivity;
import com.authentication.activity.RegisterStatementActivity;
import com.authentication.network.Constants;
import com.authentication.utils.DataCleanManager;
import com.authentication.utils.FileUtil;

/**
 * 设置中心
 */

public class SettingActivity extends Activity {


    private Button next_btn;
    private FrameLayout titie;
    private TextView titlename;
    private ImageView back;
    private RelativeLayout crash_data,modifyRel,relConceal;
    private TextView filesize;
    /**
     * Holds the last computed size text. It stays null if the first computation threw, in which
     * case the label shows empty.
     */
    private String cache_size;
    private TextView versionName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        Constants.activityIn(this);

        // This runs before init so the filesize label below gets a value. An exception is only
        // logged, and the size stays as it was.
        try {
            cache_size = DataCleanManager.getTotalCacheSize(getApplicationContext());
            Log.i("filesize","缓存文件大小："+cache_size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        init();
    }

    private void init() {
        titie = findViewById(R.id.title);
        titie.setBackgroundColor(getResources().getColor(R.color.titleblue));

        titlename = findViewById(R.id.title_id);
        titlename.setText("设置");
        titlename.setTextColor(getResources().getColor(R.color.title));

        back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Constants.activityOut(SettingActivity.this);
            }
        });


        //清除缓存
        crash_data = findViewById(R.id.crash_data);
        crash_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backDialog("确定清除缓存?");
            }
        });

        filesize = findViewById(R.id.filesize);
        filesize.setText(cache_size);


        next_btn = findViewById(R.id.next_btn);
        next_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The confirming action is wired to the negative button. The positive button has a
                // null listener, so it only dismisses the dialog.
                new AlertDialog.Builder(SettingActivity.this).setTitle("提示")
                        .setMessage("确定退出当前账号?").setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(SettingActivity.this,
                                        LoginActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                                // login instance in the task, when one exists.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                CloseActivityClass.exitClient(SettingActivity.this);
                                }
                            }).setPositiveButton("取消", null).show();

                    }
                });


        modifyRel = findViewById(R.id.modifyRel);
        modifyRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SettingActivity.this,ModifyPasswordActivity.class);
                startActivity(intent);
                // Opening this screen uses activityIn, while the back paths in this activity use
                // activityOut.
                Constants.activityIn(SettingActivity.this);
            }
        });
        relConceal= findViewById(R.id.rel_conceal);
        relConceal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other rows, this one calls no transition helper after starting the
                // screen.
                Intent intent=new Intent(SettingActivity.this,RegisterStatementActivity.class);
                startActivity(intent);
            }
        });

        versionName= findViewById(R.id.versionName);
        versionName.setText(FileUtil.getVersionName(this));
    }


    /**
     * Shows a confirm dialog with the given message. Only the negative button runs clear_crash;
     * the other button just closes the dialog.
     */
    private void backDialog(String message) {
        new AlertDialog.Builder(SettingActivity.this).setTitle("提示")
                .setMessage(message).setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clear_crash();
                    }

                    }).setPositiveButton("取消", null).show();
    }

    /**
     * The toast is built before clearing, so it reports the size from before the clear; cache_size
     * is overwritten afterwards. If clearing throws, the recompute and the label refresh are
     * skipped, and the label keeps the old size.
     */
    private void clear_crash() {
        try {
            Toast.makeText(this, "已清除"+cache_size+"的缓存", Toast.LENGTH_SHORT).show();
            DataCleanManager.clearAllCache(getApplicationContext());
            cache_size=DataCleanManager.getTotalCacheSize(getApplicationContext());
            filesize.setText(cache_size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点击返回键执行的函数
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press finishes the activity with the exit transition.
        // Repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            Constants.activityOut(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
