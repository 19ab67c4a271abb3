/*
 * A read-only family member record with a row id, the member's user id, name, avatar URL and cell
 * phone. Only getters are declared.
 */
package com.taltevo.rest.family;

public class FamilyMemberDTO {
    /**
     * id and memberUid are two separate Long values, so one must not be used in place of the
     * other.
     */
    private Long id;
    private Long memberUid;
    private String memberName;
    private String memberAvatarUrl;
    private String cellPhone;

    public Long getId() {
        return id;
    }

    public Long getMemberUid() {
        return memberUid;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public String getCellPhone() {
        return cellPhone;
    }
}
