/*
 * A mutable group record with an id, a name, a privacy flag and a membership status. Both flags
 * are nullable byte codes.
 */
package com.taltevo.rest.group;

public class GroupDTO {
    private Long id;
    private String name;
    /**
     * GroupPrivacy defines 0 for PUBLIC and 1 for PRIVATE.
     */
    private Byte privateFlag;
    /**
     * GroupMemberStatus.fromCode turns a value such as 3 into ACTIVE, and returns null for null or
     * unknown codes.
     */
    private Byte memberStatus;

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

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }
}
