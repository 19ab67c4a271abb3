/*
 * Response for an organization component, carrying a list of department trees, a single
 * organization tree and a list of user ids; unlike the other DTOs here it has no toString
 * override.
 */
package com.taltevo.rest.organization_v6;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * <ul>
 * <li>myDepartmentTrees: 初始化我的部门树成员</li>
 * <li>organizationTree：初始化部门树成员</li>
 * <li>userIds：初始化我的部门用户</li>
 * </ul>
 */
public class OrganizationComponentResponse {

    @ItemType(OrganizationDTO.class)
    private List<OrganizationDTO> myDepartmentTrees;

    private OrganizationDTO organizationTree;

    private List<Long> userIds;

    public List<OrganizationDTO> getMyDepartmentTrees() {
        return myDepartmentTrees;
    }

    public void setMyDepartmentTrees(List<OrganizationDTO> myDepartmentTrees) {
        this.myDepartmentTrees = myDepartmentTrees;
    }

    public OrganizationDTO getOrganizationTree() {
        return organizationTree;
    }

    public void setOrganizationTree(OrganizationDTO organizationTree) {
        this.organizationTree = organizationTree;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

}
