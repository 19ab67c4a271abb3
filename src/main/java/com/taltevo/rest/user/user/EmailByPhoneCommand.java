/*
 * Adds a namespace id, a phone and a verification code to RsaBaseCommand as nullable fields with
 * plain accessors. The phone is a String, so leading zeros or a plus sign stay as given.
 */
package com.taltevo.rest.user.user;

public class EmailByPhoneCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private String phone;
    private String verificationCode;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
