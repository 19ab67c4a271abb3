/*
 * Holds no state: the constructor passes the context and command to RestRequestBase, then sets the
 * path and the typed reply class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.GetShortMessagesRestResponse;
import com.taltevo.rest.aclink.GetShortMessageCommand;

/**
 * Posts to /aclink/getShortMessages; the reply is read as GetShortMessagesRestResponse.
 */
public class GetShortMessagesRequest extends RestRequestBase {
	/**
	 * cmd goes to the base constructor as is; this class never reads it.
	 */
	public GetShortMessagesRequest(Context context, GetShortMessageCommand cmd) {
		super(context, cmd);
		setApi("/aclink/getShortMessages");
		setResponseClazz(GetShortMessagesRestResponse.class);
	}
}
