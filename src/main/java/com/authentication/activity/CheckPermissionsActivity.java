/*
 * Checks the camera and storage permissions each time the screen resumes and asks the user for all
 * missing ones in a single request. Once any answer to that request arrives, needCheck becomes
 * false and later resumes ask nothing more, whatever the user chose.
 */
package com.authentication.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面显示时检查相机、存储权限，缺少的向用户申请
 */
public class CheckPermissionsActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    // 申请过一次后不再在每次 onResume 时重复申请
    private boolean needCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (needCheck) {
            // Only permissions not yet granted are collected, so a user who has granted CAMERA
            // alone is asked for the two storage permissions only.
            List<String> missing = new ArrayList<String>();
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // An empty list means all three are granted, and no dialog is shown.
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An answer under any other request code leaves needCheck set, so the next onResume asks
        // again.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            needCheck = false;
        }
    }
}
