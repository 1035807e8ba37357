/*
 * Holds thirteen values describing one person entry, each with a getter that returns the field and
 * a setter that stores its argument unchanged. No value is derived, checked or linked to another,
 * so the class only carries data between whatever fills it and whatever reads it.
 */
package com.authentication.network.reponse;

public class AddRoleResponse {
    /**
     * Fields have package access, so code in this package can set them without the setters; int
     * fields read 0 and String fields read null until assigned.
     */
    int personInfoId;
    String name;
    String certNo;
    /**
     * An int, so an unset type reads as 0 and cannot be told apart from a real 0.
     */
    int certType;
    int forensicId;
    String intentionState;
    String intentionText;
    String personType;
    int realNameCertId;
    /**
     * The three rnc values are separate strings; nothing here keeps the code consistent with the
     * result text.
     */
    String rncChannel;
    String rncResult;
    String rncResultCode;
    String role;

    public int getPersonInfoId() {
        return personInfoId;
    }

    /**
     * Accepts any int, including 0 and negatives.
     */
    public void setPersonInfoId(int personInfoId) {
        this.personInfoId = personInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public int getForensicId() {
        return forensicId;
    }

    public void setForensicId(int forensicId) {
        this.forensicId = forensicId;
    }

    public String getIntentionState() {
        return intentionState;
    }

    public void setIntentionState(String intentionState) {
        this.intentionState = intentionState;
    }

    public String getIntentionText() {
        return intentionText;
    }

    public void setIntentionText(String intentionText) {
        this.intentionText = intentionText;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public int getRealNameCertId() {
        return realNameCertId;
    }

    public void setRealNameCertId(int realNameCertId) {
        this.realNameCertId = realNameCertId;
    }

    public String getRncChannel() {
        return rncChannel;
    }

    public void setRncChannel(String rncChannel) {
        this.rncChannel = rncChannel;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
