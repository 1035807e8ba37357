/*
 * Runs the camera preview for liveness detection. resumeScanning opens the camera through
 * LFCameraProxy, queues one preview buffer and starts preview on the holder. Each frame then
 * reaches onPreviewFrame, which passes it to a one-thread executor. The worker copies the frame
 * into mCurPreviewBuffer, crops it through FrameCrop to mDetectRect, feeds crop and full frame to
 * the detector, and then queues the buffer again. pauseScanning releases the camera, buffer and
 * executor, and the object's monitor keeps that release, the frame copy and snapshot reads from
 * overlapping.
 */
package com.authentication.welvarex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import cn.welvarex.LFLivenessDetector;
import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.transformation.AffineJNI;
import cn.welvarex.liveness.utils.LFBitmapUtils;

import com.welvarex.utils.LFLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceScanner implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String TAG = FaceScanner.class.getSimpleName();
    /**
     * Sizes both the buffer pool and the worker pool, so with 1 the preview is processed one frame
     * at a time.
     */
    private final int mRecognizerNumber = 1;
    private byte[][] mPreviewBuffer;
    /**
     * Holds the last frame the worker took in; getLastPreviewFrameImage reads it under the same
     * lock, so a snapshot never sees a half-copied frame.
     */
    private byte[] mCurPreviewBuffer;
    private ExecutorService mExecutor;
    private LFCameraProxy mCameraProxy;
    private Context mContext;
    private LFLivenessDetector mDetector;

    /**
     * Set on pause, so doDetect skips frames still in work and a second pause does nothing.
     */
    private boolean mIsCameraRelease = false;
    private DetectErrorCallBack mDetectErrorCallBack;
    private Camera mCamera = null;

    FaceScanner(Context context, LFLivenessDetector detector) {
        mContext = context;
        mDetector = detector;
        mCameraProxy = new LFCameraProxy(mContext);

    }

    private void createExecutor() {
        if (mExecutor == null){
            // A live pool is reused; after destroyExecutor nulls the field, the next resume builds
            // a new one.
            mExecutor = Executors.newFixedThreadPool(mRecognizerNumber);
        }
    }

    private void destroyExecutor() {
        if(mExecutor != null) {
            // shutdown lets a frame already queued finish; with the field null, onPreviewFrame
            // queues nothing more.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

    private void prepareScanner() {
        try {
            mCameraProxy.openCamera();
        }catch (Exception e) {
            // mDetectErrorCallBack has to be set before resumeScanning, because a failed open
            // reports through it.
            mDetectErrorCallBack.onError(DetectError.CAMERA_ERROR, "相机打开失败");
        }
    }

    boolean resumeScanning(SurfaceHolder holder) {
        boolean isStart = false;
        // Opens only when no camera is held, so resuming twice reuses the camera already open.
        if (mCameraProxy.getCamera() == null) {
            prepareScanner();
        }
        // If this check fails, no executor or buffer is created and false is returned.
        if (mCameraProxy.hasCameraPermission(mCameraProxy.getCamera())) {
            createExecutor();
            isStart = true;
            // The camera is open from here, with or without a surface, so the next pause releases it.
            mIsCameraRelease = false;
            // The buffer size depends on the camera's preview size and format, so it is built
            // after the camera opens and before the callback is registered.
            createPreviewBuffer();
            if (holder != null) {
                holder.addCallback(this);
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                mCameraProxy.setPreviewCallbackWithBuffer(this);
                startPreview(holder);
            }
        }
        return isStart;
    }


    void setDetectErrorCallBack(DetectErrorCallBack detectErrorCallBack){
        mDetectErrorCallBack = detectErrorCallBack;
    }

    /**
     * Synchronized with the worker's locked blocks, so release never runs between the worker's
     * camera check and its addCallbackBuffer.
     */
    synchronized void pauseScanning() {
        if (!mIsCameraRelease) {
            setCameraRelease(true);
            mCameraProxy.releaseCamera();
            // Dropping the buffer lets the next resume size a new one for the camera it opens.
            mPreviewBuffer = null;
            destroyExecutor();
        }
    }

    void setCameraRelease(boolean isCameraRelease){
        mIsCameraRelease = isCameraRelease;
    }


    void endScanning() {
        pauseScanning();
    }


    private void createPreviewBuffer() {
        if (mPreviewBuffer == null) {
            Camera camera = mCameraProxy.getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                int previewFormat = parameters.getPreviewFormat();
                // getBitsPerPixel gives bits. For a 12-bit format such as NV21, the integer 12/8
                // is 1, so with the 3/2 factor a 1280x720 preview gets 1280*720*3/2 = 1,382,400
                // bytes.
                int bpp = ImageFormat.getBitsPerPixel(previewFormat) / 8;
                mPreviewBuffer = new byte[mRecognizerNumber][mCameraProxy.getPreviewWidth() * mCameraProxy.getPreviewHeight() * bpp * 3 / 2];
                // Same size as the camera buffer, so the worker's copy of a frame always fits.
                mCurPreviewBuffer = new byte[mCameraProxy.getPreviewWidth() * mCameraProxy.getPreviewHeight() * bpp * 3 / 2];
                for (int i = 0; i < mRecognizerNumber; i++) {
                    // The camera fills only queued buffers; each one returns to the queue through
                    // addCallbackBuffer once its frame is done.
                    mCameraProxy.addCallbackBuffer(mPreviewBuffer[i]);
                }
            }
        }
    }

    private void startPreview(SurfaceHolder holder){
        if (holder != null) {
            mCameraProxy.setPreviewDisplay(holder);
            mCameraProxy.startPreview();
        }
    }

    /**
     * Restarts preview only while a camera is held, covering a surface that becomes ready after
     * resume.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCameraProxy.getCamera() != null) {
            startPreview(holder);
        }
    }

    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        if (mCameraProxy.getCamera() != null) {
            startPreview(holder);
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCameraProxy != null) {
            // Preview stops with the surface, but the camera stays open until pause.
            mCameraProxy.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // With buffered callbacks the camera drops frames when no buffer is queued. The buffer is
        // handed back only once its frame is done with, so the camera never writes into a frame
        // being read and sends no new one while one is in work.
        if(data != null) {
            if (mCamera == null) {
                mCamera = camera;
            }
            // Frames that arrive after pause meet a null or shut pool and are skipped, and their
            // buffer is not queued again.
            if (isCanExecute(mExecutor)) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (FaceScanner.this) {
                            System.arraycopy(data, 0, mCurPreviewBuffer, 0, data.length);//拷贝数组数值到新的数组中去
                        }
                        // Detection reads the camera buffer itself, which stays untouched because
                        // it is queued again only afterwards.
                        doDetect(data, camera);
                        // A camera released or replaced meanwhile takes no buffer back.
                        synchronized (FaceScanner.this) {
                            if (camera == mCameraProxy.getCamera()) {
                                camera.addCallbackBuffer(data);
                            }
                        }
                    }
                });
            }
        }
    }


    private void doDetect(final byte[] frameData, final Camera camera) {
        // The context is cast to Activity, so it must be one. Frames are skipped while that
        // Activity is finishing or after the camera was released.
        if (mDetector != null && mContext != null && !((Activity) mContext).isFinishing() && !mIsCameraRelease) {
            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                // Needs mDetectRect set through setDetectRect first, since FrameCrop reads its
                // size. A null crop means the frame is not passed on.
                FrameImage clipImage = FrameCrop.getInstance().getClipBitmap(mContext, frameData, size, mDetectRect);
                if (clipImage != null && clipImage.getImage() != null) {
                    FrameImage originImage = new FrameImage();
                    originImage.setImage(frameData);
                    originImage.setWidth(size.width);
                    originImage.setHeight(size.height);
                    mDetector.detectLiveness(clipImage, originImage);
                }
            } catch (Exception e) {
                // A failure on one frame is only printed, so the worker still returns the buffer
                // and preview keeps running.
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取当前预览帧数据
     */
    public Bitmap getLastPreviewFrameImage(boolean isBlur) {


        byte[] rotateByte;
        synchronized (this) {
            // Rotating by 270 degrees turns a width x height frame into height x width, so the
            // conversion below swaps the two.
            rotateByte = LFBitmapUtils.rotateYUV420Degree270(
                    mCurPreviewBuffer, mCameraProxy.getPreviewWidth(), mCameraProxy.getPreviewHeight());
        }

        Bitmap bitmap = LFBitmapUtils.NV21ToRGBABitmap(rotateByte,  mCameraProxy.getPreviewHeight(), mCameraProxy.getPreviewWidth());

        // The bitmap is turned into bytes and decoded again with RGB_565 as the preferred config.
        byte[] bytes = LFBitmapUtils.getBytesByBitmap(bitmap);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmapDecode = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors the picture left to right.
        matrix.setScale(-1, 1);
        Bitmap bmpBlur = Bitmap.createBitmap(bitmapDecode, 0, 0, bitmapDecode.getWidth(), bitmapDecode.getHeight(), matrix, true);
        //模糊背景
        if(isBlur){
            // The blur acts on bmpBlur, the same bitmap that is returned.
            AffineJNI.blurBitmap(bmpBlur, 20);
        }

        return bmpBlur;
    }


    public LFCameraProxy getCameraProxy() {
        return mCameraProxy;
    }

    /**
     * Timestamps of calls to calculateFps; mTimeStart indexes the oldest one still within the last
     * second.
     */
    private List<Long> mTimeCounter = new ArrayList<Long>();
    private int mTimeStart = 0;
    private Rect mDetectRect;

    void setDetectRect(Rect rect){
        mDetectRect = rect;
    }

    private void calculateFps() {
        long timer;
        timer = System.currentTimeMillis();
        mTimeCounter.add(timer);
        // Example with stamps at 0, 400, 900 and 1500 ms: at 1500 both 0 and 400 are older than
        // 500, so the start index becomes 2 and fps is 2.
        while (mTimeStart < mTimeCounter.size() && mTimeCounter.get(mTimeStart) < timer - 1000) {
            mTimeStart++;
        }
        int fps = mTimeCounter.size() - mTimeStart;
        // Once more than 100 stale stamps pile up, the list is cut to the recent ones and the
        // index reset, which bounds its growth.
        if (mTimeStart > 100) {
            mTimeCounter = mTimeCounter.subList(mTimeStart, mTimeCounter.size() - 1);
            mTimeStart = 0;
        }
        LFLog.i(TAG, "calculateFps", "mFps", fps);
    }


    private boolean isCanExecute(ExecutorService executor) {
        return executor != null && !executor.isShutdown();
    }

}
