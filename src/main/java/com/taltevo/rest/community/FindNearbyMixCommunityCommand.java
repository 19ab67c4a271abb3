/*
 * A request that holds a longitude and latitude pair as boxed Doubles, so either one can be left
 * null.
 */
package com.taltevo.rest.community;

public class FindNearbyMixCommunityCommand {
    private Double longitude;
    private Double latitude;

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
