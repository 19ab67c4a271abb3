/*
 * Holds no state of its own: the constructor only configures RestRequestBase, and sending the
 * request and handling its outcome belong to that base class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenCommand;

/**
 * Posts to /aclink/remoteOpen; the reply is read as RestResponseBase.
 */
public class AclinkRemoteOpenRequest extends RestRequestBase {
	/**
	 * cmd is passed up unchanged, so whatever the caller set on it is what the base class gets.
	 */
	public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand cmd) {
		super(context, cmd);
		setApi("/aclink/remoteOpen");
		setResponseClazz(RestResponseBase.class);
	}
}
