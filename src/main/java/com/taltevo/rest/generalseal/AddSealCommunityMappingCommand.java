/*
 * Carries the input for mapping a community name to a seal name and seal company name within one
 * organization and flow node. All five fields are marked @NotNull, and toString delegates to
 * JsonHelper.toJson.
 */
package com.taltevo.rest.generalseal;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class AddSealCommunityMappingCommand implements Serializable{
	
    /**
     * Fixes the serialized form; changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2543149626020762853L;
	
    @NotNull
	private Long organizationId;
	
	@NotNull
	private Long flowNodeId;
	
	@NotNull
	private String communityName;
	
    @NotNull
	private String sealName;
    
    @NotNull
    private String sealCompanyName;

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Long getFlowNodeId() {
		return flowNodeId;
	}

	public void setFlowNodeId(Long flowNodeId) {
		this.flowNodeId = flowNodeId;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getSealName() {
		return sealName;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
	}

	public String getSealCompanyName() {
		return sealCompanyName;
	}

	public void setSealCompanyName(String sealCompanyName) {
		this.sealCompanyName = sealCompanyName;
	}

	@Override
	public String toString() {
		return JsonHelper.toJson(this);
	}
	
}
