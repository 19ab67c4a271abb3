/*
 * One result page of BuildingForRentDTO entries plus a Long anchor for the next page. setDtos
 * stores the caller's list itself, not a copy, so later changes to that list show through.
 */
package com.taltevo.rest.techpark.expansion;

import java.util.List;

public class ListBuildingForRentResponse {

    private List<BuildingForRentDTO> dtos;

    private Long nextPageAnchor;

    public List<BuildingForRentDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<BuildingForRentDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
