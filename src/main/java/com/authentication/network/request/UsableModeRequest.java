/*
 * Paged query body: page and size choose the slice, uid and scode are sent as given, and all are
 * serialized by field name.
 */
package com.authentication.network.request;

public class UsableModeRequest {
    int page;
    int size;
    int uid;
    String scode;

    public UsableModeRequest(int page, int size, int uid, String scode) {
        this.page = page;
        this.size = size;
        this.uid = uid;
        this.scode = scode;
    }
}
