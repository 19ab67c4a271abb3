/*
 * Request naming the single group id whose door access entries are listed.
 */
package com.taltevo.rest.aclink;

public class ListDoorAccessByGroupIdCommand {
    private Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
}
