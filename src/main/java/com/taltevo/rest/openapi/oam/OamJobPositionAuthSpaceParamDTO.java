/*
 * Carries the parameters for one job-position authorization space from the OAM open API. It names
 * a user, job position, address, house unit and building, each as an origin id and an id, plus a
 * status. All eleven fields are Strings with plain accessors, and nothing here checks that either
 * id of a pair is set or that the two match.
 */
package com.taltevo.rest.openapi.oam;

import com.taltevo.util.StringHelper;

public class OamJobPositionAuthSpaceParamDTO {

    /**
     * Every entity below uses the same pairing, an origin id and then a plain id, both free-form
     * Strings, so null and empty values are both accepted.
     */
    private String originUserId;
    private String userId;

    private String jobPositionOriginId;
    private String jobPositionId;

    private String addressOriginId;
    private String addressId;


    /**
     * This pair breaks the naming pattern by putting Origin before Unit, and its accessors follow
     * it, so the bean properties are houseOriginUnitId and houseUnitId.
     */
    private String houseOriginUnitId;
    private String houseUnitId;

    private String buildingOriginId;
    private String buildingId;

    /**
     * Status is a String here, while the member parameter class in this package uses Byte, so
     * values do not pass between them without conversion.
     */
    private String status;


    public String getOriginUserId() {
        return originUserId;
    }

    public void setOriginUserId(String originUserId) {
        this.originUserId = originUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getJobPositionOriginId() {
        return jobPositionOriginId;
    }

    public void setJobPositionOriginId(String jobPositionOriginId) {
        this.jobPositionOriginId = jobPositionOriginId;
    }



    public String getJobPositionId() {
        return jobPositionId;
    }

    public void setJobPositionId(String jobPositionId) {
        this.jobPositionId = jobPositionId;
    }


    public String getAddressOriginId() {
        return addressOriginId;
    }

    public void setAddressOriginId(String addressOriginId) {
        this.addressOriginId = addressOriginId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getHouseOriginUnitId() {
        return houseOriginUnitId;
    }

    public void setHouseOriginUnitId(String houseOriginUnitId) {
        this.houseOriginUnitId = houseOriginUnitId;
    }

    public String getHouseUnitId() {
        return houseUnitId;
    }

    public void setHouseUnitId(String houseUnitId) {
        this.houseUnitId = houseUnitId;
    }

    public String getBuildingOriginId() {
        return buildingOriginId;
    }

    public void setBuildingOriginId(String buildingOriginId) {
        this.buildingOriginId = buildingOriginId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
