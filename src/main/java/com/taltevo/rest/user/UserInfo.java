/*
 * Holds an id, nickname, avatar URL, list of phones and address, all readable through getters
 * only.
 */
package com.taltevo.rest.user;

import java.util.List;

/**
 * The logged-on user's profile as the app caches it.
 */
public class UserInfo {
    private Long id;
    private String nickName;
    private String avatarUrl;
    /**
     * A list, so one user can carry several phones. It is null rather than empty when nothing was
     * filled in.
     */
    private List<String> phones;
    private String address;

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getAddress() {
        return address;
    }
}
