/*
 * Carries only a nullable namespace id, and GetUserLogonSettingsRequest takes this class as its
 * command.
 */
package com.taltevo.rest.user.user;

public class GetUserLogonSettingsCommand {

    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
