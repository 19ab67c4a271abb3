/*
 * Request pairing a scene token with an organization id. Both start null, and either can be set
 * alone.
 */
package com.taltevo.rest.ui.user;

public class ListContactsBySceneCommand {
    private String sceneToken;
    private Long organizationId;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
