/*
 * Response body listing a user's door access groups together with that user's id;
 * ListDoorAccessByUserRestResponse carries it as its payload.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class DoorAccessGroupResp {
    private List<DoorAccessGroupDTO> groups;
    private Long userId;

    public List<DoorAccessGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<DoorAccessGroupDTO> groups) {
        this.groups = groups;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
