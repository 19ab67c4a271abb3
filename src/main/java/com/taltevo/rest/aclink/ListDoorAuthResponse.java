/*
 * One page of DoorAuthDTO rows in dtos, plus nextPageAnchor; both stay null until the response is
 * filled.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListDoorAuthResponse {
    private List<DoorAuthDTO> dtos;
    private Long nextPageAnchor;

    public List<DoorAuthDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<DoorAuthDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
