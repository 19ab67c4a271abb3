/*
 * Gathers the values of a logon on top of RsaBaseCommand: namespace, region code, user identifier,
 * password, verification code, ldapLogonFlag and device identifier. Every field is nullable with
 * plain accessors, so a caller sets only what its logon path needs and the rest stay null.
 */
package com.taltevo.rest.user.user;

public class LogonCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private Integer regionCode;
    /**
     * A free String; nothing here limits it to a phone number or any other format.
     */
    private String userIdentifier;
    private String password;
    private String verificationCode;
    /**
     * A boxed Byte, so null, meaning unset, is distinct from any flag value such as 0.
     */
    private Byte ldapLogonFlag;
    private String deviceIdentifier;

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

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public Byte getLdapLogonFlag() {
        return ldapLogonFlag;
    }

    public void setLdapLogonFlag(Byte ldapLogonFlag) {
        this.ldapLogonFlag = ldapLogonFlag;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }
}
