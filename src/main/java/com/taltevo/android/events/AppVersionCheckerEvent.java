package com.taltevo.android.events;

/**
 * Posted on EventBus when a version check ends. checkerId is the id of the VersionCheckerIdentifier that started
 * the check; downloadUrl and versionName are null when the installed version is the latest.
 */
public class AppVersionCheckerEvent {
    public int checkerId;
    public String versionName;
    public String downloadUrl;

    public AppVersionCheckerEvent(int checkerId, String versionName, String downloadUrl) {
        this.checkerId = checkerId;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
    }
}
