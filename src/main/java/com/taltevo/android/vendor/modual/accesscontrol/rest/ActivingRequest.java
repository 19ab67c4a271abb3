package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkActivingCommand;
import com.taltevo.rest.aclink.ActivingRestResponse;

/**
 * Sends AclinkActivingCommand to /aclink/activing; the reply is the message that activates the lock.
 */
public class ActivingRequest extends RestRequestBase {
	public ActivingRequest(Context context, AclinkActivingCommand cmd) {
		super(context, cmd);
		setApi("/aclink/activing");
		setResponseClazz(ActivingRestResponse.class);
	}
}
