/*
 * Keeps major, minor and revision as three separate nullable Integers, so 1.10.0 is major 1, minor
 * 10, revision 0. Nothing here compares or orders versions.
 */
package com.taltevo.rest.version;

/** A package version major.minor.revision. */
public class VersionDTO {

    private Integer major;
    private Integer minor;
    private Integer revision;

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }
}
