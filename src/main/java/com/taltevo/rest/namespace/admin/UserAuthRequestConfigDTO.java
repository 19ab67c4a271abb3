/*
 * Holds one namespace's user-authentication settings: its id and two Byte flags, one for
 * authenticating by organization and one by family, with accessors and a JSON-style toString.
 */
package com.taltevo.rest.namespace.admin;

import com.taltevo.util.StringHelper;

public class UserAuthRequestConfigDTO {

    private Integer namespaceId;
    /**
     * Boxed Byte lets null mean unset; this class checks no value range for either flag.
     */
    private Byte userAuthByOrganizationEnableFlag;
    private Byte userAuthByFamilyEnableFlag;


    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getUserAuthByOrganizationEnableFlag() {
        return userAuthByOrganizationEnableFlag;
    }

    public void setUserAuthByOrganizationEnableFlag(Byte userAuthByOrganizationEnableFlag) {
        this.userAuthByOrganizationEnableFlag = userAuthByOrganizationEnableFlag;
    }

    public Byte getUserAuthByFamilyEnableFlag() {
        return userAuthByFamilyEnableFlag;
    }

    public void setUserAuthByFamilyEnableFlag(Byte userAuthByFamilyEnableFlag) {
        this.userAuthByFamilyEnableFlag = userAuthByFamilyEnableFlag;
    }

    /**
     * The text form comes from StringHelper.toJsonString, not from a hand-written field list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
