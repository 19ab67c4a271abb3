/*
 * Holds one Long, required through @NotNull, with a getter and setter.
 */
package com.taltevo.rest.organization_v6;

import javax.validation.constraints.NotNull;

public class OrgMemberDetailSimpleDTO {

    @NotNull
    private Long ti;


    public Long getTi() {
        return ti;
    }

    public void setTi(Long ti) {
        this.ti = ti;
    }

}
