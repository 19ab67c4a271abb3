/*
 * REST response extending RestResponseBase whose payload field is typed ResetPasswordEmailDTO; the
 * accessors store and return that object unchanged.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.safety.ResetPasswordEmailDTO;

public class SafetyGetLogonFailedLockIpRestResponse extends RestResponseBase {

	private ResetPasswordEmailDTO response;

	public ResetPasswordEmailDTO getResponse() {
		return response;
	}

	public void setResponse(ResetPasswordEmailDTO response) {
		this.response = response;
	}
	
}
