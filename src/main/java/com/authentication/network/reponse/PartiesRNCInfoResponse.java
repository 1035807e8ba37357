/*
 * Holds one party's identity and check details: personal text fields, URI strings, a masked and an
 * encrypted number, and several result, time and type values. Every value is stored as received,
 * and dates, scores and thresholds stay text that this class never parses, so the formats noted
 * beside the fields are not enforced. Each field has a plain getter and setter with no checks.
 */
package com.authentication.network.reponse;

public class PartiesRNCInfoResponse {
    String personDID;
    String biolInfoUri;// 非明文，需要用户安全环境下进行解密
    String certUri1;
    String certUri2;
    String name;
    String no; // 脱敏
    String gender;
    String nationality;
    /**
     * The noted pattern is not checked, so a birthday in another format passes through unchanged.
     */
    String birthday;  // yyyy-MM-dd HH::mm::ss
    String certAddress;
    String issuingAuthority;
    String validity;  // 身份证：yyyy-MM-dd~yyyy-MM-dd
    String certNo;   // 非明文
    /**
     * An int, so an unset type reads 0; nothing limits it to known values.
     */
    int certType;
    /**
     * Kept as text like threshold, so numeric use needs parsing by the caller, which throws on
     * null or non-numeric text.
     */
    String frResult; //分数
    /**
     * retTime and rncTime are separate strings; nothing here orders or compares them.
     */
    String retTime; // yyyy-MM-dd HH:mm:ss
    String retCode;
    String rncChannel;
    String rncTime;
    String rncResult;


    /**
     * An int here, while SMRZPermissionReponse keeps rncType as a String, so moving the value
     * between the two needs conversion.
     */
    int rncType;
    String threshold;

    /**
     * Getters return the stored strings unchanged, so encrypted or masked values leave this class
     * exactly as they came in.
     */
    public String getBiolInfoUri() {
        return biolInfoUri;
    }

    public void setBiolInfoUri(String biolInfoUri) {
        this.biolInfoUri = biolInfoUri;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCertAddress() {
        return certAddress;
    }

    public void setCertAddress(String certAddress) {
        this.certAddress = certAddress;
    }

    public String getCertNo() {
        return certNo;
    }

    /**
     * Stores the argument as given; no encryption or masking happens in this class.
     */
    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCertUri1() {
        return certUri1;
    }

    public void setCertUri1(String certUri1) {
        this.certUri1 = certUri1;
    }

    public String getCertUri2() {
        return certUri2;
    }

    public void setCertUri2(String certUri2) {
        this.certUri2 = certUri2;
    }

    public String getFrResult() {
        return frResult;
    }

    public void setFrResult(String frResult) {
        this.frResult = frResult;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPersonDID() {
        return personDID;
    }

    public void setPersonDID(String personDID) {
        this.personDID = personDID;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetTime() {
        return retTime;
    }

    public void setRetTime(String retTime) {
        this.retTime = retTime;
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

    public String getRncTime() {
        return rncTime;
    }

    public void setRncTime(String rncTime) {
        this.rncTime = rncTime;
    }

    public int getRncType() {
        return rncType;
    }

    /**
     * Accepts any int, including 0 and negatives.
     */
    public void setRncType(int rncType) {
        this.rncType = rncType;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
