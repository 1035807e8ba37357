package com.authentication.welvarex;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.welvarex.utils.LFLog;

import java.io.IOException;
import java.util.List;

/**
 * Opens the camera chosen by mCameraId with a preview size from its supported ones and passes the
 * preview calls on to it.
 */
public class LFCameraProxy {
    private static final String TAG = LFCameraProxy.class.getSimpleName();
    /**
     * Larger previews only make every frame's copy and crop slower.
     */
    private static final int MAX_PREVIEW_WIDTH = 1280;

    public static int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private Context mContext;
    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;

    public LFCameraProxy(Context context) {
        mContext = context;
    }

    /**
     * Throws when the camera cannot be opened; FaceScanner reports that as CAMERA_ERROR.
     */
    public void openCamera() {
        mCamera = Camera.open(mCameraId);
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
        } else {
            size = parameters.getPreviewSize();
        }
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        // The sensor is landscape and the screen portrait.
        mCamera.setDisplayOrientation(90);
    }

    /**
     * The preview's long side runs along the screen's long side (FrameCrop maps it so), so the size
     * whose shape is closest to the screen's is taken, and of equal shapes the largest one.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float screenRatio = (float) Math.max(dm.widthPixels, dm.heightPixels) / Math.min(dm.widthPixels, dm.heightPixels);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width > MAX_PREVIEW_WIDTH) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            if (best == null || diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * Some systems hand out a camera without the permission; its parameters cannot be read then.
     */
    public boolean hasCameraPermission(Camera camera) {
        if (camera == null) {
            return false;
        }
        try {
            camera.getParameters();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback callback) {
        if (mCamera != null) {
            mCamera.setPreviewCallbackWithBuffer(callback);
        }
    }

    public void addCallbackBuffer(byte[] buffer) {
        if (mCamera != null) {
            mCamera.addCallbackBuffer(buffer);
        }
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                LFLog.e(TAG, "setPreviewDisplay: " + e.getMessage());
            }
        }
    }

    public void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    /**
     * Also called by surfaceDestroyed after the camera may have been released.
     */
    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
