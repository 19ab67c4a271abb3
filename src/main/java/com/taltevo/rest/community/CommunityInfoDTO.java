/*
 * A read-only community record with an id, a name and byte-coded type, site and apartment flags;
 * it declares only getters, so its own methods never fill a field.
 */
package com.taltevo.rest.community;

public class CommunityInfoDTO {
    private Long id;
    private String name;
    private Byte communityType;
    private Byte siteFlag;
    private Byte apartmentFlag;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public Byte getSiteFlag() {
        return siteFlag;
    }

    public Byte getApartmentFlag() {
        return apartmentFlag;
    }
}
