package com.taltevo.rest.user;

/**
 * How the device identifier of a logon is used; sent by its name.
 */
public enum DeviceIdentifierType {
    DEVICE_LOGIN
}
