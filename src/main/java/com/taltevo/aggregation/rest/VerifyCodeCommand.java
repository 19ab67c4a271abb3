/*
 * A mutable holder for six request values, set and read only through plain getters and setters.
 * None of them is validated or converted, so each may be null; regionCode is boxed for the same
 * reason.
 */
package com.taltevo.aggregation.rest;

public class VerifyCodeCommand {

    /**
     * Only a name as given; nothing here checks it against any algorithm.
     */
    private String encryptAlg;
    /**
     * Null when unset; callers unboxing it to int must check first.
     */
    private Integer regionCode;
    private String phone;
    private String verificationCode;
    private String deviceIdentifier;
    private String deviceIdentifierType;

    public String getEncryptAlg() {
        return encryptAlg;
    }

    public void setEncryptAlg(String encryptAlg) {
        this.encryptAlg = encryptAlg;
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

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getDeviceIdentifierType() {
        return deviceIdentifierType;
    }

    public void setDeviceIdentifierType(String deviceIdentifierType) {
        this.deviceIdentifierType = deviceIdentifierType;
    }
}
