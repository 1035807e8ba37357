package com.authentication.welvarex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The face circle over the liveness preview with the motion or error tip above it. Status 0 is a
 * running check, 1 all motions passed, 2 the result: the circle then fills once and
 * animatorFinish is called. Before any check the status is -1.
 */
public class FaceDetectRoundView extends View {

    private static final long RESULT_ANIMATION_DURATION = 300;

    private int mCurrentStatus = -1;
    private String mCurrentMotion;
    private String mErrorTip;
    private float mFaceProportion;
    private float mResultProgress;
    private AnimatorFinishedListener mAnimatorFinishedListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A dark edge keeps the white circle and tip readable over a light preview.
        mPaint.setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, Color.BLACK);
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    public void setCurrentStatus(int status) {
        mCurrentStatus = status;
        if (status == 2) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(RESULT_ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mResultProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mAnimatorFinishedListener != null) {
                        mAnimatorFinishedListener.animatorFinish();
                    }
                }
            });
            animator.start();
        }
        invalidate();
    }

    /**
     * A new motion tip replaces any error tip.
     */
    public void setCurrentMotion(String motion) {
        mCurrentMotion = motion;
        mErrorTip = null;
        invalidate();
    }

    public void setErrorTip(String errorTip) {
        mErrorTip = errorTip;
        invalidate();
    }

    /**
     * The face's share of the circle, drawn as an arc along it.
     */
    public void setFaceProportion(float faceProportion) {
        mFaceProportion = faceProportion;
        invalidate();
    }

    /**
     * The circle in view coordinates. The view covers the screen, the preview its middle 70%, and
     * FrameCrop looks for the circle 5% of the height below the middle: its diameter is 80% of the
     * preview's width.
     */
    public Rect getFaceRoundRect() {
        int radius = (int) (Math.min(getWidth(), getHeight()) * 0.7f * 0.4f);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2 + (int) (getHeight() * 0.05f);
        return new Rect(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        RectF circle = new RectF(getFaceRoundRect());

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * density);
        mPaint.setColor(Color.WHITE);
        canvas.drawOval(circle, mPaint);
        if (mFaceProportion > 0) {
            mPaint.setColor(Color.YELLOW);
            canvas.drawArc(circle, -90, 360 * mFaceProportion, false, mPaint);
        }
        if (mCurrentStatus == 2) {
            mPaint.setColor(Color.GREEN);
            canvas.drawArc(circle, -90, 360 * mResultProgress, false, mPaint);
        }

        String tip = mErrorTip != null ? mErrorTip : mCurrentMotion;
        if (tip != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(18 * density);
            mPaint.setColor(mErrorTip != null ? Color.RED : Color.WHITE);
            canvas.drawText(tip, circle.centerX(), circle.top - 16 * density, mPaint);
        }
    }

    public void setAnimatorFinishedListener(AnimatorFinishedListener listener) {
        mAnimatorFinishedListener = listener;
    }

    public interface AnimatorFinishedListener {
        void animatorFinish();
    }
}
