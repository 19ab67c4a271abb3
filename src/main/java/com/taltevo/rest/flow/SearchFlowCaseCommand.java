/*
 * A request to search flow cases by search type, module id, namespace id and organization id. All
 * four are boxed values that stay null until set.
 */
package com.taltevo.rest.flow;

public class SearchFlowCaseCommand {
    private Byte flowCaseSearchType;
    private Long moduleId;
    private Integer namespaceId;
    private Long organizationId;

    public Byte getFlowCaseSearchType() {
        return flowCaseSearchType;
    }

    public void setFlowCaseSearchType(Byte flowCaseSearchType) {
        this.flowCaseSearchType = flowCaseSearchType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
