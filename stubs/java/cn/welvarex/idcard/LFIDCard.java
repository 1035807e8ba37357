package cn.welvarex.idcard;

import java.util.Properties;

/**
 * Stand-in for the card OCR SDK's ID card result. The stand-in scanner fills it from a card file
 * whose keys are the field names below.
 */
public class LFIDCard {
    private final String name;
    private final String sex;
    private final String nation;
    private final String year;
    private final String month;
    private final String day;
    private final String address;
    private final String number;
    private final String authority;
    private final String timelimit;

    public LFIDCard(Properties card) {
        name = card.getProperty("name");
        sex = card.getProperty("sex");
        nation = card.getProperty("nation");
        year = card.getProperty("year");
        month = card.getProperty("month");
        day = card.getProperty("day");
        address = card.getProperty("address");
        number = card.getProperty("number");
        authority = card.getProperty("authority");
        timelimit = card.getProperty("timelimit");
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getAuthority() {
        return authority;
    }

    public String getTimelimit() {
        return timelimit;
    }
}
