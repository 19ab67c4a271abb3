/*
 * Exposes a list of ApprovalCategoryDTO for reading. No setter is declared, so this class offers
 * no way to fill it.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.rest.approval.ApprovalCategoryDTO;

import java.util.List;

public class ListApprovalCategoriesResponse {
    private List<ApprovalCategoryDTO> categoryList;

    public List<ApprovalCategoryDTO> getCategoryList() {
        return categoryList;
    }
}
