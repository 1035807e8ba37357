/*
 * Holds one result record: paired code and message fields for the rnc and face checks, their
 * times, an rncType, confidence and similarity as strings, and the person it belongs to by
 * personInfoId or personDID. Three constructors fill growing subsets, from personInfoId alone up
 * to all eleven fields. Every field also has a setter, so callers can start from a small
 * constructor and fill in the rest.
 */
package com.authentication.network.request;

public class SaveSmrzResultRequest {

    private String rncResultCode;
    private String rncResultMessage;
    private String faceResultCode;
    private String faceResultMessage;
    /**
     * Kept as a String, as is similarity, so no numeric range is enforced here.
     */
    private String confidence;
    private String faceTime;
    private String rncTime;
    private String rncType;
    /**
     * Boxed Long, so null is a possible value and unboxing it in caller code would throw a
     * NullPointerException.
     */
    private Long personInfoId;
    private String personDID;
    private String similarity;

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    /**
     * Sets only personInfoId; the other ten fields stay null until their setters are called.
     */
    public SaveSmrzResultRequest(Long personInfoId) {
        this.personInfoId = personInfoId;
    }

    /**
     * Fills the face fields, confidence, rncType and personInfoId; the rnc result code, message
     * and time, personDID and similarity stay null.
     */
    public SaveSmrzResultRequest(String faceResultCode, String faceResultMessage, String confidence, String faceTime, String rncType, Long personInfoId) {
        this.faceResultCode = faceResultCode;
        this.faceResultMessage = faceResultMessage;
        this.confidence = confidence;
        this.faceTime = faceTime;
        this.rncType = rncType;
        this.personInfoId = personInfoId;
    }

    /**
     * Sets all eleven fields, taking parameters in the same order as the field declarations.
     */
    public SaveSmrzResultRequest(String rncResultCode, String rncResultMessage, String faceResultCode, String faceResultMessage, String confidence, String faceTime, String rncTime, String rncType, Long personInfoId, String personDID, String similarity) {
        this.rncResultCode = rncResultCode;
        this.rncResultMessage = rncResultMessage;
        this.faceResultCode = faceResultCode;
        this.faceResultMessage = faceResultMessage;
        this.confidence = confidence;
        this.faceTime = faceTime;
        this.rncTime = rncTime;
        this.rncType = rncType;
        this.personInfoId = personInfoId;
        this.personDID = personDID;
        this.similarity = similarity;
    }

    public String getRncResultCode() {
        return rncResultCode;
    }

    public void setRncResultCode(String rncResultCode) {
        this.rncResultCode = rncResultCode;
    }

    public String getRncResultMessage() {
        return rncResultMessage;
    }

    public void setRncResultMessage(String rncResultMessage) {
        this.rncResultMessage = rncResultMessage;
    }

    public String getFaceResultCode() {
        return faceResultCode;
    }

    public void setFaceResultCode(String faceResultCode) {
        this.faceResultCode = faceResultCode;
    }

    public String getFaceResultMessage() {
        return faceResultMessage;
    }

    public void setFaceResultMessage(String faceResultMessage) {
        this.faceResultMessage = faceResultMessage;
    }

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public String getFaceTime() {
        return faceTime;
    }

    public void setFaceTime(String faceTime) {
        this.faceTime = faceTime;
    }

    public String getRncTime() {
        return rncTime;
    }

    public void setRncTime(String rncTime) {
        this.rncTime = rncTime;
    }

    public String getRncType() {
        return rncType;
    }

    public void setRncType(String rncType) {
        this.rncType = rncType;
    }

    public Long getPersonInfoId() {
        return personInfoId;
    }

    public void setPersonInfoId(Long personInfoId) {
        this.personInfoId = personInfoId;
    }

    public String getPersonDID() {
        return personDID;
    }

    public void setPersonDID(String personDID) {
        this.personDID = personDID;
    }
}
