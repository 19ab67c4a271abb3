package com.taltevo.rest.version;

/** Asks for the newest package of a realm, given the version the client holds. */
public class VersionRequestCommand {

    private String realm;
    private VersionDTO currentVersion;

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public VersionDTO getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(VersionDTO currentVersion) {
        this.currentVersion = currentVersion;
    }
}
