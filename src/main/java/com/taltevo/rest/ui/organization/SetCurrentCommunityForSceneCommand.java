/*
 * Holds one community id, which this class lets callers set but not read back.
 */
package com.taltevo.rest.ui.organization;

public class SetCurrentCommunityForSceneCommand {
    private Long communityId;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
}
