/*
 * Holds no state: the constructor passes the context and command to RestRequestBase, then sets the
 * path and the typed reply class that carries the result.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAccessByUserRestResponse;
import com.taltevo.rest.aclink.ListDoorAccessByUserCommand;

/**
 * Posts to /aclink/listDoorAccessByUser; the reply is read as ListDoorAccessByUserRestResponse.
 */
public class ListDoorAccessByUserRequest extends RestRequestBase {
	/**
	 * cmd goes up unchanged; this class does not check or copy it.
	 */
	public ListDoorAccessByUserRequest(Context context, ListDoorAccessByUserCommand cmd) {
		super(context, cmd);
		setApi("/aclink/listDoorAccessByUser");
		setResponseClazz(ListDoorAccessByUserRestResponse.class);
	}
}
