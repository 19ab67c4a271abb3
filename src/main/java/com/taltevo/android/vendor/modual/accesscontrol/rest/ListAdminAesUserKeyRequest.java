/*
 * Holds no state: the constructor passes the context and command to RestRequestBase, then sets the
 * path and the typed reply class that carries the result.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.rest.aclink.ListAdminAesUserKeyCommand;

/**
 * Posts to /aclink/listAdminAesUserKey; the reply is read as ListAdminAesUserKeyRestResponse.
 */
public class ListAdminAesUserKeyRequest extends RestRequestBase {
	/**
	 * cmd is passed up untouched; this class does not check it.
	 */
	public ListAdminAesUserKeyRequest(Context context, ListAdminAesUserKeyCommand cmd) {
		super(context, cmd);
		setApi("/aclink/listAdminAesUserKey");
		setResponseClazz(ListAdminAesUserKeyRestResponse.class);
	}
}
