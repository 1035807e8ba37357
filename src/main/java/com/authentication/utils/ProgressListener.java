/*
 * Reports the bytes read so far against the total length, and whether the transfer is done.
 */
package com.authentication.utils;

/**
 * 描述： ProgressListener 监听器
 */

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
