/*
 * Runs a face liveness check on a camera preview and returns the captured images and a score to
 * the caller. Launch extras choose the motions, complexity, sound prompts and output type, and
 * these configure an LFLivenessDetector. A FaceScanner feeds that detector from a SurfaceView
 * inside a FrameLayout. The detector reports progress through the LFDetectProgressListener
 * callbacks, which hop to the UI thread to update FaceDetectRoundView, play prompts and show a
 * retry dialog. FaceDetectRoundView's status value (0 once a motion starts, 1 once motions finish,
 * 2 once the hack result arrives) drives what onResume does. A hack result ends the activity with
 * RESULT_OK and an intent holding the images and score; failures end it with RESULT_CANCELED.
 */
package com.authentication.welvarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welvarex.LFLivenessDetector;
import cn.welvarex.liveness.bean.LFLivenessHackResult;
import cn.welvarex.liveness.bean.LFLivenessImageResult;
import cn.welvarex.liveness.enums.LFLivenessComplexity;
import cn.welvarex.liveness.enums.LFLivenessDetectorError;
import cn.welvarex.liveness.enums.LFLivenessMotion;
import cn.welvarex.liveness.enums.LFLivenessOutputType;
import cn.welvarex.liveness.listener.LFDetectProgressListener;
import cn.welvarex.liveness.transformation.AffineJNI;
import cn.welvarex.liveness.utils.LFBitmapUtils;

import com.authentication.R;
import com.welvarex.utils.LFLog;
import com.welvarex.utils.LFScreenUtils;

import java.util.ArrayList;

/**
 * Acts as the detector's progress listener and as the scanner's error callback, so both the
 * detector and the scanner report back into this activity.
 */
public class LivenessActivity extends Activity implements LFDetectProgressListener, DetectErrorCallBack {
    private Context mContext;

    /**
     * Motions, complexity and output type are read from the launch extras in initParams and handed
     * to the detector builder.
     */
    private ArrayList<LFLivenessMotion> mMotionList;
    private LFLivenessComplexity mLivenessComplexity;
    private LFLivenessOutputType mLivenessOutputType;
    /**
     * Replaced by a new instance each time createFaceScan runs: once at startup and again on every
     * camera switch.
     */
    private FaceScanner mFaceScanner;
    private LFLivenessDetector mLivenessDetector;
    private FaceDetectRoundView mFaceDetectRoundView;
    private ImageView mLastFrameImageView;

    /**
     * Motion currently prompted; set by detectStart and detectSuccess, and replayed when sound is
     * switched back on.
     */
    private LFLivenessMotion mCurrentMotion;
    private ImageView mBackImg;
    private ImageView mSoundImg;

    /**
     * True by default, but initParams overwrites it and falls back to false when the extra is
     * missing.
     */
    private boolean mSoundNotice = true;
    /**
     * Lets onResume open the camera only the first time; later restarts go through detectStart or
     * the retry dialog.
     */
    private boolean mCanResumeCamera = true;
    private SurfaceHolder mSurfaceViewHolder;
    private WelvarexDetectFailDialog mDetectFailDialog;

    /**
     * Passed unchanged to the detector builder's setTimeout.
     */
    private static final int TIME_OUT = 10;

    static {
        // Enum constants are process-wide, so this static block attaches a prompt sound and tip
        // text to each motion once, for every user of these constants; detectStart and
        // detectSuccess read them back.
        LFLivenessMotion.BLINK.setSoundID(R.raw.welvarex_notice_blink).setTip("眨眨眼");
        LFLivenessMotion.OPEN_MOUTH.setSoundID(R.raw.welvarex_notice_mouth).setTip("张张嘴");
        LFLivenessMotion.SHAKE_HEAD.setSoundID(R.raw.welvarex_notice_yaw).setTip("摇摇头");
        LFLivenessMotion.NOD_HEAD.setSoundID(R.raw.welvarex_notice_nod).setTip("点点头");

    }

