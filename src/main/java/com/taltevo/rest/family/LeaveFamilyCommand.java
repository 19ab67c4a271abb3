/*
 * A request that carries one nullable id, with a getter and a setter.
 */
package com.taltevo.rest.family;

public class LeaveFamilyCommand {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
