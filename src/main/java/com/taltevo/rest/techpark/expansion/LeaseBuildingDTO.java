/*
 * One building entry of ListLeaseBuildingsResponse: its id, the id of the community it belongs to,
 * and its name. All three are stored values, nothing derived.
 */
package com.taltevo.rest.techpark.expansion;

public class LeaseBuildingDTO {

    private Long id;

    private Long communityId;

    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
