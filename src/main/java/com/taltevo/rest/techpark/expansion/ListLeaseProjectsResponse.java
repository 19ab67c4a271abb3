/*
 * One page of LeaseProjectDTO entries with a Long anchor for the next page. setLeaseProjects keeps
 * the caller's list reference rather than copying it.
 */
package com.taltevo.rest.techpark.expansion;

import java.util.List;

public class ListLeaseProjectsResponse {

    private List<LeaseProjectDTO> leaseProjects;

    private Long nextPageAnchor;

    public List<LeaseProjectDTO> getLeaseProjects() {
        return leaseProjects;
    }

    public void setLeaseProjects(List<LeaseProjectDTO> leaseProjects) {
        this.leaseProjects = leaseProjects;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
