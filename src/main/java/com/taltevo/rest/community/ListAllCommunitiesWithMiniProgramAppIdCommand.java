/*
 * Request object for listing communities by mini-program app id within a namespace. None of its
 * three fields carries a validation annotation, and toString renders it with
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId: 域空间 id</li>
 * <li>miniProgramAppId: 微信小程序id</li>
 * </ul>
 */
public class ListAllCommunitiesWithMiniProgramAppIdCommand{
    private Integer namespaceId;
    private String miniProgramAppId;

    /**
     * 政务使用
     */
    private Long appTerminalId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getMiniProgramAppId() {
        return miniProgramAppId;
    }

    public void setMiniProgramAppId(String miniProgramAppId) {
        this.miniProgramAppId = miniProgramAppId;
    }

    /**
     * appTerminalId is boxed, so this returns null when the caller never set it.
     */
    public Long getAppTerminalId() {
        return appTerminalId;
    }

    public void setAppTerminalId(Long appTerminalId) {
        this.appTerminalId = appTerminalId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
