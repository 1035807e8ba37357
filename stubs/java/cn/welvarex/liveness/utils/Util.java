package cn.welvarex.liveness.utils;

/**
 * Stand-in for the liveness SDK's frame helper: cuts a rectangle out of an NV21 (YUV420SP) frame,
 * in plain Java. left, top, width and height must be even.
 */
public class Util {

    public static byte[] yuv420Clip(byte[] src, int left, int top, int width, int height, int srcWidth, int srcHeight) {
        byte[] out = new byte[width * height * 3 / 2];
        for (int row = 0; row < height; row++) {
            System.arraycopy(src, (top + row) * srcWidth + left, out, row * width, width);
        }
        int srcUv = srcWidth * srcHeight;
        int outUv = width * height;
        for (int row = 0; row < height / 2; row++) {
            System.arraycopy(src, srcUv + (top / 2 + row) * srcWidth + left, out, outUv + row * width, width);
        }
        return out;
    }
}
