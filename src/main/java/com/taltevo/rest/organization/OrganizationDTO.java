/*
 * An organization with an id, a name and a path, all set in the constructor and exposed by getters
 * only. Its methods cannot change an instance once it is built.
 */
package com.taltevo.rest.organization;

public class OrganizationDTO {
    private Long id;
    private String name;
    private String path;

    public OrganizationDTO(Long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
