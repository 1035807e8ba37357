package com.authentication.network.request;

/**
 * The three images travel as base64 text. certType is "1" for an ID card read by the scanner and
 * "5" for the typed identity; rncType is "R" or "F".
 */
public class SMRZPermissionRequest {
    String faceImage;
    String certFrontImage;
    String certBackImage;
    String birthday;
    String certAddress;
    String certNo;
    String certType;
    String fileName;
    String gender;
    String issuingAuthority;
    String mobile;
    String name;
    String nationality;
    String pageKey;
    String rncType;
    String validity;

    public SMRZPermissionRequest(String faceImage, String certFrontImage, String certBackImage, String birthday, String certAddress, String certNo, String certType, String fileName, String gender, String issuingAuthority, String mobile, String name, String nationality, String pageKey, String rncType, String validity) {
        this.faceImage = faceImage;
        this.certFrontImage = certFrontImage;
        this.certBackImage = certBackImage;
        this.birthday = birthday;
        this.certAddress = certAddress;
        this.certNo = certNo;
        this.certType = certType;
        this.fileName = fileName;
        this.gender = gender;
        this.issuingAuthority = issuingAuthority;
        this.mobile = mobile;
        this.name = name;
        this.nationality = nationality;
        this.pageKey = pageKey;
        this.rncType = rncType;
        this.validity = validity;
    }
}
