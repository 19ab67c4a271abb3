/*
 * Carries a position space setting result as the payload of a REST response built on
 * RestResponseBase; the payload stays null until setResponse is called.
 */
package com.taltevo.corebase.rest.flow.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.GetPositionSpaceSettingResponse;

public class AdminFlowGetPositionSpaceSettingRestResponse extends RestResponseBase {
	
	private GetPositionSpaceSettingResponse response;

	public GetPositionSpaceSettingResponse getResponse() {
		return response;
	}

	public void setResponse(GetPositionSpaceSettingResponse response) {
		this.response = response;
	}
	
	

}
