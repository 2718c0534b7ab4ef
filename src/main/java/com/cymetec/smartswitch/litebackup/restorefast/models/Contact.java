/*
 * Plain data holder for one contact in a Backup, grouping a ContactModel with extra details such
 * as note, nickname, organization and several lists. Every field starts null, unlike Backup's
 * lists, which start empty, so readers must null-check each list and the map before iterating. The
 * getters return the stored lists and map themselves, so changes made through them alter this
 * contact.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

import java.util.ArrayList;
import java.util.HashMap;

public class Contact {

    private ContactModel contactModel;
    private String note;
    private String nickname;
    private String phoneticName;
    private Organization organization;
    private ArrayList<Email> emails;
    private ArrayList<IM> ims;
    /**
     * Websites are held as plain Strings rather than as objects like the other lists.
     */
    private ArrayList<String> websites;
    private ArrayList<Event> events;
    private ArrayList<Relationship> relationships;
    private ArrayList<Address> addresses;
    /**
     * As a HashMap, groups keeps no order, and each key appears once; putting a repeated key
     * replaces the earlier value.
     */
    private HashMap<String, String> groups;
    private String accountType;
    private String accountName;

    public ContactModel getContactModel() {
        return contactModel;
    }

    public void setContactModel(ContactModel contactModel) {
        this.contactModel = contactModel;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneticName() {
        return phoneticName;
    }

    public void setPhoneticName(String phoneticName) {
        this.phoneticName = phoneticName;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public ArrayList<Email> getEmails() {
        return emails;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up here.
     */
    public void setEmails(ArrayList<Email> emails) {
        this.emails = emails;
    }

    public ArrayList<IM> getIms() {
        return ims;
    }

    public void setIms(ArrayList<IM> ims) {
        this.ims = ims;
    }

    public ArrayList<String> getWebsites() {
        return websites;
    }

    public void setWebsites(ArrayList<String> websites) {
        this.websites = websites;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<Relationship> getRelationships() {
        return relationships;
    }

    public void setRelationships(ArrayList<Relationship> relationships) {
        this.relationships = relationships;
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public HashMap<String, String> getGroups() {
        return groups;
    }

    public void setGroups(HashMap<String, String> groups) {
        this.groups = groups;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountName() {
        return accountName;
    }
}
