/*
 * Describes one app entry for display: a name, a description, a link URL and a logo URL. All four
 * are plain Strings with no URL checks, so the client receives whatever value the server set.
 */
package com.taltevo.rest.appurl;

public class AppUrlDTO {

    private String name;

    private String description;

    private String linkUrl;

    private String logoUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
