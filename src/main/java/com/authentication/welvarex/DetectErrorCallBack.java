package com.authentication.welvarex;

/**
 * Told by FaceScanner when scanning cannot go on.
 */
public interface DetectErrorCallBack {
    void onError(DetectError error, String errorMessage);
}
