/*
 * Holds no state of its own: the constructor passes the context and command to RestRequestBase,
 * then sets the path and the typed reply class that callers read the result from.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;
import com.taltevo.rest.aclink.ListFacialRecognitionKeyByUserCommand;

/**
 * Posts to /aclink/listFacialRecognitionKeyByUser; the reply is read as ListFacialRecognitionKeyByUserRestResponse.
 */
public class ListFacialRecognitionKeyByUserRequest extends RestRequestBase {
	/**
	 * cmd is handed up unchanged, and nothing here checks it.
	 */
	public ListFacialRecognitionKeyByUserRequest(Context context, ListFacialRecognitionKeyByUserCommand cmd) {
		super(context, cmd);
		setApi("/aclink/listFacialRecognitionKeyByUser");
		setResponseClazz(ListFacialRecognitionKeyByUserRestResponse.class);
	}
}
