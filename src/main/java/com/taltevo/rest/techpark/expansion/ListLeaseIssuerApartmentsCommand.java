/*
 * Request naming a community, building, organization, namespace and category. Unlike
 * ListLeaseBuildingsCommand it has no pageAnchor, so nothing in it selects a page.
 */
package com.taltevo.rest.techpark.expansion;

public class ListLeaseIssuerApartmentsCommand {

    private Long communityId;

    private Integer namespaceId;

    /**
     * buildingId has the same Long type as LeaseBuildingDTO.id. It is stored on its own, with no
     * link to communityId checked here.
     */
    private Long buildingId;

    private Long organizationId;

    private Long categoryId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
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
}
