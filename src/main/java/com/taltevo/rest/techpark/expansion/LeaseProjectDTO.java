/*
 * A lease project reduced to id, name, city id, area id and address. It is the element type of
 * ListLeaseProjectsResponse and the single payload of GetLeaseProjectByIdRestResponse.
 */
package com.taltevo.rest.techpark.expansion;

public class LeaseProjectDTO {

    private Long id;

    private String name;

    /**
     * cityId and areaId hold ids only, not display names. ListLeaseProjectsCommand declares fields
     * with the same names and Long type.
     */
    private Long cityId;

    private Long areaId;

    private String address;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
