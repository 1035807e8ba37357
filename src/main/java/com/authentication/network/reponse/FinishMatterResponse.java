/*
 * Holds the retCode of a finish-matter reply, filled by Gson by field name.
 */
package com.authentication.network.reponse;

public class FinishMatterResponse {
    int retCode;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
