/*
 * Request naming one door by its id, which is null until set.
 */
package com.taltevo.rest.aclink;

public class AclinkMgmtCommand {
    private Long doorId;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
}
