/*
 * Holds one point of interest's id, name and rank, each set through its own setter.
 */
package com.taltevo.android.sdk.map;

/** A point of interest near a fix. */
public class LocationPoi {

    private String poiId;
    private String poiName;
    private double poiRank;

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setPoiRank(double poiRank) {
        this.poiRank = poiRank;
    }
}
