/*
 * Holds no state: the constructor passes the context and command to RestRequestBase, then sets the
 * path and the typed reply class that carries the result.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAccessByGroupIdRestResponse;
import com.taltevo.rest.aclink.ListDoorAccessByGroupIdCommand;

/**
 * Posts to /aclink/listDoorAccessByGroupId; the reply is read as ListDoorAccessByGroupIdRestResponse.
 */
public class ListDoorAccessByGroupIdRequest extends RestRequestBase {
	/**
	 * cmd is handed to the base constructor unchanged; this class never reads it.
	 */
	public ListDoorAccessByGroupIdRequest(Context context, ListDoorAccessByGroupIdCommand cmd) {
		super(context, cmd);
		setApi("/aclink/listDoorAccessByGroupId");
		setResponseClazz(ListDoorAccessByGroupIdRestResponse.class);
	}
}
