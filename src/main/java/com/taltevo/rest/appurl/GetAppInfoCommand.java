/*
 * Request for app info, scoped by a namespace and a Byte osType code; this class does not define
 * the code for each OS.
 */
package com.taltevo.rest.appurl;

public class GetAppInfoCommand {

    private Integer namespaceId;

    private Byte osType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getOsType() {
        return osType;
    }

    public void setOsType(Byte osType) {
        this.osType = osType;
    }
}
