package com.taltevo.rest.user;

/**
 * A site of an address: the apartment of a family, or one of a company's premises.
 */
public class AddressSiteDTO {
    private String name;
    private Long communityId;
    private String communityName;
    private String wholeAddressName;

    public String getName() {
        return name;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getWholeAddressName() {
        return wholeAddressName;
    }
}
