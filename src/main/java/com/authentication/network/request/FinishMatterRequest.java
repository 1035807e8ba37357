/*
 * Carries an id and a uid; the one-argument constructor leaves uid at 0.
 */
package com.authentication.network.request;

public class FinishMatterRequest {
    int id;
    int uid;

    public FinishMatterRequest(int id, int uid) {
        this.id = id;
        this.uid = uid;
    }
    public FinishMatterRequest(int id) {
        this.id = id;
    }
}
