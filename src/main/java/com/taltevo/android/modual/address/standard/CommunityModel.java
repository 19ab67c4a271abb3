/*
 * Serializable record of one community as CommunityHelper stores it. The id and the type and flag
 * fields are boxed, so a value the DTO leaves out stays null. CommunityHelper.wrap fills it from
 * CommunityInfoDTO.
 */
package com.taltevo.android.modual.address.standard;

import java.io.Serializable;

/**
 * One community as the app keeps it (a row of the community table).
 */
public class CommunityModel implements Serializable {
    /**
     * A Long rather than a long, so CommunityHelper.getCommunityId can return null.
     */
    private Long id;
    private String name;
    private Byte type;
    private Byte siteFlag;
    private Byte apartmentFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Byte getSiteFlag() {
        return siteFlag;
    }

    public void setSiteFlag(Byte siteFlag) {
        this.siteFlag = siteFlag;
    }

    public Byte getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(Byte apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
    }
}
