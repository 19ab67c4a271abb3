/*
 * Floor entry inside DoorAccessGroupDTO: the floor value is kept as a String, so non-numeric
 * labels fit, and floorName is stored beside it.
 */
package com.taltevo.rest.aclink;

public class FloorDTO {
    private String floor;
    private String floorName;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
