/*
 * Carries a project id and a category id for one lookup. Both are boxed Longs, so either stays
 * null unless its setter is called.
 */
package com.taltevo.rest.techpark.expansion;

public class GetLeaseProjectByIdCommand {

    private Long projectId;

    private Long categoryId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
