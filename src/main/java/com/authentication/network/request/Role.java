/*
 * Describes one participant as a mutable bean with getters and setters, and implements Android's
 * Parcelable so it can be passed between components. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The two sequences must stay aligned field for field and type for type, or every value after the
 * first mismatch is read from the wrong position. CreateMattersRequest holds a list of these.
 */
package com.authentication.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.authentication.been.Evidence;

import java.util.ArrayList;
import java.util.List;

public class Role implements Parcelable {

    String companyName;
    String certNo;
    int customerId;
    int customerModelId;
    int id;
    String personType;
    String role;
    String partorId;
    String partorName;
    String name;
    ArrayList<String> subroles;
    String gtype;
    boolean databind;
    boolean inplace;
    String number;
    String[] certPicType;
    boolean realNameCheck;
    boolean intentionState;
    String intentionText;
    /**
     * evidences is neither written nor read by the parcel code, so a Role rebuilt from a Parcel
     * has it null.
     */
    List<Evidence> evidences;


    /**
     * Reads in the exact order writeToParcel writes, with certNo first and companyName ninth, not
     * in field declaration order.
     */
    protected Role(Parcel in) {
        certNo = in.readString();
        customerId = in.readInt();
        customerModelId = in.readInt();
        id = in.readInt();
        personType = in.readString();
        role = in.readString();
        partorId = in.readString();
        partorName = in.readString();
        companyName = in.readString();
        name = in.readString();
        // Pairs with writeStringList; a null list written there comes back as null here.
        subroles = in.createStringArrayList();
        gtype = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        databind = in.readByte() != 0;
        inplace = in.readByte() != 0;
        number = in.readString();
        // Pairs with writeStringArray; as with the list, a null array comes back as null.
        certPicType = in.createStringArray();
        realNameCheck = in.readByte() != 0;
        intentionState = in.readByte() != 0;
        intentionText = in.readString();
    }

    /**
     * Required by the Parcelable contract; the framework calls it to rebuild a Role from a Parcel
     * and to allocate typed arrays of them.
     */
    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel in) {
            return new Role(in);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPartorId() {
        return partorId;
    }

    public void setPartorId(String partorId) {
        this.partorId = partorId;
    }

    public String getPartorName() {
        return partorName;
    }

    public void setPartorName(String partorName) {
        this.partorName = partorName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public boolean isDatabind() {
        return databind;
    }

    public void setDatabind(boolean databind) {
        this.databind = databind;
    }

    public boolean isInplace() {
        return inplace;
    }

    public void setInplace(boolean inplace) {
        this.inplace = inplace;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSubroles(ArrayList<String> subroles) {
        this.subroles = subroles;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this Role.
     */
    public ArrayList<String> getSubroles() {
        return subroles;
    }

    public String[] getCertPicType() {
        return certPicType;
    }

    public void setCertPicType(String[] certPicType) {
        this.certPicType = certPicType;
    }

    public boolean isRealNameCheck() {
        return realNameCheck;
    }

    public void setRealNameCheck(boolean realNameCheck) {
        this.realNameCheck = realNameCheck;
    }

    public boolean isIntentionState() {
        return intentionState;
    }

    public void setIntentionState(boolean intentionState) {
        this.intentionState = intentionState;
    }

    public String getIntentionText() {
        return intentionText;
    }

    public void setIntentionText(String intentionText) {
        this.intentionText = intentionText;
    }

    public List<Evidence> getEvidences() {
        return evidences;
    }

    public void setEvidences(List<Evidence> evidences) {
        this.evidences = evidences;
    }

    /**
     * Sets only partorId, partorName and role; all other fields keep Java defaults of null, 0 or
     * false.
     */
    public Role(String partorId, String partorName, String role) {
        this.partorId = partorId;
        this.partorName = partorName;
        this.role = role;
    }

    /**
     * Empty constructor for building a Role through the setters.
     */
    public Role() {
    }

    /**
     * Returning 0 signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certNo);
        dest.writeInt(customerId);
        dest.writeInt(customerModelId);
        dest.writeInt(id);
        dest.writeString(personType);
        dest.writeString(role);
        dest.writeString(partorId);
        dest.writeString(partorName);
        dest.writeString(companyName);
        dest.writeString(name);
        // A List of String is written, and the constructor reads it back as an ArrayList.
        dest.writeStringList(subroles);
        dest.writeString(gtype);
        dest.writeByte((byte) (databind ? 1 : 0));
        dest.writeByte((byte) (inplace ? 1 : 0));
        dest.writeString(number);
        dest.writeStringArray(certPicType);
        dest.writeByte((byte) (realNameCheck ? 1 : 0));
        dest.writeByte((byte) (intentionState ? 1 : 0));
        dest.writeString(intentionText);

    }
}
