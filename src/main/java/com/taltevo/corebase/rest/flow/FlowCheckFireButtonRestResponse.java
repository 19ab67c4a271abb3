/*
 * Wraps a flow button DTO as the payload of a REST response, alongside whatever RestResponseBase
 * already carries.
 */
package com.taltevo.corebase.rest.flow;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowButtonDTO;

public class FlowCheckFireButtonRestResponse extends RestResponseBase {
	private FlowButtonDTO response;

	public FlowButtonDTO getResponse() {
		return response;
	}

	public void setResponse(FlowButtonDTO response) {
		this.response = response;
	}
}
