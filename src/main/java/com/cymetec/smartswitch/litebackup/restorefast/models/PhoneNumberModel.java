/*
 * Holds one phone number with its id, type and label. The number and type are strings stored as
 * given, so any formatting or type code is whatever the caller put in.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

public class PhoneNumberModel {

    /**
     * Stays 0 until setId runs, since an int field defaults to zero.
     */
    private int id;
    private String phoneNumber;
    private String phoneType;
    private String phoneLabel;

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setPhoneLabel(String phoneLabel) {
        this.phoneLabel = phoneLabel;
    }
}
