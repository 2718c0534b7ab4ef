/*
 * Plain data holder for one call record in a Backup. Duration and date are kept as Strings, so
 * callers must format and parse them.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

/**
 * Shares its simple name with android.provider.CallLog, so code that uses both must fully qualify
 * one of them.
 */
public class CallLog {

    private String number;
    private String callType;
    private String duration;
    private String date;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
