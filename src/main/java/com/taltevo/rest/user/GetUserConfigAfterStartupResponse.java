/*
 * Startup configuration for a user: a smart-card id, key and description link, plus a list of
 * SmartCardHandler entries. It only stores what its setters receive, and the setter keeps the
 * caller's list reference rather than a copy.
 */
package com.taltevo.rest.user;

import java.util.List;

public class GetUserConfigAfterStartupResponse {
    private String smartCardId;
    private String smartCardKey;
    private String smartCardDescLink;
    private List<SmartCardHandler> smartCardhandlers;

    public String getSmartCardId() {
        return smartCardId;
    }

    public void setSmartCardId(String smartCardId) {
        this.smartCardId = smartCardId;
    }

    public String getSmartCardKey() {
        return smartCardKey;
    }

    public void setSmartCardKey(String smartCardKey) {
        this.smartCardKey = smartCardKey;
    }

    public String getSmartCardDescLink() {
        return smartCardDescLink;
    }

    public void setSmartCardDescLink(String smartCardDescLink) {
        this.smartCardDescLink = smartCardDescLink;
    }

    /**
     * The accessors spell the property smartCardhandlers with a lowercase h. Any bean-property
     * mapping therefore sees that spelling, so renaming these methods changes the property name.
     */
    public List<SmartCardHandler> getSmartCardhandlers() {
        return smartCardhandlers;
    }

    public void setSmartCardhandlers(List<SmartCardHandler> smartCardhandlers) {
        this.smartCardhandlers = smartCardhandlers;
    }
}
