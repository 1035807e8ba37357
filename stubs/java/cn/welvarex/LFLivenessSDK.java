package cn.welvarex;

/**
 * Stand-in for the liveness SDK's entry class: the app only uses the class itself as a lock
 * object (FrameCrop), so it has no members.
 */
public class LFLivenessSDK {
}
