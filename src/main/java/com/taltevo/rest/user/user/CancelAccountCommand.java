/*
 * A mutable bean of four nullable fields, each read and written only through its own getter and
 * setter, with no checks or defaults. Unlike most commands in its package, it does not extend
 * RsaBaseCommand.
 */
package com.taltevo.rest.user.user;

public class CancelAccountCommand {

    private Integer namespaceId;
    private String identifierToken;
    /**
     * A boxed Integer, so a region code that was never set reads as null, not 0.
     */
    private Integer regionCode;
    private String verificationCode;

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

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
