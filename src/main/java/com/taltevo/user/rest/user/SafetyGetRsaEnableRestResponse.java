/*
 * REST response extending RestResponseBase that carries one RsaEnableDTO payload through a plain,
 * unchecked getter and setter.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.safety.RsaEnableDTO;

public class SafetyGetRsaEnableRestResponse extends RestResponseBase {

	private RsaEnableDTO response;

	public RsaEnableDTO getResponse() {
		return response;
	}

	public void setResponse(RsaEnableDTO response) {
		this.response = response;
	}
	
}
