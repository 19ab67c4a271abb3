/*
 * Request for the short message list, scoped only by a namespace id.
 */
package com.taltevo.rest.aclink;

public class GetShortMessageCommand {
    private Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
