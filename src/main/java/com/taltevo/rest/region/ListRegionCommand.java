/*
 * A request with a parent region id and a byte scope. RegionScope defines 2 for CITY and 3 for
 * AREA.
 */
package com.taltevo.rest.region;

public class ListRegionCommand {

    private Byte scope;

    private Long parentId;

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
