/*
 * Crops the part of a camera preview frame that lies under an on-screen rect and returns it
 * rotated by 270 degrees. getClipBitmap rebuilds the rect's position in a view taken as 70% of the
 * screen each way and shifted down by 5% of the screen height. It scales that position into
 * preview pixels by preview height over view width, then clips and rotates the YUV420 data. One
 * shared instance comes from getInstance, and each call overwrites mCardScanRect.
 */
package com.authentication.welvarex;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;

import cn.welvarex.LFLivenessSDK;
import cn.welvarex.liveness.bean.FrameImage;
import cn.welvarex.liveness.utils.LFBitmapUtils;
import cn.welvarex.liveness.utils.Util;

public class FrameCrop {
    private volatile static FrameCrop mInstance;

    private Rect mCardScanRect = new Rect();

    public static FrameCrop getInstance() {
        if (mInstance == null) {
            // Double-checked creation on the volatile field; the lock is taken only while no
            // instance exists.
            synchronized (LFLivenessSDK.class) {
                if (mInstance == null) {
                    mInstance = new FrameCrop();
                }
            }
        }

        return mInstance;
    }

    public FrameImage getClipBitmap(Context context, byte[] srcByte, Camera.Size size, Rect roundRect) {

        Rect suggestedScanRect = new Rect();

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int previewHeight = size.height;
        int previewWidth = size.width;
        int surfaceViewHeight = (int) (screenHeight * 0.7f);
        int surfaceVieWidth = (int) (screenWidth * 0.7f);
        // Comes out at about the rect's own width. Only the size is kept, and the box is centred
        // again in the view below.
        int rectWidth = (int) (surfaceVieWidth * ((roundRect.right - roundRect.left) / ((surfaceVieWidth + 0f))));
        int rectHeight = (int) (surfaceViewHeight * ((roundRect.bottom - roundRect.top) / ((surfaceViewHeight + 0f))));
        int startY = (int) (screenHeight * 0.1f * 0.5);
        startY = startY & ~1;

        suggestedScanRect.left = (surfaceVieWidth - rectWidth) / 2;
        suggestedScanRect.right = suggestedScanRect.left + rectWidth;
        suggestedScanRect.top = ((surfaceViewHeight - rectHeight) / 2) + startY;
        suggestedScanRect.bottom = suggestedScanRect.top + rectHeight;

        // The preview height spans the view width. With a 720-high preview and a 1080-wide screen
        // the scale is 720/756, about 0.952.
        float scale = (previewHeight + 0f) / surfaceVieWidth;

        Rect rect = new Rect();
        rect.left = (int) (suggestedScanRect.left * scale);
        rect.right = (int) (suggestedScanRect.right * scale);
        rect.top = (int) (suggestedScanRect.top * scale);
        rect.bottom = (int) (suggestedScanRect.bottom * scale);

        setCardScanRect(rect);

        // Swaps x and y so screen coordinates index the preview frame. Example: a 600x400 rect on
        // a 1080x1920 screen with a 1280x720 preview gives a box of about 78..678 by 568..968,
        // evened to 74..644 by 540..920, and a clip 380 wide and 570 high.
        Rect clipRect = new Rect(mCardScanRect.top,mCardScanRect.left,mCardScanRect.bottom,mCardScanRect.right);

        byte[] clipByte = Util.yuv420Clip(srcByte, clipRect.left, clipRect.top, clipRect.width(), clipRect.height(), previewWidth, previewHeight);

        byte[] srcData = LFBitmapUtils.rotateYUV420Degree270(
                clipByte, clipRect.width(), clipRect.height());

        FrameImage clipImage = new FrameImage();
        clipImage.setImage(srcData);
        clipImage.setWidth(clipRect.width());
        clipImage.setHeight(clipRect.height());

        return clipImage;
    }

    private void setCardScanRect(Rect cardScanRect) {
        mCardScanRect = new Rect(cardScanRect);
        // YUV420 keeps one chroma sample per 2x2 pixel block, so even edges keep the clip aligned
        // with the chroma plane.
        mCardScanRect.left = mCardScanRect.left & ~1;
        mCardScanRect.right = mCardScanRect.right & ~1;
        mCardScanRect.top = mCardScanRect.top & ~1;
        mCardScanRect.bottom = mCardScanRect.bottom & ~1;
    }
}
