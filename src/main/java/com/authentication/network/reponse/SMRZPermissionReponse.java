/*
 * Holds ten string results of a face match and an rnc check for one personDID, set all at once
 * through the constructor and then readable or replaceable one by one. Fields are private here,
 * unlike the other response classes, so access goes through the accessors.
 */
package com.authentication.network.reponse;

public class SMRZPermissionReponse {
    private String confidence;//字符相似度
    private String faceResultCode;//判别状态编码：0 人证一致，1 人证不一致，错误信息请参考错误码文档。
    private String faceResultMessage;//判别状态说明：
    private String faceTime;//认证时间戳，yyyy-MM-dd HH:mm:ss
    private String personDID;//个人数字标识DID
    private String rncResultCode;//实名认证状态编码：0实名认证成功，1实名认证不成功，其他，实名认证异常。
    private String rncResultMessage;
    private String rncTime;//认证时间戳，yyyy-MM-dd HH:mm:ss
    /**
     * Codes are text, so checks must use equals against strings such as "1", since == compares
     * references.
     */
    private String rncType;//1 CVN核准，2公安，3(不建议)CVN鉴别，4公安+CVN鉴别
    /**
     * similarity sits beside confidence but is a separate value; neither is parsed or
     * range-checked.
     */
    private String similarity;

    /**
     * The only constructor, so Java supplies no no-argument one and every instance needs all ten
     * values, none of which are checked for null. All parameters are Strings bound by position, so
     * swapping two, such as rncTime and rncType, still compiles.
     */
    public SMRZPermissionReponse(String confidence, String faceResultCode, String faceResultMessage, String faceTime, String personDID, String rncResultCode, String rncResultMessage, String rncTime, String rncType, String similarity) {
        this.confidence = confidence;
        this.faceResultCode = faceResultCode;
        this.faceResultMessage = faceResultMessage;
        this.faceTime = faceTime;
        this.personDID = personDID;
        this.rncResultCode = rncResultCode;
        this.rncResultMessage = rncResultMessage;
        this.rncTime = rncTime;
        this.rncType = rncType;
        this.similarity = similarity;
    }

    public String getSimilarity() {
        return similarity;
    }

    /**
     * Setters allow any single field to be replaced after construction, so an instance is not
     * fixed once built.
     */
    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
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

    public String getFaceTime() {
        return faceTime;
    }

    public void setFaceTime(String faceTime) {
        this.faceTime = faceTime;
    }

    public String getPersonDID() {
        return personDID;
    }

    public void setPersonDID(String personDID) {
        this.personDID = personDID;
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
}
