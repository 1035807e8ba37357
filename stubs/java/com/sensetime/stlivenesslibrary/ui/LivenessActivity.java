package com.sensetime.stlivenesslibrary.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceView;

import cn.welvarex.liveness.utils.LFBitmapUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the older liveness SDK's screen. It judges no face: it shows the front camera's
 * preview, takes the first preview frame, saves it upright as JPEG to
 * <external storage>/liveness/image0.jpg and finishes with RESULT_OK; when the camera can't be
 * used or the file can't be written it finishes with RESULT_CANCELED.
 */
public class LivenessActivity extends Activity implements Camera.PreviewCallback {
    public static final String SEQUENCE_JSON = "com.sensetime.liveness.sequenceJson";

    private SurfaceView mSurfaceView;
    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSurfaceView = new SurfaceView(this);
        setContentView(mSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            mCamera = Camera.open(cameraId);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.setOneShotPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The NV21 frame is turned to portrait, as the front camera is held, then saved.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            byte[] upright = LFBitmapUtils.rotateYUV420Degree270(data, size.width, size.height);
            Bitmap bitmap = LFBitmapUtils.NV21ToRGBABitmap(upright, size.height, size.width);
            File dir = new File(Environment.getExternalStorageDirectory(), "liveness");
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(new File(dir, "image0.jpg"));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
