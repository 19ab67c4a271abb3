/*
 * A user's key to one door. It holds ids for the key, its auth and the door, plus the door's name
 * and hardware id. It also has a key type, two right flags, a status, a secret string, and two
 * Long values that bound its validity. Every field is a wrapper type or a String with plain
 * accessors, and nothing here checks one field against another.
 */
package com.taltevo.rest.aclink;

public class AesUserKeyDTO {
    private Long id;
    private Long authId;
    private Long doorId;
    private String doorName;
    private String hardwareId;
    /**
     * The key type, the two rights and the status are Byte codes whose meanings are not defined in
     * this class. Each one can be null as well as a code.
     */
    private Byte keyType;
    private Byte rightRemote;
    private Byte rightFaceOpen;
    private Byte status;
    private String secret;
    /**
     * Both bounds are nullable, and nothing here requires the start to come before the end.
     */
    private Long validFromMs;
    private Long validEndMs;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Byte getKeyType() {
        return keyType;
    }

    public void setKeyType(Byte keyType) {
        this.keyType = keyType;
    }

    public Byte getRightRemote() {
        return rightRemote;
    }

    public void setRightRemote(Byte rightRemote) {
        this.rightRemote = rightRemote;
    }

    public Byte getRightFaceOpen() {
        return rightFaceOpen;
    }

    public void setRightFaceOpen(Byte rightFaceOpen) {
        this.rightFaceOpen = rightFaceOpen;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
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
}
