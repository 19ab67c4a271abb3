/*
 * Carries a namespace id, appId, code, userId and identifyToken as nullable fields with plain
 * accessors, and extends no base class. It has every field of AppUnbindWxAccountCommand plus appId
 * and code.
 */
package com.taltevo.rest.user.user.app_bind_wx;

public class AppBindWxAccountCommand {

    private Integer namespaceId;
    private String appId;
    private String code;
    private Long userId;
    /**
     * Spelled identifyToken, unlike the identifierToken of CheckVerifyCodeCommand and
     * ResetPasswordCommand, so the two are different property names.
     */
    private String identifyToken;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
