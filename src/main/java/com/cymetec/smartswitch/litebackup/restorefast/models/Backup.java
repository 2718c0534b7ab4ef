package com.cymetec.smartswitch.litebackup.restorefast.models;

import java.util.ArrayList;

/**
 * Holds one backup; Gson writes it as the backup file's JSON and reads it back. Each list
 * starts empty, so a category that was not backed up is written as an empty array.
 */
public class Backup {

    private ArrayList<Sms> messages = new ArrayList<>();
    private ArrayList<Contact> contacts = new ArrayList<>();
    private ArrayList<CallLog> callLogs = new ArrayList<>();
    private ArrayList<UserDictionary> dictionary = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to it changes what gets written.
     */
    public ArrayList<Sms> getMessages() {
        return messages;
    }

    /**
     * Passing null replaces the empty list, and Gson by default then leaves the field out of the
     * JSON.
     */
    public void setMessages(ArrayList<Sms> messages) {
        this.messages = messages;
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public ArrayList<CallLog> getCallLogs() {
        return callLogs;
    }

    public void setCallLogs(ArrayList<CallLog> callLogs) {
        this.callLogs = callLogs;
    }

    public ArrayList<UserDictionary> getDictionary() {
        return dictionary;
    }

    public void setDictionary(ArrayList<UserDictionary> dictionary) {
        this.dictionary = dictionary;
    }
}
