/*
 * Holds three strings, personDID, rncResult and rncResultCode, each returned by its getter and
 * replaced by its setter as given.
 */
package com.authentication.network.reponse;

public class ParticipatorRnaResponse {
    /**
     * Package-access fields default to null until set.
     */
    String personDID;
    String rncResult;
    String rncResultCode;

    public String getPersonDID() {
        return personDID;
    }

    public void setPersonDID(String personDID) {
        this.personDID = personDID;
    }

    public String getRncResult() {
        return rncResult;
    }

    public void setRncResult(String rncResult) {
        this.rncResult = rncResult;
    }

    public String getRncResultCode() {
        return rncResultCode;
    }

    public void setRncResultCode(String rncResultCode) {
        this.rncResultCode = rncResultCode;
    }
}
