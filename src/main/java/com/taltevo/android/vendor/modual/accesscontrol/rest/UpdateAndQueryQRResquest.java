/*
 * Holds no state of its own: the constructor passes the context and an UpdateAndQueryQRCmd to
 * RestRequestBase, then sets the path and a plain RestResponseBase reply class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.android.vendor.modual.accesscontrol.rest.temporary.UpdateAndQueryQRCmd;

/**
 * Posts to /aclink/updateAndQueryQR; the reply is read as RestResponseBase.
 */
public class UpdateAndQueryQRResquest extends RestRequestBase {
	/**
	 * cmd goes up unchanged; authId and newStorey must already be set by the caller.
	 */
	public UpdateAndQueryQRResquest(Context context, UpdateAndQueryQRCmd cmd) {
		super(context, cmd);
		setApi("/aclink/updateAndQueryQR");
		setResponseClazz(RestResponseBase.class);
	}
}
