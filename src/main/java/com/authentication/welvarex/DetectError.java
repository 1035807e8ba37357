package com.authentication.welvarex;

/**
 * Why the liveness screen gives up: the detector could not be built, the camera could not be
 * opened, or anything else.
 */
public enum DetectError {
    DETECTOR_CREATE_ERROR,
    CAMERA_ERROR,
    UNKNOW
}
