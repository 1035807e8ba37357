/*
 * Wraps a single forensicId, set once by the only constructor.
 */
package com.authentication.network.request;

public class PartiesRNCInfoRequest {
    int forensicId;

    public PartiesRNCInfoRequest(int forensicId) {

        this.forensicId = forensicId;
    }
}
