/*
 * A request that carries one nullable organization id, for listing contracts by organization.
 */
package com.taltevo.rest.contract;

public class ListContractsByOraganizationIdCommand {

    private Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
