/*
 * One QR-code door key as listed in ListDoorAccessQRKeyResponse: an id, a driver name, door names,
 * the key string, an extra string and two time values. The class only stores them; it does not
 * define the content of extra or the units of the times.
 */
package com.taltevo.rest.aclink;

public class DoorAccessQRKeyDTO {
    private Long id;
    /**
     * Plain String, not DoorAccessDriverType; nothing here ties its value to that enum's codes.
     */
    private String qrDriver;
    private String doorDisplayName;
    private String doorName;
    private String qrCodeKey;
    private String extra;
    /**
     * currentTime and qrImageTimeout are boxed Longs whose units are not stated in this class.
     */
    private Long currentTime;
    private Long qrImageTimeout;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQrDriver() {
        return qrDriver;
    }

    public void setQrDriver(String qrDriver) {
        this.qrDriver = qrDriver;
    }

    public String getDoorDisplayName() {
        return doorDisplayName;
    }

    public void setDoorDisplayName(String doorDisplayName) {
        this.doorDisplayName = doorDisplayName;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public Long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public void setQrImageTimeout(Long qrImageTimeout) {
        this.qrImageTimeout = qrImageTimeout;
    }
}
