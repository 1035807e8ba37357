package com.authentication.network.reponse;

/**
 * Reply of clerk/customer/createMatters; 0 in retCode means the matter was created.
 */
public class MattersResponse {
    int retCode;
    long forensicId;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public long getForensicId() {
        return forensicId;
    }

    public void setForensicId(long forensicId) {
        this.forensicId = forensicId;
    }
}
