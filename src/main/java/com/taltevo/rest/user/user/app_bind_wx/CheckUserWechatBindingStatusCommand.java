/*
 * Request fields for a WeChat binding status check: namespace, user id and a short-lived token,
 * plus the inherited encryption algorithm name.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import com.taltevo.rest.user.user.RsaBaseCommand;

import javax.validation.constraints.NotNull;

public class CheckUserWechatBindingStatusCommand extends RsaBaseCommand {

    /**
     * 6位短时间token码
     */
    @NotNull
    private String identifyToken;

    @NotNull
    private Integer namespaceId;

    @NotNull
    private Long userId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
