/*
 * Result of the group-id listing: DoorAccessDTO entries under the property listDoorAccess, null
 * until set.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListDoorAccessByGroupIdResponse {
    private List<DoorAccessDTO> listDoorAccess;

    public List<DoorAccessDTO> getListDoorAccess() {
        return listDoorAccess;
    }

    public void setListDoorAccess(List<DoorAccessDTO> listDoorAccess) {
        this.listDoorAccess = listDoorAccess;
    }
}
