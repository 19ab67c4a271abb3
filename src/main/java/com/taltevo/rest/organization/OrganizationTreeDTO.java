/*
 * A read-only organization tree node with an id, a name and a path string; this class holds no
 * list of children.
 */
package com.taltevo.rest.organization;

public class OrganizationTreeDTO {
    private Long organizationId;
    private String organizationName;
    private String path;

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getPath() {
        return path;
    }
}
