package cn.welvarex.liveness.transformation;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Stand-in for the liveness SDK's native image routines: blurBitmap blurs a bitmap in place, here
 * in plain Java (a box blur run twice each way).
 */
public class AffineJNI {

    /**
     * ARGB_8888 pixels go through the raw pixel buffer (one byte per channel, whatever the byte
     * order), which also works on immutable bitmaps such as decoded ones; other configs go through
     * getPixels/setPixels and need a mutable bitmap.
     */
    public static void blurBitmap(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        boolean raw = bitmap.getConfig() == Bitmap.Config.ARGB_8888;
        ByteBuffer buffer = null;
        if (raw) {
            buffer = ByteBuffer.allocate(width * height * 4);
            bitmap.copyPixelsToBuffer(buffer);
            buffer.rewind();
            buffer.asIntBuffer().get(pixels);
        } else {
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        }
        int[] temp = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, width, height, radius, 1, width);
            boxBlur(temp, pixels, height, width, radius, width, 1);
        }
        if (raw) {
            buffer.rewind();
            buffer.asIntBuffer().put(pixels);
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);
        } else {
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
    }

    /**
     * One box-blur pass along lines of `length` pixels (step `step` apart; lines `lineStep`
     * apart), each 8-bit lane of the int on its own, edges clamped.
     */
    private static void boxBlur(int[] src, int[] dst, int length, int lines, int radius, int step, int lineStep) {
        int size = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int shift = 0; shift < 32; shift += 8) {
                int sum = 0;
                for (int k = -radius; k <= radius; k++) {
                    sum += lane(src, base, step, length, k, shift);
                }
                for (int i = 0; i < length; i++) {
                    int index = base + i * step;
                    dst[index] = (dst[index] & ~(0xff << shift)) | ((sum / size) << shift);
                    sum += lane(src, base, step, length, i + radius + 1, shift)
                            - lane(src, base, step, length, i - radius, shift);
                }
            }
        }
    }

    private static int lane(int[] src, int base, int step, int length, int i, int shift) {
        int clamped = i < 0 ? 0 : (i >= length ? length - 1 : i);
        return (src[base + clamped * step] >>> shift) & 0xff;
    }
}
