/*
 * REST response wrapper that adds a single SpaceUserGroupMemberDTO payload to RestResponseBase,
 * set and read through plain accessors with no checks.
 */
package com.taltevo.rest.userauth.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.usergroup.dto.SpaceUserGroupMemberDTO;

public class PortalGetSpaceUserGroupMemberByUserAuthMemberIdRestResponse extends RestResponseBase {
	private SpaceUserGroupMemberDTO response;

	public SpaceUserGroupMemberDTO getResponse() {
		return response;
	}

	public void setResponse(SpaceUserGroupMemberDTO response) {
		this.response = response;
	}
	
}
