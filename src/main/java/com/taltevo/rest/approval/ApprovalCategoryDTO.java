package com.taltevo.rest.approval;

public class ApprovalCategoryDTO {
    private Long id;
    private String categoryName;

    public ApprovalCategoryDTO(Long id, String categoryName) {
        this.id = id;
        this.categoryName = categoryName;
    }

    public Long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
