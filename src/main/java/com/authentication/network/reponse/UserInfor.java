/*
 * Holds one user's account, certificate, company and check details, a list of CompanyScope entries
 * and several flag strings, each as a package-access field with a plain getter and setter. No
 * value is derived or validated, and nothing keeps related fields such as roleCode and roleName,
 * or companyId and companyName, consistent with each other. The getters for activateStatus,
 * enterpriseDID, personDID, companyResultCode and companyResultText sit apart from their setters
 * further down, which changes nothing at run time.
 */
package com.authentication.network.reponse;

import com.authentication.been.CompanyScope;

import java.util.ArrayList;

public class UserInfor {
    String certAlias;//证书别名
    String certEncCertSN;//加密证书序列号
    String certNo;
    String certNet;//加密证书转成的64位字符串
    String certPath;//证书位置
    String companyAdminName;//是否是管理员
    String companyAuthCode;
    String companyAuthResult;
    /**
     * int ids read 0 until set, so an unset company cannot be told from id 0.
     */
    int companyId;
    String companyLogoUri;
    String companyName;
    String email;
    int id;
    String mobile;
    String realName;
    String rncResult;
    String rncResultCode;
    /**
     * roleCode is an int and roleName a String, updated by separate setters, so one can change
     * without the other.
     */
    int roleCode;
    String roleName;
    String username;
    /**
     * Reads 0 until setActivateStatus is called; any int is accepted.
     */
    int activateStatus;
    String enterpriseDID;
    String personDID;
    String companyResultCode;
    String companyResultText;
    /**
     * Held by reference and null until set; no empty list is created here.
     */
    ArrayList<CompanyScope> companyScope;
    /**
     * Kept as text, so checks must compare with the strings "1" and "0" using equals, not with int
     * values.
     */
    String appstyle;//  1 个人、0 协助人
    String userstore_flg;//	用户存证是否开启
    String notary_flg;//	公证存证是否开启
    String notarystore_flg;//	公证申请出证是否开启
    /**
     * A String with no format rules here, null until set.
     */
    String pagekey ;

    public String getPagekey() {
        return pagekey;
    }

    public void setPagekey(String pagekey) {
        this.pagekey = pagekey;
    }

    public String getCertNet() {
        return certNet;
    }

    public void setCertNet(String certNet) {
        this.certNet = certNet;
    }

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getCertEncCertSN() {
        return certEncCertSN;
    }

    public void setCertEncCertSN(String certEncCertSN) {
        this.certEncCertSN = certEncCertSN;
    }

    public String getCertAlias() {
        return certAlias;
    }

    public void setCertAlias(String certAlias) {
        this.certAlias = certAlias;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this object's list.
     */
    public ArrayList<CompanyScope> getCompanyScope() {
        return companyScope;
    }

    /**
     * Stores the given list without copying, so later changes by the caller show up here; null is
     * accepted.
     */
    public void setCompanyScope(ArrayList<CompanyScope> companyScope) {
        this.companyScope = companyScope;
    }

    public String getCompanyAdminName() {
        return companyAdminName;
    }

    public void setCompanyAdminName(String companyAdminName) {
        this.companyAdminName = companyAdminName;
    }

    public String getAppstyle() {
        return appstyle;
    }

    public void setAppstyle(String appstyle) {
        this.appstyle = appstyle;
    }

    /**
     * Getter with no setter beside it; setActivateStatus appears further down.
     */
    public int getActivateStatus() {
        return activateStatus;
    }

    public String getEnterpriseDID() {
        return enterpriseDID;
    }

    public String getPersonDID() {
        return personDID;
    }

    public String getCompanyResultCode() {
        return companyResultCode;
    }

    public String getCompanyResultText() {
        return companyResultText;
    }


    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCompanyAuthCode() {
        return companyAuthCode;
    }

    public void setCompanyAuthCode(String companyAuthCode) {
        this.companyAuthCode = companyAuthCode;
    }

    public String getCompanyAuthResult() {
        return companyAuthResult;
    }

    public void setCompanyAuthResult(String companyAuthResult) {
        this.companyAuthResult = companyAuthResult;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyLogoUri() {
        return companyLogoUri;
    }

    public void setCompanyLogoUri(String companyLogoUri) {
        this.companyLogoUri = companyLogoUri;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public int getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(int roleCode) {
        this.roleCode = roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Setters for the five fields whose getters sit higher up start here; each stores its argument
     * unchanged.
     */
    public void setActivateStatus(int activateStatus) {
        this.activateStatus = activateStatus;
    }

    public void setEnterpriseDID(String enterpriseDID) {
        this.enterpriseDID = enterpriseDID;
    }

    public void setPersonDID(String personDID) {
        this.personDID = personDID;
    }

    public void setCompanyResultCode(String companyResultCode) {
        this.companyResultCode = companyResultCode;
    }

    public void setCompanyResultText(String companyResultText) {
        this.companyResultText = companyResultText;
    }

    /**
     * Flag accessors keep the underscore names of their fields, matching the same names in
     * ModeInfoRespose.
     */
    public String getUserstore_flg() {
        return userstore_flg;
    }

    public void setUserstore_flg(String userstore_flg) {
        this.userstore_flg = userstore_flg;
    }

    public String getNotary_flg() {
        return notary_flg;
    }

    public void setNotary_flg(String notary_flg) {
        this.notary_flg = notary_flg;
    }

    public String getNotarystore_flg() {
        return notarystore_flg;
    }

    public void setNotarystore_flg(String notarystore_flg) {
        this.notarystore_flg = notarystore_flg;
    }
}
