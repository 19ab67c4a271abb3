/*
 * Adds a namespace id, a signup token and a region code to RsaBaseCommand. SignupCommand also
 * carries a token and a region code, but names the token token, not signupToken. All fields are
 * nullable and unchecked.
 */
package com.taltevo.rest.user.user;

public class ResendVerificationCodeCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private String signupToken;
    private Integer regionCode;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getSignupToken() {
        return signupToken;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }
}
