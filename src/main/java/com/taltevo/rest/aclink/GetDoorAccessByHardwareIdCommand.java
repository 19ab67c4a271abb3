/*
 * Request for looking up door access entries by hardware ids within one organization. The id list
 * may be null or empty; this class checks neither case.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class GetDoorAccessByHardwareIdCommand {
    private Long organizationId;
    private List<String> hardwareIds;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<String> getHardwareIds() {
        return hardwareIds;
    }

    public void setHardwareIds(List<String> hardwareIds) {
        this.hardwareIds = hardwareIds;
    }
}
