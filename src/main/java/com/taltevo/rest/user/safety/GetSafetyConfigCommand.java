/*
 * Carries the namespace id whose safety configuration is requested. It is null until set.
 */
package com.taltevo.rest.user.safety;

public class GetSafetyConfigCommand {

    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
