/*
 * One page of LeaseBuildingDTO entries with a Long anchor for the next page. Both are stored by
 * reference and read as null if never set.
 */
package com.taltevo.rest.techpark.expansion;

import java.util.List;

public class ListLeaseBuildingsResponse {

    private List<LeaseBuildingDTO> buildings;

    private Long nextPageAnchor;

    public List<LeaseBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<LeaseBuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
