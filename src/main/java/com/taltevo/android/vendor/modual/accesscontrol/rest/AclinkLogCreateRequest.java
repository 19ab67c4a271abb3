/*
 * Holds no state of its own: the constructor only configures RestRequestBase, and sending the
 * request and handling its outcome belong to that base class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkLogCreateCommand;

/**
 * Posts to /aclink/createAclinkLog; the reply is read as RestResponseBase.
 */
public class AclinkLogCreateRequest extends RestRequestBase {
	/**
	 * Nothing here reads, checks or copies cmd; it goes straight to the base constructor with the
	 * context.
	 */
	public AclinkLogCreateRequest(Context context, AclinkLogCreateCommand cmd) {
		super(context, cmd);
		setApi("/aclink/createAclinkLog");
		setResponseClazz(RestResponseBase.class);
	}
}
