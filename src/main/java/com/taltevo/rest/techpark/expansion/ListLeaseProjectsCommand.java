/*
 * Query for a page of lease projects, filtered by namespace, city, area, community, category and a
 * keyword. Each field is boxed or a String, so unset filters read as null. cityId and areaId share
 * their names and Long type with LeaseProjectDTO.
 */
package com.taltevo.rest.techpark.expansion;

public class ListLeaseProjectsCommand {

    private Integer namespaceId;

    private Long cityId;

    private Long areaId;

    /**
     * The keyword is kept exactly as given. An empty string and null are distinct values here, and
     * no trimming or case change happens in this class.
     */
    private String keyword;

    /**
     * Same Long type as nextPageAnchor in ListLeaseProjectsResponse.
     */
    private Long pageAnchor;

    private Long categoryId;

    private Long communityId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
