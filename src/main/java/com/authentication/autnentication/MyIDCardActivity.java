/*
 * Shows the ID-card front-side scan screen with a custom overlay and a 15-second limit after which
 * the screen closes itself. In the createOverlayView override, a full-screen frame gets a
 * gradient-backed caption plus the inflated front-side outline, both sized and offset from the
 * getGuideFrame rectangle. The caption text comes from an intent extra or a default. Building the
 * overlay starts TimeCount, whose onFinish closes the activity, and onDestroy stops it early.
 */
package com.authentication.autnentication;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.authentication.R;
import com.sensetime.idcard.IDCardActivity;

public class MyIDCardActivity extends IDCardActivity {
    private static final String TAG = IDCardActivity.class.getSimpleName();
    /**
     * The total is 15000 ms and the tick interval is 1000 ms. Ticks do nothing, so only the final
     * onFinish has an effect.
     */
    private TimeCount timeCount = new TimeCount(15000, 1000);


    @Override
    protected View createOverlayView() {
        FrameLayout baseView = new FrameLayout(this);
        FrameLayout.LayoutParams baseViewLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        baseView.setLayoutParams(baseViewLP);

        final Rect guideFrame = getGuideFrame();
        View customShapeView =  LayoutInflater.from(this).inflate(R.layout.idcard_front, null);
        TextView tipView = new TextView(this);
        // A single shared LayoutParams gives the caption and the outline the same size and
        // offsets, which makes them overlap exactly on the guide frame.
        FrameLayout.LayoutParams shapeLp = new FrameLayout.LayoutParams(guideFrame.width(), guideFrame.height());
        shapeLp.setMargins(guideFrame.left, guideFrame.top, guideFrame.right, guideFrame.bottom);
        tipView.setLayoutParams(shapeLp);
        customShapeView.setLayoutParams(shapeLp);
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE,Color.BLACK});
        gd.setGradientType(GradientDrawable.RECTANGLE );
        gd.setStroke(10, Color.BLACK);
        gd.setAlpha(50);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(16f);
        tipView.setGravity(Gravity.CENTER);
        tipView.setBackgroundDrawable(gd);
        baseView.addView(tipView);
        baseView.addView(customShapeView);

        String scanText = null;
        if (getIntent() != null) {
            // If the intent has no "com.sensetime.card.scanTips" extra, this yields null and the
            // fixed default caption below is used instead.
            scanText = getIntent().getStringExtra("com.sensetime.card.scanTips");
        }
        if (scanText == null) {
            scanText = "自定义扫描界面示例";
        }

        tipView.setText(scanText);

        // The time limit counts from when the overlay is built, not from when the activity is
        // created.
        timeCount.start();

        return baseView;

    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise finish this screen again after it is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数表示总时间，第二个参数表示间隔时间。
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

          // This closes the scan screen without setting any result of its own.
          finish();
        }
    }
}
