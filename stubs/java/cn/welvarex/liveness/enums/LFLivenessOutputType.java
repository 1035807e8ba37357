package cn.welvarex.liveness.enums;

/**
 * Stand-in for the liveness SDK's output types: one image or one image per motion. getValue gives
 * the name the app stores in its settings.
 */
public enum LFLivenessOutputType {
    SINGLE_IMAGE("singleImg"),
    MULTI_IMAGE("multiImg");

    private final String value;

    LFLivenessOutputType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
