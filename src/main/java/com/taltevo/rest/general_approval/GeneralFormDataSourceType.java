/*
 * Form data source kinds whose code is the name of the constant itself.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormDataSourceType {
    USER_NAME, USER_PHONE, USER_COMPANY, ORGANIZATION_ID, USER_ADDRESS, LEASE_PROMOTION_BUILDING,
    LEASE_PROMOTION_APARTMENT, LEASE_PROJECT_NAME;

    public String getCode() {
        return name();
    }

    public static GeneralFormDataSourceType fromCode(String code) {
        for (GeneralFormDataSourceType t : values()) {
            // equals is called on the constant's name, so a null code returns null instead of
            // throwing; "user_name" finds nothing, because the match is case-sensitive.
            if (t.getCode().equals(code)) {
                return t;
            }
        }
        return null;
    }
}
