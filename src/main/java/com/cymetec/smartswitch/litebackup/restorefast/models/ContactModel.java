/*
 * Holds one contact as plain mutable state: ids, a display name, a photo string, a list of phone
 * numbers and a flag. Every setter stores its argument as given and every getter returns the
 * stored field unchanged. So the list that getPhoneNumberList returns is the very instance passed
 * to the setter, and changes to it show through both ways.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

import java.util.ArrayList;

public class ContactModel {

    private int id;
    private String displayName;
    private String lookup;
    private String displayPhoto;
    private int rawContactId;
    /**
     * Null until setPhoneNumberList runs; the class never creates a list of its own.
     */
    private ArrayList<PhoneNumberModel> phoneNumberList;
    private boolean internationalised;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLookup(String lookup) {
        this.lookup = lookup;
    }

    public String getDisplayPhoto() {
        return displayPhoto;
    }

    public void setDisplayPhoto(String displayPhoto) {
        this.displayPhoto = displayPhoto;
    }

    public int getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(int rawContactId) {
        this.rawContactId = rawContactId;
    }

    public ArrayList<PhoneNumberModel> getPhoneNumberList() {
        return phoneNumberList;
    }

    public void setPhoneNumberList(ArrayList<PhoneNumberModel> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    public void setInternationalised(boolean internationalised) {
        this.internationalised = internationalised;
    }
}
