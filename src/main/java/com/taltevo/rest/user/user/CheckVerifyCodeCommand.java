/*
 * Adds a namespace id, an identifier token and a verify code to whatever RsaBaseCommand declares,
 * as nullable fields behind plain getters and setters. Nothing here checks or changes the values.
 */
package com.taltevo.rest.user.user;

public class CheckVerifyCodeCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private String identifierToken;
    private String verifyCode;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
