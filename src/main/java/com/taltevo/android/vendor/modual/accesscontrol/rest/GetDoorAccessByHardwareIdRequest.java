/*
 * Holds no state: the constructor passes the context and command to RestRequestBase, then sets the
 * path and the typed reply class that callers read the result from.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.rest.aclink.GetDoorAccessByHardwareIdCommand;

/**
 * Posts to /aclink/getDoorAccessByHardwareId; the reply is read as GetDoorAccessByHardwareIdRestResponse.
 */
public class GetDoorAccessByHardwareIdRequest extends RestRequestBase {
	/**
	 * cmd is handed up unchanged; nothing here checks it.
	 */
	public GetDoorAccessByHardwareIdRequest(Context context, GetDoorAccessByHardwareIdCommand cmd) {
		super(context, cmd);
		setApi("/aclink/getDoorAccessByHardwareId");
		setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
	}
}
