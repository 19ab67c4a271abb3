/*
 * A request that names the enterprise to leave by a single nullable enterprise id.
 */
package com.taltevo.rest.enterprise;

public class LeaveEnterpriseCommand {
    private Long enterpriseId;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }
}
