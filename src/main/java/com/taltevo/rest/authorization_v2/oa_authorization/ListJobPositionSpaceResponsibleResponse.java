/*
 * Wraps the list of job-position space assignments returned by the list call; the list is stored
 * and returned as the same reference, and toString renders it with StringHelper.toJsonString.
 */
package com.taltevo.rest.authorization_v2.oa_authorization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListJobPositionSpaceResponsibleResponse {

    @ItemType(JobPositionResponsibleSpacesDTO.class)
    private List<JobPositionResponsibleSpacesDTO> jobPositionSpaces;

    public List<JobPositionResponsibleSpacesDTO> getJobPositionSpaces() {
        return jobPositionSpaces;
    }

    public void setJobPositionSpaces(List<JobPositionResponsibleSpacesDTO> jobPositionSpaces) {
        this.jobPositionSpaces = jobPositionSpaces;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
