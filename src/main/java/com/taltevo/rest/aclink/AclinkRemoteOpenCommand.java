/*
 * Request that carries a single auth id, which is null until set.
 */
package com.taltevo.rest.aclink;

public class AclinkRemoteOpenCommand {
    private Long authId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }
}
