/*
 * Holds two bitmaps, thumBitmap and playBitmap, as plain fields with getters and setters and no
 * other logic.
 */
package com.authentication.welvarex;

import android.graphics.Bitmap;

public class LFResultShowBean {

    private Bitmap thumBitmap;
    private Bitmap playBitmap;

    public Bitmap getThumBitmap() {
        return thumBitmap;
    }

    public void setThumBitmap(Bitmap thumBitmap) {
        this.thumBitmap = thumBitmap;
    }


    public Bitmap getPlayBitmap() {
        return playBitmap;
    }

    public void setPlayBitmap(Bitmap playBitmap) {
        this.playBitmap = playBitmap;
    }
}
