/*
 * Extends RsaBaseCommand with a namespace id, a region code and a phone. It has the same three
 * fields as SendVerificationCodeCommand but no operationType. All are nullable, with plain getters
 * and setters.
 */
package com.taltevo.rest.user.user;

public class SendCodeForLogonCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private Integer regionCode;
    private String phone;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
