package com.taltevo.rest.ui.user;

public class CheckContactAdminResponse {
    private Byte isAdmin;

    public CheckContactAdminResponse(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Byte getIsAdmin() {
        return isAdmin;
    }
}
