package com.authentication.network;

/**
 * A pending permission request offers two outcomes: go on with it or cancel it.
 */
public interface PermissionRequest {
    /**
     * Continue with the permission request.
     */
    void proceed();

    /**
     * Cancel the permission request.
     */
    void cancel();
}
