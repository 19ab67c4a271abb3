/*
 * Carries the namespace id whose registration settings are requested. It is null until set.
 */
package com.taltevo.rest.user;

public class GetUserRegisterSettingCommand {

    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
