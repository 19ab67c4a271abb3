/*
 * A request for an RSA public key that carries only a nullable namespace id.
 */
package com.taltevo.rest.encrypt;

public class GetRSAPublicKeyCommand {

    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
