/*
 * Request for a page of entries, scoped by community, lease issuer and category, with a page
 * anchor. All fields are boxed, so any unset one reads as null.
 */
package com.taltevo.rest.techpark.expansion;

public class ListEnterpriseApplyEntryCommand {

    private Long pageAnchor;

    /**
     * namespaceId is an Integer while the ids beside it are Long, the same split used by every
     * namespaceId in this package.
     */
    private Integer namespaceId;

    private Long communityId;

    private Long leaseIssuerId;

    private Long categoryId;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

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

    public Long getLeaseIssuerId() {
        return leaseIssuerId;
    }

    public void setLeaseIssuerId(Long leaseIssuerId) {
        this.leaseIssuerId = leaseIssuerId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
