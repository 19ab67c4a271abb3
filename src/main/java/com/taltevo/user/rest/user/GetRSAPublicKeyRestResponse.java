/*
 * REST response that extends RestResponseBase with one GetRSAPublicKeyResponse payload, stored and
 * returned through plain accessors without any checks.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.encrypt.GetRSAPublicKeyResponse;

public class GetRSAPublicKeyRestResponse extends RestResponseBase {

	private GetRSAPublicKeyResponse response;

	public GetRSAPublicKeyResponse getResponse() {
		return response;
	}

	public void setResponse(GetRSAPublicKeyResponse response) {
		this.response = response;
	}
	
}
