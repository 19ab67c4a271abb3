/*
 * A request for a service agreement that carries only a nullable namespace id.
 */
package com.taltevo.rest.service_agreement;

public class ServiceAgreementCommand {

    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
