/*
 * Carries the inputs of an authorization check: namespace, organization, an optional user, the
 * app, an operation and two scope fields. It can be filled through the all-arguments constructor
 * or through the setters, and toString renders it with StringHelper.toJsonString.
 */
package com.taltevo.rest.authorization_v2.oa_authorization;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CheckAuthorizationCommand{
	@NotNull
	private Integer namespaceId;
	@NotNull
	private Long orgId;
	private Long userId;
	@NotNull
	private Long appId;
	private Long operationId;
	private Long dataScope;
	private String customScope;

	public CheckAuthorizationCommand() {
	}

	/**
	 * Assigns the arguments in declaration order, and a null for a required field is accepted here
	 * until validation runs.
	 */
	public CheckAuthorizationCommand(Integer namespaceId, Long orgId, Long userId, Long appId,
			Long operationId, Long dataScope, String customScope) {
		this.namespaceId = namespaceId;
		this.orgId = orgId;
		this.userId = userId;
		this.appId = appId;
		this.operationId = operationId;
		this.dataScope = dataScope;
		this.customScope = customScope;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public Long getOperationId() {
		return operationId;
	}

	public void setOperationId(Long operationId) {
		this.operationId = operationId;
	}

	public Long getDataScope() {
		return dataScope;
	}

	public void setDataScope(Long dataScope) {
		this.dataScope = dataScope;
	}

	public String getCustomScope() {
		return customScope;
	}

	public void setCustomScope(String customScope) {
		this.customScope = customScope;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
