/*
 * Extends RsaBaseCommand with a namespace id, an old password and a new password. Nothing here
 * compares the two passwords or checks that either is set, so both may be null or equal.
 */
package com.taltevo.rest.user.user;

public class SetPasswordCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private String oldPassword;
    private String newPassword;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
