/*
 * Request for a page of lease buildings in one community, with namespace and category.
 * ListLeaseBuildingsResponse returns a nextPageAnchor of the same Long type as pageAnchor. Every
 * field starts null.
 */
package com.taltevo.rest.techpark.expansion;

public class ListLeaseBuildingsCommand {

    private Long communityId;

    private Integer namespaceId;

    private Long pageAnchor;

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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
