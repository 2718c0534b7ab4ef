/*
 * Holds an organization name and a title as plain strings; each getter returns what its setter
 * last stored, or null before any set.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

public class Organization {

    private String organization;
    private String title;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
