/*
 * A read-only group member entry: its own id, the member's id, a nickname and an avatar URL, with
 * getters only.
 */
package com.taltevo.rest.group;

public class GroupMemberDTO {
    private Long id;
    private Long memberId;
    private String memberNickName;
    private String memberAvatarUrl;

    public Long getId() {
        return id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }
}
