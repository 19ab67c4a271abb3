package com.taltevo.rest.user;

/**
 * Asks for the logged-on user's profile; carries the device and the identity under which the push service reaches
 * it, so that the server can push to the user there.
 */
public class GetUserInfoCommand {
    private String deviceIdentifier;
    private String pusherIdentify;

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }
}
