/*
 * A mutable holder for seven request values, each read and written only through its own getter and
 * setter. No method checks, trims or converts a value, so every field may be null until it is set.
 * The class has no constructor beyond the default and no equality of its own, so two commands with
 * equal values are still different objects.
 */
package com.taltevo.aggregation.rest;

public class VerifyAndLogonCommand {

    private String signupToken;
    private String verificationCode;
    /**
     * Kept as a plain String exactly as set; nothing here hashes or masks it.
     */
    private String initialPassword;
    private String deviceIdentifier;
    private String pusherIdentify;
    /**
     * Boxed Integer, not int, so a region that was never set stays null rather than 0; unboxing it
     * without a check throws.
     */
    private Integer regionCode;
    private String deviceIdentifierType;

    public String getSignupToken() {
        return signupToken;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getInitialPassword() {
        return initialPassword;
    }

    public void setInitialPassword(String initialPassword) {
        this.initialPassword = initialPassword;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getDeviceIdentifierType() {
        return deviceIdentifierType;
    }

    public void setDeviceIdentifierType(String deviceIdentifierType) {
        this.deviceIdentifierType = deviceIdentifierType;
    }
}
