package com.sensetime.idcard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the older card SDK's scanner screen, as far as the app's subclasses use it: it
 * shows the subclass's overlay (createOverlayView, called in onCreate) and gives the guide frame,
 * an ID-card-shaped (85.6 x 54) rectangle centered on the screen. It recognizes nothing.
 */
public abstract class IDCardActivity extends Activity {

    protected abstract View createOverlayView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.addView(createOverlayView());
        setContentView(content);
    }

    /**
     * 80% of the screen width, or of the height when the card would not fit that way.
     */
    protected Rect getGuideFrame() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.8f);
        int height = (int) (width * 54 / 85.6f);
        if (height > dm.heightPixels * 0.8f) {
            height = (int) (dm.heightPixels * 0.8f);
            width = (int) (height * 85.6f / 54);
        }
        int left = (dm.widthPixels - width) / 2;
        int top = (dm.heightPixels - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
