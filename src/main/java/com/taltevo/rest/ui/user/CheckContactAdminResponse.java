/*
 * Exposes one Byte flag, isAdmin, which can only be read through this class.
 */
package com.taltevo.rest.ui.user;

public class CheckContactAdminResponse {
    private Byte isAdmin;

    public Byte getIsAdmin() {
        return isAdmin;
    }
}
