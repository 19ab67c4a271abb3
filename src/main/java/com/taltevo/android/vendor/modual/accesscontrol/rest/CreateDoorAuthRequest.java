/*
 * Holds no state of its own: the constructor only configures RestRequestBase, and sending the
 * request and handling its outcome belong to that base class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.CreateDoorAuthCommand;

/**
 * Posts to /aclink/createDoorAuth; the reply is read as RestResponseBase.
 */
public class CreateDoorAuthRequest extends RestRequestBase {
	/**
	 * cmd is handed to the base constructor as is; this class neither validates nor alters it.
	 */
	public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand cmd) {
		super(context, cmd);
		setApi("/aclink/createDoorAuth");
		setResponseClazz(RestResponseBase.class);
	}
}
