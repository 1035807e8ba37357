/*
 * Shows the ID-card back-side scan screen with a custom overlay and closes the screen after a
 * fixed time limit. The createOverlayView override builds a full-screen frame and places a
 * translucent tip caption and the inflated back-side outline on the rectangle from getGuideFrame.
 * It then starts the countdown. The inner TimeCount timer calls finish() on the activity when it
 * runs out, and onDestroy cancels it.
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

public class MyBackIDCardActivity extends IDCardActivity {
    private static final String TAG = IDCardActivity.class.getSimpleName();
    /**
     * Runs for 15000 ms with 1000 ms ticks, so about 15 ticks pass before onFinish. It is created
     * with the activity but only started once the overlay is built.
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
        View customShapeView = LayoutInflater.from(this).inflate(R.layout.idcard_back, null);
        TextView tipView = new TextView(this);
        // Both views share this one LayoutParams object, so the caption and the outline get the
        // guide frame's exact size and the same offsets.
        FrameLayout.LayoutParams shapeLp = new FrameLayout.LayoutParams(guideFrame.width(), guideFrame.height());
        shapeLp.setMargins(guideFrame.left, guideFrame.top, guideFrame.right, guideFrame.bottom);
        tipView.setLayoutParams(shapeLp);
        customShapeView.setLayoutParams(shapeLp);
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.BLACK});
        gd.setGradientType(GradientDrawable.RECTANGLE);
        gd.setStroke(10, Color.BLACK);
        // An alpha of 50 out of 255 leaves the gradient and stroke at about 20% opacity, so the
        // camera image stays visible behind the caption.
        gd.setAlpha(50);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(16f);
        tipView.setGravity(Gravity.CENTER);
        tipView.setBackgroundDrawable(gd);
        baseView.addView(tipView);
        // The outline is added after the caption, so it draws on top of it.
        baseView.addView(customShapeView);

        String scanText = null;
        if (getIntent() != null) {
            scanText = getIntent().getStringExtra("com.sensetime.card.scanTips");
        }
        if (scanText == null) {
            scanText = "自定义扫描界面示例";
        }

        tipView.setText(scanText);

        timeCount.start();//倒计时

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
           finish();
        }
    }
}
