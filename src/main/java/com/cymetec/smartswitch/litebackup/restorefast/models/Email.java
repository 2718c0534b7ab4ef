/*
 * Pairs an email address with its type, both strings stored exactly as set, with no checks; each
 * is null until set.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

public class Email {

    private String email;
    private String type;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
