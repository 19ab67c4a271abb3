/*
 * Carries the namespace id and category id of a promotion-config request. The namespace is an
 * Integer and the category a Long, as elsewhere in this package, and both stay null until set.
 */
package com.taltevo.rest.techpark.expansion;

public class GetLeasePromotionConfigCommand {

    private Integer namespaceId;

    private Long categoryId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
