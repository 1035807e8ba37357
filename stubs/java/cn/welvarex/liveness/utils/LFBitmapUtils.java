package cn.welvarex.liveness.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the liveness SDK's image helpers, in plain Java: NV21 (YUV420SP) rotation and
 * conversion to a bitmap, and bitmap to JPEG bytes.
 */
public class LFBitmapUtils {

    /**
     * Turns an NV21 frame 270 degrees clockwise (90 counter-clockwise). The result is
     * imageHeight wide and imageWidth high; both sizes must be even.
     */
    public static byte[] rotateYUV420Degree270(byte[] data, int imageWidth, int imageHeight) {
        int frameSize = imageWidth * imageHeight;
        byte[] out = new byte[frameSize * 3 / 2];
        int i = 0;
        for (int x = imageWidth - 1; x >= 0; x--) {
            for (int y = 0; y < imageHeight; y++) {
                out[i++] = data[y * imageWidth + x];
            }
        }
        // V/U pairs: half the rows, each pair covering two columns.
        for (int x = imageWidth - 2; x >= 0; x -= 2) {
            for (int y = 0; y < imageHeight / 2; y++) {
                out[i++] = data[frameSize + y * imageWidth + x];
                out[i++] = data[frameSize + y * imageWidth + x + 1];
            }
        }
        return out;
    }

    /**
     * NV21 to an ARGB_8888 bitmap (BT.601 integer conversion).
     */
    public static Bitmap NV21ToRGBABitmap(byte[] nv21, int width, int height) {
        int frameSize = width * height;
        int[] colors = new int[frameSize];
        for (int j = 0; j < height; j++) {
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                int y = (nv21[j * width + i] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                int v = (nv21[uvRow + (i & ~1)] & 0xff) - 128;
                int u = (nv21[uvRow + (i & ~1) + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                colors[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 262143 ? 262143 : value);
    }

    /**
     * The bitmap as JPEG bytes.
     */
    public static byte[] getBytesByBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * The SDK frees its buffers here; these helpers keep none, so there is nothing to free.
     */
    public static void clear() {
    }
}
