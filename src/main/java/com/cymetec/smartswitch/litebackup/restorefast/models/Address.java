/*
 * Plain data holder for one postal address, kept in a Contact's address list. Every field is a
 * String that stays null until its setter is called.
 */
package com.cymetec.smartswitch.litebackup.restorefast.models;

public class Address {

    private String street;
    private String poBox;
    private String neighborhood;
    private String city;
    private String state;
    private String zipCode;
    /**
     * type is a free String rather than an enum, so any value is kept exactly as given.
     */
    private String type;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