    public static final String TAG = LivenessActivity.class.getSimpleName();
    private ImageView welvarex_switch_btn;
    /**
     * 前后摄像头选择
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Brightness is a 0..1 fraction, so 200/255 sets it to about 0.78.
        lp.screenBrightness = 200.f / 255.f;
        getWindow().setAttributes(lp);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.welvarex_activity_liveness);

        mContext = this;
        // Order matters here: the builder in initDetector reads the fields set by initParams,
        // initListener attaches to views found in initView, and createFaceScan passes the detector
        // built just before it.
        initParams();
        initView();
        initListener();
        initDetector();
        createFaceScan();
        LFScreenUtils.initialize(this);

    }

    private void initDetector() {
        try {
            // If building throws, onError finishes the activity with RESULT_CANCELED and
            // mLivenessDetector stays null; the null checks later in the class allow for that.
            mLivenessDetector = new LFLivenessDetector.Builder(this).setComplexity(mLivenessComplexity)
                    .setMotionList(mMotionList).setTimeout(TIME_OUT).setOutputType(mLivenessOutputType).build();
            mLivenessDetector.setLfDetectProgressListener(this);
        } catch (Exception e) {
            onError(DetectError.DETECTOR_CREATE_ERROR, e.getMessage());
        }

    }

    private void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys give null from getSerializable; only the complexity gets a default,
            // NORMAL.
            mMotionList = (ArrayList<LFLivenessMotion>) bundle.getSerializable("cn.welvarex.liveness.motion");
            mLivenessComplexity = (LFLivenessComplexity) bundle.getSerializable("complexity");
            if (mLivenessComplexity == null) {
                mLivenessComplexity = LFLivenessComplexity.NORMAL;
            }
            mSoundNotice = bundle.getBoolean("music_tip_switch", false);
            mLivenessOutputType = (LFLivenessOutputType) bundle.getSerializable("outType");
        } else {
            // With no extras at all the caller gets RESULT_CANCELED; finish() does not return
            // early, so the remaining init calls in onCreate still run.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;
        FrameLayout frameLayout = this.findViewById(R.id.liveness_surface_layout);
        SurfaceView surfaceView = new SurfaceView(this);
        // The preview takes 70% of the screen in each dimension and is centred; for example,
        // 1080x1920 gives 756x1344.
        FrameLayout.LayoutParams cameraFL = new FrameLayout.LayoutParams((int) (displayWidth * 0.7f), (int) (displayHeight * 0.7f), Gravity.CENTER);
        surfaceView.setLayoutParams(cameraFL);
        frameLayout.addView(surfaceView);

        // The overlay has the same size and position as the preview. It stays hidden until a
        // frozen frame is shown over the preview: after an interruption, or while the hack request
        // runs.
        mLastFrameImageView = new ImageView(this);
        FrameLayout.LayoutParams frameImageFL = new FrameLayout.LayoutParams((int) (displayWidth * 0.7f), (int) (displayHeight * 0.7f), Gravity.CENTER);
        mLastFrameImageView.setLayoutParams(frameImageFL);
        frameLayout.addView(mLastFrameImageView);
        mLastFrameImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mLastFrameImageView.setVisibility(View.GONE);
        mSurfaceViewHolder = surfaceView.getHolder();
        mFaceDetectRoundView = this.findViewById(R.id.liveness_face_round);
        mBackImg = this.findViewById(R.id.welvarex_return_btn);
        mSoundImg = this.findViewById(R.id.liveness_sound);
        welvarex_switch_btn = this.findViewById(R.id.welvarex_switch_btn);
        welvarex_switch_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between front and back. Both the static LFCameraProxy.mCameraId and the
                // local field are updated, so they stay in step.
                if (cameraId== Camera.CameraInfo.CAMERA_FACING_BACK){
                    LFCameraProxy.mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                }else if(cameraId== Camera.CameraInfo.CAMERA_FACING_FRONT){
                    LFCameraProxy.mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                    cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                }

                // Ends the current scanner and builds a fresh one around the same detector, then
                // resumes it on the existing surface holder.
                if (mFaceScanner != null){
                    mFaceScanner.endScanning();
                    mFaceScanner = null;
                }
                createFaceScan();

                mFaceScanner.resumeScanning(mSurfaceViewHolder);
                // Posted to the view's message queue so the face round rect is read on the UI
                // thread after pending work. The rect is only applied once a camera proxy exists.
                mFaceDetectRoundView.post(new Runnable() {
                    @Override
                    public void run() {
                        LFCameraProxy cameraProxy = mFaceScanner.getCameraProxy();
                        if (cameraProxy != null) {
                            mFaceScanner.setDetectRect(mFaceDetectRoundView.getFaceRoundRect());
                        }
                    }
                });


            }
        });

        // The icon starts out matching the sound setting taken from the extras.
        if (mSoundNotice) {
            mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_enable);
        } else {
            mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_disable);
        }

    }

    private void initListener() {
        mBackImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSoundImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning sound back on replays the prompt of the motion currently in progress.
                mSoundNotice = !mSoundNotice;
                if (mSoundNotice) {
                    SoundPlayer.play(mContext, mCurrentMotion.getSoundID());
                    mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_enable);
                } else {
                    mSoundImg.setImageResource(R.drawable.welvarex_icon_sound_disable);
                    SoundPlayer.pause();
                }
            }
        });
    }

    private void createFaceScan() {
        // The scanner reports camera and other failures through onError, which cancels and
        // finishes the activity.
        mFaceScanner = new FaceScanner(this, mLivenessDetector);
        mFaceScanner.setDetectErrorCallBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets to the front camera, in both the static and the field, whichever
        // camera was chosen before.
        LFCameraProxy.mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Status 1 (hack request running) leaves everything as it is. Status 0 means a motion was
        // in progress, so the last frame is frozen on screen and an interruption dialog offers
        // retry or exit. Any other status sets up the detect rect and may start the camera.
        if (mFaceDetectRoundView.getCurrentStatus() != 1) {
            if (mFaceDetectRoundView.getCurrentStatus() == 0) {
                showLastFrameImageView(null, false);
                showFailDialog("检测中断", null);
            } else {
                mFaceDetectRoundView.post(new Runnable() {

                    @Override
                    public void run() {
                        LFCameraProxy cameraProxy = mFaceScanner.getCameraProxy();
                        if (cameraProxy != null) {

                            mFaceScanner.setDetectRect(mFaceDetectRoundView.getFaceRoundRect());
                        }
                    }
                });
                // The flag is cleared before starting, so this path opens the camera at most once
                // in the activity's lifetime.
                if (mCanResumeCamera) {
                    mCanResumeCamera = false;
                    if (mLivenessDetector != null) {
                        mLivenessDetector.initDetection();
                    }
                    // If the camera cannot be opened, the activity ends with RESULT_CANCELED.
                    if (!mFaceScanner.resumeScanning(mSurfaceViewHolder)) {

                        LFLog.e(TAG, "无法打开摄像头");
                        setResult(Activity.RESULT_CANCELED);
                        finish();

                    }
                }
            }
        }
    }

    /**
     * With no bitmap, the scanner supplies its last preview frame and the blur flag is passed
     * through to it. Otherwise the given bitmap is blurred in place with radius 20 before it is
     * shown.
     */
    private void showLastFrameImageView(final Bitmap placeHolderBitmap, final boolean isBlur) {
        if (placeHolderBitmap == null) {
            Bitmap lastPreviewFrameImage = mFaceScanner.getLastPreviewFrameImage(isBlur);
            mLastFrameImageView.setImageBitmap(lastPreviewFrameImage);
        } else {
            if (isBlur) {
                AffineJNI.blurBitmap(placeHolderBitmap, 20);
            }
            mLastFrameImageView.setImageBitmap(placeHolderBitmap);
        }
        mLastFrameImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping pauses the scan and the prompt sound; the scanner and detector are only
        // released in onDestroy.
        pauseCardScan();
        if (mSoundNotice) {
            SoundPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases in this order: scanner, then detector, then the sound player and the bitmap
        // utility cache. The null checks let it run even if creation failed or a field was already
        // cleared.
        LFLog.d(TAG, "onDestroy");
        if (mFaceScanner != null) {
            mFaceScanner.endScanning();
            mFaceScanner = null;
        }
        if (mLivenessDetector != null) {
            mLivenessDetector.close();
            mLivenessDetector = null;
        }
        SoundPlayer.release();
        LFBitmapUtils.clear();


        super.onDestroy();
    }

    private void pauseCardScan() {
        if (mFaceScanner != null) {
            // The release flag is set to false just before each pause here.
            mFaceScanner.setCameraRelease(false);
            mFaceScanner.pauseScanning();
        }
    }

    /**
     * Progress callbacks are marshalled onto the UI thread, because they touch views and the
     * scanner. A null motion is ignored.
     */
    @Override
    public void detectStart(final LFLivenessMotion motion) {
        if (motion != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mSoundImg.setVisibility(View.VISIBLE);
                    mLastFrameImageView.setVisibility(View.GONE);
                    // Status 0 marks that a motion is in progress, which onResume uses to detect
                    // an interruption.
                    mFaceDetectRoundView.setCurrentStatus(0);
                    mFaceDetectRoundView.setCurrentMotion("请将脸移入框内，" + motion.getTip());
                    if (mSoundNotice) {
                        SoundPlayer.play(mContext, motion.getSoundID());
                    }
                    mCurrentMotion = motion;
                    // Resumes scanning on the same holder each time a motion starts, which also
                    // restarts the preview after a retry from the dialog.
                    mFaceScanner.resumeScanning(mSurfaceViewHolder);
                }
            });
        }

    }

    @Override
    public void detectSuccess(final LFLivenessMotion nextMotion, float faceProportion) {
        if (nextMotion != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mFaceDetectRoundView.setCurrentMotion("请" + nextMotion.getTip());
                    if (mSoundNotice) {
                        SoundPlayer.play(mContext, nextMotion.getSoundID());
                    }
                    mCurrentMotion = nextMotion;
                }
            });
        }
    }

    @Override
    public void detectFail(final LFLivenessMotion motion, final LFLivenessDetectorError error, final float faceProportion) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The face proportion is left unchanged when no face was found; the error tip is
                // updated for every failure.
                if (!LFLivenessDetectorError.NO_FACE.equals(error)) {
                    mFaceDetectRoundView.setFaceProportion(faceProportion);
                }
                mFaceDetectRoundView.setErrorTip(error.getErrorTip());
            }
        });
    }

    @Override
    public void detectTimeout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSoundNotice) {
                    SoundPlayer.pause();
                }
                mFaceScanner.pauseScanning();
                showFailDialog("超时提醒", "请正对手机，保证光线充足");
            }
        });
    }

    @Override
    public void detectInterrupt() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSoundNotice) {
                    SoundPlayer.pause();
                }
                mFaceScanner.pauseScanning();
                showFailDialog("检测失败", "请勿移出框外，并连续完成检测动作");
            }
        });
    }

    @Override
    public void livenessFinishAndStartHackRequest(final LFLivenessImageResult[] imageResults) {
        mFaceScanner.pauseScanning();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mSoundNotice) {
                    // Sound is released here, not paused, because no further prompts follow once
                    // the motions are done.
                    SoundPlayer.release();
                }
                mSoundImg.setVisibility(View.INVISIBLE);
                //返回最后一帧
                if (imageResults != null && imageResults.length > 0) {
                    // The last image result is decoded and shown blurred. If there are no results,
                    // the scanner's last preview frame is used instead, also blurred.
                    LFLivenessImageResult imageResult = imageResults[imageResults.length - 1];
                    showLastFrameImageView(BitmapFactory.decodeByteArray(imageResult.getImage(), 0, imageResult.getImage().length), true);
                } else {
                    showLastFrameImageView(null, true);
                }
                // Status 1 makes onResume leave the screen as it is while the hack request is
                // pending.
                mFaceDetectRoundView.setCurrentStatus(1);
            }
        });
    }

    @Override
    public void hackLiveSuccess(final LFLivenessImageResult[] imageResults, final LFLivenessHackResult result) {
        if (result != null) {
            LFLog.d(TAG, "hackLiveSuccess: " + result.toString());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFaceDetectRoundView.setAnimatorFinishedListener(new FaceDetectRoundView.AnimatorFinishedListener() {
                    @Override
                    public void animatorFinish() {
                        if (result != null) {
                            detectFinish(imageResults, result.getScore());
                        } else {
                            // With no hack result the score is reported as Double.MAX_VALUE, the
                            // same value hackLiveFail uses.
                            detectFinish(imageResults, Double.MAX_VALUE);
                        }
                    }
                });
                mFaceDetectRoundView.setCurrentStatus(2);
            }
        });

    }

    @Override
    public void hackLiveFail(final LFLivenessImageResult[] imageResults, final String errorMessage) {
        LFLog.d(TAG, "hackLiveFail: " + errorMessage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFaceDetectRoundView.setAnimatorFinishedListener(new FaceDetectRoundView.AnimatorFinishedListener() {
                    @Override
                    public void animatorFinish() {
                        detectFinish(imageResults, Double.MAX_VALUE);
                    }
                });
                mFaceDetectRoundView.setCurrentStatus(2);
            }
        });
    }

    /**
     * Packs the image results into an LFReturnResult under "key_detect_result" and the score under
     * "key_detect_hack_score", then returns RESULT_OK.
     */
    private void detectFinish(final LFLivenessImageResult[] imageResults, final double hackScore) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                LFReturnResult returnResult = new LFReturnResult();
                returnResult.setImageResults(imageResults);
                intent.putExtra("key_detect_result", returnResult);
                intent.putExtra("key_detect_hack_score", hackScore);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onError(DetectError error, String errorMessage) {
        // Every case falls through to the same handling: log the error, return RESULT_CANCELED and
        // finish.
        switch (error) {
            case DETECTOR_CREATE_ERROR:
                break;
            case CAMERA_ERROR:
                break;
            case UNKNOW:
                break;
            default:

                break;
        }
        LFLog.e(TAG, error.toString() + ", " + errorMessage);
        setResult(Activity.RESULT_CANCELED);
        finish();

    }

    /**
     * Shows at most one dialog at a time. The negative button dismisses the dialog and finishes
     * the activity; the positive button dismisses it and reinitialises detection on the same
     * detector.
     */
    private void showFailDialog(String title, String content) {
        if (!dialogShowing()) {
            mDetectFailDialog = new WelvarexDetectFailDialog(this).builder()
                    .setNegativeButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDetectFailDialog.dismiss();
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    }).setPositiveButtonClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            mDetectFailDialog.dismiss();
                            mLivenessDetector.initDetection();
                        }
                    });
            mDetectFailDialog.setContent(content);

            mDetectFailDialog.setTitle(title);
            mDetectFailDialog.show();
        }
    }

    /**
     * Also reports true while the activity is finishing, so no dialog is built for an activity
     * that is going away.
     */
    private boolean dialogShowing() {
        if (mDetectFailDialog != null && mDetectFailDialog.isShowing()) {
            return true;
        }
        return isFinishing();
    }

    /**
     * Looks up a string resource by id through the activity's resources.
     */
    private String getStringById(int id) {
        return getResources().getString(id);
    }

}
