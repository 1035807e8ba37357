/*
 * Password-change body holding the password and the uid, which Gson serializes by field name.
 */
package com.authentication.network.request;

public class ModifyPasswordRequest {
    String password;
    long uid;

    public ModifyPasswordRequest(String password, long uid) {
        this.password = password;
        this.uid = uid;
    }
}
