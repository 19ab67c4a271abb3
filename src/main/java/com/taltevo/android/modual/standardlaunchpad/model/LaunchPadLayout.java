/*
 * Plain data holder for a launchpad layout as the layout request returns it: an id, a name, a
 * version code and the item groups, each read and written through a getter and setter that do no
 * checks.
 */
package com.taltevo.android.modual.standardlaunchpad.model;

import java.util.List;

/** A launchpad layout: its item groups from top to bottom. */
public class LaunchPadLayout {

    private Long id;

    private String name;

    /**
     * Boxed, so it stays null while unset.
     */
    private Long versionCode;

    private List<ItemGroup> groups;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }

    public List<ItemGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ItemGroup> groups) {
        this.groups = groups;
    }
}
