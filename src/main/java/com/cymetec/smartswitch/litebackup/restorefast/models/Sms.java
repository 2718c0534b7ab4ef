/*
 * Carries one SMS as strings: address, received and sent dates, type, body, read flag and service
 * centre. Values that are numeric, such as the dates and the read flag, are kept as text, so
 * callers convert them on the way in and out. Every field is null until set and is returned
 * unchanged.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

public class Sms {

    private String address;
    private String date;
    private String dateSend;
    private String type;
    private String body;
    private String read;
    /**
     * This field and its accessors use the same spelling as the service_center column of the SMS
     * table that the tests build.
     */
    private String service_center;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateSend() {
        return dateSend;
    }

    public void setDateSend(String dateSend) {
        this.dateSend = dateSend;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getService_center() {
        return service_center;
    }

    public void setService_center(String service_center) {
        this.service_center = service_center;
    }
}
