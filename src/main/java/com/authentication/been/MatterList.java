/*
 * Carries one matter record as mutable fields, each with its own getter and setter; nothing is
 * validated, converted or computed. Times, amounts, flags, stage and status are kept as strings
 * with no parsing, while ids and the three sponsor values are numbers. The evidences and role
 * lists hold Evidence and Role items and start out null until a setter fills them.
 */
package com.authentication.been;

import java.util.ArrayList;

public class MatterList {

    /**
     * A long, unlike the int id below, so the two identifiers cannot be assigned to each other
     * without a narrowing cast.
     */
    private long modelId;
    private String modelName;
    private String type;
    private String no;
    private String name;
    private String address;
    private String amount;
    /**
     * The notary group starts here with type, flg, dtime and sponsor; the notarystore and
     * userstore groups below repeat flg, dtime and sponsor but have no type field.
     */
    private String notary_type;
    private String notary_flg;
    private String notary_dtime;
    /**
     * An int, so it reads 0 when never set, and a record left unset cannot be told apart from one
     * set to 0.
     */
    private int notary_sponsor;
    private String notarystore_flg;
    private String notarystore_dtime;
    private int notarystore_sponsor;
    private String userstore_flg;
    private String userstore_dtime;
    private int userstore_sponsor;
    /**
     * Stage, and status further down, are free strings; no set of allowed values is checked here.
     */
    private String stage;
    private int clerkUserId;
    private String clerkUserName;
    /**
     * Accessed as isLocal() and setLocal(), which under JavaBeans naming describe a property
     * called local, not isLocal, so tools that map by property name see local.
     */
    private boolean isLocal;
    /**
     * Null until setEvidences is called; the getter hands back this same list object, so changes
     * made through it change this record.
     */
    private ArrayList<Evidence> evidences;
    private String createTime;
    private String occurTime;
    private String appstyle;
    private String status;
    private int  id;
    private String orderno;
    private String participator;//参与人
    /**
     * Like evidences, null by default, and the stored list is returned as is, without a copy.
     */
    private ArrayList<Role> role;

    private String applyTime;//申请时间

    /**
     * frResult is declared further down; inside methods Java allows a field to be used before its
     * declaration.
     */
    public String getFrResult() {
        return frResult;
    }

    public void setFrResult(String frResult) {
        this.frResult = frResult;
    }

    private String frResult;

    public boolean isLocal() {
        return isLocal;
    }

    /**
     * Writes the isLocal field; the parameter is named local, so it does not shadow the field and
     * no this qualifier is needed.
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getAppstyle() {
        return appstyle;
    }

    public void setAppstyle(String appstyle) {
        this.appstyle = appstyle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * May return null, so callers that loop over the result must check for that first.
     */
    public ArrayList<Evidence> getEvidences() {
        return evidences;
    }

    /**
     * Stores the caller's list reference directly, so later edits to that list show through here.
     */
    public void setEvidences(ArrayList<Evidence> evidences) {
        this.evidences = evidences;
    }

    public int getClerkUserId() {
        return clerkUserId;
    }

    public void setClerkUserId(int clerkUserId) {
        this.clerkUserId = clerkUserId;
    }

    public String getClerkUserName() {
        return clerkUserName;
    }

    public void setClerkUserName(String clerkUserName) {
        this.clerkUserName = clerkUserName;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(String occurTime) {
        this.occurTime = occurTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotary_dtime() {
        return notary_dtime;
    }

    public void setNotary_dtime(String notary_dtime) {
        this.notary_dtime = notary_dtime;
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

    public String getNotarystore_dtime() {
        return notarystore_dtime;
    }

    public void setNotarystore_dtime(String notarystore_dtime) {
        this.notarystore_dtime = notarystore_dtime;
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

    public String getUserstore_dtime() {
        return userstore_dtime;
    }

    public void setUserstore_dtime(String userstore_dtime) {
        this.userstore_dtime = userstore_dtime;
    }

    public String getUserstore_flg() {
        return userstore_flg;
    }

    public void setUserstore_flg(String userstore_flg) {
        this.userstore_flg = userstore_flg;
    }

    public int getUserstore_sponsor() {
        return userstore_sponsor;
    }

    public void setUserstore_sponsor(int userstore_sponsor) {
        this.userstore_sponsor = userstore_sponsor;
    }

    /**
     * Stores the given list reference; passing null clears it, and the getter then returns null.
     */
    public void setRole(ArrayList<Role> role) {
        this.role = role;
    }

    public ArrayList<Role> getRole() {
        return role;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getParticipator() {
        return participator;
    }

    public void setParticipator(String participator) {
        this.participator = participator;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
