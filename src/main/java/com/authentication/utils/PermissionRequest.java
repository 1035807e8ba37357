/*
 * Checks for and asks for the camera permission on behalf of one activity.
 */
package com.authentication.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class PermissionRequest {
    /**
     * The request code that the activity gets back with the user's answer.
     */
    public final static int CAMERA_PERMISSION_REQUEST_CODE = 3;
    Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissionForCamera() {
        // When Android says a rationale should be shown, only a toast appears and no request is
        // made this time.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Toast.makeText(activity, "Camera permission needed. Please allow in App Settings for additional" +
                    " functionality.", Toast.LENGTH_LONG).show();
        } else {
          // The answer arrives asynchronously in the activity's onRequestPermissionsResult.
          ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }
    public boolean checkPermissionForCamera() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // True only for PERMISSION_GRANTED, and false for a denied result.
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
