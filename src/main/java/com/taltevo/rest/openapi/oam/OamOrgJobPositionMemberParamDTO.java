/*
 * Carries one organization membership entry from the OAM open API, given only by origin ids for
 * the organization, user, department and job position, plus a Byte status, with a JSON-style
 * toString.
 */
package com.taltevo.rest.openapi.oam;

import com.taltevo.util.StringHelper;

public class OamOrgJobPositionMemberParamDTO {

    private String orgOriginId;
    private String originUserId;
    private String departmentOriginId;
    /**
     * Spelled with a lowercase p, as are its accessors, so the bean property is
     * jobpositionOriginId, unlike jobPositionOriginId in the auth-space class.
     */
    private String jobpositionOriginId;
    /**
     * Boxed Byte, so null stays possible; no range is checked here.
     */
    private Byte status;

    public String getOrgOriginId() {
        return orgOriginId;
    }

    public void setOrgOriginId(String orgOriginId) {
        this.orgOriginId = orgOriginId;
    }

    public String getOriginUserId() {
        return originUserId;
    }

    public void setOriginUserId(String originUserId) {
        this.originUserId = originUserId;
    }

    public String getDepartmentOriginId() {
        return departmentOriginId;
    }

    public void setDepartmentOriginId(String departmentOriginId) {
        this.departmentOriginId = departmentOriginId;
    }

    public String getJobpositionOriginId() {
        return jobpositionOriginId;
    }

    public void setJobpositionOriginId(String jobpositionOriginId) {
        this.jobpositionOriginId = jobpositionOriginId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
