/*
 * A request that carries one id, which its only method, a setter, fills in.
 */
package com.taltevo.rest.family;

public class ListOwningFamilyMembersCommand {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
