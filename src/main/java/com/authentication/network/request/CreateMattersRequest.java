/*
 * Holds the values for one create request in package-private fields with no accessors, filled by
 * one of eight constructors that each set a different subset. Whatever a constructor does not take
 * keeps its default: null for the String fields and participators, 0 for customerModelId and uid.
 * Parameter order differs between overloads, so callers must check which slot each argument lands
 * in.
 */
package com.authentication.network.request;

import java.util.ArrayList;

public class CreateMattersRequest {
    int customerModelId;
    String address;
    String amount;
    String modelName;
    String name;
    String no;
    String occurTime;
    String type;
    int uid;
    String scode;
    String identitySource;
    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through here.
     */
    ArrayList<Role> participators;

    /**
     * Leaves customerModelId at 0 and modelName, scode and identitySource null; here participators
     * comes before type.
     */
    public CreateMattersRequest(String address, String amount, String name, String no, String occurTime, ArrayList<Role> participators, String type, int uid) {
        this.address = address;
        this.amount = amount;
        this.name = name;
        this.no = no;
        this.occurTime = occurTime;
        this.participators = participators;
        this.type = type;
        this.uid = uid;
    }

    public CreateMattersRequest(int customerModelId, String modelName, String name, String no, String occurTime, int uid, String scode) {
        this.customerModelId = customerModelId;
        this.modelName = modelName;
        this.name = name;
        this.no = no;
        this.occurTime = occurTime;
        this.uid = uid;
        this.scode = scode;
    }

    /**
     * Same leading int as the five-argument overload below but with address second; in both, type
     * comes before no.
     */
    public CreateMattersRequest(int customerModelId, String address, String name, String type, String no, int uid) {
        this.customerModelId = customerModelId;
        this.address = address;
        this.name = name;
        this.type = type;
        this.no = no;
        this.uid = uid;
    }


    public CreateMattersRequest(int customerModelId, String name, String type, String no, int uid) {
        this.customerModelId = customerModelId;
        this.name = name;
        this.type = type;
        this.no = no;
        this.uid = uid;
    }

    /**
     * The only overload that sets every field except identitySource.
     */
    public CreateMattersRequest(String address, String amount, int customerModelId, String modelName, String name, String no, String occurTime, String type, int uid, ArrayList<Role> participators, String scode) {
        this.address = address;
        this.amount = amount;
        this.customerModelId = customerModelId;
        this.modelName = modelName;
        this.name = name;
        this.no = no;
        this.occurTime = occurTime;
        this.type = type;
        this.uid = uid;
        this.participators = participators;
        this.scode = scode;
    }



    /**
     * Takes no name, so name stays null; the list parameter is stored as participators.
     */
    public CreateMattersRequest(int customerModelId, String modelName, String no, int uid, ArrayList<Role> partors) {
        this.customerModelId = customerModelId;
        this.modelName = modelName;
        this.no = no;
        this.uid = uid;
        this.participators = partors;
    }

    /**
     * Extends the seven-argument overload above with identitySource and type appended after scode,
     * in that order.
     */
    public CreateMattersRequest(int customerModelId, String modelName, String name, String no, String occurTime, int uid, String scode, String identitySource, String type) {
        this.customerModelId = customerModelId;
        this.modelName = modelName;
        this.name = name;
        this.no = no;
        this.occurTime = occurTime;
        this.uid = uid;
        this.scode = scode;
        this.identitySource = identitySource;
        this.type = type;
    }

    /**
     * Only no is set; uid and customerModelId stay 0 and every other field stays null.
     */
    public CreateMattersRequest(String no) {
        this.no = no;
    }
}
