package cn.welvarex.liveness.bean;

/**
 * Stand-in for the liveness SDK's anti-spoofing result. The stand-in detector runs no
 * anti-spoofing check, so it never makes one (it reports a null result, which the app reads as
 * "no score"); only the getter the app calls is here.
 */
public class LFLivenessHackResult {
    private double score;

    public double getScore() {
        return score;
    }
}
