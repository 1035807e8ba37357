/*
 * Pairs a customerModelId with a uid; the parameter uId is stored in field uid.
 */
package com.authentication.network.request;

public class ModelInfoRequest {
    int customerModelId;
    int uid;

    public ModelInfoRequest(int customerModelId, int uId) {
        this.customerModelId = customerModelId;
        this.uid = uId;
    }
}
