/*
 * Holds no state: the constructor passes the context and command to RestRequestBase, then sets the
 * path and the typed reply class that carries the result.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAccessGroupRestResponse;
import com.taltevo.rest.aclink.ListDoorAccessGroupCommand;

/**
 * Posts to /aclink/listDoorAccessGroup; the reply is read as ListDoorAccessGroupRestResponse.
 */
public class ListDoorAccessGroupRequest extends RestRequestBase {
	/**
	 * cmd is passed to the base constructor as is; this class never reads it.
	 */
	public ListDoorAccessGroupRequest(Context context, ListDoorAccessGroupCommand cmd) {
		super(context, cmd);
		setApi("/aclink/listDoorAccessGroup");
		setResponseClazz(ListDoorAccessGroupRestResponse.class);
	}
}
