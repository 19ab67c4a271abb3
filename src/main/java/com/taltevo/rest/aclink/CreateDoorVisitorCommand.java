/*
 * Request bean for granting a visitor access to one door, with a phone, a user name, a rule type,
 * an authorization amount and a validity window. It only stores values: every field starts null
 * and no setter validates or cross-checks another field.
 */
package com.taltevo.rest.aclink;

public class CreateDoorVisitorCommand {
    private String phone;
    private Long doorId;
    private Integer namespaceId;
    private String userName;
    /**
     * Byte code selecting the authorization rule; its codes, and how they relate to
     * totalAuthAmount, are not defined in this class.
     */
    private Byte authRuleType;
    /**
     * Boxed Integer, so null (unset) stays distinct from zero; no range check is made here.
     */
    private Integer totalAuthAmount;
    /**
     * Named as a millisecond timestamp, like validEndMs; no ordering between the two is enforced.
     */
    private Long validFromMs;
    private Long validEndMs;
    private String organization;
    private String description;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Byte getAuthRuleType() {
        return authRuleType;
    }

    public void setAuthRuleType(Byte authRuleType) {
        this.authRuleType = authRuleType;
    }

    public Integer getTotalAuthAmount() {
        return totalAuthAmount;
    }

    public void setTotalAuthAmount(Integer totalAuthAmount) {
        this.totalAuthAmount = totalAuthAmount;
    }

    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
