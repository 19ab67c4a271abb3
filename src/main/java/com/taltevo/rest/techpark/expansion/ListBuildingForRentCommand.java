/*
 * Query object for listing buildings for rent. It carries scope ids (namespace, community,
 * organization, category, user), area and amount bounds, a rent type, a status, a house resource
 * type and a page anchor. Every field is boxed, so anything the caller skips reads as null, and
 * the class applies no defaults or validation.
 */
package com.taltevo.rest.techpark.expansion;

import java.math.BigDecimal;

public class ListBuildingForRentCommand {

    private Integer namespaceId;

    private Long communityId;

    /**
     * Start and end bounds are independent fields. A pair such as start 50 and end 20 is kept
     * exactly as given, so ordering them is left to whatever reads the command.
     */
    private BigDecimal startRentArea;

    private BigDecimal endRentArea;

    /**
     * BigDecimal keeps scale, so 12.30 and 12.3 differ under equals but are equal under compareTo.
     * Comparing bounds needs compareTo.
     */
    private BigDecimal startRentAmount;

    private BigDecimal endRentAmount;

    /**
     * pageAnchor has the same Long type as nextPageAnchor in ListBuildingForRentResponse.
     */
    private Long pageAnchor;

    private String rentType;

    private Byte status;

    private Long userId;

    private Long organizationId;

    private Long categoryId;

    private String houseResourceType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public BigDecimal getStartRentArea() {
        return startRentArea;
    }

    public void setStartRentArea(BigDecimal startRentArea) {
        this.startRentArea = startRentArea;
    }

    public BigDecimal getEndRentArea() {
        return endRentArea;
    }

    public void setEndRentArea(BigDecimal endRentArea) {
        this.endRentArea = endRentArea;
    }

    public BigDecimal getStartRentAmount() {
        return startRentAmount;
    }

    public void setStartRentAmount(BigDecimal startRentAmount) {
        this.startRentAmount = startRentAmount;
    }

    public BigDecimal getEndRentAmount() {
        return endRentAmount;
    }

    public void setEndRentAmount(BigDecimal endRentAmount) {
        this.endRentAmount = endRentAmount;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getHouseResourceType() {
        return houseResourceType;
    }

    public void setHouseResourceType(String houseResourceType) {
        this.houseResourceType = houseResourceType;
    }
}
