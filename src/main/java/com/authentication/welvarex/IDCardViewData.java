/*
 * A plain holder of text fields: every field is a String with a getter and a setter and no checks.
 * Each value stays exactly as set and is null until then.
 */
package com.authentication.welvarex;

/**
 * The fields of a recognized ID card as the result screen shows them.
 */
public class IDCardViewData {

    private String strName;
    /**
     * strSex and strNation are free text as given; nothing limits them to a fixed set of values.
     */
    private String strSex;
    private String strNation;
    /**
     * The birth date is kept as three separate texts for year, month and day, not as a single date
     * value.
     */
    private String strYear;
    private String strMonth;
    private String strDay;
    private String strAddress;
    private String strID;
    private String strAuthority;
    /**
     * strValidity is kept as one text exactly as set and is never parsed.
     */
    private String strValidity;

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrSex() {
        return strSex;
    }

    public void setStrSex(String strSex) {
        this.strSex = strSex;
    }

    public String getStrNation() {
        return strNation;
    }

    public void setStrNation(String strNation) {
        this.strNation = strNation;
    }

    public String getStrYear() {
        return strYear;
    }

    public void setStrYear(String strYear) {
        this.strYear = strYear;
    }

    public String getStrMonth() {
        return strMonth;
    }

    public void setStrMonth(String strMonth) {
        this.strMonth = strMonth;
    }

    public String getStrDay() {
        return strDay;
    }

    public void setStrDay(String strDay) {
        this.strDay = strDay;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getStrAuthority() {
        return strAuthority;
    }

    public void setStrAuthority(String strAuthority) {
        this.strAuthority = strAuthority;
    }

    public String getStrValidity() {
        return strValidity;
    }

    public void setStrValidity(String strValidity) {
        this.strValidity = strValidity;
    }
}
