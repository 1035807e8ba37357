package cn.welvarex.liveness.enums;

/**
 * Stand-in for the liveness SDK's strictness levels; getMotion gives the name the app stores in
 * its settings ("normal" is its default).
 */
public enum LFLivenessComplexity {
    EASY("easy"),
    NORMAL("normal"),
    HARD("hard"),
    HELL("hell");

    private final String motion;

    LFLivenessComplexity(String motion) {
        this.motion = motion;
    }

    public String getMotion() {
        return motion;
    }
}
