/*
 * Serializable holder for one address: its id, type and status, names, the server's JSON in
 * addressJson, and a member count. AddressHelper stores it as JSON, and SessionUtils passes it to
 * the member chooser.
 */
package com.taltevo.android.modual.address.standard;

import java.io.Serializable;

/**
 * One cached address (a row of the address table): the family or company and its JSON as the
 * server sent it.
 */
public class AddressModel implements Serializable {
    private long id;
    /**
     * type and status are boxed Bytes, so a missing value stays null rather than 0.
     */
    private Byte type;
    private Byte status;
    private String name;
    private String displayName;
    /**
     * The address JSON as the server sent it, kept as a string and not parsed here.
     */
    private String addressJson;
    /**
     * A primitive int, so it reads 0 when it was never set.
     */
    private int memberCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
