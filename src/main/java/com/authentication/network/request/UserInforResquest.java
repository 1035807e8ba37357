/*
 * Wraps a single uid, taken from the constructor parameter uId.
 */
package com.authentication.network.request;

public class UserInforResquest {
    int uid;

    public UserInforResquest(int uId) {
        this.uid = uId;
    }
}
