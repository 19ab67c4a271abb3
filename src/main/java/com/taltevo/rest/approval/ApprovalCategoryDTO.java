/*
 * Exposes a category id and a name through getters only; it has no setters.
 */
package com.taltevo.rest.approval;

public class ApprovalCategoryDTO {
    private Long id;
    private String categoryName;

    public Long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
