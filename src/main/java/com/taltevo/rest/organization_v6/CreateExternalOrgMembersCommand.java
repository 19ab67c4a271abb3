/*
 * Request command for adding a batch of members to an external organization under a company. It
 * carries the company and external organization ids and name, the member list, an app id and a
 * department origin id. Only organizationId has a bean-validation constraint, so every other field
 * may arrive null.
 */
package com.taltevo.rest.organization_v6;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>organizationId: 公司ID</li>
 * <li>externalOrganizationId: 部门公司ID</li>
 * <li>externalOrganizationName: 部门名称</li>
 * <li>members: 待添加的员工</li>
 * </ul>
 */
public class CreateExternalOrgMembersCommand {

    // 公司ID
    @NotNull
    private Long organizationId;
    // 部门公司ID
    private Long externalOrganizationId;

    /**
     * Not annotated, so a null or empty list passes validation and is left to the code that
     * handles the command.
     */
    private List<ExternalOrgMemberDTO> members;

    private String externalOrganizationName;

    /**
     * appId and departmentOriginId are optional at validation time, and the class gives neither a
     * default.
     */
    private Long appId;

    private String departmentOriginId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getExternalOrganizationId() {
        return externalOrganizationId;
    }

    public void setExternalOrganizationId(Long externalOrganizationId) {
        this.externalOrganizationId = externalOrganizationId;
    }

    public List<ExternalOrgMemberDTO> getMembers() {
        return members;
    }

    public void setMembers(List<ExternalOrgMemberDTO> members) {
        this.members = members;
    }

    public String getExternalOrganizationName() {
        return externalOrganizationName;
    }

    public void setExternalOrganizationName(String externalOrganizationName) {
        this.externalOrganizationName = externalOrganizationName;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getDepartmentOriginId() {
        return departmentOriginId;
    }

    public void setDepartmentOriginId(String departmentOriginId) {
        this.departmentOriginId = departmentOriginId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
