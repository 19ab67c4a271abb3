/*
 * Response holder for a user's active logins, exposed through one list property.
 */
package com.taltevo.rest.user.user;

import com.taltevo.discover.ItemType;

import java.util.List;

public class GetUserActiveResponse {

    @ItemType(UserActiveLoginDTO.class)
    private List<UserActiveLoginDTO> activeLoginDTOList;


    public List<UserActiveLoginDTO> getActiveLoginDTOList() {
        return activeLoginDTOList;
    }

    public void setActiveLoginDTOList(List<UserActiveLoginDTO> activeLoginDTOList) {
        this.activeLoginDTOList = activeLoginDTOList;
    }
}
