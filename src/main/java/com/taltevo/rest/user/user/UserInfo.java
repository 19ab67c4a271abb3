/*
 * Holds a nullable id and a list of phones. setPhones keeps the very list passed in and getPhones
 * returns that same list, not a copy.
 */
package com.taltevo.rest.user.user;

public class UserInfo {

    private Long id;
    private java.util.List<String> phones;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.List<String> getPhones() {
        return phones;
    }

    public void setPhones(java.util.List<String> phones) {
        this.phones = phones;
    }
}
