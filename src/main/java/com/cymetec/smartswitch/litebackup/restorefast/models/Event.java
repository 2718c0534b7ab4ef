/*
 * Pairs a date with its type as plain strings; nothing parses the date, so it keeps whatever
 * format the setter received.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

public class Event {

    private String date;
    private String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
