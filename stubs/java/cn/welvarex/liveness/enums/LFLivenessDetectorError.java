package cn.welvarex.liveness.enums;

/**
 * Stand-in for the liveness SDK's detection errors, as the app's detectFail handler reads them.
 * The stand-in detector judges no face, so it reports none of them.
 */
public enum LFLivenessDetectorError {
    NO_FACE("未检测到人脸");

    private final String errorTip;

    LFLivenessDetectorError(String errorTip) {
        this.errorTip = errorTip;
    }

    public String getErrorTip() {
        return errorTip;
    }
}
