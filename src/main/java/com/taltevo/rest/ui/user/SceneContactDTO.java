/*
 * Read-only view of one contact. It holds a user id, a detail id, a display name, an avatar string
 * and a token, with getters only.
 */
package com.taltevo.rest.ui.user;

public class SceneContactDTO {
    private Long userId;
    private Long detailId;
    private String contactName;
    private String contactAvatar;
    private String contactToken;

    public Long getUserId() {
        return userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public String getContactToken() {
        return contactToken;
    }
}
