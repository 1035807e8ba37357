package cn.welvarex.liveness.bean;

import java.io.Serializable;

/**
 * Stand-in for the liveness SDK's image result: one captured frame as JPEG bytes. Serializable,
 * because it travels inside the app's Serializable LFReturnResult.
 */
public class LFLivenessImageResult implements Serializable {
    private final byte[] image;

    public LFLivenessImageResult(byte[] image) {
        this.image = image;
    }

    public byte[] getImage() {
        return image;
    }
}
