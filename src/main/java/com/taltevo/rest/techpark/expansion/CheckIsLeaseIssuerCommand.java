/*
 * Request object holding an organization id, a namespace id and a category id. Each field is boxed
 * and reads as null until its setter runs, and the class only stores and returns them, with no
 * checks of its own.
 */
package com.taltevo.rest.techpark.expansion;

public class CheckIsLeaseIssuerCommand {

    private Long organizationId;

    private Integer namespaceId;

    private Long categoryId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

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
