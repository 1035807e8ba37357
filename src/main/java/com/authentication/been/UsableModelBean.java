/*
 * Maps one row of the UsableModel table in the xUtils database layer to an object: @Table names
 * the table and each @Column names the column its field is stored in, so rows are read into and
 * written from these fields. The other columns hold model, customer, version, notary, notarystore,
 * status and user values as plain strings and ints with matching accessors.
 */
package com.authentication.been;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 取证模板bean
 */
@Table(name = "UsableModel")
public class UsableModelBean {

    /**
     * Marked isId, so this column is the key that identifies each row; it is also the only private
     * field, as the rest are package-private.
     */
    @Column(isId = true, name = "id")
    private int id;
    /**
     * Each column name matches its field name, so renaming a field alone keeps the stored column,
     * while changing the name value points the field at another column and older rows no longer
     * fill it.
     */
    @Column(name = "appstyle")
    String appstyle;
    /**
     * Stored as a string with no date format enforced, so any ordering on this column is by text.
     */
    @Column(name = "crtTime")
    String crtTime;
    /**
     * customerId and customerModelId are ints, while userId further down is a string, so comparing
     * values across them needs a conversion.
     */
    @Column(name = "customerId")
    int customerId;
    @Column(name = "customerModelId")
    int customerModelId;
    @Column(name = "customerName")
    String customerName;
    @Column(name = "deliveryType")
    String deliveryType;
    @Column(name = "forensicModelId")
    int forensicModelId;
    @Column(name = "modelName")
    String modelName;
    /**
     * An int, so a bean built in code and never given a version holds 0.
     */
    @Column(name = "modelVerNum")
    int modelVerNum;
    /**
     * The notary and notarystore columns mirror the same-named fields on MatterList with the same
     * types: string flags and type, int sponsors.
     */
    @Column(name = "notary_flg")
    String notary_flg;
    @Column(name = "notary_sponsor")
    int notary_sponsor;
    @Column(name = "notary_type")
    String notary_type;
    @Column(name = "notarystore_flg")
    String notarystore_flg;
    @Column(name = "notarystore_sponsor")
    int notarystore_sponsor;
    /**
     * status and useStatus are separate columns, both free strings with no allowed values checked
     * here.
     */
    @Column(name = "status")
    String status;
    @Column(name = "type")
    String type;
    @Column(name = "useStatus")
    String useStatus;

    @Column(name = "fmAppId")
    String fmAppId;
    /**
     * Text here, unlike the int customerId, so lookups by user compare strings.
     */
    @Column(name = "userId")
    String userId;

    /**
     * Stored as a plain string; this class never parses its content.
     */
    @Column(name = "predefineModel")
    String predefineModel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPredefineModel() {
        return predefineModel;
    }

    public void setPredefineModel(String predefineModel) {
        this.predefineModel = predefineModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppstyle() {
        return appstyle;
    }

    public void setAppstyle(String appstyle) {
        this.appstyle = appstyle;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerModelId() {
        return customerModelId;
    }

    public void setCustomerModelId(int customerModelId) {
        this.customerModelId = customerModelId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getForensicModelId() {
        return forensicModelId;
    }

    public void setForensicModelId(int forensicModelId) {
        this.forensicModelId = forensicModelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getModelVerNum() {
        return modelVerNum;
    }

    public void setModelVerNum(int modelVerNum) {
        this.modelVerNum = modelVerNum;
    }

    public String getNotary_flg() {
        return notary_flg;
    }

    public void setNotary_flg(String notary_flg) {
        this.notary_flg = notary_flg;
    }

    public int getNotary_sponsor() {
        return notary_sponsor;
    }

    public void setNotary_sponsor(int notary_sponsor) {
        this.notary_sponsor = notary_sponsor;
    }

    public String getNotary_type() {
        return notary_type;
    }

    public void setNotary_type(String notary_type) {
        this.notary_type = notary_type;
    }

    public String getNotarystore_flg() {
        return notarystore_flg;
    }

    public void setNotarystore_flg(String notarystore_flg) {
        this.notarystore_flg = notarystore_flg;
    }

    public int getNotarystore_sponsor() {
        return notarystore_sponsor;
    }

    public void setNotarystore_sponsor(int notarystore_sponsor) {
        this.notarystore_sponsor = notarystore_sponsor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getFmAppId() {
        return fmAppId;
    }

    public void setFmAppId(String fmAppId) {
        this.fmAppId = fmAppId;
    }
}
