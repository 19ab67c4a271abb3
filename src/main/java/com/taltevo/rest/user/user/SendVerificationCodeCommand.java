/*
 * Extends RsaBaseCommand with a namespace id, a region code, a phone and an operation type, each
 * nullable behind plain accessors.
 */
package com.taltevo.rest.user.user;

public class SendVerificationCodeCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private Integer regionCode;
    private String phone;
    /**
     * The getText() values of VerificationCodeOperationType, such as "forgetPassword", fit this
     * String, but nothing here limits it to them.
     */
    private String operationType;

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

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }
}
