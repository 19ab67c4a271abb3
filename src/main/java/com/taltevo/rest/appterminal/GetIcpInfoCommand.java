/*
 * Request for ICP info, scoped only by a namespace id.
 */
package com.taltevo.rest.appterminal;

public class GetIcpInfoCommand {

    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
