package cn.welvarex.liveness.bean;

/**
 * Stand-in for the liveness SDK's frame bean: one YUV420 (NV21) frame, its bytes and size.
 */
public class FrameImage {
    private byte[] image;
    private int width;
    private int height;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
