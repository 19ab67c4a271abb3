/*
 * Carries one organization id.
 */
package com.taltevo.rest.ui.user;

public class CheckContactAdminCommand {
    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    /**
     * The field is a Long but the parameter is a primitive long. Passing a null Long throws
     * NullPointerException on unboxing, so the field is null only if never set.
     */
    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }
}
