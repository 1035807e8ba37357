package cn.welvarex.liveness.enums;

/**
 * Stand-in for the liveness SDK's motions. The app sets each motion's tip and sound once and
 * orders a random sequence by getValue (drawn from 0 to the list size, with SHAKE_HEAD as its
 * default single motion, so SHAKE_HEAD has a value such a draw can hit).
 */
public enum LFLivenessMotion {
    BLINK(2),
    OPEN_MOUTH(3),
    SHAKE_HEAD(0),
    NOD_HEAD(1);

    private final int value;
    private int soundID;
    private String tip;

    LFLivenessMotion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public LFLivenessMotion setSoundID(int soundID) {
        this.soundID = soundID;
        return this;
    }

    public int getSoundID() {
        return soundID;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
