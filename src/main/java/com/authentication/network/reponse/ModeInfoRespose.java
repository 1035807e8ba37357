/*
 * Holds the settings of one model entry for a customer: numeric ids and version, a name and
 * several status and type strings, plus a group of flag strings and two long sponsor values. Each
 * getter returns its field and each setter stores its argument unchanged, with no checks and no
 * link between fields. crtTime is declared partway down the class, but Java initialises it like
 * any other field, so it starts as null.
 */
package com.authentication.network.reponse;

public class ModeInfoRespose {
    /**
     * Package-access fields: code in this package can read and write them directly, bypassing the
     * accessors.
     */
    int customerId;
    String customerName;
    int customerModelId;
    String deliveryType;
    int forensicModelId;
    String modelName;
    /**
     * An int, so an entry without a version reads as 0.
     */
    int modelVerNum;
    String predefineModel;
    String status;
    String type;
    String useStatus;
    String fmAppId;
    String appstyle;
    String gzConfig;
    /**
     * The flag values are strings, so any on or off meaning depends on how callers compare the
     * text; an unset flag is null rather than false.
     */
    String notary_flg;
    String notarystore_flg;
    String userstore_flg;
    /**
     * The sponsor values are long rather than int, so they hold numbers past 2147483647; both read
     * 0 when unset.
     */
    long notary_sponsor;
    long notarystore_sponsor;
    String notary_type;

    public String getFmAppId() {
        return fmAppId;
    }

    public void setFmAppId(String fmAppId) {
        this.fmAppId = fmAppId;
    }

    public String getAppstyle() {
        return appstyle;
    }

    public void setAppstyle(String appstyle) {
        this.appstyle = appstyle;
    }

    public String getGzConfig() {
        return gzConfig;
    }

    public void setGzConfig(String gzConfig) {
        this.gzConfig = gzConfig;
    }

    /**
     * Accessor names keep the underscores of their fields, as in getNotary_flg, instead of
     * switching to camel case.
     */
    public String getNotary_flg() {
        return notary_flg;
    }

    public void setNotary_flg(String notary_flg) {
        this.notary_flg = notary_flg;
    }

    public long getNotary_sponsor() {
        return notary_sponsor;
    }

    /**
     * Stores any long, including 0 and negatives.
     */
    public void setNotary_sponsor(long notary_sponsor) {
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

    public long getNotarystore_sponsor() {
        return notarystore_sponsor;
    }

    public void setNotarystore_sponsor(long notarystore_sponsor) {
        this.notarystore_sponsor = notarystore_sponsor;
    }

    public String getUserstore_flg() {
        return userstore_flg;
    }

    public void setUserstore_flg(String userstore_flg) {
        this.userstore_flg = userstore_flg;
    }

    /**
     * Kept as text and never parsed here, so its format is whatever the caller supplies.
     */
    String crtTime;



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

    public String getPredefineModel() {
        return predefineModel;
    }

    public void setPredefineModel(String predefineModel) {
        this.predefineModel = predefineModel;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status, type and useStatus are independent strings; setting one does not update the others.
     */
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
}
