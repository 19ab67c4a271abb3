/*
 * A mutable region entry with its id, its parent's id, a name and a byte scope. Through parentId,
 * each region links upward to form a tree.
 */
package com.taltevo.rest.region;

public class RegionDTO {

    private Long id;

    private Long parentId;

    private String name;

    /**
     * A nullable Byte; for example, RegionScope.CITY.getCode() gives 2.
     */
    private Byte scope;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }
}
