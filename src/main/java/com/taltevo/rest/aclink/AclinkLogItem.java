/*
 * One log record: the user, door, key and auth ids, a namespace, a log time, an event type code
 * and a free-text remark. All fields are wrapper types or Strings with plain accessors, so each
 * stays null until it is set. Records travel in the items list of AclinkLogCreateCommand.
 */
package com.taltevo.rest.aclink;

public class AclinkLogItem {
    private Long userId;
    private Long doorId;
    private Long keyId;
    private Long authId;
    private Integer namespaceId;
    private Long logTime;
    /**
     * Holds a raw Long code, such as AclinkLogEventType.PHONE_BLE_OPEN.getCode(), which is 1,
     * rather than the enum itself.
     */
    private Long eventType;
    private String remark;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Long getEventType() {
        return eventType;
    }

    public void setEventType(Long eventType) {
        this.eventType = eventType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
