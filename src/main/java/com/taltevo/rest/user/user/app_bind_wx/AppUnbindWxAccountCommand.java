/*
 * Holds a namespace id, a userId and an identifyToken as nullable fields with plain accessors and
 * no base class. It is AppBindWxAccountCommand without appId and code.
 */
package com.taltevo.rest.user.user.app_bind_wx;

public class AppUnbindWxAccountCommand {

    private Integer namespaceId;
    private Long userId;
    private String identifyToken;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }
}
