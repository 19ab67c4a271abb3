/*
 * Holds no state of its own: the constructor passes the context and command to RestRequestBase,
 * then sets the path and the reply class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAuthRestResponse;
import com.taltevo.rest.aclink.ListDoorAuthCommand;

/**
 * Posts to /aclink/listDoorAuth; the reply is read as ListDoorAuthRestResponse.
 */
public class ListDoorAuthRequest extends RestRequestBase {
	/**
	 * cmd goes up unchanged; this class does not check it.
	 */
	public ListDoorAuthRequest(Context context, ListDoorAuthCommand cmd) {
		super(context, cmd);
		setApi("/aclink/listDoorAuth");
		setResponseClazz(ListDoorAuthRestResponse.class);
	}
}
