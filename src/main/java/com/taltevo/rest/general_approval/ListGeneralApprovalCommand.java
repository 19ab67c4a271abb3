/*
 * A setter-only request for listing general approvals. It names an owner by id and type, a module
 * by id and type, and a byte status.
 */
package com.taltevo.rest.general_approval;

public class ListGeneralApprovalCommand {
    private Long ownerId;
    private String ownerType;
    private Long moduleId;
    private String moduleType;
    /**
     * Takes a Byte. GeneralApprovalStatus.getCode returns a primitive byte that autoboxes when
     * passed here; for example, RUNNING gives 2.
     */
    private Byte status;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
