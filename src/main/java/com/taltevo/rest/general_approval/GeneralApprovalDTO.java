/*
 * A read-only general approval entry that holds an id and an approval name.
 */
package com.taltevo.rest.general_approval;

public class GeneralApprovalDTO {
    private Long id;
    private String approvalName;

    public Long getId() {
        return id;
    }

    public String getApprovalName() {
        return approvalName;
    }
}
