package com.taltevo.rest.common;

/** The action data of a resource reservation route: resource type, page type, pay mode and community filter. */
public class RentalActionData {

    private Long resourceTypeId;
    private Byte pageType;
    private Byte payMode;
    private Byte communityFilterFlag;

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setPageType(Byte pageType) {
        this.pageType = pageType;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public void setCommunityFilterFlag(Byte communityFilterFlag) {
        this.communityFilterFlag = communityFilterFlag;
    }
}
