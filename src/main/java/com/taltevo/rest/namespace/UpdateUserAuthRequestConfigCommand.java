/*
 * Holds the input for updating a namespace's user authentication request settings: a required
 * namespace id plus two optional byte flags, one named for organization-based and one for
 * family-based authentication.
 */
package com.taltevo.rest.namespace;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateUserAuthRequestConfigCommand {
    @NotNull
    private Integer namespaceId;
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

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so printing this command yields its JSON form
        // rather than the default identity string.
        return StringHelper.toJsonString(this);
    }
}
