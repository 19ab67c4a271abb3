/*
 * Group membership states with byte codes 0 to 3, running from INACTIVE through ACTIVE, plus a
 * lookup from a code to a constant.
 */
package com.taltevo.rest.group;

public enum GroupMemberStatus {
    INACTIVE((byte) 0), WAITING_FOR_APPROVAL((byte) 1), WAITING_FOR_ACCEPTANCE((byte) 2), ACTIVE((byte) 3);

    private Byte code;

    GroupMemberStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static GroupMemberStatus fromCode(Byte code) {
        for (GroupMemberStatus status : values()) {
            // equals is called on the constant's own code, so a null argument matches nothing and
            // falls through to null; (byte) 1 finds WAITING_FOR_APPROVAL.
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
