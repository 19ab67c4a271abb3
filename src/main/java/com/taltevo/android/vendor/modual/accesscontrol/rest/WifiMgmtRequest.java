/*
 * Configures a REST request that sends an AclinkMgmtCommand to the aclink wifiMgmt endpoint and
 * parses the reply as ActivingRestResponse. The background override simply calls the base
 * implementation.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkMgmtCommand;
import com.taltevo.rest.aclink.ActivingRestResponse;

public class WifiMgmtRequest extends RestRequestBase {
	public WifiMgmtRequest(Context context, AclinkMgmtCommand cmd) {
		super(context, cmd);
		setApi("/aclink/wifiMgmt");
		setResponseClazz(ActivingRestResponse.class);
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();
	}

}
