/*
 * Holds no state of its own: the constructor only configures RestRequestBase, and sending the
 * request and handling its outcome belong to that base class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.CreateDoorVisitorCommand;

/**
 * Posts to /aclink/createDoorVisitor; the reply is read as RestResponseBase.
 */
public class CreateDoorVistorRequest extends RestRequestBase {
	/**
	 * cmd goes to the base constructor untouched, so the caller must fill it in beforehand.
	 */
	public CreateDoorVistorRequest(Context context, CreateDoorVisitorCommand cmd) {
		super(context, cmd);
		setApi("/aclink/createDoorVisitor");
		setResponseClazz(RestResponseBase.class);
	}
}
