/*
 * Extends RsaBaseCommand with a namespace id, an identifier token and a new password. Unlike
 * SetPasswordCommand it has no oldPassword field and carries an identifierToken instead. Fields
 * are nullable with plain accessors.
 */
package com.taltevo.rest.user.user;

public class ResetPasswordCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private String identifierToken;
    private String newPassword;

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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
