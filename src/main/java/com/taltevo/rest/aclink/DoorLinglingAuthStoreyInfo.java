/*
 * Pairs a numeric storey with its display name; storey is a Long here, while FloorDTO keeps its
 * floor as a String.
 */
package com.taltevo.rest.aclink;

public class DoorLinglingAuthStoreyInfo {
    private Long storey;
    private String displayName;

    public Long getStorey() {
        return storey;
    }

    public void setStorey(Long storey) {
        this.storey = storey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
